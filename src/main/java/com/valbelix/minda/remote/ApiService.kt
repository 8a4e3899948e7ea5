/*
 * Declares the client's HTTP contract with the backend as a Retrofit interface. Each method binds
 * one relative endpoint to a typed request and a decoded response, and the companion object holds
 * the server base address and fixed media folder prefixes. Every method except uploadFile returns
 * an RxJava Single, which sends no request until it is subscribed; uploadFile returns a Retrofit
 * Call that the caller must execute or enqueue. Only authenticateUser declares a header, so any
 * other headers must come from how the Retrofit instance is built.
 */
package com.valbelix.minda.remote

import com.valbelix.minda.domain.ClubInfo
import com.valbelix.minda.domain.UPICharges
import com.valbelix.minda.models.BankMaster
import com.valbelix.minda.models.BannerDetails
import com.valbelix.minda.models.CashbackPerformanceList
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
import com.valbelix.minda.models.SchemeDetails
import com.valbelix.minda.models.SearchCoupon
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.TagDsr
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.models.TransactionHistory
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.components.spinWheel.SpinWheel
import com.valbelix.minda.ui.components.spinWheel.SpinWheelColor
import com.valbelix.minda_server_kotlin.model.MileStoneSchemeDetails
import com.valbelix.minda_server_kotlin.model.PerformanceTable

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Paths have no leading slash, so Retrofit resolves them against the path of the base URL, which
 * must end in "/". With a base ending ".../api/", "user/version" becomes ".../api/user/version"; a
 * leading slash would instead replace the base path.
 */
interface ApiService {

    /**
     * checkMobileNumber, sendUser, generateOtp and verifyOTP all post the whole User object as the
     * body. Only verifyOTP decodes a User; the other three decode a Status.
     */
    @POST("user/checkMobileNo")
    fun checkMobileNumber(@Body user: User): Single<Status>

    @GET("user/version")
    fun getAppVersion(): Single<String>

    @POST("user/signUp")
    fun sendUser(@Body user: User): Single<Status>

    @POST("user/verifyOtp")
    fun verifyOTP(@Body user: User): Single<User>

    @GET("user/login/{deviceId}")
    fun authenticateUser(@Header("Authorization") authRequest: String,
                         @Path("deviceId") deviceId: String?): Single<User>

    @GET("user/relogin/{deviceId}")
    fun reLogin(@Path("deviceId") deviceId: String): Single<User>

    @GET("product/{category}")
    fun getProductListing(@Path ("category") category: String): Single<List<ProductDetails>>

    @POST("user/generateOtp")
    fun generateOtp(@Body user: User): Single<Status>

    /**
     * The bare String is the whole request body, not a field of an object. Whether it goes out
     * quoted or as plain text depends on the converter the Retrofit instance uses.
     */
    @PUT("user/update/token")
    fun updateToken(@Body token: String): Single<Status>

    @GET("notification/getListNotification")
    fun getNotifications(): Single<List<Notification>>

    @GET("notification/getNotificationCount")
    fun getNotificationCount(): Single<Int>

    @POST("notification/updateRead")
    fun updateReadCheck(@Body notification: Notification): Single<Status>

    /**
     * The trailing slashes in "user/" and "user/tm/" are sent as written, so dropping one changes
     * the URL the server receives. Both are POSTs that use the FilterObject body only to select
     * which list comes back.
     */
    @POST("user/")
    fun getUsers(@Body filter: FilterObject): Single<List<User>>

    @POST("user/tm/")
    fun getTerritoryManager(@Body filter: FilterObject): Single<List<User>>

    @POST("redemption/history")
    fun getRedemptionList(@Body filter: FilterObject): Single<List<RedemptionOrder>>

    @GET("user/milestoneSchemeDetails")
    fun getMilestoneDetails(): Single<List<MileStoneSchemeDetails>>

    @GET("user/schemeDetails")
    fun getSchemeDetails(): Single<List<SchemeDetails>>

    /**
     * The same path with an extra segment is submitDetails below. getDetails takes no segment and
     * decodes a User, while submitDetails(5) requests "user/upseDetails/5" and decodes a Status.
     */
    @GET("user/upseDetails")
    fun getDetails(): Single<User>

    @POST("user/raiseTicket")
    fun raiseTicket(@Body ticket: Ticket): Single<Status>

    @GET("user/ticketHistory/{language}")
    fun getTicketHistory(@Path("language") language: String): Single<List<Ticket>>

    @POST("transaction/")
    fun getTransactions(@Body filter: FilterObject): Single<List<TransactionHistory>>

    @GET("couponList/")
    fun getCouponList(): Single<List<RedemptionCouponMaster>>

    @GET("state/")
    fun getStates(): Single<List<StateMaster>>

    /**
     * Path values are formatted with toString, so stateId 27 gives "district/27".
     * getDistrictMaster takes the same state id but calls "user/tm/district/{stateId}" instead.
     */
    @GET("district/{stateId}")
    fun getDistricts(@Path("stateId") stateId: Long): Single<List<DistrictMaster>>

    @GET("city/{districtId}")
    fun getCities(@Path("districtId") districtId: Long): Single<List<CityMaster>>

    @GET("user/tm/district/{stateId}")
    fun getDistrictMaster(@Path("stateId") stateId: Long): Single<List<DistrictMaster>>

    @PUT("user/update")
    fun updateUser(@Body user: User): Single<Status>

    @PUT("user/changePassword")
    fun changePassword(@Body changePassword: ChangePassword): Single<Status>

    @POST("user/updateBankDetails")
    fun updateBankDetails(@Body user: User): Single<Status>

    @GET("user/upseDetails/{target}")
    fun submitDetails(@Path("target") target: Int): Single<Status>

    @GET("download/category/{category}")
    fun getDownloads(@Path("category") category: String): Single<List<DownloadData>>

    @GET("user/dist/")
    fun getDistributorList(): Single<List<User>>

    @POST("redemption")
    fun redeem(@Body redemption: Redemption): Single<Status>

    @GET("user/tagDsr/{intUserId}")
    fun getTagDsr(@Path("intUserId") intUserId: String): Single<List<TagDsr>>

    /**
     * All five values travel in the path, and Retrofit percent-encodes each one. A name "A B"
     * becomes "A%20B", and a "/" inside a value becomes "%2F" rather than starting a new segment.
     */
    @GET("user/addTaggedDsr/{intUserId}/{intLoggedInUserId}/{dsrId}/{dsrName}/{dsrMobile}")
    fun addTaggedDsr(@Path("intUserId") intUserId: String,
                     @Path("intLoggedInUserId") intLoggedInUserId: String,
                     @Path("dsrId") dsrId: String,
                     @Path("dsrName") dsrName: String,
                     @Path("dsrMobile") dsrMobile: String): Single<Status>

    @GET("user/getTaggedDsr/{intUserId}")
    fun getTaggedDsr(@Path("intUserId") intUserId: String): Single<List<TagDsr>>

    @POST("redemption/pendingApproval/update")
    fun updatePendingApproval(@Body redemptionOrder: RedemptionOrder): Single<Status>

    @POST("displayContest/createContest")
    fun createDisplayContest(@Body displayContest: DisplayContest): Single<Status>

    /**
     * The numeric apmId and the mobile number become two consecutive path segments, in that order.
     */
    @GET("displayContest/load/{apmId}/{mobileNo}")
    fun loadContestDetails(@Path("apmId") apmId: Long,
                           @Path("mobileNo") mobileNo: String): Single<DisplayContest>

    @GET("user/dashboardAssets")
    fun fetchDashboardAssets(): Single<List<DashboardAssets>>

    /**
     * A null upiId fails in the same way as a null deviceId, because Retrofit rejects null path
     * values. The same holds for setUpiId, getSpinWheelColor and getPackCategoryList.
     */
    @GET("redemption/upiVerification/{upiId}")
    fun verifyUPIID(@Path("upiId") upiId: String?): Single<Status>

    @GET("user/{mobileNo}")
    fun getUserByMobile(@Path ("mobileNo") mobileNo: String): Single<SPCoupon>

    @GET("user/spinWheel/show/{tier}")
    fun getSpinWheelShow(@Path ("tier") tier: String): Single<SpinWheel>

    @GET("user/spinWheel/color/points/{tier}")
    fun getSpinWheelColor(@Path ("tier") tier: String?): Single<List<SpinWheelColor>>

    @GET("user/spinner/issueTypes/{language}")
    fun getIssueTypes(@Path("language") language: String): Single<List<IssueType>>

    /**
     * The coupon code becomes a single percent-encoded path segment, so a code that contains "/"
     * still maps to one segment.
     */
    @GET("coupon/{coupon}")
    fun searchCoupon(@Path ("coupon") coupon: String): Single<SearchCoupon>

    /**
     * sendAccessoryCoupon, captureSale and sendCashbackCouponCode all post a CouponData and decode
     * a CouponResponse. They differ only in the endpoint path.
     */
    @POST("coupon/accessory")
    fun sendAccessoryCoupon(@Body couponData: CouponData): Single<CouponResponse>

    @POST("coupon")
    fun captureSale(@Body couponData: CouponData): Single<CouponResponse>

    @GET("coupon/scanning/history")
    fun fetchCouponsHistory(): Single<CouponsHistory>

    @GET("redemption/upiCharges")
    fun getListOfUPICharges(): Single<List<UPICharges>>

    @GET("redemption/clubInfo")
    fun getListOfClubInfo(): Single<List<ClubInfo>>

    @GET("user/updateUpiDetails/{upiId}")
    fun setUpiId(@Path ("upiId") upiId: String?): Single<Status>

    @GET("redemption/pendingApproval/{screen}")
    fun fetchPendingApproval(@Path ("screen") screen: String): Single<List<RedemptionOrder>>

    @POST("notification/registerToken")
    fun saveToken(@Body request: PushNotificationRequest): Single<Status>

    @GET("bank/{ifscCode}")
    fun getByIfsc(@Path ("ifscCode") ifscCode: String): Single<BankMaster>

    /**
     * "order" for POST and "order/" for GET differ only by the trailing slash, so they are
     * separate URLs to the server.
     */
    @POST("order")
    fun uploadOrder(@Body order: Order): Single<Status>

    @GET("order/")
    fun getOrders(): Single<List<Order>>

    /**
     * The bare Long is the entire body. For example, 42 goes out as the converter's encoding of
     * the number, not as an object holding it.
     */
    @POST("order/update")
    fun updateOrder(@Body orderId: Long): Single<Status>

    @POST("invoice")
    fun uploadInvoice(@Body invoice: Invoice): Single<Status>

    @POST("coupon/processCashbackOfferCoupon")
    fun sendCashbackCouponCode(@Body couponData: CouponData): Single<CouponResponse>

    @GET("user/logoutStatus")
    fun updateLogoutStatus(): Single<Status>

    @GET("user/userBanner")
    fun getUserBanner(): Single<List<BannerDetails>>

    @GET("user/newSchemeInfo")
    fun getNewSchemeInfo(): Single<NewSchemeInfo>

    @GET("coupon/getCashbackPerformance")
    fun getCashbackPerformance(): Single<List<CashbackPerformanceList>>

    @GET("category")
    fun getCategoryList(): Single<List<Category>>

    @GET("product/categories")
    fun getProductCategoryList(): Single<List<ProductCategory>>

    @GET("invoice/")
    fun getInvoiceList(): Single<List<InvoiceDetails>>

    @GET("user/noteAndSchemeDetails")
    fun getMilestoneNote(): Single<List<MileStoneIncentiveNotes>>

    @GET("user/performanceTableList")
    fun getPerformanceTableList(): Single<List<PerformanceTable>>

    @GET("user/birthday/banner")
    fun getBirthdayBanner(): Single<Status>

    /**
     * This two-segment path and getPackProductListing's one-segment path share the
     * "pack/category/" prefix. Arguments ("X", "Y") request "pack/category/X/Y", while categoryId
     * 12 requests "pack/category/12".
     */
    @GET("pack/category/{segment}/{verticalSegmentId}")
    fun getPackCategoryList(@Path("segment") segment: String?, @Path("verticalSegmentId") verticalSegmentId: String?): Single<List<PackCategory>>

    @GET("pack/category/{category}")
    fun getPackProductListing(@Path("category") categoryId: Long): Single<List<PackProduct>>

    /**
     * getVerticalSegmentList narrows by the segment id in the path. getVehicleSegment, below it,
     * calls the bare path without an id; both decode a list of plain strings.
     */
    @GET("pack/vehicleSegment/{verticalSegmentId}")
    fun getVerticalSegmentList(@Path("verticalSegmentId") verticalSegmentId: String): Single<List<String>>

    @GET("pack/vehicleSegment")
    fun getVehicleSegment(): Single<List<String>>

    @GET("pack/selectedProducts/{segment}/{category}")
    fun getSelectedSegmentProducts(@Path("segment") segment: String, @Path("category") categoryId: Long): Single<List<PackProduct>>

    @Multipart
    @POST("file/upload/{type}/{userType}")
    fun uploadFile(@Path("type") type: String, @Path("userType") userType: String, @Part file: MultipartBody.Part): Call<Status>

    /**
     * Both prodUrl and downLoadURL have custom getters that run on every read, so a system
     * property set later is picked up by later reads of prodUrl. The plain vals are fixed once,
     * when the companion is initialised.
     */
    companion object {

        // The "minda.baseUrl" system property points the app at another server (this machine's backend stand-in).
        val prodUrl: String
            get() = System.getProperty("minda.baseUrl") ?: "http://203.0.113.10:18093/app/api/"

        val downLoadURL: String
            get() = "http://www.app-media.example/images/downloads/"

        // Callers read this as a complete prefix; the value is used exactly as written.
        val dropDownImageURL: String = "https://www.app-media.example//download/"


        // Each profile prefix ends in "/", so appending a bare file name gives a full image
        // address, for example retailerProfileURL + "a.jpg".
        val retailerProfileURL: String = "http://www.app-media.example/images/Retailer/Profile/"
        val mechanicProfileURL: String = "http://www.app-media.example/images/Mechanic/Profile/"
        val userProfileURL: String = "http://www.app-media.example/images/ProfilePhoto/"
        // A function rather than a property, but it returns the same constant on every call.
        fun getOrderImageURL(): String = "http://www.app-media.example/images/Orders/"
        val invoiceURL: String = "http://www.app-media.example/images/Invoice/"
        val displayContestURL: String = "http://www.app-media.example/images/DisplayContest/"
        val ascProfileURL: String = "http://www.app-media.example/images/ASC/Profile/"
        // Like the other folder prefixes, this one is an absolute address and does not depend on
        // prodUrl or on the system property.
        val iwsProfileURL: String = "http://www.app-media.example/images/IWS/Profile/"
    }
}
