/*
 * Shows the user's coupon and points summary. initUI prepares a progress dialog, enables the up
 * arrow and wires four cards and buttons to the redemption history, redeem, transaction history
 * and redemption mode screens, then asks the presenter for the history. The presenter reports back
 * through showProgress, stopProgress and getCouponsHistory, which fills in the tier image and the
 * point figures. couponPresenter is set by the injection in injectDependencies and must be set
 * before initPresenter reads it, because reading a lateinit field before it is set throws.
 */
package com.valbelix.minda.ui.components.myCoupons

import android.content.Intent
import android.view.MenuItem
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.CouponsHistory
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.redeem.RedemptionActivity
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity
import com.valbelix.minda.ui.components.redemptionMode.RedemptionModeActivity
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_coupon.*
import javax.inject.Inject

class CouponActivity : BaseActivity<CouponContract.View, CouponContract.Presenter>(), CouponContract.View {

    @Inject
    lateinit var couponPresenter: CouponPresenter

    private lateinit var progress: Progress

    override fun getLayoutResId() = R.layout.activity_coupon

    override fun initPresenter() = couponPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        // This must exist before getCouponsHistory is called below, because the presenter calls
        // showProgress as soon as it subscribes.
        progress = Progress(context = this, titleRes = R.string.please_wait)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        cvRedemptionHistory.setOnClickListener {
            // A negative request code makes startActivityForResult behave like startActivity, so
            // no result ever comes back to this screen; the same holds for the other three
            // launches.
            startActivityForResult(Intent(this, RedemptionHistoryActivity::class.java), -1, null)
        }
        cvRedeemPoints.setOnClickListener {
            startActivityForResult(Intent(this, RedemptionActivity::class.java), -1, null)
        }
        cvtransactionHistory.setOnClickListener {
            val transactionIntent = Intent(this, TransactionHistoryActivity::class.java)
            startActivityForResult(transactionIntent, -1, null)
        }
        btnRedemptionMode.setOnClickListener {
            val intent = Intent(this, RedemptionModeActivity::class.java)
            startActivityForResult(intent, -1, null)
        }
        couponPresenter.getCouponsHistory()
    }

    override fun getCouponsHistory(couponsHistory: CouponsHistory) {
        // Tier names are matched ignoring case, so SILVER or Silver both load the silver image;
        // any other value falls through to the generic coupons image.
        if (couponsHistory.tier.equals("silver", true)){
            Glide.with(ivTier).load(R.drawable.silver).into(ivTier)
        } else if(couponsHistory.tier.equals("diamond", true)){
            Glide.with(ivTier).load(R.drawable.diamond).into(ivTier)
        }else if(couponsHistory.tier.equals("bronze", true)){
            Glide.with(ivTier).load(R.drawable.bronze).into(ivTier)
        }else if(couponsHistory.tier.equals("platinum", true)){
            Glide.with(ivTier).load(R.drawable.platinum).into(ivTier)
        }else if(couponsHistory.tier.equals("gold", true)){
            Glide.with(ivTier).load(R.drawable.gold).into(ivTier)
        }else if(couponsHistory.tier.equals("entry", true)){
            Glide.with(ivTier).load(R.drawable.entry).into(ivTier)
        }else{
            Glide.with(ivTier).load(R.drawable.coupons).into(ivTier)
        }

        ivTierText.text = "Your Current Club " + couponsHistory.tier
        tvthisYear.text = couponsHistory.thisYear
        tvlastYear.text = couponsHistory.lastYear
        // A null or empty figure shows as 0.00, and a non-empty value is shown exactly as given.
        tvTotalPointEarned.text =
            if (couponsHistory.totalPointsEarned.isNullOrEmpty()) "0.00" else couponsHistory.totalPointsEarned
        tvBalancePoint.text =
            if (couponsHistory.balancePoints.isNullOrEmpty()) "0.00" else couponsHistory.balancePoints
        tvPointRedeemed.text =
            if (couponsHistory.pointsRedeemed.isNullOrEmpty()) "0.00" else couponsHistory.pointsRedeemed
        tvPointInProcess.text =
            if (couponsHistory.pointsInProcess.isNullOrEmpty()) "0.00" else couponsHistory.pointsInProcess

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like the back button, and the event is still passed to the
            // superclass afterwards.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }
}
