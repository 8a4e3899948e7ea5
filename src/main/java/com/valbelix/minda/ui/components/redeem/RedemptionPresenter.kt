/*
 * Validates a points redemption entered on the screen, builds a Redemption and submits it, and
 * also loads the coupon list, pending approvals and UPI charges for the view. validateData runs
 * its checks in a fixed order, and each failed check shows a toast or navigates, then returns
 * early, so getRedemption runs only when every check passes. Every remote call goes through a use
 * case with applySchedulers, shows progress on subscribe, stops it in doFinally, and is added to
 * the presenter's disposables. The view may be absent, so every view call uses ?. and is skipped
 * when it is null.
 */
package com.valbelix.minda.ui.components.redeem

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.CouponListUseCase
import com.valbelix.minda.domain.RedemptionUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Redemption
import com.valbelix.minda.models.RedemptionCouponMaster
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.Status
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class RedemptionPresenter @Inject constructor(
        private val context: Context,
        private val redemptionUserUseCase: RedemptionUserUseCase,
        private val couponListUseCase: CouponListUseCase)
    : BasePresenter<RedemptionContract.View>(),
        RedemptionContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Checks whether the amount is empty or zero first, then branches on the redemption mode, then
     * checks the balance. cashRedemptionChecked chooses cash/UPI over gifts; within it,
     * cashChecked picks CASH over UPI, and otherwise couponChecked picks Gift Vouchers over Bank
     * Card. Each mode has its own multiple rule: 100 for CASH and UPI, 1000 for vouchers and 10000
     * for bank cards.
     */
    override fun validateData(points: String, redeemAmount: String, cashChecked: Boolean, couponChecked: Boolean, cashRedemptionChecked: Boolean, redemptionCouponMaster: RedemptionCouponMaster, email: String) {
        if (redeemAmount.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_amount))
            return
        }

        // A zero amount gets its own message, separate from the empty case above.
        if (redeemAmount.toInt() == 0) {
            view?.showToast(context.getString(R.string.enter_valid_amount))
            return
        }

        val redeption = Redemption()

        if (cashRedemptionChecked) {
            if (cashChecked) {
                val loginUser = CacheUtils.loginUser
                // All six cached bank fields must be non-empty. If any is missing, the user is
                // sent to update bank details instead of being shown a toast.
                if (loginUser.bankName.isNullOrEmpty()
                        || loginUser.accountHolderName.isNullOrEmpty()
                        || loginUser.accountNo.isNullOrEmpty()
                        || loginUser.acntType.isNullOrEmpty()
                        || loginUser.ifscCode.isNullOrEmpty()
                        || loginUser.checkbookPhoto.isNullOrEmpty()) {
                    view?.navigateToUpdateBankDetails()
                    return
                }

                // For example, 250 is rejected because 250 % 100 = 50, while 300 passes.
                if (redeemAmount.toInt() % 100 != 0) {
                    view?.showToast(context.getString(R.string.enter_amount_multiples_of_100))
                    return
                }

                redeption.redeemType = "CASH"
            } else {
                // UPI redemption needs a cached UPI id; without one, the user is sent to add it.
                if (CacheUtils.loginUser.upiId.isNullOrEmpty()) {
                    view?.navigateToUpdateUpiId()
                    return
                }

                if (redeemAmount.toInt() % 100 != 0) {
                    view?.showToast(context.getString(R.string.enter_amount_multiples_of_100))
                    return
                }

                redeption.redeemType = "UPI"

            }

        } else {

            if (couponChecked) {
                // The type fields are set before validation. If a check below fails, this
                // Redemption is simply dropped.
                redeption.redeemType = "Gift Vouchers"
                redeption.giftType = "Gift Vouchers"

                if (email.isEmpty()) {
                    view?.showToast(context.getString(R.string.enter_email))
                    return
                }

                if (!AppUtils.isValidEmailAddress(email)) {
                    view?.showToast(context.getString(R.string.enter_valid_mail))
                    return
                }

                // For example, 2500 fails because 2500 % 1000 = 500, while 3000 passes.
                if (redeemAmount.toInt() % 1000 != 0) {
                    view?.showToast(context.getString(R.string.enter_amount_multiples_of_1000))
                    return
                }

                // The first spinner entry is named with R.string.select, so a matching name means
                // no real voucher was chosen.
                if (redemptionCouponMaster.name == context.getString(R.string.select)) {
                    view?.showToast(context.getString(R.string.select_gift_voucher))
                    return
                }

                redeption.email = email
                redeption.giftProduct = redemptionCouponMaster.name

            } else {

                redeption.redeemType = "Bank Card"
                redeption.giftType = "Bank Card"
                if (email.isEmpty()) {
                    view?.showToast(context.getString(R.string.enter_email))
                    return
                }

                if (!AppUtils.isValidEmailAddress(email)) {
                    view?.showToast(context.getString(R.string.enter_valid_mail))
                    return
                }

                // For example, 15000 is rejected and 20000 is accepted.
                if (redeemAmount.toInt() % 10000 != 0) {
                    view?.showToast(context.getString(R.string.enter_amount_multiples_of_10000))
                    return
                }

                redeption.email = email
                redeption.giftProduct = "Bank Gift Card"

            }

        }

        // This comparison runs only after the mode-specific checks, so the balance message appears
        // only for an amount that is otherwise valid. For example, points "1500.5" against amount
        // "2000" is rejected.
        if (points.toFloat() < redeemAmount.toFloat()) {
            view?.showToast(context.getString(R.string.insuficent_amount))
            return
        }


        redeption.amount = redeemAmount
        // userType is copied from the cached login user at submit time.
        redeption.userType = CacheUtils.loginUser.userType

        view?.hideKeyboard()
        getRedemption(redeption)

    }

    /**
     * Submits the built redemption. A response goes to showStatus; a failure shows a generic error
     * toast.
     */
    private fun getRedemption(redemption: Redemption) {
        disposables?.add(
                redemptionUserUseCase.execute(redemption)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ showStatus(it) }, {
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
        )
    }

    /**
     * Every branch shows the message if there is one, and only code 200 also calls clearText. A
     * null status or a null message shows nothing.
     */
    private fun showStatus(it: Status?) {
        when (it?.code) {
            200 -> {
                view?.clearText(it)
                it?.message?.let { view?.showLongToast(it) }
            }
            400 -> {
                it?.message?.let { view?.showLongToast(it) }
            }
            else -> it?.message?.let { view?.showLongToast(it) }
        }
    }

    override fun getCouponList() {
        disposables?.add(
                couponListUseCase.execute()
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ processCouponList(it) }, {
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
        )
    }

    /**
     * The list from getFirstCoupon begins with the placeholder entry. Server coupons are sorted by
     * name and appended after it, so the placeholder stays first. An empty server list leaves the
     * spinner with only the entries from getFirstCoupon.
     */
    private fun processCouponList(it: List<RedemptionCouponMaster>) {
        val couponList = CacheUtils.getFirstCoupon(context)
        val list = it.sortedBy { it.name }

        if (it.isNotEmpty()) {
            couponList.addAll(list)
            view?.setCouponToSpinner(couponList)
        } else {
            view?.setCouponToSpinner(couponList)
        }
    }

    /**
     * Only a non-null, non-empty result opens the confirmation dialog; an empty result does
     * nothing.
     */
    override fun fetchPendingApproval(screen: String) {
        disposables?.add(redemptionUserUseCase.fetchPendingApproval(screen)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    if (it != null && it.isNotEmpty()) {
                        view?.showConfirmationDialog(it)
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                }))

    }

    override fun updatePendingApproval(redemptionOrder: RedemptionOrder) {
        disposables?.add(redemptionUserUseCase.updatePendingApproval(redemptionOrder)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    // When the code is not 200 and there is a message, it is shown and the pending
                    // approvals for "REDEMPTION" are loaded again, so the dialog can appear again.
                    // A 200 result gives no feedback here beyond the progress stopping.
                    if (it?.code != 200 && !it?.message.isNullOrEmpty()) {
                        view?.showToast(it!!.message!!)
                        fetchPendingApproval("REDEMPTION")
                    }

                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                }))
    }

    /**
     * The charges list is passed straight to the view's adapter without any changes.
     */
    override fun upiCharges() {
        disposables?.add(redemptionUserUseCase.getListOfUPICharges()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ view?.setAdapter(it) }, { view?.showToast(context.getString(R.string.something_wrong)) }))
    }


}
