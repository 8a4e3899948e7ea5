/*
 * Declares the home screen's view and presenter pair. The presenter is bound to a View through
 * BaseContract.Presenter and takes requests for the user, spin wheel, pending approvals, banners,
 * scheme info and birthday data. The View is given the results through callbacks. Apart from
 * initUI, every View callback declared here has an empty default body, so an implementer overrides
 * only the ones it needs and the rest do nothing.
 */
package com.valbelix.minda.ui.components.home

import com.valbelix.minda.models.BannerDetails
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract
import com.valbelix.minda.ui.components.spinWheel.SpinWheel

interface HomeContract {
    /**
     * View interface for the home screen.
     */
    interface View : BaseContract.View {
        /**
         * This is the only View member here without a default body, so every implementer must
         * supply it.
         */
        fun initUI()

        fun performLogout(){

        }

        fun showSpinWheel(spinWheel: SpinWheel?,tier : String){

        }

        fun replaceFragment(){

        }

        fun showProgress() {

        }


        fun stopProgress() {

        }

        fun updateUI(it: User) {

        }

        fun showCount(it :Int){

        }

        fun showSpinWheelActivity(spinWheel: SpinWheel?){

        }

        fun showNewSchemeInfo(newSchemeInfo: NewSchemeInfo?) {

        }

        fun hideMenuItems() {

        }

        fun updatePoints(user: User?) {

        }

        fun showConfirmationDialog(pendingApprovals: List<RedemptionOrder>){

        }

        fun showConfirmationAfterDispute(it: List<RedemptionOrder>){

        }

        fun showToast(toast:String){

        }


        fun redirectToPlayStore() {

        }

        fun showUserBanner(bannerDetails: List<BannerDetails>){

        }

        fun showAllUserBanners(it: List<BannerDetails>){

        }

        fun showBirthdayBanner(it: Status){

        }

        fun finishView(){

        }
    }


    /**
     * Presenter interface for the home screen.
     */
    interface Presenter : BaseContract.Presenter<HomeContract.View> {
        /**
         * Of the presenter calls, only this one takes a device id, and that id may be null.
         */
        fun getUser(deviceId: String?)

        fun spinWheelShow(tier : String)

        /**
         * Both the tier and the wheel may be null here, unlike spinWheelShow, which requires a
         * tier.
         */
        fun spinWheelColor(tier: String?, spinWheel: SpinWheel?)

        fun fetchPendingApproval(screen: String)

        fun updatePendingApproval(redemptionOrder: RedemptionOrder)

        fun getUserBanner()

        fun getNewSchemeInfo()

        fun fetchPendingApprovalForConfirm(homeScreen: String)

        fun birthDayBanner()
    }
}
