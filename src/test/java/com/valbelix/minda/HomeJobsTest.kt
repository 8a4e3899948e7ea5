/*
 * Checks what the home screens offer each role and where their controls lead. This covers the
 * drawer's visible items and the intents they start, dashboard buttons, startup dialogs (new
 * scheme, birthday, banners, payment confirmation), the spin wheel, push notifications, and older
 * home and dashboard screens started directly. Drawer expectations are kept as data: drawerScreens
 * gives the activity each item must start, and drawerExtras gives the one extra it must carry. The
 * drawer test loops over logins through withHome, which logs each user out so the next can log in.
 * Results are read from views, captured intents, shown dialogs and backend records.
 */
package com.valbelix.minda

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.components.accessoriesCoupon.AccessoriesCouponActivity
import com.valbelix.minda.ui.components.cashbackOffer.CashbackOfferActivity
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity
import com.valbelix.minda.ui.components.dashboard.DashboardActivity
import com.valbelix.minda.ui.components.displayContest.DisplayContestActivity
import com.valbelix.minda.ui.components.downloads.DownloadsActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.home.HomeFragment
import com.valbelix.minda.ui.components.invoiceList.InvoiceListActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.milestoneIncentives.MilestoneIncentivesActivity
import com.valbelix.minda.ui.components.myCoupons.CouponActivity
import com.valbelix.minda.ui.components.newHome.NewHomeActivity
import com.valbelix.minda.ui.components.packs.PacksActivity
import com.valbelix.minda.ui.components.productCategory.ProductCategoryActivity
import com.valbelix.minda.ui.components.profile.ProfileActivity
import com.valbelix.minda.ui.components.pushNotification.MyFirebaseMessagingService
import com.valbelix.minda.ui.components.raiseComplains.RaiseComplainsActivity
import com.valbelix.minda.ui.components.redeem.RedemptionActivity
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
import com.valbelix.minda.ui.components.usersList.UsersListActivity
import com.valbelix.minda.ui.components.vehicle.VehicleActivity
import com.valbelix.minda.ui.components.viewOrders.ViewOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stub.backend.long
import stub.backend.num
import stub.backend.str
import java.text.SimpleDateFormat
import java.util.Date

/** Home by role, dashboards, startup dialogs, payment confirmation, spin wheel, push, legacy homes. */
class HomeJobsTest : AppTest() {

    /**
     * Logging in as DIS001 leads to HomeActivity. There, the unread count and the drawer header
     * are filled from the server, the action bar is hidden, and the failed push-token request is
     * logged. The launcher entry then goes straight to home.
     */
    @Test
    fun homeShowsTheReloggedUserAndUnreadCountAndAsksForAPushToken() {
        val next = logIn("DIS001", "dis1234")
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = launch(HomeActivity::class.java, next)
        val dis = backend.user("DIS001")!!
        // Both seeded notifications for retailers are unread by DIS001.
        waitUntil { home.findViewById<TextView>(R.id.tvNotification_count).text == "2" }
        val header = home.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
        // Expected header text is read from the backend's own user record, so it follows the seed
        // rather than literals.
        assertEquals(listOf(dis.str("username"), dis.str("mobileNo1"), dis.str("tier"), dis.str("companyName")),
            listOf(R.id.tvUserName, R.id.tvUserMobileNumber, R.id.tvUserRating, R.id.tvUserShopName)
                .map { header.findViewById<TextView>(it).text.toString() })
        assertFalse(home.supportActionBar!!.isShowing)
        // There is no push server here: the token request fails and the app's failure branch logs it.
        waitUntil { ShadowLog.getLogsForTag("FCMToken").any { it.msg == "Fetching FCM registration token failed" } }

        // With a session in place, the launcher entry starts HomeActivity rather than the login
        // screen.
        assertEquals(HomeActivity::class.java.name, startedBy { launchLauncher() }!!.component!!.className)
    }

    /**
     * For each login, the visible drawer items must equal the shared items plus that role's own.
     * Each item must start its mapped screen with exactly the expected extra, or with none;
     * menu_terms instead opens the terms PDF by URL.
     */
    @Test
    fun drawerShowsItemsByRoleAndEachOpensItsScreen() {
        // The trailing space lets a role's list be appended directly. Splitting
        // "menu_change_password " + "menu_coupons_redemptions" on " " yields two names.
        val everyone = "menu_product_catalog menu_profile uno_minda menu_support menu_change_password "
        val staff = "menu_add_umc menu_add_retailer menu_add_mechanic menu_add_iws menu_add_invoice menu_retailer_coupon " +
            "menu_downloads menu_upload_order menu_terms menu_participating_packs "
        val shown = mapOf(
            "RET001" to "menu_coupons_redemptions menu_add_invoice menu_retailer_coupon menu_raised_complains menu_downloads " +
                "menu_upload_order menu_terms menu_participating_packs menu_add_coupon menu_accessories_coupon menu_milestone_incentive",
            "DIS001" to "menu_coupons_redemptions menu_raised_complains menu_downloads menu_terms menu_participating_packs " +
                "menu_add_mechanic menu_accessories_coupon menu_add_coupon menu_cashback_offer menu_display_contest",
            "IWS001" to "menu_coupons_redemptions menu_raised_complains menu_search_coupon menu_downloads menu_terms " +
                "menu_participating_packs menu_add_mechanic menu_upse_target menu_milestone_incentive menu_add_coupon menu_display_contest",
            "ASC001" to "menu_coupons_redemptions menu_raised_complains menu_downloads menu_terms menu_participating_packs " +
                "menu_add_mechanic menu_add_coupon",
            "APM001" to staff + "menu_search_coupon menu_view_invoice menu_add_coupon menu_display_contest",
            "HO002" to staff.trim(),
            "CUST001" to "menu_add_invoice menu_retailer_coupon menu_upload_order",
            "DIST001" to "menu_add_invoice menu_retailer_coupon menu_downloads menu_upload_order menu_view_order menu_terms " +
                "menu_participating_packs")
        for ((login, items) in shown) withHome(login) { home ->
            val menu = home.findViewById<NavigationView>(R.id.navigation_view).menu
            val visible = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
            val names = visible.map { home.resources.getResourceEntryName(it.itemId) }
            // Sorting drops the drawer order from the check, but missing, extra and duplicated
            // items still fail it, with the login as the message.
            assertEquals(login, (everyone + items).split(" ").sorted(), names.sorted())
            // Titles are checked for two roles only: DIS001's add-coupon item and ASC001's
            // downloads item carry their own wording.
            val titles = listOf(R.id.menu_add_coupon, R.id.menu_downloads).map { menu.findItem(it).title.toString() }
            if (login == "DIS001") assertEquals(home.getString(R.string.mechanic_coupon_caps), titles[0])
            if (login == "ASC001") assertEquals(home.getString(R.string.marketing_communications_caps), titles[1])
            // menu_upse_target carries home's newSchemeInfo, whose target is checked below, so
            // IWS001 waits for it first.
            if (login == "IWS001") waitUntil { home.newSchemeInfo != null }
            for (item in visible) {
                val name = home.resources.getResourceEntryName(item.itemId)
                val intent = openDrawerItem(home, item.itemId)!!
                // The terms item opens a URL rather than a screen, so it has no component to
                // compare.
                if (name == "menu_terms") {
                    assertEquals(ApiService.downLoadURL + "terms.pdf", intent.dataString)
                    continue
                }
                assertEquals(name, drawerScreens.getValue(name).name, intent.component!!.className)
                val extra = drawerExtras[name]
                // setOfNotNull(null) is empty and orEmpty covers an intent with no bundle, so an
                // item missing from drawerExtras must start with no extras at all.
                assertEquals(name, setOfNotNull(extra?.first), intent.extras?.keySet().orEmpty())
                if (extra != null) {
                    val value = intent.extras!!.get(extra.first)
                    // A NewSchemeInfo value is compared by its target and any other value
                    // directly: menu_upse_target must give "5000", and menu_add_coupon must give
                    // false.
                    assertEquals(name, extra.second, (value as? NewSchemeInfo)?.target ?: value)
                }
            }
        }
    }

    /**
     * The partner home shows two pager pages, two top products and two testimonials. A product
     * image opens a dialog, the car tile starts VehicleActivity with "CAR", the filter icon with
     * an empty query starts nothing, and a submitted query is passed in the same extra with a
     * "search::" prefix.
     */
    @Test
    fun partnerHomeShowsDashboardAssetsAndOpensVehicleProducts() {
        val home = home("RET001", "ret1234")
        val content = home.findViewById<View>(R.id.content)
        val products = content.findViewById<RecyclerView>(R.id.rvTopRatedProducts)
        val testimonials = content.findViewById<RecyclerView>(R.id.rvCustomerTestimonials)
        waitUntil {
            // All three are waited on in one condition, so the assertions below read filled lists.
            content.findViewById<ViewPager>(R.id.vpHome).adapter?.count == 2 && products.childCount == 2 && testimonials.childCount == 2
        }
        // texts flattens each row's TextViews in order, so every product gives its name and then
        // its price.
        assertEquals(listOf("Headlamp assembly", "MRP 850", "Front strut", "MRP 2600"), texts(products))
        assertEquals(true, texts(testimonials).containsAll(listOf("Vijay Garage", "Sai Motors")))

        products.getChildAt(1).findViewById<View>(R.id.ivTopRatedProducts).performClick()
        waitFor { shownDialog(R.id.productImage) }

        val tile = startedBy { content.findViewById<View>(R.id.llCar).performClick() }!!
        assertEquals(VehicleActivity::class.java.name, tile.component!!.className)
        assertEquals("CAR", tile.getStringExtra("vehicle type"))
        // The filter icon with nothing typed opens nothing.
        assertNull(startedBy { content.findViewById<View>(R.id.ivFilter).performClick() })
        val search = startedBy { content.findViewById<SearchView>(R.id.searchView1).setQuery("brake", true) }!!
        assertEquals("search::brake", search.getStringExtra("vehicle type"))
    }

    /**
     * HO001's four dashboard buttons each open UsersListActivity with one UserType; the mapping
     * (btnRetailer gives "DIS", btnMechanic gives "RET") is taken from the code as it stands.
     * HO002 sees only the first two buttons.
     */
    @Test
    fun staffDashboardOpensUserListsAndAccessoriesHeadOfficeHidesWorkshops() {
        withHome("HO001") { home ->
            val buttons = listOf(R.id.btnRetailer to "DIS", R.id.btnMechanic to "RET", R.id.btnIWS to "IWS", R.id.btnASC to "ASC")
            for ((button, type) in buttons) {
                val intent = startedBy { home.findViewById<View>(button).performClick() }!!
                assertEquals(UsersListActivity::class.java.name, intent.component!!.className)
                assertEquals(type, intent.getStringExtra("UserType"))
            }
        }
        withHome("HO002") { home ->
            assertEquals(listOf(true, true, false, false), listOf(R.id.btnRetailer, R.id.btnMechanic, R.id.btnIWS, R.id.btnASC)
                .map { home.findViewById<View>(it).visibility == View.VISIBLE })
        }
    }

    @Test
    fun customerHomeListsTheProductCategories() {
        // CUST001's home lists the four product categories in the same order as the catalogue
        // screen.
        val list = home("CUST001", "cust1234").findViewById<RecyclerView>(R.id.rcvProductCategory)
        waitUntil { list.childCount == 4 }
        // A row shows the category code.
        assertEquals(listOf("LGT", "FLT", "BRK", "SAS"), texts(list))
    }

    /**
     * Both links of the new-scheme dialog start UpseTargetActivity with target "5000" and dismiss
     * the dialog. Because the click closes it, home is launched again so that the second link can
     * be found.
     */
    @Test
    fun newSchemeDialogLinksOpenTheTargetScheme() {
        home("IWS001", "iws1234")
        for (link in listOf(R.id.tvClickHere, R.id.tvClickHereHindi)) {
            val dialog = waitFor { shownDialog(link) }
            val intent = startedBy { dialog.findViewById<View>(link).performClick() }!!
            assertEquals(UpseTargetActivity::class.java.name, intent.component!!.className)
            assertEquals("5000", (intent.getSerializableExtra("newSchemeInfo") as NewSchemeInfo).target)
            assertFalse(dialog.isShowing)
            // Home opened again shows the dialog again.
            launch(HomeActivity::class.java)
        }
    }

    @Test
    fun birthdayGreetingComesBeforeTheUserBanners() {
        // Sets RET001's dob to today, in yyyy-MM-dd form, through a user/update request. check
        // stops the test here unless the server answers 200.
        check(callStandIn("RET001", "ret1234", "user/update", """{"dob": "${SimpleDateFormat("yyyy-MM-dd").format(Date())}"}""") == 200)
        home("RET001", "ret1234")
        // Waits for the greeting to be shown on screen, not just created.
        val greeting = waitFor { shownDialog(R.id.tvBirthdayUserName) { it.isShown } }
        assertEquals("Dear Ramesh Kumar,", greeting.findViewById<TextView>(R.id.tvBirthdayUserName).text.toString())
        // No banner dialog yet besides the greeting.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.ivBanner) != null })
        // Closing the greeting is what lets the banners dialog be found next; its banner opens an
        // offer PDF by URL.
        greeting.findViewById<View>(R.id.ivClose).performClick()
        val banners = waitFor { shownDialog(R.id.ivBanner) }
        val offer = startedBy { banners.findViewById<View>(R.id.ivBanner).performClick() }!!
        assertEquals("http://www.app-media.example/images/downloads/monsoon_offer.pdf", offer.dataString)
    }

    /**
     * DIS001's first banner opens CashbackOfferActivity. After Next, the second banner opens an
     * offer PDF, Previous shows and Next hides because it is the last banner.
     */
    @Test
    fun cashbackBannerOpensTheOfferAndNextShowsTheOtherBanner() {
        home("DIS001", "dis1234")
        val banners = waitFor { shownDialog(R.id.ivBanner) }
        val banner = banners.findViewById<View>(R.id.ivBanner)
        assertEquals(CashbackOfferActivity::class.java.name, startedBy { banner.performClick() }!!.component!!.className)
        banners.findViewById<View>(R.id.ivNext).performClick()
        // The same ivBanner view is clicked after Next, so what it opens follows the banner being
        // shown.
        assertEquals("http://www.app-media.example/images/downloads/festive_offer.pdf", startedBy { banner.performClick() }!!.dataString)
        assertEquals(listOf(View.VISIBLE, View.GONE),
            listOf(R.id.ivPrevious, R.id.ivNext).map { banners.findViewById<View>(it).visibility })
    }

    /**
     * Answering No (button2, the negative button) disputes RED0002: its isConfirm becomes "2" and
     * a blocking message follows. The question is asked again, and Yes (button1, the positive
     * button) sets isConfirm to "1".
     */
    @Test
    fun paidRedemptionIsDisputedThenConfirmedOnHome() {
        home("IWS001", "iws1234")
        val ask = "Please confirm Redemption ID RED0002 of value 50 mode UPI is delivered to you."
        dialogWith(android.R.id.message, ask).press(android.R.id.button2)
        waitUntil { redemption("RED0002") == "2" }
        // "No" blocks the user until the payment is confirmed.
        dialogWith(android.R.id.message, "Your redemption is blocked due to payment dispute").press(android.R.id.button2)
        dialogWith(android.R.id.message, ask).press(android.R.id.button1)
        waitUntil { redemption("RED0002") == "1" }
    }

    /**
     * The spin-wheel icon starts SpinWheelActivity with flag "1". The wheel shows four labelled,
     * coloured slices, and after a spin the reward text must match what the server recorded.
     */
    @Test
    fun partnerSpinsTheWheelAndSeesTheRewardTheStandInDrew() {
        val home = home("RET001", "ret1234")
        home.findViewById<View>(R.id.ivSpinWheel).performClick()
        val intent = waitFor { nextStartedActivity() }
        assertEquals(SpinWheelActivity::class.java.name, intent.component!!.className)
        assertEquals("1", (intent.getSerializableExtra("spinWheel") as SpinWheel).flag)

        launch(SpinWheelActivity::class.java, intent)
        val wheel = waitFor { shownDialog(R.id.llWheel) }
        val slices = wheel.findViewById<LinearLayout>(R.id.llWheel).let { w -> (0 until w.childCount).map { w.getChildAt(it) as TextView } }
        assertEquals(listOf("20", "40", "0", "100"), slices.map { it.text.toString() })
        assertEquals(listOf("#E53935", "#1E88E5", "#43A047", "#FDD835").map { Color.parseColor(it) },
            slices.map { (it.background as ColorDrawable).color })
        wheel.findViewById<View>(R.id.btnSpin).performClick()
        val won = backend.transactions.firstOrNull { it.str("kind") == "spin" && it.long("userId") == 5L }
        // The draw is not fixed by the test; it reads any spin transaction for user 5. For
        // example, points 40.0 become "40", and no transaction means "Better Luck Next Time".
        val reward = won?.num("points")?.toLong()?.toString() ?: "Better Luck Next Time"
        assertEquals(reward, wheel.findViewById<TextView>(R.id.tvReward).text.toString())
    }

    /**
     * For DIS001 the wheel is refused with a toast, and no screen is started.
     */
    @Test
    fun spinWheelDisabledForTheTierShowsTheMessage() {
        val home = home("DIS001", "dis1234")
        home.findViewById<View>(R.id.ivSpinWheel).performClick()
        waitUntil { ShadowToast.showedToast("Spin Wheel is disable") }
        assertNull(nextStartedActivity())
    }

    @Test
    fun legacyHomesOpenWhenStartedDirectly() {
        val home = home("RET001", "ret1234")
        val fragment = HomeFragment()
        // commitNow attaches the fragment at once, so requireView() below has a view to read.
        home.supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commitNow()
        val points = listOf(R.id.tv_totalPoints, R.id.tv_redeemedPoints, R.id.tv_balancePoints)
            .map { fragment.requireView().findViewById<TextView>(it) }
        // Points are shown in Double form; 1300.0 total minus 200.0 redeemed gives the 1100.0
        // balance.
        waitUntil { points.map { it.text.toString() } == listOf("1300.0", "200.0", "1100.0") }
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.tvAddCoupon).visibility)
        val redeem = startedBy { fragment.requireView().findViewById<View>(R.id.llRedemption).performClick() }!!
        assertEquals(RedemptionActivity::class.java.name, redeem.component!!.className)

        // NewHomeActivity shows the drawer; its drawer handler only closes the drawer.
        val legacy = launch(NewHomeActivity::class.java).findViewById<NavigationView>(R.id.navigation_view).menu
        assertNull(startedBy { legacy.performIdentifierAction(R.id.menu_profile, 0) })
    }

    /**
     * A data-only message received while logged out posts a notification that opens the login
     * screen. After login, a notification-type message, given here as a Bundle with gcm.n.* keys,
     * opens home. Both are read as notification id 0.
     */
    @Test
    fun pushMessagesPostANotificationThatOpensLoginOrHome() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("title", "Double points")
            .addData("message", "Brake coupons earn double points").build())
        assertNotification("Double points", "Brake coupons earn double points", LogInActivity::class.java.name)

        logIn("RET001", "ret1234")
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Points credited")
            putString("gcm.n.body", "50 points were added")
        }))
        assertNotification("Points credited", "50 points were added", HomeActivity::class.java.name)
    }

    /**
     * ZO001's older dashboard sends its mechanic button to UsersListActivity with UserType "RET".
     */
    @Test
    fun legacyDashboardOpensUserLists() {
        logIn("ZO001", "zo1234")
        val dashboard = launch(DashboardActivity::class.java)
        val intent = startedBy { dashboard.findViewById<View>(R.id.btnMechanic).performClick() }!!
        assertEquals(UsersListActivity::class.java.name, intent.component!!.className)
        assertEquals("RET", intent.getStringExtra("UserType"))
    }

    /**
     * Several items share RegistrationActivity and are told apart by their UserType extra; both
     * coupon items share ScanCodeActivity and differ in is_retailer_coupon.
     */
    private val drawerScreens = mapOf(
        "menu_product_catalog" to ProductCategoryActivity::class.java, "menu_add_umc" to RegistrationActivity::class.java,
        "menu_add_retailer" to RegistrationActivity::class.java, "menu_add_mechanic" to RegistrationActivity::class.java,
        "menu_add_iws" to RegistrationActivity::class.java, "menu_cashback_offer" to CashbackOfferActivity::class.java,
        "menu_profile" to ProfileActivity::class.java, "menu_milestone_incentive" to MilestoneIncentivesActivity::class.java,
        "menu_coupons_redemptions" to CouponActivity::class.java, "menu_accessories_coupon" to AccessoriesCouponActivity::class.java,
        "menu_add_invoice" to UploadInvoiceActivity::class.java, "menu_add_coupon" to ScanCodeActivity::class.java,
        "menu_retailer_coupon" to ScanCodeActivity::class.java, "uno_minda" to UnoMindaWebViewActivity::class.java,
        "menu_raised_complains" to RaiseComplainsActivity::class.java, "menu_search_coupon" to SearchCouponActivity::class.java,
        "menu_display_contest" to DisplayContestActivity::class.java, "menu_downloads" to DownloadsActivity::class.java,
        "menu_upload_order" to UploadOrderActivity::class.java, "menu_view_order" to ViewOrderActivity::class.java,
        "menu_upse_target" to UpseTargetActivity::class.java, "menu_support" to SupportActivity::class.java,
        "menu_change_password" to ChangePasswordActivity::class.java, "menu_participating_packs" to PacksActivity::class.java,
        "menu_view_invoice" to InvoiceListActivity::class.java)

    /**
     * Each pair is an extra's key and its expected value. Items not listed here must start with no
     * extras.
     */
    private val drawerExtras = mapOf(
        "menu_add_umc" to ("UserType" to "ASC"), "menu_add_retailer" to ("UserType" to "DIS"), "menu_add_mechanic" to ("UserType" to "RET"),
        "menu_add_iws" to ("UserType" to "IWS"), "menu_add_coupon" to ("is_retailer_coupon" to false),
        "menu_retailer_coupon" to ("is_retailer_coupon" to true), "menu_upse_target" to ("newSchemeInfo" to "5000"))

    /** Opens home for [login], runs [check], then logs out from the drawer header so that the next user can log in. */
    private fun withHome(login: String, check: (HomeActivity) -> Unit) {
        // The password is derived from the login: "HO002" drops "002" and becomes "ho" + "1234",
        // and "DIST001" becomes "dist1234".
        val home = home(login, login.dropLast(3).lowercase() + "1234")
        check(home)
        val header = home.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
        // Logging out from the header must start LogInActivity, which frees the session for the
        // next login in the loop.
        val next = startedBy { header.findViewById<View>(R.id.ivLogOut).performClick() }!!
        assertEquals(LogInActivity::class.java.name, next.component!!.className)
    }

    /**
     * Collects text depth-first in child order: a TextView, including an EditText, gives its own
     * text, a ViewGroup gives its children's texts, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the isConfirm field of the named redemption. The tests expect "2" after No and "1"
     * after Yes; first() throws if the ID is absent.
     */
    private fun redemption(orderId: String) = backend.redemptions.first { it.str("orderId") == orderId }.str("isConfirm")

    /**
     * Reads notification id 0 from the shadow manager, compares its title and text extras, and
     * checks the class of the activity its content PendingIntent starts.
     */
    private fun assertNotification(title: String, text: String, opens: String) {
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(0)
        assertEquals(listOf(title, text), listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT)
            .map { notification.extras.getCharSequence(it).toString() })
        assertEquals(opens, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
