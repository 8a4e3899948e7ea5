/*
 * Activity that hosts the spin wheel. It gets its presenter by injection, puts
 * SpinTheWheelFragment into R.id.container during initUI, and handles progress, toast and finish
 * calls directly. The Progress dialog is created in initUI, so showProgress and stopProgress need
 * initUI to have run first.
 */
package com.valbelix.minda.ui.components.spinWheel

import android.app.Activity
import android.view.MenuItem
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import javax.inject.Inject

class SpinWheelActivity : BaseActivity<SpinWheelContract.View, SpinWheelContract.Presenter>(), SpinWheelContract.View {

    @Inject
    lateinit var spinWheelPresenter: SpinWheelPresenter
    /**
     * lateinit, so showProgress or stopProgress before initUI throws.
     */
    private lateinit var progress: Progress

    override fun initPresenter(): SpinWheelPresenter = spinWheelPresenter
    override fun injectDependencies() {
        //inject dependencies here
        applicationComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.activity_spin_wheel
    private fun getChild(): Activity {
        return this
    }

    override fun initUI() {
        // Needs the theme to supply an action bar; the up arrow is handled in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //progress dialog
        progress = Progress(this, R.string.please_wait)
        SpinTheWheelFragment.start(
            supportFragmentManager,
            R.id.container, getChild()
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like the back button, and the item is still passed on to super.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)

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

    override fun showSpinWheel(spinWheelColor: SpinWheelColor?) {

    }

    override fun showPopUpForSpinWheels() {
        super.showPopUpForSpinWheels()

    }
}
