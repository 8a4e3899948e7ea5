/*
 * Shows a fixed web page in a WebView on the delete-account layout, with an action-bar up arrow
 * that acts as back. The presenter's onCreated calls initUI, which builds the progress dialog and
 * loads the page. showProgress and stopProgress depend on that step having run first.
 */
package com.valbelix.minda.ui.components.unoMindaWebView

import android.view.MenuItem
import android.webkit.WebSettings

import com.valbelix.minda.R
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.activity_delete_account.*

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import javax.inject.Inject

class UnoMindaWebViewActivity :
    BaseActivity<UnoMindaWebViewContract.View, UnoMindaWebViewContract.Presenter>(),
    UnoMindaWebViewContract.View {

    /**
     * This is set in initUI, so calling showProgress or stopProgress before then throws because
     * the lateinit is still unset.
     */
    private lateinit var progress: Progress

    @Inject
    lateinit var unoMindaWebViewPresenter: UnoMindaWebViewPresenter


    override fun getLayoutResId(): Int =
        R.layout.activity_delete_account

    override fun initPresenter(): UnoMindaWebViewContract.Presenter = unoMindaWebViewPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // The !! throws if this activity runs without an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        openDeleteAccountLink("https://links.example/brandpage")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen the same way back does, and super is still called so its
        // result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun openDeleteAccountLink(link: String) {
        try {
            URLEncoder.encode(link, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // All settings are applied before loadUrl, so the first load of the page already uses
        // them. JavaScript and DOM storage are switched on for whatever page loads.
        deleteAccountWebView.getSettings().setJavaScriptEnabled(true);
        deleteAccountWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        deleteAccountWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        deleteAccountWebView.getSettings().setBuiltInZoomControls(false);
        deleteAccountWebView.getSettings().setJavaScriptEnabled(true);
        deleteAccountWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        deleteAccountWebView.getSettings().setDomStorageEnabled(true);
        deleteAccountWebView.getSettings().setLoadWithOverviewMode(true);
        deleteAccountWebView.getSettings().setUseWideViewPort(true);
        deleteAccountWebView.setWebViewClient(AppWebViewClients())
        deleteAccountWebView.loadUrl(link)
    }

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = toast(toast)
}
