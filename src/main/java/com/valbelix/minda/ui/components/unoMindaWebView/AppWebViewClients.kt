package com.valbelix.minda.ui.components.unoMindaWebView

import android.webkit.WebViewClient

/**
 * Keeps the pages that a link opens inside the app's WebView instead of handing them to a browser.
 */
class AppWebViewClients : WebViewClient()
