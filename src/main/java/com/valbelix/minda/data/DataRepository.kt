/*
 * Forwards every data request to RemoteDataSource and hands back its RxJava Single unchanged,
 * adding no caching, mapping, threading or error handling. Callers receive the single value or
 * error straight from the remote layer, and choosing schedulers is left to whoever subscribes. The
 * remote source arrives through constructor injection and is the only state the class holds, so
 * the same call made twice goes to the remote source twice.
 */
package com.valbelix.minda.data

import com.valbelix.minda.domain.ClubInfo
import com.valbelix.minda.domain.UPICharges
import com.valbelix.minda.models.BankMaster
import com.valbelix.minda.models.BannerDetails
import com.valbelix.minda.models.Category
import com.valbelix.minda.models.ChangePassword
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.models.CouponResponse
import com.valbelix.minda.models.CouponsHistory
import com.valbelix.minda.models.DashboardAssets
import com.valbelix.minda.models.DisplayContest
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.DownloadData
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.Invoice
import com.valbelix.minda.models.InvoiceDetails
import com.valbelix.minda.models.IssueType
import com.valbelix.minda.models.MileStoneIncentiveNotes
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.models.Notification
import com.valbelix.minda.models.Order
import com.valbelix.minda.models.PackCategory
import com.valbelix.minda.models.PackProduct
import com.valbelix.minda.models.ProductCategory
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.models.PushNotificationRequest
import com.valbelix.minda.models.Redemption
import com.valbelix.minda.models.RedemptionCouponMaster
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.SPCoupon
import com.valbelix.minda.models.SearchCoupon
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.TagDsr
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.models.TransactionHistory
import com.valbelix.minda.models.User
import com.valbelix.minda.remote.RemoteDataSource
import com.valbelix.minda.ui.components.spinWheel.SpinWheel
import com.valbelix.minda.ui.components.spinWheel.SpinWheelColor
import com.valbelix.minda_server_kotlin.model.MileStoneSchemeDetails
import com.valbelix.minda_server_kotlin.model.PerformanceTable
import io.reactivex.Single
import javax.inject.Inject

class DataRepository @Inject constructor(private val remoteDataSource: RemoteDataSource) {

    /**
     * Needs only a device id and yields a User, while authenticateUser below also takes an auth
     * request string and allows a null device id; both forward their arguments as they are.
     */
    fun reLogin(deviceId: String): Single<User> {
        return remoteDataSource.reLogin(deviceId)
    }


    /**
     * The FilterObject reaches the remote call untouched, with nothing checked or filled in here;
     * the same type also drives getUsers and getTerritoryManager.
     */
    fun getRedemptionList(filter: FilterObject): Single<List<RedemptionOrder>> {
        return remoteDataSource.getRedemptionList(filter)
    }

    fun getTransactionHistory(filter: FilterObject): Single<List<TransactionHistory>> {
        return remoteDataSource.getTransactionHistory(filter)
    }

    /**
     * getTagDsr and getTaggedDsr share the same signature and return type but call different
     * remote methods, so swapping them still compiles and silently changes which list a caller
     * gets.
     */
    fun getTagDsr(intUserId: String):Single<List<TagDsr>>{
        return remoteDataSource.getTagDsr(intUserId)
    }

    /**
     * All five parameters are Strings forwarded positionally in the order received, so arguments
     * passed in the wrong order still compile; keep the order in step with
     * RemoteDataSource.addTaggedDsr.
     */
    fun addTaggedDsr(intUserId: String, intLoggedInUserId:String, dsrId: String, dsrName: String, dsrMobile: String):Single<Status>{
        return remoteDataSource.addTaggedDsr(intUserId, intLoggedInUserId, dsrId, dsrName, dsrMobile)
    }

    fun getTaggedDsr(intUserId: String):Single<List<TagDsr>>{
        return remoteDataSource.getTaggedDsr(intUserId)
    }

    fun authenticateUser(authRequest: String, deviceId: String?): Single<User> {
        return remoteDataSource.authenticateUser(authRequest,deviceId)
    }


    fun uploadBarcodeList(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.uploadBarcodeList(couponData)
    }

    fun getProductCategoryList(): Single<List<ProductCategory>> {
        return remoteDataSource.getProductCategoryList()
    }

    fun getProductListing(category: String): Single<List<ProductDetails>> {
        return remoteDataSource.getProductListing(category)
    }

    fun fetchDashboardAssets(): Single<List<DashboardAssets>> {
        return remoteDataSource.fetchDashboardAssets()
    }

    /**
     * The User lists from here and from getDistList are the element type that CustomSpinner's
     * "users" and "UPLOAD_ORDER" keys cast to.
     */
    fun getUsers(filter: FilterObject): Single<List<User>> {
        return remoteDataSource.getUsers(filter)
    }

    fun getTerritoryManager(filter: FilterObject): Single<List<User>> {
        return remoteDataSource.getTerritoryManager(filter)
    }

    fun sendUser(user: User): Single<Status> {
        return remoteDataSource.sendUser(user)
    }
    fun updateBankDetails(user: User): Single<Status> {
        return remoteDataSource.updateBankDetails(user)
    }

    /**
     * A null upiId is passed through rather than rejected; verifyUPIID below does the same.
     */
    fun setUpiId(upiId: String?): Single<Status> {
        return remoteDataSource.setUpiId(upiId)
    }
    fun verifyUPIID(upiId: String?): Single<Status> {
        return remoteDataSource.verifyUPIID(upiId)
    }

    /**
     * The StateMaster, DistrictMaster and CityMaster lists from these calls are the element types
     * CustomSpinner expects for its "state", "districtName" and "city" keys.
     */
    fun getStates(): Single<List<StateMaster>> {
        return remoteDataSource.getStates()
    }

    /**
     * getDistricts and getDistrictMaster take the same stateId and return the same type yet reach
     * separate remote methods, so one cannot be assumed to stand in for the other.
     */
    fun getDistricts(stateId: Long): Single<List<DistrictMaster>> {
        return remoteDataSource.getDistricts(stateId)
    }
    fun getDistrictMaster(stateId: Long): Single<List<DistrictMaster>> {
        return remoteDataSource.getDistrictMaster(stateId)
    }

    fun getCities(districtId: Long): Single<List<CityMaster>> {
        return remoteDataSource.getCities(districtId)
    }

    /**
     * The mobile and OTP steps all take a User. checkMobileNumber and generateOtp yield only a
     * Status, while verifyOTP yields a User.
     */
    fun checkMobileNumber(user: User): Single<Status> {
        return remoteDataSource.checkMobileNumber(user)
    }

    fun generateOtp(user: User): Single<Status> {
        return remoteDataSource.generateOtp(user)
    }

    fun verifyOTP(user: User): Single<User> {
        return remoteDataSource.verifyOTP(user)
    }
    
    fun redeem(redemption: Redemption): Single<Status> {
        return remoteDataSource.redeem(redemption)
    }

    fun getUserByMobile(parameters: String): Single<SPCoupon> {
        return remoteDataSource.getUserByMobile(parameters)
    }

    fun uploadOrder(order: Order): Single<Status> {
        return remoteDataSource.uploadOrder(order)
    }

    fun getOrders(): Single<List<Order>> {
        return remoteDataSource.getOrders()
    }

    fun searchCoupon(coupon: String): Single<SearchCoupon> {
        return remoteDataSource.searchCoupon(coupon)
    }

    /**
     * Category items carry the name field that CustomSpinner shows for its "category" key.
     */
    fun getCategoryList(): Single<List<Category>> {
        return remoteDataSource.getCategoryList()
    }

    fun getDownloads(category: String): Single<List<DownloadData>> {
        return remoteDataSource.getDownloads(category)
    }

    fun getAppVersion(): Single<String> {
        return remoteDataSource.getAppVersion()
    }

    fun updateUser(user: User): Single<Status> {
        return remoteDataSource.updateUser(user)
    }

    fun updateToken(token: String): Single<Status> {
        return remoteDataSource.updateToken(token)
    }

    /**
     * Both arguments may be null and are forwarded as given; no default is chosen here.
     */
    fun getPackCategoryList(segment:String?, verticalSegmentId:String?): Single<List<PackCategory>> {
        return remoteDataSource.getPackCategoryList(segment, verticalSegmentId)
    }

    fun getPackProductListing(categoryId: Long): Single<List<PackProduct>> {
        return remoteDataSource.getPackProductListing(categoryId)
    }

    fun updateOrder(orderId: Long): Single<Status> {
        return remoteDataSource.updateOrder(orderId)
    }

    fun getCouponList(): Single<List<RedemptionCouponMaster>> {
        return remoteDataSource.getCouponList()
    }

    fun changePassword(changePassword: ChangePassword): Single<Status> {
        return remoteDataSource.changePassword(changePassword)
    }

    fun getDistList(): Single<List<User>> {
        return remoteDataSource.getDistList()
    }

    fun getByIfsc(ifscCode: String):Single<BankMaster>{
        return remoteDataSource.getByIfsc(ifscCode)
    }

    fun uploadInvoice(invoice: Invoice): Single<Status> {
        return remoteDataSource.uploadInvoice(invoice)
    }

    fun getInvoiceList(): Single<List<InvoiceDetails>> {
        return remoteDataSource.getInvoiceList()
    }

    fun loadContestDetails(apmId: Long, mobileNo: String): Single<DisplayContest> {
        return remoteDataSource.loadContestDetails(apmId, mobileNo)
    }

    fun createDisplayContest(displayContest: DisplayContest): Single<Status> {
        return remoteDataSource.createDisplayContest(displayContest)
    }

    /**
     * Named differently from the remote method it calls, getSelectedSegmentProducts; segments is
     * passed first and the Long category second.
     */
    fun getSelectedProductList(segments: String,category: Long): Single<List<PackProduct>> {
        return remoteDataSource.getSelectedSegmentProducts(segments,category)
    }
    /**
     * Both segment calls yield plain strings, the element type CustomSpinner casts to for its
     * "vehicle_segment" key.
     */
    fun getVehicleSegment():Single<List<String>>{
        return remoteDataSource.getVehicleSegment()
    }
    fun getVerticalSegmentList(verticalSegmentId: String):Single<List<String>>{
        return remoteDataSource.getVerticalSegmentList(verticalSegmentId)
    }

    /**
     * Uses the same CouponData request and CouponResponse result as uploadBarcodeList but makes a
     * separate remote call.
     */
    fun sendAccessoryCoupon(couponData: CouponData):Single<CouponResponse>{
        return remoteDataSource.sendAccessoryCoupon(couponData)
    }
    fun getDetails(): Single<User> {
        return remoteDataSource.getDetails()
    }
    /**
     * The Int target is forwarded as it is, with no range check here.
     */
    fun submitDetails(target: Int): Single<Status> {
        return remoteDataSource.submitDetails(target)
    }

    fun fetchPendingApproval(screen: String): Single<List<RedemptionOrder>> {
        return remoteDataSource.fetchPendingApproval(screen)
    }

    fun updatePendingApproval(redemptionOrder: RedemptionOrder): Single<Status> {
        return remoteDataSource.updatePendingApproval(redemptionOrder)
    }

    fun fetchCouponsHistory(): Single<CouponsHistory> {
        return remoteDataSource.fetchCouponsHistory()
    }

    fun updateLogoutStatus(): Single<Status> {
        return remoteDataSource.updateLogoutStatus()
    }
    fun getUserBanner(): Single<List<BannerDetails>> {
        return remoteDataSource.getUserBanner()
    }

    fun getNewSchemeInfo(): Single<NewSchemeInfo> {
        return remoteDataSource.getNewSchemeInfo()
    }

    /**
     * These two result types come from the com.valbelix.minda_server_kotlin.model package, not
     * from the app's own models.
     */
    fun getPerformanceTableList(): Single<List<PerformanceTable>>{
        return remoteDataSource.getPerformanceTableList()
    }

    fun getMilestoneDetails():Single<List<MileStoneSchemeDetails>>{
        return remoteDataSource.getMilestoneDetails()
    }
    fun getMilestoneNote():Single<List<MileStoneIncentiveNotes>>{
        return remoteDataSource.getMilestoneNote()
    }
    fun saveToken(request: PushNotificationRequest):Single<Status>{
        return remoteDataSource.saveToken(request)
    }

    fun getNotifications(): Single<List<Notification>> {
        return remoteDataSource.getNotifications()
    }

    /**
     * Emits only the count as an Int; the notification list itself comes from getNotifications.
     */
    fun getNotificationCount(): Single<Int> {
        return remoteDataSource.getNotificationCount()
    }

    fun updateReadCheck(notification: Notification): Single<Status> {
        return remoteDataSource.updateReadCheck(notification)
    }
    fun getListOfUPICharges():Single<List<UPICharges>>{
        return remoteDataSource.getListOfUPICharges()
    }
    fun getListOfClubInfo():Single<List<ClubInfo>>{
        return remoteDataSource.getListOfClubInfo()
    }
    /**
     * The language string is forwarded unchecked; the issue types returned fill CustomSpinner's
     * "issueType" key.
     */
    fun getIssueTypes(language: String):Single<List<IssueType>>{
        return remoteDataSource.getIssueTypes(language)
    }
    fun raiseTicket(ticket: Ticket):Single<Status>{
        return remoteDataSource.raiseTicket(ticket)
    }
    fun getTicketHistory(language: String):Single<List<Ticket>>{
        return remoteDataSource.getTicketHistory(language)
    }

    /**
     * getSpinWheelShow requires a non-null tier, while getSpinWheelColor accepts a null one and
     * forwards it.
     */
    fun getSpinWheelShow(tier:String): Single<SpinWheel>{
        return remoteDataSource.getSpinWheelShow(tier)
    }

    fun getSpinWheelColor(tier:String?):Single<List<SpinWheelColor>>{
        return remoteDataSource.getSpinWheelColor(tier)
    }

    /**
     * Yields a Status, not a list of BannerDetails as getUserBanner does.
     */
    fun getBirthdayBanner(): Single<Status> {
        return remoteDataSource.getBirthdayBanner()
    }
}
