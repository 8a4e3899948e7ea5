package com.valbelix.minda

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.barcode_reader.BarcodeReaderActivity
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.models.Redemption
import com.valbelix.minda.models.RedemptionCouponMaster
import com.valbelix.minda.models.User
import com.valbelix.minda.scratchCard.ScratchCard
import com.valbelix.minda.ui.components.accessoriesCoupon.AccessoriesCouponActivity
import com.valbelix.minda.ui.components.bankInfoUpdate.BankInfoUpdateActivity
import com.valbelix.minda.ui.components.cashbackOffer.CashbackOfferActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.myCoupons.CouponActivity
import com.valbelix.minda.ui.components.redeem.RedemptionActivity
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity
import com.valbelix.minda.ui.components.redemptionMode.RedemptionModeActivity
import com.valbelix.minda.ui.components.scanCode.ScanCodeActivity
import com.valbelix.minda.ui.components.searchCoupon.SearchCouponActivity
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity
import com.valbelix.minda.ui.components.upiInfoUpdate.UpiInfoUpdateActivity
import com.valbelix.minda.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.backend.long
import stub.backend.num
import stub.backend.str
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** Coupon and points jobs, run from the drawer or their caller against the backend stand-in. */
@Config(qualifiers = "h1000dp") // tall enough to lay out every row of the lists checked here
class PointsJobsTest : AppTest() {

    /**
     * A getter, so the service is fetched from the running App on each use; the !! fails if no App
     * instance exists yet.
     */
    private val api get() = App.getAppInstance()!!.applicationComponent.apiService()

    /**
     * Logs in as userId through home, opens the drawer item, and launches screen with the intent
     * that tap starts.
     */
    private fun <T : Activity> open(userId: String, password: String, item: Int, screen: Class<T>): T =
        open(screen, openDrawerItem(home(userId, password), item))

    /** Opens my points from the drawer and taps one of its buttons. */
    private fun <T : Activity> fromMyPoints(userId: String, password: String, button: Int, screen: Class<T>): T {
        // My points is reached from the drawer exactly as a user does, so its own load runs before
        // the button is pressed.
        val points = open(userId, password, R.id.menu_coupons_redemptions, CouponActivity::class.java)
        // startedBy captures the intent the click starts, which then launches the target screen.
        return open(screen, startedBy { points.click(button) })
    }

    /**
     * Returns the text of the first toast shown after action runs.
     */
    private fun toastAfter(action: () -> Unit): String {
        // Clearing first means a toast from an earlier step can't be mistaken for this action's
        // answer.
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Text of the cell with id cell in each laid-out row of list; the tall screen set by the
     * class's Config lets every row be laid out.
     */
    private fun column(screen: Activity, list: Int, cell: Int) = rows(screen.findViewById(list), cell)

    /** Taps [scanButton] and types [code] into the barcode scanner stand-in, which hands it back as a Barcode. */
    private fun scan(screen: Activity, scanButton: Int, code: String) {
        // The scan button starts the reader for a result; the next line takes that pending
        // request.
        screen.click(scanButton)
        val request = shadowOf(screen).nextStartedActivityForResult
        // The reader is built from the request's own intent, so it sees the extras the screen
        // sent.
        val reader = Robolectric.buildActivity(BarcodeReaderActivity::class.java, request.intent).setup().get()
        // The reader's content root holds a form whose child 0 is the code field and child 1 the
        // button that returns it.
        val form = reader.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText(code)
        form.getChildAt(1).performClick()
        // Delivers the reader's result code and intent to the screen as the answer to its original
        // request.
        shadowOf(screen).receiveResult(request.intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
    }

    private fun findByMobile(screen: Activity, mobile: String) {
        screen.type(R.id.etMobileNo, mobile)
        screen.click(R.id.btnSearchMobile)
    }

    /** Picks [date] (yyyy-MM-dd) in the date picker that the date field [id] opens, and waits until the field shows it. */
    private fun pickDate(screen: Activity, id: Int, date: String) {
        // Hands the field's view to the base class's date picking helper, then waits for the text.
        pickDate(screen.findViewById<View>(id), date)
        waitFor(date) { screen.text(id) }
    }

    private fun balance(userId: String) = backend.user(userId)!!.getAsJsonObject("points").num("balance")
    private fun coupon(code: String) = backend.coupons.first { it.str("coupon") == code }
    /**
     * Formatted on each access in the same yyyy-MM-dd form the date fields show.
     */
    private val today get() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    // A mechanic's own coupon: a scanned code longer than 19 characters keeps all but its first 9; the stand-in credits it once.
    @Test
    fun mechanicCapturesOwnScannedCoupon() {
        // RET001's mobile, filled in for a mechanic capturing their own coupon, shows without any
        // search.
        val screen = open("RET001", "ret1234", R.id.menu_add_coupon, ScanCodeActivity::class.java)
        assertEquals("9200000001", screen.text(R.id.tvMobileNumber))
        // The scanned text is 21 characters; dropping its first 9 leaves the 12-character code
        // checked next.
        scan(screen, R.id.ivScanCode, "UNOPACK01MC1000000001")
        assertEquals("MC1000000001", screen.text(R.id.etBarcode))
        assertEquals("Coupon MC1000000001 accepted: 50.0 points credited to your account", toastAfter { screen.click(R.id.btnSubmitCodes) })
        // 1100 starting points plus the 50 credited gives 1150.
        assertEquals(1150.0, balance("RET001"), 0.0)
        assertEquals(5L, coupon("MC1000000001").long("usedBy"))
    }

    // Coupon capture's error paths: empty code, wrong length (the screen's messages), used and unknown codes (the stand-in's).
    @Test
    fun couponCodeIsCheckedByLengthThenByTheStandIn() {
        val screen = open("RET001", "ret1234", R.id.menu_add_coupon, ScanCodeActivity::class.java)
        // Each submit types the code, taps submit and returns the toast that follows.
        fun submit(code: String) = toastAfter { screen.type(R.id.etBarcode, code); screen.click(R.id.btnSubmitCodes) }
        assertEquals(screen.getString(R.string.error_barcode), submit(""))
        // 10 characters fails the screen's length check despite the resource's name mentioning 16
        // digits.
        assertEquals(screen.getString(R.string.enter_16_digt_barcode), submit("MC10000001"))
        assertEquals("Coupon MC1000000005 is already used by Ramesh Kumar on 2024-01-10 11:30:00", submit("MC1000000005"))
        assertEquals("Invalid coupon code MC9999999999", submit("MC9999999999"))
        // Balance is still RET001's starting 1100: none of the four codes credited anything.
        assertEquals(1100.0, balance("RET001"), 0.0)
    }

    // A retailer (home's button): the mechanic is found by mobile, the points show in a dialog.
    @Test
    fun retailerCapturesForAMechanicFoundByMobile() {
        val home = home("DIS001", "dis1234")
        // The capture screen is started by home's button here, not from the drawer.
        val screen = launch(ScanCodeActivity::class.java, startedBy { home.click(R.id.fmSubmitCoupon) })
        findByMobile(screen, "9200000001")
        waitFor("Ramesh Kumar") { screen.text(R.id.tvName) }
        assertEquals("Mechanic Name", screen.text(R.id.tvUserTypeName))
        // A typed 19-character code is sent whole; the 9-character trim applies only to longer
        // scanned codes.
        screen.type(R.id.etBarcode, "MC19000000000000001")
        screen.click(R.id.btnSubmitCodes)
        // For a retailer the credited points appear in a dialog, prefixed with RS, instead of a
        // toast.
        assertEquals("RS 60.0", dialogWith(R.id.tvCouponPoints).findViewById<TextView>(R.id.tvCouponPoints).text.toString())
        // The coupon is recorded against mechanic id 5, the receiver found by mobile, not the
        // retailer.
        assertEquals(5L, coupon("MC19000000000000001").long("usedBy"))
        // The code field is cleared after a successful submit so the next code can be entered.
        assertEquals("", screen.text(R.id.etBarcode))
    }

    // A service centre: the receiver must be searched first (an unknown mobile gets the stand-in's message); the result is a message.
    @Test
    fun serviceCentreSearchesTheReceiverFirstAndGetsAMessage() {
        val screen = open("ASC001", "asc1234", R.id.menu_add_coupon, ScanCodeActivity::class.java)
        screen.type(R.id.etBarcode, "MC1000000002")
        // Submitting before any search gets the screen's prompt to search a mechanic or retailer
        // first.
        assertEquals(screen.getString(R.string.search_mechanic_or_retailer), toastAfter { screen.click(R.id.btnSubmitCodes) })
        assertEquals("No mechanic or retailer is registered with mobile number 9999999999", toastAfter { findByMobile(screen, "9999999999") })
        findByMobile(screen, "9200000002")
        waitFor("Dinesh Stores") { screen.text(R.id.tvName) }
        assertEquals("Retailer Name", screen.text(R.id.tvUserTypeName))
        // The credit goes to the receiver found by mobile, DIS001, and is reported by name.
        assertEquals("Coupon MC1000000002 accepted: 50.0 points credited to Dinesh Stores", toastAfter { screen.click(R.id.btnSubmitCodes) })
        // DIS001 starts at 2000 points, as the cashback and retailer coupon sums also imply, so
        // 2000 plus 50 is 2050.
        assertEquals(2050.0, balance("DIS001"), 0.0)
    }

    // Retailer coupon: APM searches a retailer, a scanned 8-character code is submitted at once, scratching shows the points credited.
    @Test
    fun territoryManagerScratchesARetailerCoupon() {
        val screen = open("APM001", "apm1234", R.id.menu_retailer_coupon, ScanCodeActivity::class.java)
        // An 8-character code is typed before any retailer is chosen, so submit only prompts for
        // the search.
        screen.type(R.id.etBarcode, "RT000001")
        assertEquals(screen.getString(R.string.search_retailer), toastAfter { screen.click(R.id.btnSubmitCodes) })
        // 9200000001 belongs to a mechanic, which this screen refuses as not found.
        assertEquals(screen.getString(R.string.user_not_found), toastAfter { findByMobile(screen, "9200000001") })
        findByMobile(screen, "9200000002")
        waitFor("Dinesh Stores") { screen.text(R.id.tvName) }
        // A 6-character code is refused by the screen as invalid.
        assertEquals(screen.getString(R.string.invalid_barcode), toastAfter { screen.type(R.id.etBarcode, "RT0001"); screen.click(R.id.btnSubmitCodes) })

        // The scan fills the 8-character code and submits it without the submit button being
        // tapped.
        scan(screen, R.id.ivScanCode, "RT000001")
        val dialog = dialogWith(R.id.tvCouponPoints)
        assertEquals("25", dialog.findViewById<TextView>(R.id.tvCouponPoints).text.toString())
        val card = dialog.findViewById<ScratchCard>(R.id.ivScratchCard)
        // All events share one timestamp; only their positions matter to the scratch card.
        val time = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Eleven moves zigzag from left to right edge while stepping down a tenth of the height
        // each time, so the sweep covers the whole card.
        for (step in 0..10) {
            val x = if (step % 2 == 0) card.width.toFloat() else 0f
            card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, card.height * step / 10f, 0))
        }
        // Once scratched enough the card hides itself, revealing the points under it.
        assertEquals(View.GONE, card.visibility)
        // 2000 plus the 25 shown in the dialog is 2025.
        assertEquals(2025.0, balance("DIS001"), 0.0)
    }

    // Accessories coupon: a wrong length is refused by the screen, a product code by the stand-in; an accessory code is credited and the screen closes.
    @Test
    fun accessoryCouponIsCreditedAndTheScreenCloses() {
        val screen = open("RET001", "ret1234", R.id.menu_accessories_coupon, AccessoriesCouponActivity::class.java)
        // Submits on this screen's own button id, btnSubmitCode, and returns the resulting toast.
        fun submit(code: String) = toastAfter { screen.type(R.id.etBarcode, code); screen.click(R.id.btnSubmitCode) }
        // 10 characters fails the screen's length check before any request is made.
        assertEquals(screen.getString(R.string.enter_16_digt_barcode), submit("AC10000001"))
        assertEquals("Coupon MC1000000001 is not a accessories coupon", submit("MC1000000001"))
        assertEquals("Coupon AC19000000000000001 accepted: 60.0 points credited to your account", submit("AC19000000000000001"))
        // A credited coupon closes the screen at once.
        assertTrue(screen.isFinishing)
        // 1100 starting points plus the 60 credited gives 1160.
        assertEquals(1160.0, balance("RET001"), 0.0)
    }

    // Cashback offer: the scheme table (header row apart) and my performance from the stand-in; a 12-character code gets the stand-in's answer.
    @Test
    fun retailerSeesTheCashbackSchemeAndSubmitsACode() {
        val screen = open("DIS001", "dis1234", R.id.menu_cashback_offer, CashbackOfferActivity::class.java)
        // Both lists load asynchronously; it waits for 3 scheme slabs and 2 performance rows,
        // since the scheme's header lives in fixed text views rather than the list.
        waitFor(listOf(3, 2)) { listOf(R.id.rvSchemeDetails, R.id.rvPerformanceDetails).map { column(screen, it, R.id.col1ID).size } }
        assertEquals(listOf("Slab (coupons per month)", "Cashback"), listOf(screen.text(R.id.tvScheme0), screen.text(R.id.tvScheme00)))
        assertEquals(listOf("10 - 24", "25 - 49", "50 and above"), column(screen, R.id.rvSchemeDetails, R.id.col1ID))
        assertEquals(listOf("Cashback coupons submitted", "Cashback points earned"), column(screen, R.id.rvPerformanceDetails, R.id.col1ID))
        // 11 characters fails the screen's check for exactly 12, so nothing is sent.
        assertEquals(screen.getString(R.string.enter_valid_12_digt_coupon), toastAfter { screen.type(R.id.etBarcode, "CB100000001"); screen.click(R.id.btnSubmit) })
        screen.type(R.id.etBarcode, "CB1000000001")
        screen.click(R.id.btnSubmit)
        dialogWith(android.R.id.message, "Coupon CB1000000001 accepted: 200.0 points credited to your account")
        // 2000 plus the 200 cashback points gives 2200.
        assertEquals(2200.0, balance("DIS001"), 0.0)
    }

    // Coupon status: a wrong length gets the screen's message; a code shows its status, owner, territory, part number and points.
    @Test
    fun staffLooksUpACoupon() {
        val screen = open("HO001", "ho1234", R.id.menu_search_coupon, SearchCouponActivity::class.java)
        // A 7-character code is refused by the screen before searching.
        assertEquals(screen.getString(R.string.enter_16_digt_barcode), toastAfter { screen.type(R.id.etBarcode, "MC10000"); screen.click(R.id.btnSearch) })
        screen.type(R.id.etBarcode, "MC1000000005")
        screen.click(R.id.btnSearch)
        waitFor(View.VISIBLE) { screen.findViewById<View>(R.id.llDetails).visibility }
        // The six fields are read in the same order as the expected values.
        assertEquals(listOf("Used", "MC1000000005", "Ramesh Kumar", "Pune", "LH2W1001", "60.0"),
            listOf(R.id.tvStatus, R.id.tvCoupon, R.id.tvName, R.id.tvTerritory, R.id.tvPartNumber, R.id.tvPoints).map { screen.text(it) })
    }

    // My points: the figures the stand-in computes after a capture and a redemption; the buttons open redemption, its history, the transaction history and the club tiers.
    @Test
    fun myPointsShowTheStandInsFiguresAndOpenTheOtherScreens() {
        val home = home("RET001", "ret1234")
        api.captureSale(CouponData().apply { coupon = "MC1000000001" }).blockingGet()
        api.redeem(Redemption().apply { redeemType = "UPI"; amount = "100" }).blockingGet()
        val screen = launch(CouponActivity::class.java, openDrawerItem(home, R.id.menu_coupons_redemptions))
        // The figures load asynchronously; the balance appearing means the reply has been bound.
        waitFor("950.0") { screen.text(R.id.tvBalancePoint) }
        assertEquals("Your Current Club Silver", screen.text(R.id.ivTierText))
        assertEquals(listOf("50.0", "1350.0", "400.0", "200.0"),
            listOf(R.id.tvthisYear, R.id.tvTotalPointEarned, R.id.tvPointRedeemed, R.id.tvPointInProcess).map { screen.text(it) })
        for ((button, next) in listOf(R.id.cvRedeemPoints to RedemptionActivity::class.java, R.id.cvRedemptionHistory to RedemptionHistoryActivity::class.java,
                R.id.cvtransactionHistory to TransactionHistoryActivity::class.java, R.id.btnRedemptionMode to RedemptionModeActivity::class.java)) {
            // Each button is clicked and its started intent taken before the next, so every check
            // sees only its own button's screen.
            screen.click(button)
            assertEquals(next.name, nextStartedActivity()!!.component!!.className)
        }
    }

    // Redemption: a UPI redemption within half the balance; the stand-in deducts it and the new balance shows.
    @Test
    fun mechanicRedeemsPointsByUpi() {
        val screen = fromMyPoints("RET001", "ret1234", R.id.cvRedeemPoints, RedemptionActivity::class.java)
        // 550 is half of 1100, the most a single redemption may take.
        assertEquals(listOf("1100.0", "550.0"), listOf(screen.text(R.id.tv_points), screen.text(R.id.tv_pointsValueAmount)))
        screen.click(R.id.rb_upi)
        waitFor(2) { column(screen, R.id.upiChargesPerformance, android.R.id.text1).size }
        screen.type(R.id.etRedemptionAmount, "500")
        // The order number varies, so only its RED-and-digits form is matched.
        assertTrue(toastAfter { screen.click(R.id.btnRedemption) }.matches(Regex("Redemption RED\\d+ of Rs 500 placed")))
        // Both figures refresh after the order: the points left and again half of them.
        assertEquals(listOf("100.0", "50.0"), listOf(screen.text(R.id.tv_points), screen.text(R.id.tv_pointsValueAmount)))
        val order = backend.redemptions.last()
        assertEquals(listOf("UPI", "500", "Pending"), listOf(order.str("paymentMode"), order.str("points"), order.str("status")))
        assertEquals(100.0, balance("RET001"), 0.0)
    }

    // Redemption amount rules: empty, zero, multiples per mode, at most half the balance; the voucher list comes from the stand-in.
    @Test
    fun redeemAmountRules() {
        val screen = fromMyPoints("RET001", "ret1234", R.id.cvRedeemPoints, RedemptionActivity::class.java)
        // Types the amount, taps redeem and returns the toast, so each rule's message can be
        // checked in turn.
        fun redeem(amount: String) = toastAfter { screen.type(R.id.etRedemptionAmount, amount); screen.click(R.id.btnRedemption) }
        // Checks run in order: empty, then zero, then the mode's multiple, then the half-balance
        // cap.
        assertEquals(screen.getString(R.string.enter_amount), redeem(""))
        assertEquals(screen.getString(R.string.enter_valid_amount), redeem("0"))
        // 250 is not a multiple of 100, the step for cash-type modes.
        assertEquals(screen.getString(R.string.enter_amount_multiples_of_100), redeem("250"))
        // 600 is a multiple of 100 but above 550, half of 1100.
        assertEquals(screen.getString(R.string.insuficent_amount), redeem("600"))

        screen.click(R.id.rb_gift_redemption)
        val vouchers = screen.findViewById<Spinner>(R.id.spCoupon)
        waitFor(4) { vouchers.count }
        assertEquals(listOf("Select", "Fuel Voucher", "Grocery Voucher", "Shopping Voucher"),
            (0 until vouchers.count).map { (vouchers.getItemAtPosition(it) as RedemptionCouponMaster).name })
        // For gift vouchers an email is required before the amount is checked.
        assertEquals(screen.getString(R.string.enter_email), redeem("1000"))
        screen.type(R.id.etEmail, "ramesh@example.com")
        assertEquals(screen.getString(R.string.enter_amount_multiples_of_1000), redeem("1500"))
        // 1000 is a valid multiple, so the missing voucher choice is reported next.
        assertEquals(screen.getString(R.string.select_gift_voucher), redeem("1000"))
        vouchers.setSelection(1)
        // With a voucher chosen, 1000 still exceeds half the balance.
        assertEquals(screen.getString(R.string.insuficent_amount), redeem("1000"))
        screen.click(R.id.rb_bank_gift_card)
        // Bank gift cards need multiples of 10000, so 5000 is refused.
        assertEquals(screen.getString(R.string.enter_amount_multiples_of_10000), redeem("5000"))
        assertEquals(1, backend.redemptions.count { it.long("userId") == 5L })
    }

    // Redemption without bank details or UPI id: a voucher still goes through; cash and UPI lead by dialog to their update screens.
    @Test
    fun redeemWithoutBankDetailsOrUpiLeadsToTheirUpdate() {
        val screen = fromMyPoints("DIS001", "dis1234", R.id.cvRedeemPoints, RedemptionActivity::class.java)
        screen.click(R.id.rb_gift_redemption)
        val vouchers = screen.findViewById<Spinner>(R.id.spCoupon)
        waitFor(4) { vouchers.count }
        vouchers.setSelection(1)
        screen.type(R.id.etEmail, "dinesh@example.com")
        screen.type(R.id.etRedemptionAmount, "1000")
        // DIS001 has no bank details or UPI id, yet a voucher needs neither and is placed.
        val placed = toastAfter { screen.click(R.id.btnRedemption) }
        assertTrue(placed, placed.startsWith("Redemption RED"))
        assertEquals("Fuel Voucher", backend.redemptions.last().str("giftProduct"))
        assertEquals(0.0, balance("DIS001"), 0.0)

        screen.click(R.id.rb_cash_redemption)
        screen.click(R.id.rb_cash)
        screen.type(R.id.etRedemptionAmount, "100")
        // Drains any started intent so the later assertion reads only the one the dialog starts.
        nextStartedActivity()
        screen.click(R.id.btnRedemption)
        // Pressing the positive button sends the user to fill in bank details.
        dialogWith(android.R.id.message, screen.getString(R.string.bank_details_incomplete)).press(android.R.id.button1)
        assertEquals(BankInfoUpdateActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        // The redemption amount typed earlier is reused for the UPI attempt.
        screen.click(R.id.rb_upi)
        screen.click(R.id.btnRedemption)
        dialogWith(android.R.id.message, screen.getString(R.string.upi_id_details_incomplete)).press(android.R.id.button1)
        assertEquals(UpiInfoUpdateActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    // Redemption on open: a delivered payment awaiting confirmation asks for it, as home does; Ok stores the confirmation.
    @Test
    fun redeemAsksToConfirmADeliveredPayment() {
        // Opening redemption for IWS001 alone raises the confirmation prompt; no other tap is
        // made.
        fromMyPoints("IWS001", "iws1234", R.id.cvRedeemPoints, RedemptionActivity::class.java)
        dialogWith(android.R.id.message).press(android.R.id.button1)
        waitFor("1") { backend.redemptions.first { it.str("orderId") == "RED0002" }.str("isConfirm") }
    }

    // Bank details: the form and a cheque photo from the camera; the stand-in stores both and home opens.
    @Test
    fun partnerUpdatesBankDetails() {
        home("DIS001", "dis1234")
        // Launched with an empty intent after logging in, as the bank update screen reads no
        // extras here.
        val screen = launch(BankInfoUpdateActivity::class.java, Intent())
        // Submitting an empty form reports the bank name first.
        assertEquals(screen.getString(R.string.enter_bank_name), toastAfter { screen.click(R.id.btnSubmit) })
        screen.type(R.id.etBankName, "Union Bank")
        screen.type(R.id.etAccountHolderName, "Dinesh Shah")
        screen.type(R.id.etAccountNumber, "40012345678")
        // Position 2 is stored as the account type Current, per the assertion below.
        screen.findViewById<Spinner>(R.id.spAccountType).setSelection(2)
        screen.type(R.id.etIFSCCode, "UBIN0531234")
        // Tapping the cheque area starts the camera for a result.
        screen.click(R.id.llChequeBook)
        val camera = shadowOf(screen).nextStartedActivityForResult
        // The app expects a photo at the path it prepared; the file: prefix is removed so a plain
        // File path remains.
        File(AppUtils.mCurrentPhotoPath.removePrefix("file:")).writeBytes(jpeg())
        // RESULT_OK with no data: the app reads the photo from the prepared path, not from the
        // result intent.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // Drains the camera's intent so the wait below finds home's.
        nextStartedActivity()
        screen.click(R.id.btnSubmit)
        waitFor(HomeActivity::class.java.name) { nextStartedActivity()?.component?.className }
        val user = backend.user("DIS001")!!
        assertEquals(listOf("Union Bank", "Dinesh Shah", "40012345678", "Current", "UBIN0531234"),
            listOf("bankName", "accountHolderName", "accountNo", "acntType", "ifscCode").map { user.str(it) })
        assertTrue(backend.files.containsKey(user.str("checkbookPhoto")))
    }

    // UPI id: verify answers invalid, already registered or the holder's name as the stand-in decides; register stores it and home opens.
    @Test
    fun partnerVerifiesAndRegistersAUpiId() {
        home("DIS001", "dis1234")
        val screen = launch(UpiInfoUpdateActivity::class.java, Intent())
        fun verify(upiId: String) { screen.type(R.id.etUpiIdName, upiId); screen.click(R.id.btnUpiVerify) }
        // An empty id gets the screen's toast and no request.
        assertEquals("Please Enter Valid Upi id", toastAfter { verify("") })
        verify("dinesh-okbank")
        waitFor("Invalid UPI ID") { screen.text(R.id.etValidOrInvalid) }
        verify("ramesh@okbank")
        // An id already held by another user is refused as registered.
        waitFor("Already Registered") { screen.text(R.id.etValidOrInvalid) }
        verify("dinesh@okbank")
        waitFor("Dinesh Stores") { screen.text(R.id.et_userNameFromUpi) }
        // The holder's name appearing comes with the valid status text from the app's resources.
        assertEquals(screen.getString(R.string.valid_upi_id), screen.text(R.id.etValidOrInvalid))
        // Drains earlier intents so the wait below reads home's.
        nextStartedActivity()
        screen.click(R.id.btnUpiSubmit)
        waitFor(HomeActivity::class.java.name) { nextStartedActivity()?.component?.className }
        assertEquals("dinesh@okbank", backend.user("DIS001")!!.str("upiId"))
    }

    // Redemption history: the last 30 days, a date range, search by order id or status, and confirming a delivered payment.
    @Test
    fun redemptionHistoryFiltersAndConfirmsAPayment() {
        val home = home("IWS001", "iws1234")
        // Two new pending UPI orders made through the API service fall inside the default 30-day
        // window.
        api.redeem(Redemption().apply { redeemType = "UPI"; amount = "100" }).blockingGet()
        api.redeem(Redemption().apply { redeemType = "UPI"; amount = "200" }).blockingGet()
        val points = launch(CouponActivity::class.java, openDrawerItem(home, R.id.menu_coupons_redemptions))
        val screen = launch(RedemptionHistoryActivity::class.java, startedBy { points.click(R.id.cvRedemptionHistory) })
        // Compared as a set since their row order isn't checked.
        waitFor(setOf("200", "100")) { column(screen, R.id.rcvRedemption, R.id.tvValue).toSet() }
        // Submitting without both dates gets the screen's prompt.
        assertEquals("Please select From and To Date", toastAfter { screen.click(R.id.btnSubmitDates) })
        pickDate(screen, R.id.tvFromDate, today)
        pickDate(screen, R.id.tvToDate, "2024-02-01")
        // From today to an earlier date is refused by the screen.
        assertEquals("From Date can not be greater than to Date", toastAfter { screen.click(R.id.btnSubmitDates) })
        pickDate(screen, R.id.tvFromDate, "2024-02-01")
        pickDate(screen, R.id.tvToDate, today)
        screen.click(R.id.btnSubmitDates)
        waitFor(listOf("Pending", "Pending", "Delivered")) { column(screen, R.id.rcvRedemption, R.id.tvStatus) }
        // Search is case-insensitive: pend matches Pending and red0002 matches RED0002 below.
        search(screen, "pend")
        waitFor(listOf("Pending", "Pending")) { column(screen, R.id.rcvRedemption, R.id.tvStatus) }
        search(screen, "red0002")
        waitFor(listOf("RED0002")) { column(screen, R.id.rcvRedemption, R.id.tvRedID) }
        // The first row is the only one left after searching RED0002.
        screen.findViewById<RecyclerView>(R.id.rcvRedemption).getChildAt(0).findViewById<View>(R.id.tvConfirmPayment).performClick()
        dialogWith(android.R.id.message).press(android.R.id.button1)
        waitUntil { column(screen, R.id.rcvRedemption, R.id.tvConfirmPayment).contains(screen.getString(R.string.lbl_confirmed)) }
        assertEquals("1", backend.redemptions.first { it.str("orderId") == "RED0002" }.str("isConfirm"))
    }

    // Redemption history search: a delivered order shown in a row that held a pending one can be confirmed.
    @Test
    fun redemptionSearchEnablesConfirmForADeliveredOrderInAPendingOrdersRow() {
        val home = home("IWS001", "iws1234")
        api.redeem(Redemption().apply { redeemType = "UPI"; amount = "100" }).blockingGet()
        val points = launch(CouponActivity::class.java, openDrawerItem(home, R.id.menu_coupons_redemptions))
        val screen = launch(RedemptionHistoryActivity::class.java, startedBy { points.click(R.id.cvRedemptionHistory) })
        pickDate(screen, R.id.tvFromDate, "2024-02-01")
        pickDate(screen, R.id.tvToDate, today)
        screen.click(R.id.btnSubmitDates)
        // One pending order made above plus the seeded delivered one.
        waitFor(listOf("Pending", "Delivered")) { column(screen, R.id.rcvRedemption, R.id.tvStatus) }
        search(screen, "pend")
        waitFor(listOf("Pending")) { column(screen, R.id.rcvRedemption, R.id.tvStatus) }
        // The row that showed the pending order is rebound to delivered RED0002, and its confirm
        // control must be enabled again.
        search(screen, "red0002")
        waitFor(listOf("RED0002")) { column(screen, R.id.rcvRedemption, R.id.tvRedID) }
        assertTrue(screen.findViewById<RecyclerView>(R.id.rcvRedemption).getChildAt(0).findViewById<View>(R.id.tvConfirmPayment).isEnabled)
    }

    // Transaction history: the last 30 days of transactions, a date range, search by coupon.
    @Test
    fun transactionHistoryFiltersByDatesAndCoupon() {
        val home = home("RET001", "ret1234")
        // Two captures through the API service fall inside the default 30-day window.
        api.captureSale(CouponData().apply { coupon = "MC1000000001" }).blockingGet()
        api.captureSale(CouponData().apply { coupon = "MC1000000003" }).blockingGet()
        val points = launch(CouponActivity::class.java, openDrawerItem(home, R.id.menu_coupons_redemptions))
        val screen = launch(TransactionHistoryActivity::class.java, startedBy { points.click(R.id.cvtransactionHistory) })
        waitFor(setOf("MC1000000001", "MC1000000003")) { column(screen, R.id.rcvTransaction, R.id.tvCoupon).toSet() }
        pickDate(screen, R.id.tvFromDate, "2024-01-01")
        pickDate(screen, R.id.tvToDate, today)
        screen.click(R.id.btnSubmitDates)
        // The wider range adds the older seeded coupon, giving 3 rows.
        waitFor(3) { column(screen, R.id.rcvTransaction, R.id.tvCoupon).size }
        // A partial code matches; 0005 leaves only MC1000000005.
        search(screen, "0005")
        waitFor(listOf("MC1000000005")) { column(screen, R.id.rcvTransaction, R.id.tvCoupon) }
        assertEquals(listOf("60.0"), column(screen, R.id.rcvTransaction, R.id.tvPoints))
    }

    // Transaction history for staff: a territory manager opens a mechanic's history from the user list, which puts the user.
    @Test
    fun staffSeesAPartnersTransactions() {
        home("APM001", "apm1234")
        // The userObject extra picks whose history is shown: user 5, a RET.
        val intent = Intent().putExtra("userObject", User().apply { id = 5; userType = "RET" })
        val screen = launch(TransactionHistoryActivity::class.java, intent)
        // The default range holds none of user 5's transactions, so the empty notice shows.
        waitFor(View.VISIBLE) { screen.findViewById<View>(R.id.tvNoData).visibility }
        pickDate(screen, R.id.tvFromDate, "2024-01-01")
        pickDate(screen, R.id.tvToDate, today)
        screen.click(R.id.btnSubmitDates)
        // Only the older seeded coupon falls inside the wider range for this user.
        waitFor(listOf("MC1000000005")) { column(screen, R.id.rcvTransaction, R.id.tvCoupon) }
    }

    // Club tiers: the tier table from the stand-in, header row first, each tier in its colour.
    @Test
    fun clubTiersShowHeaderFirstAndTierColours() {
        val screen = fromMyPoints("RET001", "ret1234", R.id.btnRedemptionMode, RedemptionModeActivity::class.java)
        waitFor(listOf("Tier", "Bronze", "Silver", "Gold")) { column(screen, R.id.redemptionMode, R.id.tier) }
        // The row's background is a layer list whose bottom layer is a plain colour.
        fun colour(view: View) = ((view.background as LayerDrawable).getDrawable(0) as ColorDrawable).color
        val table = screen.findViewById<RecyclerView>(R.id.redemptionMode)
        // Only laid-out children are read; the tall screen keeps all four rows laid out.
        val rows = (0 until table.childCount).map { table.getChildAt(it) }
        assertEquals(screen.getColor(R.color.blue), colour(rows[0].findViewById(R.id.clubInfoLayout)))
        // The header row uses blue with white text.
        assertEquals(screen.getColor(R.color.white), rows[0].findViewById<TextView>(R.id.tier).currentTextColor)
        // Bronze, Silver and Gold rows take these three colours in that order.
        assertEquals(listOf(R.color.side_bar, R.color.colorSecondary, R.color.yellow_background).map { screen.getColor(it) },
            rows.drop(1).map { colour(it.findViewById(R.id.tier)) })
    }

}
