/*
 * Takes new users through role choice, mobile OTP verification and the sign-up steps of
 * RegistrationActivity under Robolectric. Each step's validation toasts and the user record the
 * backend stores are checked. The activity swaps fragments in R.id.content: an OTP confirm dialog,
 * OTP entry, then the form steps for the chosen user type. The private helpers find the top
 * fragment's view and drive these steps in order; verified and fillPersonalDetails together take a
 * new number up to the shop step. Toasts are awaited and then cleared so that repeated messages
 * are matched afresh, and location comes from a fix set on the LocationManager shadow plus
 * DeviceGeocoder.
 */
package com.valbelix.minda

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.ui.components.fragments.otpDialogFragment.OtpDialogFragment
import com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment.RegistrationConfirmationActivity
import com.valbelix.minda.ui.components.fragments.userBankInfo.UserBankInfoFragment
import com.valbelix.minda.ui.components.fragments.userSignUp.UserSignUpFragment
import com.valbelix.minda.ui.components.fragments.userWorkShop.UserWorkShopFragment
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.ui.components.selectUserRole.SelectUserRoleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.str
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/**
 * DeviceGeocoder replaces Geocoder for every test in the class, so an address lookup from a GPS
 * fix can return a street.
 */
@Config(shadows = [RegistrationJobsTest.DeviceGeocoder::class])
class RegistrationJobsTest : AppTest() {

    /**
     * Set before each test, so spinner selections arrive as they would on a device.
     */
    @Before
    fun realSpinners() {
        // Robolectric's spinner otherwise also reports a selection at once, before Android would.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun plainSpinners() {
        // Cleared after each test, so other classes get Robolectric's default spinners.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /**
     * Two of the roles only toast a notice; the mechanic role starts registration with UserType
     * "RET".
     */
    @Test
    fun pickRoleOpensRegistrationForThatType() {
        val login = launch(LogInActivity::class.java)
        login.findViewById<View>(R.id.btnCreateNewAcc).performClick()
        // Launched from the intent the create-account button started.
        val roles = launch(SelectUserRoleActivity::class.java, nextStartedActivity())
        roles.findViewById<View>(R.id.llWholeSeller).performClick()
        assertEquals("WHOLE SELLER coming soon", ShadowToast.getTextOfLatestToast())
        roles.findViewById<View>(R.id.llBp).performClick()
        assertEquals("Business Partner coming soon", ShadowToast.getTextOfLatestToast())
        roles.findViewById<View>(R.id.llMechanic).performClick()
        val next = nextStartedActivity()!!
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        assertEquals("RET", next.getStringExtra("UserType"))
    }

    /**
     * Empty, short and already registered numbers are each refused with their own toast.
     */
    @Test
    fun mobileNumberIsCheckedBeforeAnOtpIsSent() {
        val reg = launch(RegistrationActivity::class.java, Intent(app, RegistrationActivity::class.java).putExtra("UserType", "RET"))
        reg.sendOtp("")
        expectToast(app.getString(R.string.enter_mobileNo))
        reg.sendOtp("12345")
        expectToast(app.getString(R.string.enter_valid_mobileNo))
        reg.sendOtp("9200000001")
        expectToast("Mobile number 9200000001 is already registered")
        // No OTP was generated for the registered number.
        assertEquals(null, backend.lastOtp("9200000001"))
    }

    /**
     * After the first send, resend and call-me requests alternate five times, and each request
     * disables both options until a cooldown passes. A sixth request is refused, and the real OTP
     * then opens the sign-up step.
     */
    @Test
    fun otpStepOffersResendAndCallWithinItsLimits() {
        val reg = launch(RegistrationActivity::class.java, Intent(app, RegistrationActivity::class.java).putExtra("UserType", "DIS"))
        reg.sendOtp("9300000031")
        expectToast("OTP sent to 9300000031")
        // Sending first shows a confirm dialog, and Proceed replaces it with the OTP entry.
        assertTrue(reg.topFragment() is OtpDialogFragment)
        reg.top().findViewById<View>(R.id.btnProceed).performClick()
        waitUntil { reg.topFragment() is OtpFragment }
        val otp = reg.top()
        // The prompt ends with the number's last two digits, 31.
        assertEquals(app.getString(R.string.otp_sent_2) + "31", otp.findViewById<TextView>(R.id.tvOtpText).text.toString())
        otp.findViewById<View>(R.id.btnVerify).performClick()
        expectToast(app.getString(R.string.enter_otp))
        // Picks a code that is wrong whatever the backend generated: 2222 if the real one is 1111,
        // otherwise 1111.
        otp.findViewById<EditText>(R.id.etOTP).setText(if (backend.lastOtp("9300000031") == "1111") "2222" else "1111")
        otp.findViewById<View>(R.id.btnVerify).performClick()
        expectToast("OTP entered is invalid")
        // Requests 1, 3 and 5 are resends and 2 and 4 are calls, because an odd number sets resend
        // to true.
        for (request in 1..5) {
            val resend = request % 2 == 1
            otp.findViewById<View>(if (resend) R.id.tvResend else R.id.tvCallToGetOtp).performClick()
            expectToast(if (resend) "OTP sent to 9300000031" else "You will get a call with your OTP")
            // Right after any request, both options are disabled together.
            assertFalse(otp.findViewById<View>(R.id.tvResend).isEnabled || otp.findViewById<View>(R.id.tvCallToGetOtp).isEnabled)
            // Advancing the main looper's clock by 120 s runs the delayed work, after which both
            // options are enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
            assertTrue(otp.findViewById<View>(R.id.tvResend).isEnabled && otp.findViewById<View>(R.id.tvCallToGetOtp).isEnabled)
        }
        // The sixth request, a call, hits the limit and only toasts maximum_otp_count.
        otp.findViewById<View>(R.id.tvCallToGetOtp).performClick()
        expectToast(app.getString(R.string.maximum_otp_count))
        // The most recent OTP the backend holds still verifies after all the requests.
        otp.findViewById<EditText>(R.id.etOTP).setText(backend.lastOtp("9300000031"))
        otp.findViewById<View>(R.id.btnVerify).performClick()
        waitUntil { reg.topFragment() is UserSignUpFragment }
        // For the DIS type the name label is the retailer-or-workshop string.
        assertEquals(app.getString(R.string.retailer_or_workshop_name_man), reg.top().findViewById<TextView>(R.id.tvName).text.toString())
    }

    /**
     * A resend against a stopped backend toasts the generic error, yet both options come back
     * after the cooldown, so the user can try again.
     */
    @Test
    fun otpRequestThatFailsCanBeMadeAgain() {
        val reg = launch(RegistrationActivity::class.java, Intent(app, RegistrationActivity::class.java).putExtra("UserType", "DIS"))
        reg.sendOtp("9300000031")
        // Waits until the confirm dialog's Proceed button exists before tapping it.
        waitUntil { reg.top().findViewById<View?>(R.id.btnProceed) != null }
        reg.top().findViewById<View>(R.id.btnProceed).performClick()
        waitUntil { reg.topFragment() is OtpFragment }
        val otp = reg.top()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        // The network is gone when the user asks for the code again.
        backend.stop()
        otp.findViewById<View>(R.id.tvResend).performClick()
        // The failure is reported with the something_wrong string.
        expectToast(app.getString(R.string.something_wrong))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertTrue(otp.findViewById<View>(R.id.tvResend).isEnabled && otp.findViewById<View>(R.id.tvCallToGetOtp).isEnabled)
    }

    /**
     * A customer fills one form and submits; the stored record and the greeting are checked, and
     * Proceed returns to login.
     */
    @Test
    fun customerRegistersAndIsGreeted() {
        // The Pimpri fix makes DeviceGeocoder return Station Road, which ends up in geoLocation.
        deviceInPimpri()
        val reg = verified("CUST", "9300000021")
        val form = reg.top()
        // The verified mobile number is carried into the form.
        assertEquals("9300000021", form.findViewById<EditText>(R.id.etMobileNo).text.toString())
        form.findViewById<EditText>(R.id.etName).setText("Kavita Rao")
        form.findViewById<EditText>(R.id.etAddress2).setText("Near the bus stand")
        fillAddress(form)
        // The district and city lists follow the chosen state and district, and each list starts
        // with a Select entry.
        assertEquals(listOf("Select", "Pune", "Nashik"), names(form.findViewById(R.id.spDistrict)))
        assertEquals(listOf("Select", "Pune City", "Pimpri"), names(form.findViewById(R.id.spCity)))
        // A six-digit code starting with 0 is refused, while 411018 is accepted.
        form.findViewById<EditText>(R.id.etPinCode).setText("011018")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        expectToast(app.getString(R.string.enter_valid_pincode))
        form.findViewById<EditText>(R.id.etPinCode).setText("411018")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // The confirmation step is a fragment despite its Activity name, so it is found at the top
        // of R.id.content.
        waitUntil { reg.topFragment() is RegistrationConfirmationActivity }
        val stored = backend.user("9300000021")!!
        // Customers are stored with status "A", while the mechanic and sales-representative
        // sign-ups below store "AP". geoLocation joins the geocoder's thoroughfare, sub-locality,
        // locality, admin area and postal code with ", ", not the typed address.
        assertEquals(listOf("Kavita Rao", "CUST", "Pimpri", "A", "Station Road, Pimpri, Pune, Maharashtra, 411018"),
            listOf("username", "userType", "cityName", "statusFlag", "geoLocation").map { stored.str(it) })
        assertEquals("Welcome Kavita Rao!", reg.top().findViewById<TextView>(R.id.tvOtpSent1).text.toString())
        reg.top().findViewById<View>(R.id.tvProceed).performClick()
        assertEquals(LogInActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        // Proceed both starts login and finishes registration.
        assertTrue(reg.isFinishing)
    }

    /**
     * Each Next tap is refused with the message for the first field still missing, in the order
     * the test fills them, up to the shop photo.
     */
    @Test
    fun personalDetailsNameTheFieldThatIsMissing() {
        val reg = verified("IWS", "9300000041")
        val form = reg.top()
        // Taps Next and waits for the expected toast; expectToast then clears it, so the next call
        // needs a new toast.
        fun next(message: Int) {
            form.findViewById<View>(R.id.btnNext).performClick()
            expectToast(app.getString(message))
        }
        next(R.string.enter_name)
        form.findViewById<EditText>(R.id.etName).setText("Suresh Patil")
        next(R.string.enter_shop_name)
        form.findViewById<EditText>(R.id.etGarageName).setText("Patil Motors")
        form.findViewById<EditText>(R.id.etWhatsappNo).setText("12345")
        // A five-digit WhatsApp number is refused before the date of birth is checked.
        next(R.string.enter_valid__whatsapp_mobileNo)
        // Ticking the box copies the mobile number into WhatsApp and unticking clears it. The
        // empty field is accepted, because the next refusal is about the birth date.
        form.findViewById<View>(R.id.cbRemember1).performClick()
        assertEquals("9300000041", form.findViewById<EditText>(R.id.etWhatsappNo).text.toString())
        form.findViewById<View>(R.id.cbRemember1).performClick()
        assertEquals("", form.findViewById<EditText>(R.id.etWhatsappNo).text.toString())
        next(R.string.select_dob)
        // A birth date 17 years before the current year is under 18, so it is refused with its own
        // toast and left unset; Next still asks for the date.
        pickDate(form.findViewById(R.id.iv_dob), "${Calendar.getInstance().get(Calendar.YEAR) - 17}-05-15")
        expectToast(app.getString(R.string.age_below_18))
        next(R.string.select_dob)
        pickDate(form.findViewById(R.id.iv_dob), "1990-05-15")
        assertEquals("1990-05-15", form.findViewById<TextView>(R.id.tvDob).text.toString())
        // An address with nothing after @ is refused.
        form.findViewById<EditText>(R.id.etEmail).setText("suresh@")
        next(R.string.enter_valid_mail)
        form.findViewById<EditText>(R.id.etEmail).setText("suresh@example.com")
        next(R.string.select_idcard_type)
        // Selecting position 1 passes the ID type check.
        form.findViewById<Spinner>(R.id.spIdCard).setSelection(1)
        next(R.string.enter_id_card_no)
        form.findViewById<EditText>(R.id.etIdCardNo).setText("123412341234")
        next(R.string.capture_id_card_photo)
        // The ID card comes from the gallery: the device's media store holds the picture picked.
        val picked = Uri.parse("content://media/external/images/media/7")
        // Registers bytes for the picked URI so the app can open it through its content resolver;
        // jpeg() supplies the picture.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(jpeg()) }
        form.findViewById<View>(R.id.llUploadIdCard).performClick()
        // Item 0 of the source chooser starts the gallery pick checked below, whereas
        // fillPersonalDetails takes item 1 with a camera photo.
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(0) }
        // The chooser starts an activity for result, which the test answers with RESULT_OK and the
        // registered URI.
        val pick = shadowOf(reg).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(reg).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The ID photo label stops reading "Upload" once the picked image has been handled.
        waitUntil { form.findViewById<TextView>(R.id.tvIdCardPhoto).text != "Upload" }
        next(R.string.capture_iws_owner_photo)
        form.findViewById<View>(R.id.llUploadPhoto).performClick()
        reg.takePhoto()
        next(R.string.select_shop_photo_or_garage)
        form.findViewById<View>(R.id.llShopPhoto).performClick()
        reg.takePhoto()
        // With every field valid, Next moves on to the shop step.
        form.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { reg.topFragment() is UserWorkShopFragment }
        assertEquals(app.getString(R.string.shop_information), reg.top().findViewById<TextView>(R.id.tvHeader).text.toString())
    }

    /**
     * A mechanic fills every step; the record is stored pending approval, and login is refused
     * until it is approved.
     */
    @Test
    fun mechanicSignsUpAndWaitsForApproval() {
        deviceInPimpri()
        val reg = verified("RET", "9300000011")
        fillPersonalDetails(reg, "Mohan Lal", "Mohan Garage")
        val workshop = reg.top()
        workshop.findViewById<View>(R.id.tvSelectSegment).performClick()
        // Taps rows 0 and 1 of the shop segment dialog, after which the field shows 3WH.
        pickSegments(0, 1)
        assertEquals("3WH", workshop.findViewById<TextView>(R.id.tvSegments).text.toString())
        workshop.findViewById<View>(R.id.customer_segment_include).findViewById<View>(R.id.tvSelectSegment).performClick()
        // A second tap that comes before the list is laid out again picks its row.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcv_select_brands)
        // Both row views are fetched before either is clicked, so the second click lands on its
        // row even if the first makes the list lay out again.
        listOf(1, 0).map { waitFor { list.findViewHolderForAdapterPosition(it) }.itemView.findViewById<View>(R.id.ll_selection_item) }
            .forEach { it.performClick() }
        // No rows are tapped; this only confirms the choice already made.
        pickSegments()
        fillAddress(workshop)
        workshop.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { reg.topFragment() is UserBankInfoFragment }
        val bank = reg.top()
        // For a mechanic, submitting with no bank fields filled is refused only for the terms, so
        // these fields are not required for this type.
        bank.findViewById<View>(R.id.btnSubmit).performClick()
        expectToast(app.getString(R.string.confirm_t_amp_c))
        bank.findViewById<View>(R.id.llChequeBook).performClick()
        reg.takePhoto()
        bank.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        bank.findViewById<View>(R.id.btnSubmit).performClick()
        // Waits until the bank fragment, found by its tag, has a view before the activity is
        // recreated.
        waitFor { reg.supportFragmentManager.findFragmentByTag("UserBankInfoFragment")?.view }
        // The device turns while the welcome shows; Android makes the screen and the welcome anew.
        reg.recreate()
        // recreate destroys the old instance, so the popup is read from the latest dialog, which
        // the new instance shows.
        waitUntil { reg.isDestroyed }
        // The OK button's rootView is the popup's whole content, which is searched below for its
        // text.
        val popup = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btn_okay).rootView
        val stored = backend.user("9300000011")!!
        assertEquals(listOf("Mohan Lal", "Mohan Garage", "3WH", "USTAD MECHANIC", "Pimpri", "AP"),
            listOf("username", "companyName", "companySegment", "customerSegment", "cityName", "statusFlag").map { stored.str(it) })
        // The backend's files are exactly the four photos the record points to, with no extra
        // upload.
        assertEquals(backend.files.keys, listOf("cardPhoto", "photo", "companyPhoto", "checkbookPhoto").map { stored.str(it) }.toSet())
        assertTrue(popup.findViewById<TextView>(R.id.popup_text2).text.endsWith("Your account is pending for approval."))
        popup.findViewById<View>(R.id.dialog_btn_okay).performClick()
        assertEquals(LogInActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        // Logs in with the mobile number in both fields; a record that is still pending is
        // refused.
        submitLogIn("9300000011", "9300000011")
        expectToast("Pending for approval")
    }

    /**
     * A territory manager starts a DIS sign-up from the drawer. The shop segment allows at most
     * two rows, and the record keeps the manager as both creator and parent.
     */
    @Test
    fun territoryManagerAddsARetailerWithAtMostTwoSegments() {
        deviceInPimpri()
        // The GPS fix is out at sea, where the geocoder finds no street: the form goes on without one.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))
        val intent = openDrawerItem(home("APM001", "apm1234"), R.id.menu_add_retailer)!!
        assertEquals("DIS", intent.getStringExtra("UserType"))
        // The drawer's intent, with its extras, is reused for registration.
        val reg = verified("DIS", "9300000051", intent)
        fillPersonalDetails(reg, "Ravi Traders", "Ravi Auto Parts")
        val workshop = reg.top()
        workshop.findViewById<View>(R.id.btnNext).performClick()
        expectToast(app.getString(R.string.select_shop_Segment))
        workshop.findViewById<View>(R.id.tvSelectSegment).performClick()
        // A third row is refused with a warning and the dialog stays open; untapping row 2 then
        // lets OK close it, leaving 2WH,3WH.
        val dialog = pickSegments(0, 1, 2)
        expectToast(app.getString(R.string.segment_selection_warning))
        assertTrue(dialog.isShowing)
        pickSegments(2)
        assertFalse(dialog.isShowing)
        workshop.findViewById<View>(R.id.btnNext).performClick()
        expectToast(app.getString(R.string.select_customer_segment))
        workshop.findViewById<View>(R.id.customer_segment_include).findViewById<View>(R.id.tvSelectSegment).performClick()
        pickSegments(0, 1)
        fillAddress(workshop)
        workshop.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { reg.topFragment() is UserBankInfoFragment }
        reg.top().findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        reg.top().findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { backend.user("9300000051") != null }
        val stored = backend.user("9300000051")!!
        // createdBy and parentId hold the same manager id, and the status is "A", not pending.
        assertEquals(listOf("DIS", "2WH,3WH", "SMALL RETAILER", "4", "A", "4"),
            listOf("userType", "companySegment", "customerSegment", "createdBy", "statusFlag", "parentId").map { stored.str(it) })
    }

    /**
     * A sales representative must fill every bank field in order, with a valid PAN, before the
     * terms are checked.
     */
    @Test
    fun salesRepresentativeMustGiveBankDetails() {
        deviceInPimpri()
        val reg = verified("DSR", "9300000061")
        // For the DSR type the name label is dsr_name_only.
        assertEquals(app.getString(R.string.dsr_name_only), reg.top().findViewById<TextView>(R.id.tvName).text.toString())
        fillPersonalDetails(reg, "Deepak Shah", "Shah Distributors")
        val workshop = reg.top()
        workshop.findViewById<View>(R.id.tvSelectSegment).performClick()
        // Three shop segments are accepted for this type, unlike in the DIS sign-up, and are
        // stored as 2WH,CAR,TTR.
        pickSegments(0, 2, 4)
        workshop.findViewById<View>(R.id.btnNext).performClick()
        // For this type the second list asks for a dealing segment; row 5 is stored as ALL.
        expectToast(app.getString(R.string.select_dealing_segment))
        workshop.findViewById<View>(R.id.customer_segment_include).findViewById<View>(R.id.tvSelectSegment).performClick()
        pickSegments(5)
        fillAddress(workshop)
        workshop.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { reg.topFragment() is UserBankInfoFragment }
        val bank = reg.top()
        fun submit(message: String) {
            bank.findViewById<View>(R.id.btnSubmit).performClick()
            expectToast(message)
        }
        submit(app.getString(R.string.enter_bank_name))
        bank.findViewById<EditText>(R.id.etBankName).setText("State Bank")
        submit(app.getString(R.string.enter_account_holder_name))
        bank.findViewById<EditText>(R.id.etAccountHolderName).setText("Deepak Shah")
        submit(app.getString(R.string.enter_account_number))
        bank.findViewById<EditText>(R.id.etAccountNumber).setText("30098765432")
        submit(app.getString(R.string.select_account_type))
        // Position 1 is stored as Savings.
        bank.findViewById<Spinner>(R.id.spAccountType).setSelection(1)
        // This message is a literal rather than a string resource.
        submit("Enter IFSC Code")
        bank.findViewById<EditText>(R.id.etIFSCCode).setText("SBIN0001234")
        submit(app.getString(R.string.select_chequeBook_man_photo_man))
        bank.findViewById<View>(R.id.llChequeBook).performClick()
        reg.takePhoto()
        // A PAN whose last character is a digit is refused, while ABCDE1234F passes.
        bank.findViewById<EditText>(R.id.etPanNo).setText("ABCDE12345")
        submit(app.getString(R.string.enter_valid_pan_no))
        bank.findViewById<EditText>(R.id.etPanNo).setText("ABCDE1234F")
        submit(app.getString(R.string.confirm_t_amp_c))
        bank.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        bank.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { backend.user("9300000061") != null }
        val stored = backend.user("9300000061")!!
        assertEquals(listOf("2WH,CAR,TTR", "ALL", "State Bank", "Savings", "SBIN0001234", "ABCDE1234F", "AP"),
            listOf("companySegment", "customerSegment", "bankName", "acntType", "ifscCode", "panNo", "statusFlag").map { stored.str(it) })
        // The cheque photo's key points into the backend's file store.
        assertTrue(stored.str("checkbookPhoto")!! in backend.files)
    }

    /**
     * The fragment currently in R.id.content, or null when the container is empty.
     */
    private fun RegistrationActivity.topFragment() = supportFragmentManager.findFragmentById(R.id.content)

    /**
     * Throws if there is no fragment yet or it has no view.
     */
    private fun RegistrationActivity.top(): View = topFragment()!!.requireView()

    /**
     * Types into the mobile field and taps Send OTP on whatever step is on top, which must be the
     * first step.
     */
    private fun RegistrationActivity.sendOtp(mobile: String) {
        top().findViewById<EditText>(R.id.etMobileNumber).setText(mobile)
        top().findViewById<View>(R.id.btnSendOtp).performClick()
    }

    /**
     * Waits until the latest toast reads text, then clears all toasts so a repeat of the same
     * message must be shown anew.
     */
    private fun expectToast(text: String) {
        waitFor(text) { ShadowToast.getTextOfLatestToast() }
        ShadowToast.reset()
    }

    /** Verifies a new [mobile] by OTP: the OTP the stand-in generated opens the next step. */
    private fun verified(type: String, mobile: String, intent: Intent = Intent().putExtra("UserType", type)): RegistrationActivity {
        // setClass points the given intent at RegistrationActivity while keeping its extras, so an
        // intent from the drawer works too.
        val reg = launch(RegistrationActivity::class.java, intent.setClass(app, RegistrationActivity::class.java))
        reg.sendOtp(mobile)
        // Each wait is for a view that only the next stage has: Proceed on the confirm dialog,
        // then the OTP field, then the OTP field's absence once verification moves on.
        waitUntil { reg.top().findViewById<View?>(R.id.btnProceed) != null }
        reg.top().findViewById<View>(R.id.btnProceed).performClick()
        waitUntil { reg.top().findViewById<View?>(R.id.etOTP) != null }
        reg.top().findViewById<EditText>(R.id.etOTP).setText(backend.lastOtp(mobile))
        reg.top().findViewById<View>(R.id.btnVerify).performClick()
        waitUntil { reg.top().findViewById<View?>(R.id.etOTP) == null }
        return reg
    }

    /**
     * Fills the sign-up fragment with a fixed date of birth, ID type 1, an ID number and three
     * camera photos, leaving e-mail and WhatsApp empty, then waits for the shop step.
     */
    private fun fillPersonalDetails(reg: RegistrationActivity, name: String, shop: String) {
        waitUntil { reg.topFragment() is UserSignUpFragment }
        val form = reg.top()
        form.findViewById<EditText>(R.id.etName).setText(name)
        form.findViewById<EditText>(R.id.etGarageName).setText(shop)
        pickDate(form.findViewById(R.id.iv_dob), "1990-05-15")
        form.findViewById<Spinner>(R.id.spIdCard).setSelection(1)
        form.findViewById<EditText>(R.id.etIdCardNo).setText("123412341234")
        form.findViewById<View>(R.id.llUploadIdCard).performClick()
        // Item 1 of the source chooser is answered with a camera photo by takePhoto.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        reg.takePhoto()
        form.findViewById<View>(R.id.llUploadPhoto).performClick()
        reg.takePhoto()
        form.findViewById<View>(R.id.llShopPhoto).performClick()
        reg.takePhoto()
        form.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { reg.topFragment() is UserWorkShopFragment }
    }

    /** Taps the rows at [rows] in the segment dialog that is showing, then its OK. */
    private fun pickSegments(vararg rows: Int): Dialog {
        // Works on the latest dialog, so it must be called while the segment dialog is the newest
        // one shown.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rcv_select_brands)
        // waitFor returns a row's holder once the RecyclerView has bound it; each tap toggles that
        // row, as untapping row 2 in the DIS sign-up shows.
        rows.forEach { row ->
            waitFor { list.findViewHolderForAdapterPosition(row) }.itemView.findViewById<View>(R.id.ll_selection_item).performClick()
        }
        // ivCheck confirms the choice; the dialog stays open if the choice is refused, as with
        // three DIS segments.
        dialog.findViewById<View>(R.id.ivCheck).performClick()
        waitUntil { true }
        return dialog
    }

    /**
     * State, district and city are chosen in this order because each later list only offers its
     * names after the choice before it.
     */
    private fun fillAddress(form: View) {
        form.findViewById<EditText>(R.id.etAddress1).setText("4 Station Road")
        select(form.findViewById(R.id.spState), "Maharashtra")
        select(form.findViewById(R.id.spDistrict), "Pune")
        select(form.findViewById(R.id.spCity), "Pimpri")
        form.findViewById<EditText>(R.id.etPinCode).setText("411018")
    }

    /**
     * Returns the labels for every position; items that are neither StateMaster nor DistrictMaster
     * are cast to CityMaster, so a spinner of any other type throws.
     */
    private fun names(spinner: Spinner) = (0 until spinner.count).map {
        when (val item = spinner.getItemAtPosition(it)) {
            is StateMaster -> item.stateName
            is DistrictMaster -> item.districtName
            else -> (item as CityMaster).cityName
        }
    }

    /** Waits until the spinner offers [name] (loaded from the stand-in), then picks it. */
    private fun select(spinner: Spinner, name: String) {
        // Waits because the entries arrive from the backend after the previous choice, so indexOf
        // is never -1 here.
        waitUntil { name in names(spinner) }
        spinner.setSelection(names(spinner).indexOf(name))
        waitUntil { true }
    }

    /** Gives the device a GPS fix at Pimpri, with location permission. */
    private fun deviceInPimpri() {
        // Fine location is granted so the app can read the fix without asking the user.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            // The fix is not (0, 0), so DeviceGeocoder returns its address.
            latitude = 18.62; longitude = 73.80
        })
    }

    /** The device's geocoding service, which Robolectric leaves empty: it finds the street of the test's GPS fix, none at sea (0, 0). */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * Returns one English Address at Station Road, Pimpri, Pune, Maharashtra 411018 for any
         * point except exactly (0.0, 0.0), where the list is empty; maxResults is ignored.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = if (latitude == 0.0 && longitude == 0.0) listOf() else listOf(Address(Locale.ENGLISH).apply {
            thoroughfare = "Station Road"; subLocality = "Pimpri"; locality = "Pune"; adminArea = "Maharashtra"; postalCode = "411018"
        })
    }
}
