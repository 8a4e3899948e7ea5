/*
 * The presenter's onCreated calls initUI, which turns on the Up arrow and loads a fixed address
 * into the WebView through openDeleteAccountLink. Up in the action bar then behaves like the Back
 * button.
 */
package com.valbelix.minda.ui.components.deleteAccount

import android.view.MenuItem
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.unoMindaWebView.AppWebViewClients
import kotlinx.android.synthetic.main.activity_delete_account.*
import javax.inject.Inject

/**
 * Opens the account page in a WebView, the way UnoMindaWebViewActivity, which reuses this layout,
 * does. The code names no other page for openDeleteAccountLink than the one that screen passes.
 */
class DeleteAccountActivity : BaseActivity<DeleteAccountContract.View, DeleteAccountContract.Presenter>(),
    DeleteAccountContract.View {

    @Inject
    lateinit var deleteAccountPresenter: DeleteAccountPresenter

    override fun getLayoutResId(): Int = R.layout.activity_delete_account

    override fun initPresenter(): DeleteAccountPresenter = deleteAccountPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun initUI() {
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        openDeleteAccountLink("https://links.example/brandpage")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openDeleteAccountLink(link: String) {
        // JavaScript and DOM storage are on so the page's scripts and stored state work. Overview
        // mode with a wide viewport scales the page to fit the screen width.
        deleteAccountWebView.settings.javaScriptEnabled = true
        deleteAccountWebView.settings.domStorageEnabled = true
        deleteAccountWebView.settings.loadWithOverviewMode = true
        deleteAccountWebView.settings.useWideViewPort = true
        // The client is set before loadUrl, so the very first load already goes through it.
        deleteAccountWebView.webViewClient = AppWebViewClients()
        deleteAccountWebView.loadUrl(link)
    }
}
