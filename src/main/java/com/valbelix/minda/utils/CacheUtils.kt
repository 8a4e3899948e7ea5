/*
 * Holds app-wide state in one singleton object. Most of it lives only in memory: lists and
 * selections shared across screens. A few values are saved through Paper's default book under
 * string keys. The in-memory `user` and the saved `loginUser` are separate: the first is what
 * screens edit, the second is read back from storage on each access. Lookup getters never return
 * null and give a new empty list when nothing is held. The spinner helpers each build a one-item
 * list with a localized placeholder meant to head a selection list.
 */
package com.valbelix.minda.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.Log

import com.valbelix.minda.R
import com.valbelix.minda.models.BannerModel
import com.valbelix.minda.models.Category
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.CustomerTestimonialData
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.FileUploader
import com.valbelix.minda.models.IssueType
import com.valbelix.minda.models.PackCategory
import com.valbelix.minda.models.ProductCategory
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.models.RedemptionCouponMaster
import com.valbelix.minda.models.Segments
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.models.TopRatedProducts
import com.valbelix.minda.models.User
import com.valbelix.minda.spinWheel.WheelItem
import com.valbelix.minda.ui.components.spinWheel.SpinWheelColor

import io.paperdb.Paper

object CacheUtils {
    private var vehicleSegmentList: List<String> = arrayListOf()
    /**
     * Cleared to null by clearUserDetails, as is the shop photo set through setShopUri.
     */
    var chequePhotoUri: Uri? = null
    private var shopPhotoUri: Uri? = null
    var productDetailsList: List<ProductDetails> = arrayListOf()
    var twoWheeler: List<ProductDetails> = arrayListOf()
    var threeWheeler: List<ProductDetails> = arrayListOf()
    var car: List<ProductDetails> = arrayListOf()
    var com: List<ProductDetails> = arrayListOf()
    var ttr: List<ProductDetails> = arrayListOf()
    var filteredProductDetails: List<ProductDetails> = arrayListOf()
    var bannerList: List<BannerModel> = arrayListOf()
    var topProductList: List<TopRatedProducts> = arrayListOf()
    var customerTestimonialList: List<CustomerTestimonialData> = arrayListOf()
    private var combos: List<SpinWheelColor> = arrayListOf()
    private var newUser: User? = null
    private var packCategoryList: ArrayList<PackCategory>? = null
    private var productCategoryList: ArrayList<ProductCategory>? = null
    /**
     * Feeds `user`: while this is non-empty, it overwrites the userType of the held user on every
     * read and every assignment.
     */
    var userType: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            Log.d("CacheUtils", "From line 28 userType is : $userType")
        }
    /**
     * With nothing held, each read builds a new blank User that is not stored, so edits to it are
     * lost. For example, with userType "X" held here, a user assigned with any other type reads
     * back with userType "X".
     */
    var user: User
        get() {
            if (newUser != null) {
                return if (userType.isNotEmpty()) {
                    newUser!!.userType = userType
                    newUser as User
                } else
                    newUser as User
            }
            return User()
        }
        set(value) {
            // The type is stamped onto the caller's own object before storing it, so the passed
            // instance changes too.
            if (userType.isNotEmpty()) {
                value.userType = userType
                newUser = value
            } else {
                newUser = value
            }
        }

    /**
     * An empty stored list comes back as a new list, so adding to the returned value does not
     * reach the field. Assign a whole list to store entries.
     */
    var states: ArrayList<StateMaster> = arrayListOf()
        get() {
            return if (field.isNotEmpty()) {
                field
            } else
                arrayListOf()
        }
    /**
     * Selected index in the state list, reset to 0 by clearUserDetails, as are the district and
     * city positions.
     */
    var statePosition: Int = 0
    var districts: ArrayList<DistrictMaster> = arrayListOf()
        get() {
            return if (field.isNotEmpty()) {
                field
            } else
                arrayListOf()
        }
    var districtPosition: Int = 0
    var cities: ArrayList<CityMaster> = arrayListOf()
        get() {
            return if (field.isNotEmpty()) {
                field
            } else
                arrayListOf()
        }

    var cityPosition: Int = 0
    var segments: ArrayList<Segments> = arrayListOf()
    /**
     * Another name for `segments`: reading or writing either one uses the same list.
     */
    var segmentCategoryProduct: ArrayList<Segments>
        get() {
            return segments
        }
        set(value) {
            segments = value
        }

    var customerSegments: ArrayList<Segments> = arrayListOf()

    /**
     * Public access to the private vehicleSegmentList, with no copying either way.
     */
    var vehicleSegment: List<String>
        get() {
            return vehicleSegmentList
        }
        set(value) {
            vehicleSegmentList = value
        }

    private var filteredUserList: List<User>? = null
    /**
     * Until a list is set, each read returns a new empty list that is not kept. packCatList
     * follows the same rule.
     */
    var productCatList: ArrayList<ProductCategory>
        get() {
            return if (productCategoryList != null)
                productCategoryList!!
            else
                arrayListOf()
        }
        set(list) {
            productCategoryList = list
        }

    var packCatList: ArrayList<PackCategory>
        get() {
            return if (packCategoryList != null)
                packCategoryList!!
            else
                arrayListOf()
        }
        set(list) {
            packCategoryList = list
        }

    fun getFilteredUserList(): List<User> {
        return if (filteredUserList != null)
            filteredUserList!!
        else
            arrayListOf()
    }

    /**
     * Comes from the saved user, not from `userType` or the in-memory `user`.
     */
    val loginUserType: String
        get() = loginUser.userType

    val loginUser: User
        get() {
            // Reads Paper each time, so it reflects the last saved value. When the "key_user"
            // entry is absent, a blank User is returned.
            return Paper.book().read("key_user") ?: User()
        }

    fun setSelectedLanguage(lang: String) {
        Paper.book().write("selectedLanguage", lang)
    }

    fun setSendSelectedLang(b: Boolean) {
        Paper.book().write("sendSelectedLanguage", b)
    }

    fun getSelectedLanguage(): String {
        // Falls back to "en" when no language has been saved.
        return Paper.book().read("selectedLanguage", "en")
    }

    fun setShopUri(photoUri: Uri?) {
        shopPhotoUri = photoUri
    }

    /**
     * Sets newUser to a blank User rather than null, so later reads of `user` return that stored
     * instance. Product, banner and language data are left as they are.
     */
    fun clearUserDetails() {
        newUser = User()
        shopPhotoUri = null
        chequePhotoUri = null
        states = arrayListOf()
        districts = arrayListOf()
        cities = arrayListOf()
        statePosition = 0
        districtPosition = 0
        cityPosition = 0
        segments = arrayListOf()
        segmentCategoryProduct = arrayListOf()
        customerSegments = arrayListOf()
        fileUploader = FileUploader()
    }

    /**
     * The single entry uses the localized "select" text as its name, ready to be the first spinner
     * row.
     */
    fun getFirstState(context: Context): ArrayList<StateMaster> {
        return arrayListOf<StateMaster>().apply {
            val stateMaster = StateMaster()
            stateMaster.stateName = context.getString(R.string.select)
            add(stateMaster)
        }
    }

    fun getFirstSegment(context: Context): ArrayList<StateMaster> {
        return arrayListOf<StateMaster>().apply {
            val stateMaster = StateMaster()
            stateMaster.stateName = context.getString(R.string.select)
            add(stateMaster)
        }
    }

    fun getFirstDistrict(context: Context): ArrayList<DistrictMaster> {
        return arrayListOf<DistrictMaster>().apply {
            val districtMaster = DistrictMaster()
            districtMaster.districtName = context.getString(R.string.select)
            add(districtMaster)
        }
    }

    fun getFirstCity(context: Context): ArrayList<CityMaster> {
        return arrayListOf<CityMaster>().apply {
            val cityMaster = CityMaster()
            cityMaster.cityName = context.getString(R.string.select)
            add(cityMaster)
        }
    }

    /**
     * The id of -1 sets this placeholder apart from real users.
     */
    fun getFirstUser(context: Context): ArrayList<User> {
        return arrayListOf<User>().apply {
            val user = User()
            user.username = context.getString(R.string.select)
            user.companyName = context.getString(R.string.select)
            user.id = -1
            add(user)
        }
    }

    /**
     * Only the name is set to the localized "all" text; the id keeps the User default.
     */
    fun getFirstUserAsAll(context: Context): ArrayList<User> {
        return arrayListOf<User>().apply {
            val user = User()
            user.username = context.getString(R.string.all)
            add(user)
        }
    }

    fun getFirstCategory(context: Context): ArrayList<Category> {
        return arrayListOf<Category>().apply {
            val category = Category()
            category.name = context.getString(R.string.all)
            add(category)
        }
    }

    private var products: ArrayList<ProductDetails>? = null

    fun setProductListing(productsList: ArrayList<ProductDetails>) {
        products = productsList
    }

    /**
     * The literal "All Products" returns the stored list object itself, so changes made by the
     * caller reach the cache. Any other value, including null, keeps only products whose group
     * equals it exactly, in a new list. Without a listing, both paths give an empty list.
     */
    fun getProductsByCategory(category: String?): ArrayList<ProductDetails> {
        return if (category == "All Products") {
            if (products != null)
                products!!
            else
                arrayListOf()
        } else {
            arrayListOf<ProductDetails>().apply {
                products?.let { list ->
                    for (productDetail in list) {
                        if (productDetail.group == category)
                            add(productDetail)
                    }
                }
            }
        }
    }

    /**
     * Joins the names of checked segments in list order with commas and no spaces, for example
     * checked A and C out of A, B, C gives "A,C". If none are checked, the result is empty. The
     * first checked segment must have a non-null name, since it is force-unwrapped.
     */
    fun getSegmentString(segments: List<Segments>): String {
        var segmentString = ""
        for (segment in segments) {
            if (segment.isChecked) {
                if (segmentString.isEmpty())
                    segmentString = segment.segment!!
                else
                    segmentString = "$segmentString,${segment.segment}"
            }
        }
        return segmentString
    }

    private var fileUploader: FileUploader? = null

    // Until one is set, a fresh uploader is returned on every call without being stored
    fun getFileUploader(): FileUploader {
        return fileUploader ?: FileUploader()
    }

    /**
     * Stores the caller's instance, which getFileUploader then returns until the uploader is
     * replaced or cleared.
     */
    fun setFileUploader(userFileUploader: FileUploader) {
        fileUploader = userFileUploader
    }

    /**
     * Placeholder coupon whose name is the localized "select" text.
     */
    fun getFirstCoupon(context: Context): ArrayList<RedemptionCouponMaster> {
        return arrayListOf<RedemptionCouponMaster>().apply {
            val couponMaster = RedemptionCouponMaster()
            couponMaster.name = context.getString(R.string.select)
            add(couponMaster)
        }
    }

    /**
     * Keeps the caller's list reference; getFilteredUserList returns it, or an empty list before
     * the first call.
     */
    fun setFilteredUsers(list: List<User>) {
        filteredUserList = arrayListOf()
        filteredUserList = list
    }

    /**
     * The id is the string "-1", not a number, so compare it as text.
     */
    fun getFirstIssueType(context: Context): ArrayList<IssueType> {
        return arrayListOf<IssueType>().apply {
            val issueType = IssueType()
            issueType.issueType = context.getString(R.string.select)
            issueType.issueTypeId = "-1"
            add(issueType)
        }
    }

    /**
     * After this call, getFileUploader returns this same stored instance instead of a new one each
     * time.
     */
    fun clearFileUploader() {
        fileUploader = FileUploader()
    }

    /**
     * A null list leaves both the in-memory combos and the Paper copy unchanged.
     */
    fun setPointsColorCombo(comboList: List<SpinWheelColor>?) {
        if (comboList != null) {
            combos = comboList
        }

        // getSpinTheWheelRewards builds its items from this saved copy under "points_color".
        comboList?.let { Paper.book().write("points_color", it) }
    }

    /**
     * Builds one item per saved combo, in saved order. The points text fills both text fields, and
     * the same drawable is decoded again for each item. Color.parseColor throws
     * IllegalArgumentException for a color string it cannot read.
     */
    fun getSpinTheWheelRewards(context: Context): ArrayList<WheelItem> {
        return arrayListOf<WheelItem>().apply {
            // The read never returns null, so this block always runs, and with no saved combos it
            // adds nothing.
            getPointsColorCombo()?.let {
                val size = it.size
                for (i in 0 until size) {
                    val wheelItem = WheelItem(
                        Color.parseColor(it[i].color.toString()),
                        BitmapFactory.decodeResource(context.resources, R.drawable.ic_action_name),
                        it[i].points.toString(),
                        it[i].points.toString()
                    )
                    add(wheelItem)
                }
            }
        }
    }

    private fun getPointsColorCombo(): List<SpinWheelColor> {
        // An absent key gives an empty list, so the wheel then has no items.
        return Paper.book().read("points_color", emptyList<SpinWheelColor>())
    }
}
