/*
 * Shows the monthly target screen for the scheme passed in the "newSchemeInfo" intent extra. Its
 * isBannerShow value chooses the mode: "1" uses a spinner backed by R.array.upse_target, and "0"
 * uses a text view. initUI asks the presenter for details, reads the extra and then sets
 * visibility. The presenter later calls setDataToUI with the user. A saved nonzero target is shown
 * read-only and the performance table is filled. Submitting validates the input and passes the
 * integer target to submitDetails.
 */
package com.valbelix.minda.ui.components.upseTarget

import android.view.MenuItem
import android.view.View
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_upse_target.*
import javax.inject.Inject

class UpseTargetActivity : BaseActivity<UpseTargetContract.View, UpseTargetContract.Presenter>(),
    UpseTargetContract.View {
    @Inject
    lateinit var mPresenter: UpseTargetPresenter
    private lateinit var progress: Progress
    private var loginUser: User? = null
    private lateinit var newSchemeInfo: NewSchemeInfo
    /**
     * setUI, setDataToUI and validateData all read newSchemeInfo, so the screen expects the extra
     * to be present.
     */
    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        loginUser = CacheUtils.loginUser
        presenter?.getDetails()
        onClicks()
        if (intent.getSerializableExtra("newSchemeInfo") != null) {
            newSchemeInfo = intent.getSerializableExtra("newSchemeInfo") as NewSchemeInfo
        }
        setUI()
    }

    /**
     * Every menu item, including home-up, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun initPresenter(): UpseTargetPresenter {
        return mPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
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

    private fun onClicks() {
        btnSubmit.setOnClickListener { validateData() }
        btnNo.setOnClickListener { finishView() }
    }

    /**
     * Values other than "0" and "1" leave both views at their layout visibility.
     */
    private fun setUI() {
        if (newSchemeInfo.isBannerShow == "0") {
            spUpseTarget.visibility = View.GONE
            tvUpseTarget.visibility = View.VISIBLE
        } else if (newSchemeInfo.isBannerShow == "1") {
            spUpseTarget.visibility = View.VISIBLE
            tvUpseTarget.visibility = View.GONE
        }
    }

    /**
     * Only spinner mode checks the network and the selected position; text mode checks only the
     * terms box. In both modes the shown value must be a numeric string for toInt.
     */
    private fun validateData() {
        var targetVal: String
        if (newSchemeInfo.isBannerShow == "1") {
            targetVal = spUpseTarget.getSelectedItem() as String
            val pos = spUpseTarget.getSelectedItemPosition()
            if (!AppUtils.isNetworkAvailable(this)) {
                showToast(getString(R.string.no_internet))
                return
            } else if (pos == 0) {
                showToast(getString(R.string.select_target_value))
                return
            } else if (!cbTerms.isChecked()) {
                showToast(getString(R.string.please_accept_terms))
                return
            }
            presenter?.submitDetails(targetVal.toInt())
        } else if (newSchemeInfo.isBannerShow == "0") {
            targetVal = tvUpseTarget.getText().toString()
            if (!cbTerms.isChecked()) {
                showToast(getString(R.string.please_accept_terms))
                return
            }
            presenter?.submitDetails(targetVal.toInt())
        }
    }

    /**
     * Nothing is shown if the user or monthlyTarget is null. A target of 0 counts as not yet set:
     * text mode shows the scheme's target and spinner mode preselects index 1, with the controls
     * left editable.
     */
    override fun setDataToUI(user: User?) {
        if (user != null && user.monthlyTarget != null) {
            val target = user.monthlyTarget
            if (target == 0) {
                if (newSchemeInfo.isBannerShow == "0") {
                    tvUpseTarget.text = newSchemeInfo.target
                } else if (newSchemeInfo.isBannerShow == "1") {
                    spUpseTarget.setSelection(1)
                }
            } else {
                if (newSchemeInfo.isBannerShow == "0") {
                    tvUpseTarget.text = target.toString()
                } else if (newSchemeInfo.isBannerShow == "1") {
                    // getPosition looks up the saved target string in the array; a result of -1
                    // (not found) falls back to index 1, the same as an unset target.
                    var targetValue =
                        AppUtils.getPosition(this, R.array.upse_target, target.toString().trim())
                    if (targetValue == -1) {
                        spUpseTarget.setSelection(1)
                    } else {
                        spUpseTarget.setSelection(targetValue)
                    }
                    // The spinner is disabled so a saved target cannot be changed here.
                    spUpseTarget.isEnabled = false
                    spUpseTarget.isClickable = false
                }
                // An existing target is read-only
                cbTerms.setVisible(false)
                btnSubmit.setVisible(false)
                btnNo.setVisible(false)
            }
            // This also runs when the target is 0, so the table appears whether or not a target is
            // saved.
            setDataOnPerformanceTable(user)
        }
    }

    /**
     * The six counts and points are assigned as text and must all be non-null, or the !! throws.
     */
    private fun setDataOnPerformanceTable(loginUser: User) {
        performance_layout.setVisible(true)
        count_sas.text = loginUser.sasCount!!
        count_filter.text = loginUser.filterCount!!
        count_brake.text = loginUser.brakeCount!!
        point_sas.text = loginUser.sasPoint!!
        point_filter.text = loginUser.filterPoint!!
        point_brake.text = loginUser.brakePt!!
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_upse_target
    }
}
