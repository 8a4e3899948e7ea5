/*
 * Shows club tier information in a vertical list. The presenter asks this screen to build its UI,
 * and initUI sets up the progress dialog, the adapter and the layout manager before requesting the
 * data. The presenter then returns the result through setAdapter and toggles progress around the
 * request. initUI has to run before any other View call, because progress and
 * redemptionModeAdapter are lateinit and are set only there.
 */
package com.valbelix.minda.ui.components.redemptionMode

import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.minda.R
import com.valbelix.minda.domain.ClubInfo
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.activity_upi_redemption_mode.*

import javax.inject.Inject

class RedemptionModeActivity : BaseActivity<RedemptionModeContract.View, RedemptionModeContract.Presenter>(), RedemptionModeContract.View {

    private lateinit var progress: Progress
    private lateinit var redemptionModeAdapter: RedemptionModeAdapter

    @Inject
    lateinit var redemptionModePresenter: RedemptionModePresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter(): RedemptionModePresenter = redemptionModePresenter

    override fun getLayoutResId(): Int = R.layout.activity_upi_redemption_mode

    override fun initUI() {
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)
        redemptionModeAdapter = RedemptionModeAdapter(this)
        redemptionMode.layoutManager = LinearLayoutManager(this)
        redemptionMode.adapter = redemptionModeAdapter

        // The data is requested last, so the adapter is already attached when results arrive.
        presenter?.clubInfo()
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setAdapter(it: List<ClubInfo>?) {
        // A null or empty list is ignored, so any rows already shown stay on screen.
        if(!it.isNullOrEmpty()){
            redemptionModeAdapter.clubInfoList = it
            redemptionModeAdapter.notifyDataSetChanged()
        }
    }
}
