/*
 * Runs the screen where a user turns a point balance into a payout by cash, UPI, bank gift card or
 * coupon. initUI wires two tabs, cash and gift, and four sub-options, and each one switches a
 * fixed set of views on or off. The submit button gathers the field values and hands them to the
 * presenter's validateData. The presenter answers through the View overrides: UPI charge rows, the
 * coupon list, a refreshed balance, prompts for incomplete bank or UPI details, and
 * pending-approval dialogs. The balance appears both as points and as a value worth half those
 * points.
 */
package com.valbelix.minda.ui.components.redeem

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.minda.R
import com.valbelix.minda.domain.UPICharges
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.RedemptionCouponMaster
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.bankInfoUpdate.BankInfoUpdateActivity
import com.valbelix.minda.ui.components.upiInfoUpdate.UpiInfoUpdateActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SpinnerAdapter

import io.paperdb.Paper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_redemption.*

class RedemptionActivity : BaseActivity<RedemptionContract.View, RedemptionContract.Presenter>(), RedemptionContract.View {

    // Filled by injectDependencies. initPresenter returns this same instance, and initUI also
    // calls it directly rather than through the nullable presenter.
    @Inject
    lateinit var redemptionPresenter: RedemptionPresenter
    // Created in initUI, so calling showProgress or stopProgress before initUI would throw
    // UninitializedPropertyAccessException.
    private lateinit var progress: Progress
    // Created in initUI, and setAdapter writes into it, so UPI charges must not arrive before
    // initUI has run.
    private lateinit var upiChargesAdapter: UPIChargesAdapter

    override fun getLayoutResId(): Int = R.layout.activity_redemption

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        presenter?.fetchPendingApproval("REDEMPTION")
        // Tapping a charge row passes that charge to setHeader, which shows its title above the
        // list.
        upiChargesAdapter = UPIChargesAdapter(this) { charges -> setHeader(charges) }
        upiChargesPerformance.layoutManager = LinearLayoutManager(this)
        upiChargesPerformance.adapter = upiChargesAdapter
        // Fills the spinner with cached coupons at once so it has items straight away.
        // getCouponList can later replace them through setCouponToSpinner.
        setCouponToSpinner(CacheUtils.getFirstCoupon(this))
        redemptionPresenter.getCouponList()
        rb_cash.setOnClickListener { clickOnRbCash() }
        rb_upi.setOnClickListener { clickOnRbPaytm() }
        rb_bank_gift_card.setOnClickListener { clickOnRbBankGift() }
        rb_coupon.setOnClickListener { clickOnRbCoupon() }
        // The cash tab re-runs whichever of cash or UPI is checked so the views match that option.
        // Without this, views left visible by a gift option would stay on screen.
        rb_cash_redemption.setOnClickListener {
            rb_cash_redemption.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            rb_gift_redemption.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_light))
            rg_cash_redemption.setVisible(true)
            rg_gift_card.setVisible(false)
            if (rb_cash.isChecked)
                clickOnRbCash()
            else
                clickOnRbPaytm()
            etEmail.setVisible(false)
        }
        // Mirrors the cash tab, and shows the email field only while the gift tab is active.
        rb_gift_redemption.setOnClickListener {
            rb_gift_redemption.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            rb_cash_redemption.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_light))
            rg_cash_redemption.setVisible(false)
            rg_gift_card.setVisible(true)
            if (rb_bank_gift_card.isChecked)
                clickOnRbBankGift()
            else
                clickOnRbCoupon()
            etEmail.setVisible(true)
        }

        setUI(CacheUtils.loginUser)

        findViewById<Button>(R.id.btnRedemption).setOnClickListener {
            val pointsAmount = tv_pointsValueAmount.text.toString().trim()
            val redemptionAmount = etRedemptionAmount.text.toString().trim()
            val selectedCoupon = spCoupon.selectedItem as RedemptionCouponMaster
            val email = etEmail.text.toString().trim()
            // rb_cash_redemption.isChecked tells the presenter which tab is active. The rules for
            // which amount and fields are required live in validateData.
            redemptionPresenter.validateData(pointsAmount, redemptionAmount, rb_cash.isChecked, rb_coupon.isChecked,
                    rb_cash_redemption.isChecked, selectedCoupon, email)
        }
    }

    // Unchecks the bank gift card option by hand so only one gift choice stays checked.
    // tv_paytm_payments is shown and then hidden again; the second call wins, so the label ends
    // hidden. The coupon spinner is the only gift-specific view left visible.
    private fun clickOnRbCoupon() {
        rb_bank_gift_card.isChecked = false
        ll_cashLayout.setVisible(false)
        ll_paytmLayout.setVisible(true)
        tv_cash_payments.setVisible(false)
        tv_paytm_payments.setVisible(true)
        ivGiftCard.setVisible(false)
        spCoupon.setVisible(true)
        tv_cash_payments.setVisible(false)
        tv_paytm_payments.setVisible(false)
        etHeader.setVisible(false)
        upiChargesPerformance.setVisible(false)
    }

    // Same shape as the coupon option, but it shows the gift card image and hides the coupon
    // spinner.
    private fun clickOnRbBankGift() {
        rb_coupon.isChecked = false
        ll_cashLayout.setVisible(false)
        ll_paytmLayout.setVisible(true)
        tv_cash_payments.setVisible(false)
        tv_paytm_payments.setVisible(true)
        ivGiftCard.setVisible(true)
        spCoupon.setVisible(false)
        tv_cash_payments.setVisible(false)
        tv_paytm_payments.setVisible(false)
        etHeader.setVisible(false)
        upiChargesPerformance.setVisible(false)
    }

    // Unchecks cash and shows the UPI details, header and charges list. It asks the presenter for
    // charges each time the option is chosen; the rows arrive through setAdapter.
    private fun clickOnRbPaytm() {
        rb_cash.isChecked = false
        ll_cashLayout.setVisible(false)
        ll_paytmLayout.setVisible(true)
        tv_cash_payments.setVisible(false)
        tv_paytm_payments.setVisible(true)
        ivGiftCard.setVisible(false)
        spCoupon.setVisible(false)
        tv_cash_payments.setVisible(false)
        tv_paytm_payments.setVisible(true)
        etHeader.setVisible(true)
        upiChargesPerformance.setVisible(true)
        presenter?.upiCharges()
    }

    // Unchecks UPI and shows only the bank-account layout. The UPI header and charges list are
    // hidden, not cleared, so earlier rows reappear if UPI is chosen again.
    private fun clickOnRbCash() {
        rb_upi.isChecked = false
        ll_cashLayout.setVisible(true)
        ll_paytmLayout.setVisible(false)
        tv_cash_payments.setVisible(true)
        tv_paytm_payments.setVisible(false)
        ivGiftCard.setVisible(false)
        spCoupon.setVisible(false)
        tv_cash_payments.setVisible(true)
        tv_paytm_payments.setVisible(false)
        etHeader.setVisible(false)
        upiChargesPerformance.setVisible(false)
    }

    override fun initPresenter(): RedemptionPresenter = redemptionPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun finishView() = finish()

    override fun getActivity(): Activity = this

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)

    override fun showLongToast(toast: String) = AppUtils.showLongToast(this, toast)

    // The toolbar's up arrow behaves like the back button, and the event is still passed on to
    // super.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    // Fills every field from the cached user, with missing values set to an empty string or "0".
    // The points value is the balance divided by two: a balance of "250" shows "125.0". A
    // non-numeric balance string would throw NumberFormatException in toFloat.
    private fun setUI(loginUser: User) {
        runOnUiThread {
            AppUtils.checkNullAndSetEditText(et_userName, loginUser.username, "")
            AppUtils.checkNullAndSetEditText(etAccountHolderName, loginUser.accountHolderName, "")
            AppUtils.checkNullAndSetEditText(etBankName, loginUser.bankName, "")
            AppUtils.checkNullAndSetEditText(etAccountNumber, loginUser.accountNo, "")
            AppUtils.checkNullAndSetEditText(etIFSCCode, loginUser.ifscCode, "")
            AppUtils.checkNullAndSetEditText(etUpiUserName, loginUser.username, "")
            AppUtils.checkNullAndSetEditText(etUpiId, loginUser.upiId, "")
            AppUtils.checkNullAndSetText(tv_points, loginUser.points?.balance, "0")
            val amount = loginUser.points?.balance ?: "0"
            // The redeemable value is half of the point balance
            val pointsAmount = (amount.toFloat() / 2).toString()
            AppUtils.checkNullAndSetText(tv_pointsValueAmount, pointsAmount, "0")
        }
    }

    // Runs after the presenter gets a status back. It shows the new balance and recomputes the
    // half value, so "300" shows "150.0" and a null balance shows "0.0". It then writes the
    // updated cached user back to Paper under "key_user" so later reads see the new balance.
    // Finally it clears the amount and resets the coupon choice to the first item.
    override fun clearText(it: Status) {
        tv_points.text = it.balancePoints
        val pointAmount = ((it.balancePoints ?: "0").toFloat() / 2).toString()
        AppUtils.checkNullAndSetText(tv_pointsValueAmount, pointAmount, "0")
        val loginUser = CacheUtils.loginUser
        loginUser.points?.balance = it.balancePoints
        Paper.book().write("key_user", loginUser)
        etRedemptionAmount.setText("")
        spCoupon.setSelection(0)
    }

    // Replaces the whole adapter, so the previous selection is lost and the spinner shows the
    // first coupon.
    override fun setCouponToSpinner(firstCoupon: ArrayList<RedemptionCouponMaster>) {
        val arrayAdapter = SpinnerAdapter(this, firstCoupon)
        spCoupon.adapter = arrayAdapter
    }

    // Update opens the bank details screen and closes this one, and Cancel only dismisses the
    // dialog. The dialog is made non-cancelable so tapping outside it or pressing back cannot
    // dismiss it without a choice.
    override fun navigateToUpdateBankDetails() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.bank_details_incomplete))
        builder.setPositiveButton(getString(R.string.update_text)) { _, _ ->
            val intent = Intent(this, BankInfoUpdateActivity::class.java)
            startActivity(intent)
            finishView()
        }
        builder.setNegativeButton(getString(R.string.cancel_text)) { _, _ ->

        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    // Same flow as the bank prompt, but it leads to the UPI details screen.
    override fun navigateToUpdateUpiId() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.upi_id_details_incomplete))
        builder.setPositiveButton(getString(R.string.update_text)) { _, _ ->
            val intent = Intent(this, UpiInfoUpdateActivity::class.java)
            startActivity(intent)
            finishView()
        }
        builder.setNegativeButton(getString(R.string.cancel_text)) { _, _ ->

        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    // A null or empty list is ignored, so the previously shown charge rows stay in place.
    override fun setAdapter(it: List<UPICharges>) {
        if (it.isNullOrEmpty())
            return
        upiChargesAdapter.mList = it
        upiChargesAdapter.notifyDataSetChanged()
    }

    // Shows one dialog per order, so several orders stack several dialogs. An order whose
    // isConfirm is "0" gets the confirmation message. The No and Ask Me Later buttons are hidden
    // once it is shown, which leaves Ok as the only way out; Ok marks the order "1" and sends the
    // update. Any other isConfirm value shows the blocking dialog instead.
    override fun showConfirmationDialog(pendingApprovals: List<RedemptionOrder>) {
        for (redemptionOrder in pendingApprovals) {
            if (redemptionOrder.isConfirm == "0") {
                val alertConfirm = android.app.AlertDialog.Builder(this)
                        .setMessage("Dear Customer, the payment of the Last Redemption was transferred successfully. In case if it’s cancelled, the points will be rolled back.")
                        .setNeutralButton("Ask Me Later") { _, _ -> finishView() }.setPositiveButton("Ok") { _, _ ->
                            redemptionOrder.isConfirm = "1"
                            presenter?.updatePendingApproval(redemptionOrder)
                        }.setNegativeButton("No") { _, _ ->
                            redemptionOrder.isConfirm = "2"
                            presenter?.updatePendingApproval(redemptionOrder)
                            showNotConfirmedDialog()
                        }.setCancelable(false).show()
                alertConfirm.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)?.setVisible(false)
                alertConfirm.getButton(android.app.AlertDialog.BUTTON_NEUTRAL)?.setVisible(false)
            } else
                showNotConfirmedDialog()
        }
    }

    // This dialog cannot be cancelled, and its only button closes the screen, so no redemption can
    // go ahead from here.
    override fun showNotConfirmedDialog() {
        android.app.AlertDialog.Builder(this)
                .setMessage("Your redemption is blocked due to payment dispute")
                .setPositiveButton("OK") { _, _ -> finishView() }.setCancelable(false).show()
    }

    // Called from a charge row tap, and it shows the header again even if it had been hidden.
    private fun setHeader(charges: UPICharges) {
        etHeader.text = charges.title
        etHeader.setVisible(true)
    }
}
