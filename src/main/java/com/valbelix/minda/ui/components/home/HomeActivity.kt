/*
 * Drives the home screen for a logged-in user: it reads the cached user, picks the content
 * fragment and the visible drawer entries by userType, and sends drawer taps, the coupon button,
 * the notification bell and the spin wheel to other activities. As the HomeContract.View, it asks
 * the injected HomePresenter in initUI and onResume for scheme info, banners, pending approvals,
 * the user, the notification count and spin wheel data, and takes the answers through its override
 * methods. The user field read in initUI is shared by replaceFragment and hideMenuItems, so initUI
 * has to run before either. Dialogs handle redemption confirmations, image banners and the scheme
 * notice; a yes or no answer writes isConfirm on the order and sends it back through the
 * presenter.
 */
package com.valbelix.minda.ui.components.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.valbelix.minda.R
import com.valbelix.minda.extensions.replaceFragment
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.BannerDetails
import com.valbelix.minda.models.FileUploader
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.models.PushNotificationRequest
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.accessoriesCoupon.AccessoriesCouponActivity
import com.valbelix.minda.ui.components.cashbackOffer.CashbackOfferActivity
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity
import com.valbelix.minda.ui.components.displayContest.DisplayContestActivity
import com.valbelix.minda.ui.components.downloads.DownloadsActivity
import com.valbelix.minda.ui.components.invoiceList.InvoiceListActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.milestoneIncentives.MilestoneIncentivesActivity
import com.valbelix.minda.ui.components.myCoupons.CouponActivity
import com.valbelix.minda.ui.components.newHome.NewHomeFragment
import com.valbelix.minda.ui.components.notification.NotificationActivity
import com.valbelix.minda.ui.components.packs.PacksActivity
import com.valbelix.minda.ui.components.productCategory.ProductCategoryActivity
import com.valbelix.minda.ui.components.productCategory.ProductCategoryFragment
import com.valbelix.minda.ui.components.profile.ProfileActivity
import com.valbelix.minda.ui.components.raiseComplains.RaiseComplainsActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.ui.components.scanCode.ScanCodeActivity
import com.valbelix.minda.ui.components.searchCoupon.SearchCouponActivity
import com.valbelix.minda.ui.components.spinWheel.SpinWheel
import com.valbelix.minda.ui.components.spinWheel.SpinWheelActivity
import com.valbelix.minda.ui.components.support.SupportActivity
import com.valbelix.minda.ui.components.unoMindaWebView.UnoMindaWebViewActivity
import com.valbelix.minda.ui.components.uploadInvoice.UploadInvoiceActivity
import com.valbelix.minda.ui.components.uploadOrder.UploadOrderActivity
import com.valbelix.minda.ui.components.upseTarget.UpseTargetActivity
import com.valbelix.minda.ui.components.viewOrders.ViewOrderActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.CircularImageView
import com.valbelix.minda.utils.PrefUtil
import com.valbelix.minda.utils.Progress
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_home.*
import javax.inject.Inject

class HomeActivity : BaseActivity<HomeContract.View, HomeContract.Presenter>(), HomeContract.View {

    /**
     * Set only in initUI from CacheUtils.loginUser and never reassigned, so replaceFragment and
     * hideMenuItems keep using that first cached user even after updateUI receives a newer one.
     * Reading it before initUI throws UninitializedPropertyAccessException.
     */
    private lateinit var user: User
    /**
     * Holds the last non-null scheme info passed to showNewSchemeInfo. It is null until then, and
     * a null argument leaves the previous value in place.
     */
    var newSchemeInfo: NewSchemeInfo? = null
    /**
     * Created in initUI, so showProgress and stopProgress must not be called before initUI.
     */
    private lateinit var progress: Progress
    /**
     * Filled by applicationComponent.inject in injectDependencies. initPresenter hands this same
     * instance back as the presenter, and the click handlers call it directly rather than through
     * the nullable presenter.
     */
    @Inject
    lateinit var homePresenter: HomePresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun initPresenter(): HomePresenter = homePresenter

    /**
     * Sets up views once per creation. It starts three presenter requests, reads the cached user,
     * shows or hides the spin wheel, the notification bell and the submit coupon button by
     * userType, wires the click handlers, and then asks Firebase for a push token.
     */
    override fun initUI() {
        supportActionBar?.hide()
        progress = Progress(this, R.string.please_wait)
        // These requests are sent before the user is read from the cache, so their callbacks
        // do not depend on the user field being set yet.
        presenter?.getNewSchemeInfo()
        presenter?.birthDayBanner()
        // The same HOME source value is sent again by showNotConfirmedDialog when the user chooses
        // to confirm payment.
        presenter?.fetchPendingApproval("HOME")
        user = CacheUtils.loginUser

        // Only the listed types change these views; any other userType, for example RO, leaves
        // them as the layout declares them. The second group hides the spin wheel and the submit
        // button but leaves the notification bell untouched.
        when (user.userType) {
            "RET", "DIS", "IWS", "ASC" -> {
                ivSpinWheel.setVisible(true)
                ic_notification.setVisible(true)
            }
            "HO", "AO", "CUST", "ALS", "DSR", "GO", "DIST" -> {
                ivSpinWheel.setVisible(false)
                fmSubmitCoupon.setVisible(false)
            }
        }

        onSelectNavigationItem()
        ivMenu.setOnClickListener {
            drawer_layout.openDrawer(Gravity.START)
            // Closing without animation does not stop the slide that openDrawer started, so the
            // drawer still opens. Clearing itemIconTintList keeps the menu icons in their own
            // colours instead of the default tint.
            drawer_layout.closeDrawer(Gravity.START, false)
            navigation_view.itemIconTintList = null
        }

        // The submit coupon button and the add coupon drawer entry both open ScanCodeActivity;
        // only the configure function applied to the intent differs.
        fmSubmitCoupon.setOnClickListener {
            val intent = Intent(this, ScanCodeActivity::class.java)
            configureSubmitCouponScanIntent(intent)
            startActivity(intent)
        }

        ic_notification.setOnClickListener {
            val intent = Intent(this, NotificationActivity::class.java)
            configureNotificationIntent(intent)
            startActivity(intent)
        }

        // Reads the tier from CacheUtils.loginUser at click time, not from the user field, and
        // falls back to entry when it is null. showSpinWheel later receives a tier alongside the
        // wheel data.
        ivSpinWheel.setOnClickListener {
            homePresenter.spinWheelShow(CacheUtils.loginUser.tier ?: "entry")
        }
        // Token registration is asynchronous, so initUI returns before saveToken is called.
        getNotificationToken()
    }

    /**
     * Only a flag of exactly "1" lets the wheel go on. A null spinWheel or any other flag, such as
     * "0" or "", shows the disabled toast. The enabled path passes the tier and the wheel to
     * spinWheelColor instead of opening the activity here.
     */
    override fun showSpinWheel(spinWheel: SpinWheel?, tier: String) {
        if (spinWheel?.flag == "1") {
            homePresenter.spinWheelColor(tier,spinWheel)
        } else {
            showToast("Spin Wheel is disable")
        }
    }

    /**
     * Opens the wheel screen. The wheel data, which may be null, is handed to
     * configureSpinWheelIntent together with the intent.
     */
    override fun showSpinWheelActivity(spinWheel: SpinWheel?) {
        val intent = Intent(this, SpinWheelActivity::class.java)
        configureSpinWheelIntent(spinWheel, intent)
        startActivity(intent)
    }

    /**
     * On failure the error is logged under the FCMToken tag and nothing is sent. On success the
     * token is wrapped in a PushNotificationRequest for saveToken; the !! means a successful task
     * with a null result throws a NullPointerException inside the listener.
     */
    private fun getNotificationToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCMToken", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result
            val pushNotificationRequest = PushNotificationRequest()
            pushNotificationRequest.token = token!!
            homePresenter.saveToken(pushNotificationRequest)
        })
    }

    /**
     * Runs on every return to the screen. The drawer header is filled at once from the cached
     * user, then fresh user data and the unread count are requested, and the content fragment is
     * replaced again. All of this happens before super.onResume.
     */
    override fun onResume() {
        updateUI(CacheUtils.loginUser)
        homePresenter.getUser(getDeviceId(this))
        homePresenter.getNotificationCount()
        replaceFragment()
        super.onResume()
    }

    /**
     * From Android Q (API 29) on, the settings ANDROID_ID is used. Below that the TelephonyManager
     * device id is tried first, and ANDROID_ID is the fallback when it is null. Reading deviceId
     * is deprecated and needs the phone state permission.
     */
    private fun getDeviceId(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } else {
            val mTelephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // deviceId is read twice, once for the null test and once for the returned value.
            if (mTelephony.deviceId != null) {
                mTelephony.deviceId
            } else {
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            }
        }
    }

    /**
     * Shows the raw number, so a count of 0 displays "0"; the badge visibility is not changed
     * here.
     */
    override fun showCount(count: Int) {
        tvNotification_count.text = count.toString()
    }

    /**
     * Must run before initPresenter reads homePresenter, or the lateinit access throws.
     */
    override fun injectDependencies() {
        applicationComponent.inject(this)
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

    /**
     * Wrapped in runOnUiThread so it can be called from a non-UI thread; on the UI thread the
     * block runs at once. It fills the views of the drawer's first header view from the user
     * passed in.
     */
    override fun updateUI(user: User) {
        runOnUiThread {
            val view: View = navigation_view.getHeaderView(0)
            val textUseName = view.findViewById<TextView>(R.id.tvUserName)
            val tvUserMobileNumber = view.findViewById<TextView>(R.id.tvUserMobileNumber)
            val ivUserCircluralImage = view.findViewById<CircularImageView>(R.id.ivUserCircluralImage)
            val tvCustomerSegment = view.findViewById<TextView>(R.id.tvCustomerSegment)
            val tvUserShopName = view.findViewById<TextView>(R.id.tvUserShopName)
            val tvUserWhatsAppName = view.findViewById<TextView>(R.id.tvUserWhatsApp)
            val ivLogOut = view.findViewById<ImageView>(R.id.ivLogOut)
            val tvUserRating = view.findViewById<TextView>(R.id.tvUserRating)

            textUseName.text = user.username
            tvUserMobileNumber.text = user.mobileNo1
            tvCustomerSegment.text = user.companySegment
            tvUserWhatsAppName.text = user.mobileNo2
            tvUserShopName.text = user.companyName
            // The listener is set again on every updateUI call, replacing the previous one.
            // Logging out clears the logged-in flag, deletes the key_user entry from the Paper
            // store and clears CacheUtils before it opens the login screen and finishes.
            // performLogout runs the same steps with its own intent configuration.
            ivLogOut.setOnClickListener {

                val prefUtil = PrefUtil(this)
                prefUtil.setIsLoggedIn(false)
                Paper.book().delete("key_user")
                CacheUtils.clearUserDetails()
                val intent = Intent(this, LogInActivity::class.java)
                configureProfileLogoutIntent(intent)
                startActivity(intent)
                finishView()

            }

            // The userType picks which ApiService base URL is put in front of user.photo, and the
            // four listed types also show a tier label. For RET, IWS and ASC only a null tier
            // becomes the entry string, so a tier of "" shows blank. DIS uses isNullOrEmpty, so ""
            // also becomes entry. Other types never touch the visibility of tvUserRating.
            when (user.userType) {
                "RET" -> {
                    Glide.with(this)
                        .load(ApiService.mechanicProfileURL + user.photo)
                        .placeholder(R.drawable.people)
                        .into(ivUserCircluralImage)
                    tvUserRating.setVisible(true)
                    if (user.tier == null) {
                        tvUserRating.text = getString(R.string.entry)
                    } else {
                        tvUserRating.text = user.tier
                    }

                }
                "ASC" -> {
                    // The ASC photo comes from CacheUtils.loginUser rather than from the user
                    // argument, while the name, numbers and tier still come from the argument.
                    val cacheUser = CacheUtils.loginUser
                    Glide.with(this)
                        .load(ApiService.ascProfileURL + cacheUser.photo)
                        .placeholder(R.drawable.people)
                        .into(ivUserCircluralImage)
                    tvUserRating.setVisible(true)
                    if (user.tier == null) {
                        tvUserRating.text = getString(R.string.entry)
                    } else {
                        tvUserRating.text = user.tier
                    }
                }
                "DIS" -> {
                    Glide.with(this)
                        .load(ApiService.retailerProfileURL + user.photo)
                        .placeholder(R.drawable.people)
                        .into(ivUserCircluralImage)
                    tvUserRating.setVisible(true)
                    if (!user.tier.isNullOrEmpty()) {
                        tvUserRating.text = user.tier
                    } else {
                        tvUserRating.text = getString(R.string.entry)
                    }
                }
                "IWS" -> {
                    Glide.with(this)
                        .load(ApiService.iwsProfileURL + user.photo)
                        .placeholder(R.drawable.people)
                        .into(ivUserCircluralImage)
                    tvUserRating.setVisible(true)
                    if (user.tier == null) {
                        tvUserRating.text = getString(R.string.entry)
                    } else {
                        tvUserRating.text = user.tier
                    }
                }
                else -> {
                    Glide.with(this)
                        .load(ApiService.userProfileURL + user.photo)
                        .placeholder(R.drawable.people)
                        .into(ivUserCircluralImage)
                }
            }
        }
    }

    /**
     * Chooses the content fragment by the user field set in initUI. HO, RO, ZO and APM get the
     * dashboard, RET, DIS, IWS and ASC the new home, and CUST the product categories. Any other
     * type, such as DIST or GO, gets no fragment and shows llHome with the content container
     * hidden. The four-argument calls resolve to the imported extensions.replaceFragment, not to
     * this override, which takes no arguments.
     */
    override fun replaceFragment() {
        when (user.userType) {
            "HO", "RO", "ZO", "APM" -> {
                replaceFragment(this, DashBoardFragment(), R.id.content, "DashboardFragment")
            }

            "RET", "DIS", "IWS", "ASC" -> {
                replaceFragment(this, NewHomeFragment(), R.id.content, "HomeFragment")
            }

            "CUST" -> {
                replaceFragment(this, ProductCategoryFragment(), R.id.content, "ProductCategoryFragment")
            }

            else -> {
                llHome.setVisible(true)
                content.setVisible(false)
            }
        }
    }

    /**
     * The back key calls finishAffinity, which finishes this activity and those below it in the
     * task that share its affinity, and the superclass result is still returned. Other keys go
     * straight to super.
     */
    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each entry opens its screen with an intent prepared by a matching configure function, the
     * four add entries go through addUser with a fixed type, and terms goes to AppUtils. After any
     * tap, including ids not listed, all drawers close. Returning false leaves the tapped item
     * unselected in the NavigationView.
     */
    private fun onSelectNavigationItem() {
        navigation_view.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {

                R.id.menu_product_catalog -> {
                    val intent = Intent(this, ProductCategoryActivity::class.java)
                    configureProductCategoryIntent(intent)
                    startActivity(intent)
                }

                // The four add entries pass ASC, DIS, RET and IWS to addUser, which hands that
                // type to configureRegistrationIntent.
                R.id.menu_add_umc -> {
                    addUser("ASC")
                }

                R.id.menu_add_retailer -> {
                    addUser("DIS")
                }

                R.id.menu_add_mechanic -> {
                    addUser("RET")
                }

                R.id.menu_add_iws -> {
                    addUser("IWS")
                }

                R.id.menu_cashback_offer -> {
                    val intent = Intent(this, CashbackOfferActivity::class.java)
                    configureCashbackOfferIntent(intent)
                    startActivity(intent)
                }

                R.id.menu_profile -> {
                    val intent = Intent(this, ProfileActivity::class.java)
                    configureProfileIntent(intent)
                    startActivity(intent)
                }

                // This is the only entry whose intent is started without a configure call.
                R.id.menu_milestone_incentive -> {
                    val intent = Intent(this, MilestoneIncentivesActivity::class.java)
                    startActivity(intent)
                }

                R.id.menu_coupons_redemptions -> {
                    val intent = Intent(this, CouponActivity::class.java)
                    configureCouponIntent(intent)
                    startActivity(intent)
                }

                R.id.menu_accessories_coupon -> {
                    val intent = Intent(this, AccessoriesCouponActivity::class.java)
                    configureAccessoriesCouponIntent(intent)
                    startActivity(intent)
                }

                R.id.menu_add_invoice -> {
                    val intent = Intent(this, UploadInvoiceActivity::class.java)
                    configureUploadInvoiceIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_add_coupon -> {
                    val intent = Intent(this, ScanCodeActivity::class.java)
                    configureAddCouponScanIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_retailer_coupon -> {
                    val intent = Intent(this, ScanCodeActivity::class.java)
                    configureRetailerCouponScanIntent(intent)
                    startActivity(intent)
                }
                R.id.uno_minda -> {
                    val intent = Intent(this, UnoMindaWebViewActivity::class.java)
                    configureUnoMindaWebViewIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_raised_complains -> {
                    val intent = Intent(this, RaiseComplainsActivity::class.java)
                    configureRaiseComplainsIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_search_coupon -> {
                    val intent = Intent(this, SearchCouponActivity::class.java)
                    configureSearchCouponIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_display_contest -> {
                    val intent = Intent(this, DisplayContestActivity::class.java)
                    configureDisplayContestIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_downloads -> {
                    val intent = Intent(this, DownloadsActivity::class.java)
                    configureDownloadsIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_upload_order -> {
                    val intent = Intent(this, UploadOrderActivity::class.java)
                    configureUploadOrderIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_view_order -> {
                    val intent = Intent(this, ViewOrderActivity::class.java)
                    configureViewOrderIntent(intent)
                    startActivity(intent)
                }
                // configureMenuUpseTargetIntent takes the activity as well as the intent, like the
                // two scheme dialog links.
                R.id.menu_upse_target -> {
                    val intent = Intent(this, UpseTargetActivity::class.java)
                    configureMenuUpseTargetIntent(this,intent)
                    startActivity(intent)
                }
                R.id.menu_support -> {
                    val intent = Intent(this, SupportActivity::class.java)
                    configureSupportIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_terms -> {
                    AppUtils.openTermsAndConditions(this)
                }
                R.id.menu_change_password -> {
                    val intent = Intent(this, ChangePasswordActivity::class.java)
                    configureChangePasswordIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_participating_packs -> {
                    val intent = Intent(this, PacksActivity::class.java)
                    configurePacksIntent(intent)
                    startActivity(intent)
                }
                R.id.menu_view_invoice -> {
                    val intent = Intent(this, InvoiceListActivity::class.java)
                    configureInvoiceListIntent(intent)
                    startActivity(intent)
                }

            }

            drawer_layout.closeDrawers()
            false
        }
    }

    /**
     * Applies visibility rules to the drawer menu from the user field, starting from whatever the
     * menu XML declares. The blocks run in order and later writes win. For an HO user with
     * isAccessories true, downloads and participating packs are hidden at the GO/HO block and then
     * shown again by the isAccessories block near the end. Items that no block touches keep their
     * XML visibility.
     */
    override fun hideMenuItems() {

        val menu = navigation_view.menu
        val userType = user.userType

        Log.d("HomeActivity", "From line 307 userType is : ${user.userType}")

        val checkIsRETOrDISOrIWSOrASC =
                (userType == "RET") ||
                        (userType == "DIS") ||
                        (userType == "IWS") ||
                        (userType == "ASC")

        // The flag is assigned either way, so raise complaints is shown for RET, DIS, IWS and ASC
        // and hidden for every other type.
        menu.findItem(R.id.menu_raised_complains).isVisible = checkIsRETOrDISOrIWSOrASC

        val checkIsGOOrHOOrROOrZOOrAPMOrCUST = userType == "GO"
                || userType == "HO"
                || userType == "RO"
                || userType == "ZO"
                || userType == "APM"
                || userType == "CUST"

        // isAccessories is a nullable Boolean, so == true treats null like false.
        if (checkIsGOOrHOOrROOrZOOrAPMOrCUST) {
            menu.findItem(R.id.menu_coupons_redemptions).isVisible = false
            if (user.isAccessories == true) {
                menu.findItem(R.id.menu_participating_packs).isVisible = false
                menu.findItem(R.id.menu_downloads).isVisible = false
                menu.findItem(R.id.menu_search_coupon).isVisible = false
                menu.findItem(R.id.menu_view_invoice).isVisible = false
            }
        }

        // CUST also passes the earlier block, so coupons and redemptions are hidden as well.
        // Terms, downloads, search coupon and packs are hidden here.
        if (userType == "CUST") {
            menu.findItem(R.id.menu_terms).isVisible = false
            menu.findItem(R.id.menu_downloads).isVisible = false
            menu.findItem(R.id.menu_search_coupon).isVisible = false
            menu.findItem(R.id.menu_participating_packs).isVisible = false
        }

        if (userType == "RET") {
            menu.findItem(R.id.menu_search_coupon).isVisible = false
        } else if (user.userType == "GO") {
            menu.findItem(R.id.menu_search_coupon).isVisible = false
        }

        // DIST is the only type that turns view orders on in this method.
        if (userType == "DIST") {
            menu.findItem(R.id.menu_view_order).isVisible = true
            menu.findItem(R.id.menu_search_coupon).isVisible = false
            menu.findItem(R.id.menu_coupons_redemptions).isVisible = false
        }


        val checkIsGOOrHOOrROOrZOOrAPM = userType == "GO"
                || userType == "HO"
                || userType == "RO"
                || userType == "ZO"
                || userType == "APM"


        // GO, HO, RO, ZO and APM get all four add entries. DIS, IWS and ASC turn on only add
        // mechanic in their own blocks below.
        if (checkIsGOOrHOOrROOrZOOrAPM) {
            menu.findItem(R.id.menu_add_retailer).isVisible = true
            menu.findItem(R.id.menu_add_mechanic).isVisible = true
            menu.findItem(R.id.menu_add_umc).isVisible = true
            menu.findItem(R.id.menu_add_iws).isVisible = true
        }


        val checkIsHOOrROOrZOOrAPM = userType == "HO"
                || userType == "RO"
                || userType == "ZO"
                || userType == "APM"

        // Only HO, RO, ZO and APM users whose isAccessories is not true, including null, get view
        // invoice turned on. GO is left out of this rule.
        if (checkIsHOOrROOrZOOrAPM) {

            if (user.isAccessories != true)
                menu.findItem(R.id.menu_view_invoice).isVisible = true
        }


        // For DIS the add coupon entry is renamed here; whether it is visible is decided by the
        // supplier check below.
        if (userType == "DIS") {
            menu.findItem(R.id.menu_upload_order).isVisible = false
            menu.findItem(R.id.menu_add_mechanic).isVisible = true
            menu.findItem(R.id.menu_search_coupon).isVisible = false
            menu.findItem(R.id.menu_add_invoice).isVisible = false
            menu.findItem(R.id.menu_retailer_coupon).isVisible = false
            menu.findItem(R.id.menu_accessories_coupon).isVisible = true
            menu.findItem(R.id.menu_add_coupon).title = getString(R.string.mechanic_coupon_caps)
            menu.findItem(R.id.menu_cashback_offer).isVisible = true
        }

        if (userType == "IWS") {
            menu.findItem(R.id.menu_upload_order).isVisible = false
            menu.findItem(R.id.menu_add_invoice).isVisible = false
            menu.findItem(R.id.menu_retailer_coupon).isVisible = false
            menu.findItem(R.id.menu_add_mechanic).isVisible = true
            menu.findItem(R.id.menu_upse_target).isVisible = true
            menu.findItem(R.id.menu_milestone_incentive).isVisible = true
        }

        // For DIS, add coupon is hidden when customerSegment equals the suppliers string ignoring
        // case. A null customerSegment compares unequal, so the item stays visible.
        if (userType == "DIS") {
            menu.findItem(R.id.menu_add_coupon).isVisible =
                    !user.customerSegment.equals(getString(R.string.suppliers), true)
        }


        val checkIsAPMOrIWSOrRET = userType == "APM" ||
                userType == "IWS" ||
                userType == "RET"

        // Forces add coupon visible for APM, IWS and RET; ASC, RO and ZO get it in their own
        // blocks below.
        if (checkIsAPMOrIWSOrRET)
            menu.findItem(R.id.menu_add_coupon).isVisible = true

        val checkIsAPMOrDISOrIWS = userType == "APM"
                || userType == "DIS"
                || userType == "IWS"

        if (checkIsAPMOrDISOrIWS)
            menu.findItem(R.id.menu_display_contest).isVisible = true

        // ASC reuses the downloads entry under the marketing communications title.
        if (userType == "ASC") {
            menu.findItem(R.id.menu_retailer_coupon).isVisible = false
            menu.findItem(R.id.menu_add_mechanic).isVisible = true
            menu.findItem(R.id.menu_add_coupon).isVisible = true
            menu.findItem(R.id.menu_upload_order).isVisible = false
            menu.findItem(R.id.menu_downloads).isVisible = true
            menu.findItem(R.id.menu_downloads).title = getString(R.string.marketing_communications_caps)
            menu.findItem(R.id.menu_add_invoice).isVisible = false
            menu.findItem(R.id.menu_search_coupon).isVisible = false
            menu.findItem(R.id.menu_accessories_coupon).isVisible = false
            menu.findItem(R.id.menu_milestone_incentive).isVisible = false
        }

        if (userType == "RO"
                || userType == "ZO") {
            menu.findItem(R.id.menu_add_coupon).isVisible = true
        }

        if (userType == "RET") {
            menu.findItem(R.id.menu_accessories_coupon).isVisible = true
            menu.findItem(R.id.menu_milestone_incentive).isVisible = true
        }

        // Runs after the per-type blocks above it, so any user with isAccessories true ends with
        // participating packs and downloads visible, overriding the CUST and GO/HO hides earlier
        // in the method.
        if (user.isAccessories == true) {
            menu.findItem(R.id.menu_participating_packs).isVisible = true
            menu.findItem(R.id.menu_downloads).isVisible = true
        }

        // This second IWS block runs after the isAccessories block. It hides retailer coupon and
        // accessories coupon and keeps milestone incentive on.
        if (userType == "IWS") {
            menu.findItem(R.id.menu_retailer_coupon).isVisible = false
            menu.findItem(R.id.menu_accessories_coupon).isVisible = false
            menu.findItem(R.id.menu_milestone_incentive).isVisible = true
        }
    }

    /**
     * Clears cached user details and stores a new FileUploader in CacheUtils before it opens
     * registration with the given type.
     */
    private fun addUser(userType: String) {
        CacheUtils.clearUserDetails()
        CacheUtils.setFileUploader(FileUploader())
        val intent = Intent(this, RegistrationActivity::class.java)
        configureRegistrationIntent(userType, intent)
        startActivity(intent)
    }

    override fun redirectToPlayStore() {
        AppUtils.redirectToPlayStore(this)
    }

    /**
     * Opens one non-cancelable dialog per order, all at once, so three orders stack three dialogs
     * and each must be answered. Yes marks the order "1". No marks it "2" and also opens the
     * blocked dialog. Either way the order object itself is changed and then passed to
     * updatePendingApproval.
     */
    override fun showConfirmationAfterDispute(redemptionOrders: List<RedemptionOrder>) {
        redemptionOrders.forEach { redemptionOrder ->
            val message = "Please confirm Redemption ID ${redemptionOrder.orderId} of value " +
                    "${redemptionOrder.points} mode ${redemptionOrder.paymentMode} is delivered to you."
            AlertDialog.Builder(this).setMessage(message)
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        redemptionOrder.isConfirm = "1"
                        presenter?.updatePendingApproval(redemptionOrder)
                    }.setNegativeButton(getString(R.string.no)) { _, _ ->
                        redemptionOrder.isConfirm = "2"
                        presenter?.updatePendingApproval(redemptionOrder)
                        showNotConfirmedDialog()
                    }.setCancelable(false).show()

        }
    }

    /**
     * Unlike showConfirmationAfterDispute, only orders whose isConfirm is "0" get the yes or no
     * prompt. An order with any other value, for example "2", shows the blocked dialog straight
     * away, one dialog per such order.
     */
    override fun showConfirmationDialog(pendingApprovals: List<RedemptionOrder>) {
        pendingApprovals.forEach {
            //show dialog
            if (it.isConfirm == "0") {
                val message = "Please confirm Redemption ID ${it.orderId} of value " +
                        "${it.points} mode ${it.paymentMode} is delivered to you."
                AlertDialog.Builder(this).setMessage(message)
                        .setPositiveButton(getString(R.string.yes)) { _, _ ->
                            it.isConfirm = "1"
                            presenter?.updatePendingApproval(it)
                        }.setNegativeButton(getString(R.string.no)) { _, _ ->
                            it.isConfirm = "2"
                            presenter?.updatePendingApproval(it)
                            showNotConfirmedDialog()
                        }.setCancelable(false).show()
            } else {
                showNotConfirmedDialog()
            }
        }
    }

    /**
     * Runs the same steps as the logout button in the drawer header.
     */
    override fun performLogout() {
        val prefUtil = PrefUtil(this)
        prefUtil.setIsLoggedIn(false)
        Paper.book().delete("key_user")
        CacheUtils.clearUserDetails()
        val intent = Intent(this, LogInActivity::class.java)
        configurePerformLogoutIntent(intent)
        startActivity(intent)
        finishView()
    }

    /**
     * Back and outside touches cannot dismiss it. Confirm payment asks the presenter for pending
     * approvals again with the HOME source; OK finishes this activity and then the rest of its
     * affinity.
     */
    private fun showNotConfirmedDialog() {
        AlertDialog.Builder(this).setMessage("Your redemption is blocked due to payment dispute")
                .setNegativeButton("Confirm payment") { _, _ ->
                    presenter?.fetchPendingApprovalForConfirm("HOME")
                }.setPositiveButton("OK") { _, _ ->
                    finish()
                    finishAffinity()
                }.setCancelable(false).show()
    }


    /**
     * Shows at most the first two banners in one dialog. The cast needs the list to be an
     * ArrayList, or it throws ClassCastException. Nothing is shown unless the first banner's image
     * URL is non-empty. A tap on the image opens that banner's file URL with ACTION_VIEW when the
     * URL is non-empty.
     */
    override fun showUserBanner(bannerDetails: List<BannerDetails>) {
        val bannerList: ArrayList<BannerDetails> = bannerDetails as ArrayList<BannerDetails>
        // Position of the banner on screen: 1 means the first banner, 2 the second.
        var i = 1
        var imageURL: String? = null
        // size counts every banner even though only two are used, so it decides whether Next
        // appears at all.
        val size = bannerList.size
        // the first two banners are read from one iterator, so an empty list yields ""
        val imageIterator = bannerList.iterator()
        val firstImageURL = if (imageIterator.hasNext()) imageIterator.next().bannerImageURL else ""
        val imageURL2 = if (imageIterator.hasNext()) imageIterator.next().bannerImageURL else ""
        // A second iterator starts again from the head, so fileURL and fileURL2 belong to the same
        // two banners as the two image URLs.
        val fileIterator = bannerList.iterator()
        val fileURL = if (fileIterator.hasNext()) fileIterator.next().bannerFileURL else ""
        val fileURL2 = if (fileIterator.hasNext()) fileIterator.next().bannerFileURL else ""


        if (firstImageURL.isNullOrEmpty().not()) {
            val dialogBuilder = AlertDialog.Builder(this)
            val inflate = this.layoutInflater
            val dialogView = inflate.inflate(R.layout.user_banner, null)
            dialogBuilder.setView(dialogView)
            val bannerDialog = dialogBuilder.create()
            bannerDialog.setCancelable(false)
            bannerDialog.setCanceledOnTouchOutside(false)
            val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
            val ivPrevious = dialogView.findViewById<ImageView>(R.id.ivPrevious)
            val ivNext = dialogView.findViewById<ImageView>(R.id.ivNext)
            val ivBannerImage = dialogView.findViewById<ImageView>(R.id.ivBanner)

            Glide.with(this).load(firstImageURL).into(ivBannerImage)
            if (fileURL.isNullOrEmpty().not()) {
                ivBannerImage.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileURL)))
                }
            } else {
                ivBannerImage.isClickable = false
            }

            // Paging is offered only when the list has more than one entry. With size 3, Next
            // makes i 2, loads the second image, hides Next because i < 2 fails, and shows
            // Previous. Previous then makes i 1, loads the first image, hides Previous and shows
            // Next again, since 1 < 2 and 1 < 3.
            if (size > 1) {
                ivNext.visibility = View.VISIBLE
                // Each page change binds the image tap again to that banner's file URL, or turns
                // taps off when the URL is empty, so a tap always matches the picture shown. Any
                // position other than 2 falls back to the first banner.
                ivNext.setOnClickListener {
                    ++i
                    if (i == 2) {
                        imageURL = imageURL2
                        if (fileURL2.isNullOrEmpty().not()) {
                            ivBannerImage.isClickable = true
                            ivBannerImage.setOnClickListener {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileURL2)))
                            }
                        } else {
                            ivBannerImage.isClickable = false
                        }
                    } else {
                        imageURL = firstImageURL
                        if (fileURL.isNullOrEmpty().not()) {
                            ivBannerImage.isClickable = true
                            ivBannerImage.setOnClickListener {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileURL)))
                            }
                        } else {
                            ivBannerImage.isClickable = false
                        }
                    }

                    Glide.with(this).load(imageURL).into(ivBannerImage)
                    if (i < 2 && i < size) {
                        ivNext.visibility = View.VISIBLE
                    } else {
                        ivNext.visibility = View.GONE
                    }
                    if (i <= 1) {
                        ivPrevious.visibility = View.GONE
                    } else {
                        ivPrevious.visibility = View.VISIBLE
                    }
                }

                ivPrevious.setOnClickListener {
                    --i
                    if (i == 2) {
                        imageURL = imageURL2
                        if (fileURL2.isNullOrEmpty().not()) {
                            ivBannerImage.isClickable = true
                            ivBannerImage.setOnClickListener {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileURL2)))
                            }
                        } else {
                            ivBannerImage.isClickable = false
                        }
                    } else {
                        imageURL = firstImageURL
                        if (fileURL.isNullOrEmpty().not()) {
                            ivBannerImage.isClickable = true
                            ivBannerImage.setOnClickListener {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fileURL)))
                            }
                        } else {
                            ivBannerImage.isClickable = false
                        }
                    }
                    Glide.with(this).load(imageURL).into(ivBannerImage)
                    if (i < 2 && i < size) {
                        ivNext.visibility = View.VISIBLE
                    } else {
                        ivNext.visibility = View.GONE
                    }
                    if (i <= 1) {
                        ivPrevious.visibility = View.GONE
                    } else {
                        ivPrevious.visibility = View.VISIBLE
                    }
                }
            } else {
                ivNext.visibility = View.GONE
            }

            // Closing only cancels this dialog; unlike the birthday banner, it requests nothing
            // further.
            ivClose.setOnClickListener {

                bannerDialog.cancel()
            }
            bannerDialog.show()

        }
    }

    /**
     * The Status fields are reused for display: entityUid is loaded as the image URL and message
     * as the name in the greeting. The transparent background is inset by 55 pixels on each side.
     * Closing asks the presenter for the user banners before it cancels, so that request follows
     * this dialog.
     */
    override fun showBirthdayBanner(status: Status) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflate = this.layoutInflater
        val dialogView = inflate.inflate(R.layout.user_banner, null)
        dialogBuilder.setView(dialogView)
        val bannerDialog = dialogBuilder.create()
        bannerDialog.setCancelable(false)
        bannerDialog.setCanceledOnTouchOutside(false)

        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        val insetDrawable = InsetDrawable(backgroundDrawable, 55)
        val dialogLayout = bannerDialog.window
        dialogLayout?.setBackgroundDrawable(insetDrawable)
        val tvUserName = dialogView.findViewById<TextView>(R.id.tvBirthdayUserName)
        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
        val ivBanner = dialogView.findViewById<ImageView>(R.id.ivBanner)
        tvUserName.visibility = View.VISIBLE
        loadBannerImage(ivBanner, status.entityUid)
        tvUserName.text = "Dear ${status.message},"
        ivClose.setOnClickListener {
            presenter?.getUserBanner()
            bannerDialog.cancel()
        }
        bannerDialog.show()
    }

    /**
     * Pages through every banner in one dialog with a 0-based i. An empty list shows nothing, and
     * the cast needs an ArrayList. With size 3 the dialog starts at 0 with Next shown. Next gives
     * 1 and shows Previous; Next again gives 2 and hides Next. Previous gives 1 with Next still
     * hidden, and Previous again gives 0, hiding Previous and showing Next.
     */
    override fun showAllUserBanners(bannerDetails: List<BannerDetails>) {
        val bannerDetailsList = bannerDetails as ArrayList<BannerDetails>
        if (bannerDetailsList.isEmpty().not()) {
            var i = 0
            val dialogBuilder = AlertDialog.Builder(this)
            val inflate = this.layoutInflater
            val dialogView = inflate.inflate(R.layout.user_banner, null)
            dialogBuilder.setView(dialogView)
            val bannerDialog = dialogBuilder.create()
            bannerDialog.setCancelable(false)
            bannerDialog.setCanceledOnTouchOutside(false)
            val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            val insetDrawable = InsetDrawable(backgroundDrawable, 55)
            val dialogLayout = bannerDialog.window
            dialogLayout?.setBackgroundDrawable(insetDrawable)

            val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
            val ivPrevious = dialogView.findViewById<ImageView>(R.id.ivPrevious)
            val ivNext = dialogView.findViewById<ImageView>(R.id.ivNext)
            val ivBanner = dialogView.findViewById<ImageView>(R.id.ivBanner)

            //load default image
            loadBannerImage(ivBanner, bannerDetailsList[i].bannerImageURL)
            if(bannerDetailsList.size>1){
                ivNext.visibility = View.VISIBLE
            }
            //show the previous image on previous button
            ivPrevious.setOnClickListener {
                // Previous stays at 0 rather than going below it.
                if(i!=0){
                    i--
                }
                if (i == 0) {
                    ivPrevious.visibility = View.GONE
                    ivNext.visibility = View.VISIBLE
                }
                loadBannerImage(ivBanner, bannerDetailsList[i].bannerImageURL)
            }

            //show the next image on next button, wrapping to the first
            ivNext.setOnClickListener {
                // When i is already the last index it wraps to 0 and hides Previous instead of
                // going past the end.
                if (i != bannerDetailsList.size-1) {
                    i++
                } else {
                    i = 0
                    ivPrevious.visibility = View.GONE
                }
                if (i >=1) {
                    ivPrevious.visibility = View.VISIBLE
                }
                if(i==bannerDetails.size-1){
                    ivNext.visibility = View.GONE
                }
                loadBannerImage(ivBanner, bannerDetailsList[i].bannerImageURL)
            }

            // The handler reads i at tap time, so it acts on the banner shown. An activity value
            // of exactly CashBackActivity opens the cashback screen. Otherwise a non-empty file
            // URL opens with ACTION_VIEW, and an empty one does nothing.
            ivBanner.setOnClickListener {
                if (bannerDetailsList[i].activity == "CashBackActivity") {
                    val intent = Intent(this,CashbackOfferActivity::class.java)
                    configureCashbackOfferBannerIntent(intent)
                    startActivity(intent)
                }
                else{
                    val fileUrl = bannerDetailsList[i].bannerFileURL
                    if (fileUrl.isNullOrEmpty().not()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl))
                        startActivity(intent)
                    }
                }
            }

            ivClose.setOnClickListener {
                bannerDialog.cancel()
            }
            bannerDialog.show()

        }
    }

    /**
     * Glide is bound to this activity, so the image loads follow its lifecycle.
     */
    private fun loadBannerImage(ivBanner: ImageView, bannerFileURL: String) {
        Glide.with(this).load(bannerFileURL).into(ivBanner)
    }

    /**
     * A null argument changes nothing. Non-null info is kept in newSchemeInfo, and the dialog
     * opens only when isBannerShow is exactly "0"; "1", null or any other value only stores the
     * info.
     */
    override fun showNewSchemeInfo(newSchemeInfo: NewSchemeInfo?) {
        if (newSchemeInfo != null) {
            this.newSchemeInfo = newSchemeInfo
            if(newSchemeInfo.isBannerShow =="0"){
                showSchemeDialogue()
            }
        }
    }

    /**
     * show() is called before setCanceledOnTouchOutside, and since setCancelable is not called,
     * back still dismisses the dialog. Both links open UpseTargetActivity, differ only in the
     * configure function, and then cancel the dialog.
     */
    private fun showSchemeDialogue() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflate = this.layoutInflater
        val dialogView = inflate.inflate(R.layout.new_scheme_dialogue, null)
        dialogBuilder.setView(dialogView)
        val infoDialog = dialogBuilder.create()
        infoDialog.show()
        infoDialog.setCanceledOnTouchOutside(false)
        val tvClickHere = dialogView.findViewById<TextView>(R.id.tvClickHere)
        val tvClickHereHindi = dialogView.findViewById<TextView>(R.id.tvClickHereHindi)
        tvClickHere.setOnClickListener {
            val intent = Intent(this,UpseTargetActivity::class.java)
            configureSchemeUpseTargetIntent(this,intent)
            startActivity(intent)
            infoDialog.cancel()
        }

        tvClickHereHindi.setOnClickListener {
            val intent = Intent(this,UpseTargetActivity::class.java)
            configureSchemeHindiUpseTargetIntent(this,intent)
            startActivity(intent)
            infoDialog.cancel()

        }
    }


    companion object {
        /**
         * Row handler of HomeActivityClickListener. Nothing creates that listener, so no job reaches
         * this and it does nothing.
         */
        fun onSelectClick(ids: IntArray, labels: Array<String>, varLabel: String, word: String, image: ImageView, field: String,
                          text: String, activity: HomeActivity, index: Int, icon: ImageView, button: ImageView, v: View) {}
    }
}
