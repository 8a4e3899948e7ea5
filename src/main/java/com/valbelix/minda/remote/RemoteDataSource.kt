/*
 * Gives the app one injectable entry point to the remote API. Every method passes its arguments,
 * unchanged and in the same order, to one ApiService method and returns that call's result as is.
 * The class holds no state besides the injected service, so no call here depends on another or on
 * call order. Three methods rename the service call they forward to, so searching by the
 * ApiService name can miss the caller.
 */
package com.valbelix.minda.remote

import com.valbelix.minda.models.ChangePassword
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.models.DisplayContest
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.Invoice
import com.valbelix.minda.models.Notification
import com.valbelix.minda.models.Order
import com.valbelix.minda.models.PushNotificationRequest
import com.valbelix.minda.models.Redemption
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.models.User

import javax.inject.Inject

/**
 * Open, so subclasses can override single calls; the constructor is annotated with javax.inject's
 * Inject, so the injector supplies ApiService.
 */
open class RemoteDataSource @Inject constructor(private val apiService: ApiService) {
    fun reLogin(deviceId: String) = apiService.reLogin(deviceId)
    fun getRedemptionList(filterObject: FilterObject) = apiService.getRedemptionList(filterObject)
    fun authenticateUser(authRequest: String, deviceId: String?) =
            apiService.authenticateUser(authRequest, deviceId)

    /**
     * Routes to ApiService.captureSale with the CouponData untouched; sendAccessoryCoupon and
     * sendCashbackCouponCode take the same CouponData type but call different service methods.
     */
    fun uploadBarcodeList(couponData: CouponData) = apiService.captureSale(couponData)
    /**
     * Maps to ApiService.getTransactions; the same FilterObject type also feeds getRedemptionList,
     * getUsers and getTerritoryManager.
     */
    fun getTransactionHistory(filter: FilterObject) = apiService.getTransactions(filter)
    fun getTagDsr(intUserId: String) = apiService.getTagDsr(intUserId)
    fun getTaggedDsr(intUserId: String) = apiService.getTaggedDsr(intUserId)
    /**
     * All five values are plain strings passed by position, so swapping two at a call site still
     * compiles and reaches the service; keep the order intUserId, intLoggedInUserId, dsrId,
     * dsrName, dsrMobile.
     */
    fun addTaggedDsr(intUserId: String, intLoggedInUserId: String, dsrId: String, dsrName: String, dsrMobile: String) =
            apiService.addTaggedDsr(intUserId, intLoggedInUserId, dsrId, dsrName, dsrMobile)
    fun getProductCategoryList() = apiService.getProductCategoryList()
    fun getProductListing(category: String) = apiService.getProductListing(category)
    fun fetchDashboardAssets() = apiService.fetchDashboardAssets()

    fun getUsers(filter: FilterObject) = apiService.getUsers(filter)
    fun getTerritoryManager(filter: FilterObject) = apiService.getTerritoryManager(filter)
    fun sendUser(user: User) = apiService.sendUser(user)
    fun updateBankDetails(user: User)=apiService.updateBankDetails(user)
    /**
     * A null UPI id is forwarded as null with no check here, the same as in verifyUPIID.
     */
    fun setUpiId(upiId: String?)=apiService.setUpiId(upiId)
    fun verifyUPIID(upiId: String?)=apiService.verifyUPIID(upiId)
    fun getStates()=apiService.getStates()
    /**
     * getDistricts and getDistrictMaster take a state id and getCities takes a district id; all
     * are bare Long values, so passing the wrong kind of id still compiles.
     */
    fun getDistricts(stateId:Long)=apiService.getDistricts(stateId)
    fun getDistrictMaster(stateId:Long)=apiService.getDistrictMaster(stateId)
    fun getCities(districtId:Long)=apiService.getCities(districtId)
    fun checkMobileNumber(user: User)=apiService.checkMobileNumber(user)
    fun generateOtp(user: User)=apiService.generateOtp(user)
    fun verifyOTP(user: User)=apiService.verifyOTP(user)

    fun redeem(redemption: Redemption) = apiService.redeem(redemption)
    fun getUserByMobile(mobileNo: String) = apiService.getUserByMobile(mobileNo)
    fun uploadOrder(order: Order) = apiService.uploadOrder(order)
    fun getOrders() = apiService.getOrders()
    fun searchCoupon(coupon: String) = apiService.searchCoupon(coupon)
    fun getCategoryList()=apiService.getCategoryList()
    fun getDownloads(category:String)=apiService.getDownloads(category)
    fun getAppVersion()=apiService.getAppVersion()
    fun updateUser(user: User) = apiService.updateUser(user)
    /**
     * Either argument may be null and is forwarded as null, unlike getSelectedSegmentProducts,
     * whose segment must be non-null.
     */
    fun getPackCategoryList(segment:String?,verticalSegmentId:String?)=apiService.getPackCategoryList(segment,verticalSegmentId)
    fun getPackProductListing(categoryId:Long)=apiService.getPackProductListing(categoryId)
    fun updateToken(token: String) = apiService.updateToken(token)
    fun getCouponList()=apiService.getCouponList()
    fun changePassword(changePassword: ChangePassword)=apiService.changePassword(changePassword)
    /**
     * Shorter name for ApiService.getDistributorList.
     */
    fun getDistList()=apiService.getDistributorList()
    fun getByIfsc(ifscCode: String)=apiService.getByIfsc(ifscCode)
    fun updateOrder(orderId: Long) = apiService.updateOrder(orderId)
    fun uploadInvoice(invoice: Invoice)=apiService.uploadInvoice(invoice)
    fun getInvoiceList()=apiService.getInvoiceList()
    fun loadContestDetails(apmId: Long, mobileNo: String)=apiService.loadContestDetails(apmId,mobileNo)
    fun createDisplayContest(displayContest: DisplayContest)=apiService.createDisplayContest(displayContest)
    fun getSelectedSegmentProducts(segment:String,category:Long)=apiService.getSelectedSegmentProducts(segment,category)
    fun getVehicleSegment()=apiService.getVehicleSegment()
    fun getVerticalSegmentList(verticalSegmentId: String)=apiService.getVerticalSegmentList(verticalSegmentId)
    fun sendAccessoryCoupon(couponData: CouponData) = apiService.sendAccessoryCoupon(couponData)
    fun getDetails() = apiService.getDetails()
    fun submitDetails(target: Int) = apiService.submitDetails(target)

    fun fetchPendingApproval(screen:String) = apiService.fetchPendingApproval(screen)
    fun updatePendingApproval(redemptionOrder: RedemptionOrder) = apiService.updatePendingApproval(redemptionOrder)

    fun fetchCouponsHistory()=apiService.fetchCouponsHistory()

    fun getIssueTypes(language:String) = apiService.getIssueTypes(language)
    fun raiseTicket(ticket: Ticket) = apiService.raiseTicket(ticket)
    fun getTicketHistory(language:String) = apiService.getTicketHistory(language)
    fun getSpinWheelShow(tier:String) = apiService.getSpinWheelShow(tier)
    /**
     * tier is nullable here but non-null in getSpinWheelShow, so a caller with no tier can request
     * colours but must have one for the show call.
     */
    fun getSpinWheelColor(tier:String?) = apiService.getSpinWheelColor(tier)
    fun getBirthdayBanner() = apiService.getBirthdayBanner()
    fun updateLogoutStatus() = apiService.updateLogoutStatus()
    fun getUserBanner() = apiService.getUserBanner()

    fun getNewSchemeInfo()=apiService.getNewSchemeInfo()
    fun getCashbackPerformance()=apiService.getCashbackPerformance()
    fun sendCashbackCouponCode(couponData: CouponData)=apiService.sendCashbackCouponCode(couponData)
    fun getSchemeDetails()=apiService.getSchemeDetails()
    fun getPerformanceTableList()=apiService.getPerformanceTableList()
    fun getMilestoneDetails()=apiService.getMilestoneDetails()
    fun getMilestoneNote()=apiService.getMilestoneNote()

    /**
     * Sends the token wrapped in a PushNotificationRequest, apart from updateToken, which takes
     * the token as a bare string.
     */
    fun saveToken(request: PushNotificationRequest) = apiService.saveToken(request)
    fun getNotifications() = apiService.getNotifications()
    fun getNotificationCount()=apiService.getNotificationCount()
    /**
     * The whole Notification object is sent, not just an id, so whatever fields the caller sets
     * reach the service.
     */
    fun updateReadCheck(notification: Notification)=apiService.updateReadCheck(notification)
    fun getListOfUPICharges()=apiService.getListOfUPICharges()

    fun getListOfClubInfo()=apiService.getListOfClubInfo()



}
