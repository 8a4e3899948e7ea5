/*
 * Robolectric tests drive the app's session screens (splash, language picker, password and OTP
 * login, forgot and change password, logout and the update dialog) against the `backend` object
 * inherited from AppTest, whose records the tests read and change. Navigation is followed by
 * reading the started intents with nextStartedActivity and then launching or opening their target
 * with that same intent. Results that arrive asynchronously are awaited with waitUntil, polling
 * toasts, views or dialog counts. Session state is checked through PrefUtil's logged-in flag and
 * the Paper keys "key_user", "creds" and "User Language".
 */
package com.valbelix.minda

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.valbelix.minda.models.Creds
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpActivity
import com.valbelix.minda.ui.components.selectLanguage.SelectLanguageActivity
import com.valbelix.minda.ui.components.splash.SplashActivity
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.PrefUtil
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import stub.backend.str

class SessionJobsTest : AppTest() {

    /**
     * ShadowToast.showedToast looks for the text among the toasts shown so far, not only the
     * latest one. An earlier toast with the same text therefore also satisfies the wait.
     */
    private fun waitForToast(text: String) = waitUntil { ShadowToast.showedToast(text) }

    private fun loggedIn() = PrefUtil(app).getIsLoggedIn()

    /**
     * getShownDialogs keeps every dialog shown during the test, so this count only grows. A count
     * of 1 and then 2 means a second update dialog appeared, not that the first one was shown
     * again.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs()
        .count { it is AlertDialog && it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.update) }

    /** Opens the [type] screen from the login screen's [link], asks an OTP for [mobile] and returns the screen. */
    private fun <T : Activity> requestOtp(link: Int, type: Class<T>, mobile: String): T {
        // The link on the login screen only starts an intent. The target screen is then built from
        // that intent by open.
        launch(LogInActivity::class.java).click(link)
        val screen = open(type, nextStartedActivity())
        screen.type(R.id.etMobileNumber, mobile)
        screen.click(R.id.btnSendOtp)
        // findViewById returns null until the verify step is on screen, and that step appears only
        // after the send-OTP call has answered.
        waitUntil { screen.findViewById<View>(R.id.btnVerify) != null }
        return screen
    }

    @Test
    fun splashOpensLoginOrHomeByLoginState() {
        // On a first run there is no login and no stored language, so the splash shows "English".
        val splash = launchLauncher()
        assertTrue(splash is SplashActivity)
        assertEquals("English", splash.text(R.id.tvSpalshLanguage))
        splash.click(R.id.btnSwipe)
        assertEquals(LogInActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertTrue(splash.isFinishing)

        // logIn puts the app into the logged-in state before the splash is launched a second time.
        logIn("RET001", "ret1234")
        // The splash of a logged-in user gives way to home.
        assertTrue(launchLauncher().isFinishing)
        assertEquals(HomeActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun chosenLanguageIsStoredAndShownOnSplash() {
        launchLauncher().click(R.id.tvSpalshLanguage)
        val picker = launch(SelectLanguageActivity::class.java, nextStartedActivity())
        picker.click(R.id.llTamil)
        // The picker restarts itself, then its presenter returns to the splash.
        val started = generateSequence { nextStartedActivity() }.toList()
        assertEquals(setOf(SelectLanguageActivity::class.java.name, SplashActivity::class.java.name),
            started.map { it.component!!.className }.toSet())
        assertTrue(picker.isFinishing)
        // The language code "ta" is checked in two places: the Paper store and the CacheUtils
        // cache.
        assertEquals("ta", Paper.book().read<String>("User Language"))
        assertEquals("ta", CacheUtils.getSelectedLanguage())

        // The splash is launched from the intent the picker started, so it reads the language that
        // was just stored.
        val splash = launch(SplashActivity::class.java, started.first { it.component!!.className == SplashActivity::class.java.name })
        assertEquals("தமிழ்", splash.text(R.id.tvSpalshLanguage))
    }

    @Test
    fun loginRefusesEmptyFieldsWrongPasswordsAndPendingAccounts() {
        val login = launch(LogInActivity::class.java)
        // The login screen checks the username first, then the password, and only then asks the
        // server. Each click here fails at the next check in that order.
        login.click(R.id.btnLogin)
        assertEquals(app.getString(R.string.enter_username), login.findViewById<EditText>(R.id.etUserName).error.toString())
        login.type(R.id.etUserName, "RET001")
        login.click(R.id.btnLogin)
        assertEquals(app.getString(R.string.enter_password), login.findViewById<EditText>(R.id.etPassword).error.toString())
        login.type(R.id.etPassword, "wrong")
        login.click(R.id.btnLogin)
        // The test first waits for any toast and then compares its text, so a failure reports the
        // toast that was actually shown.
        waitUntil { toast() != null }
        assertEquals(login.getString(R.string.invalidCredentials), toast())

        // RET003's credentials are accepted, but the account is pending. No screen is started and
        // the logged-in flag stays false.
        login.type(R.id.etUserName, "RET003")
        login.type(R.id.etPassword, "ret3456")
        login.click(R.id.btnLogin)
        waitForToast("Pending for approval")
        assertFalse(loggedIn())
        assertNull(nextStartedActivity())
    }

    @Test
    fun updateDialogShowsOnlyForAnotherVersion() {
        // "54": neither the login screen nor home asks for an update.
        val next = logIn("RET001", "ret1234")
        assertEquals(0, updateDialogs())

        // Changing the version the backend reports makes HomeActivity show one update dialog.
        backend.version = "55"
        // next is the intent returned by logIn, so HomeActivity is launched as it would be after a
        // real login.
        launch(HomeActivity::class.java, next)
        waitUntil { updateDialogs() == 1 }
        // The login screen checks again on each resume.
        launch(LogInActivity::class.java)
        waitUntil { updateDialogs() == 2 }
    }

    @Test
    fun otpLoginOpensHome() {
        val screen = requestOtp(R.id.tvLoginWithOTP, LoginWithOtpActivity::class.java, "9200000001")
        // lastOtp reads the code the backend issued for this mobile number. The !! fails the test
        // if no OTP was sent.
        screen.type(R.id.etOTP, backend.lastOtp("9200000001")!!)
        screen.click(R.id.btnVerify)
        waitUntil { nextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        assertTrue(loggedIn())
        // The mobile number 9200000001 resolves to account RET001, and that user is saved under
        // "key_user".
        assertEquals("RET001", Paper.book().read<User>("key_user")!!.userId)
    }

    @Test
    fun otpLoginRefusesEmptyMobileWrongOtpAndPendingAccount() {
        launch(LogInActivity::class.java).click(R.id.tvLoginWithOTP)
        val screen = launch(LoginWithOtpActivity::class.java, nextStartedActivity())
        // An empty mobile number is refused before any request, so the toast can be read at once
        // without waiting.
        screen.click(R.id.btnSendOtp)
        assertEquals(app.getString(R.string.enter_mobileNo), ShadowToast.getTextOfLatestToast())

        screen.type(R.id.etMobileNumber, "9200000009")
        screen.click(R.id.btnSendOtp)
        waitUntil { screen.findViewById<View>(R.id.btnVerify) != null }
        // "999" is not the issued code. The real code is entered next, and it belongs to a pending
        // account.
        screen.type(R.id.etOTP, "999")
        screen.click(R.id.btnVerify)
        waitForToast("OTP entered is invalid")

        screen.type(R.id.etOTP, backend.lastOtp("9200000009")!!)
        screen.click(R.id.btnVerify)
        waitForToast("Pending for approval")
        assertFalse(loggedIn())
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        val screen = requestOtp(R.id.tvForgotPassword, ForgotPasswordActivity::class.java, "9200000002")
        screen.type(R.id.etOTP, backend.lastOtp("9200000002")!!)
        screen.click(R.id.btnVerify)
        waitForToast("Your password has been reset; the new password was sent by SMS to 9200000002")
        assertTrue(screen.isFinishing)

        // The new password is read from the backend's record. It must differ from "dis1234", and
        // it must log DIS001 in to home.
        val password = backend.user("DIS001")!!.str("password")!!
        assertNotEquals("dis1234", password)
        assertEquals(HomeActivity::class.java.name, logIn("DIS001", password).component!!.className)
    }

    @Test
    fun staffWithMobileAsPasswordMustChangeIt() {
        // APM002's password is its mobile number, which also serves as the login name.
        val next = logIn("9100000005", "9100000005")
        assertEquals(ChangePasswordActivity::class.java.name, next.component!!.className)
        // Opening the app again before the change leads back to it.
        launchLauncher()
        assertEquals(ChangePasswordActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        // The change-password screen is launched from the intent that logIn returned.
        val screen = launch(ChangePasswordActivity::class.java, next)
        screen.type(R.id.etCurrentPassword, "9100000005")
        screen.type(R.id.etNewPassword, "asha2024")
        screen.type(R.id.etConfrimPassword, "asha2024")
        screen.click(R.id.btnSubmit)
        waitForToast("Password changed successfully")

        // The new password is stored in two places: the backend's record and the cached user.
        assertEquals("asha2024", backend.user("APM002")!!.str("password"))
        assertEquals("asha2024", Paper.book().read<User>("key_user")!!.password)
        // The saved login keeps no password.
        assertNull(Paper.book().read<Creds>("creds")?.beta)
        // After a successful change, home is started and the change-password screen finishes.
        assertEquals(HomeActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun changePasswordRefusesWrongCurrentUnmatchedAndShortPasswords() {
        val screen = launch(ChangePasswordActivity::class.java,
            openDrawerItem(home("RET001", "ret1234"), R.id.menu_change_password))
        // submit reads the latest toast right after the click, with no wait. The three refusals
        // below are all toasts that are already shown when the click returns.
        fun submit(current: String, new: String, confirm: String): String {
            screen.type(R.id.etCurrentPassword, current)
            screen.type(R.id.etNewPassword, new)
            screen.type(R.id.etConfrimPassword, confirm)
            screen.click(R.id.btnSubmit)
            return ShadowToast.getTextOfLatestToast()
        }
        // The order of the checks is: current password, then new against confirm, then length.
        // "abc" has three characters.
        assertEquals(app.getString(R.string.current_password_does_not_match), submit("ret9999", "secret1", "secret1"))
        assertEquals(app.getString(R.string.password_match_failed), submit("ret1234", "secret1", "secret2"))
        assertEquals(app.getString(R.string.password_length_must_6), submit("ret1234", "abc", "abc"))
        // None of the refusals reached the backend's record, and the screen stays open.
        assertEquals("ret1234", backend.user("RET001")!!.str("password"))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun headerLogoutReturnsToLogin() {
        val home = home("RET001", "ret1234")
        // The logout icon sits in the navigation drawer's header view at index 0, not among the
        // menu items.
        home.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).findViewById<View>(R.id.ivLogOut).performClick()
        assertEquals(LogInActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertTrue(home.isFinishing)
        assertFalse(loggedIn())
        assertNull(Paper.book().read<User>("key_user"))
        // A later request carries no credentials of the user who left.
        val later = runCatching { (app as App).applicationComponent.apiService().getNotificationCount().blockingGet() }
        // A result that is not an HttpException gives null here, which also fails the comparison
        // with 401.
        assertEquals(401, (later.exceptionOrNull() as? HttpException)?.code())
    }

    @Test
    fun loginOnAnotherDeviceLogsThisOneOut() {
        val next = logIn("RET001", "ret1234")
        // The same account is then opened on another phone.
        assertEquals(200, callStandIn("RET001", "ret1234", "user/login/other-phone"))

        // Home is opened only after the second login, so the first session is refused when home is
        // opened.
        val home = launch(HomeActivity::class.java, next)
        waitForToast("You are logged out because your account was opened on another device")
        assertTrue(home.isFinishing)
        assertFalse(loggedIn())
        assertNull(Paper.book().read<User>("key_user"))
    }
}
