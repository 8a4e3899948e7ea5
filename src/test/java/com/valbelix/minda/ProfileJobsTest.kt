/*
 * Drives the app's profile, support, complaint, notification, download, terms and brand-page
 * screens under Robolectric against the test backend, checking views, toasts and started intents.
 * Each test logs a user in through AppTest helpers and opens a screen from the home drawer or
 * directly. It then compares what the screen shows, or what the backend stored, with fixed
 * expectations. Started intents are read back one at a time with nextStartedActivity, so a test
 * that opens a screen from an intent must take that intent before asserting on later ones. The
 * complaint test switches the app to Hindi and must switch back at its end, and the fetch-failure
 * test replaces the backend with its own server, which it must stop.
 */
package com.valbelix.minda

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.valbelix.minda.models.IssueType
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.components.deleteAccount.DeleteAccountActivity
import com.valbelix.minda.ui.components.downloads.DownloadsActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.notification.NotificationActivity
import com.valbelix.minda.ui.components.profile.ProfileActivity
import com.valbelix.minda.ui.components.raiseComplains.RaiseComplainsActivity
import com.valbelix.minda.ui.components.selectLanguage.SelectLanguageActivity
import com.valbelix.minda.ui.components.support.SupportActivity
import com.valbelix.minda.ui.components.ticketHistory.TicketHistoryActivity
import com.valbelix.minda.ui.components.unoMindaWebView.UnoMindaWebViewActivity
import com.valbelix.minda.ui.components.updateProfile.UpdateProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.backend.str
import java.net.InetAddress
import java.net.InetSocketAddress

/** Profile, support and information jobs. A tall screen shows every row. */
@Config(qualifiers = "h2000dp")
class ProfileJobsTest : AppTest() {

    /**
     * A partner sees the partner rows, Update starts the edit screen, and a leftward swipe on the
     * main layout starts account deletion, whose web view loads the same page the brand-page test
     * expects.
     */
    @Test
    fun profileShowsThePartnersFieldsUpdateOpensJ2AndALeftSwipeOpensAccountDeletion() {
        val home = home("RET001", "ret1234")
        val profile = open(ProfileActivity::class.java, openDrawerItem(home, R.id.menu_profile))
        assertEquals(listOf("Ramesh Kumar", "9200000001", "Ramesh Auto Works", "State Bank", "ABCDE1234F"),
            listOf(R.id.tvName, R.id.tvMobileNumber, R.id.tvGarageName, R.id.tvBankName, R.id.tvPanNo).map { profile.text(it) })
        // This partner type is labelled with the mechanic name string, and the user id row, which
        // only staff see, is hidden.
        assertEquals(profile.getString(R.string.mechanic_name), profile.text(R.id.tvUserTypeName))
        assertEquals(View.GONE, profile.findViewById<View>(R.id.llUserId).visibility)

        profile.click(R.id.btnUpdate)
        assertEquals(UpdateProfileActivity::class.java.name, nextStartedActivity()!!.component!!.className)

        val page = profile.findViewById<View>(R.id.llMain)
        val start = SystemClock.uptimeMillis()
        // The three events make one leftward drag at y 300. Each event time is start plus (600 −
        // x) / 10, so down is at x 600 at time start, move is at x 400 at start + 20 ms, and up is
        // at x 100 at start + 50 ms: 500 px in 50 ms, which the page must treat as a left swipe.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 100f)) {
            page.dispatchTouchEvent(MotionEvent.obtain(start, start + (600 - x.toLong()) / 10, action, x, 300f, 0))
        }
        // The intent the swipe started is taken from the queue and launched, so the deletion
        // screen is the one that was asked for.
        val deletion = open(DeleteAccountActivity::class.java, nextStartedActivity())
        assertEquals("https://links.example/brandpage", shadowOf(deletion.findViewById<WebView>(R.id.deleteAccountWebView)).lastLoadedUrl)
    }

    // Staff see their user id and e-mail, and no partner rows.
    @Test
    fun staffProfileShowsUserIdAndEmailOnly() {
        // No home screen is opened first; the profile is launched straight after login and must
        // still read the signed-in staff user.
        logIn("HO001", "ho1234")
        val profile = launch(ProfileActivity::class.java)
        // The bank row, one of the partner rows, stays hidden for staff.
        assertEquals(listOf("HO001", "Hema Oberoi", "hema@example.com"), listOf(R.id.tvUserId, R.id.tvName, R.id.tvEmail).map { profile.text(it) })
        assertEquals(View.GONE, profile.findViewById<View>(R.id.llBankName).visibility)
    }

    /**
     * Update shows the stored date of birth and first address line and refuses an empty address.
     * On success it stores the new anniversary date, address and photo, then returns to home.
     */
    @Test
    fun updateProfileStoresDatesAddressAndPhotoThenOpensHome() {
        home("RET001", "ret1234")
        val screen = launch(UpdateProfileActivity::class.java, Intent())
        assertEquals("1985-06-15", screen.text(R.id.tvDob))
        assertEquals("12 MG Road", screen.text(R.id.etAddress1))
        screen.findViewById<EditText>(R.id.etAddress1).setText("")
        // With the address cleared, the update stops and toasts the address prompt.
        screen.click(R.id.btnUpdate)
        assertEquals(screen.getString(R.string.enter_address1), toast())

        // The anniversary date is set through the date picker its icon opens, not by typing.
        pickDate(screen.findViewById(R.id.iv_doa), "2010-02-14")
        assertEquals("2010-02-14", screen.text(R.id.tvDOA))
        screen.findViewById<EditText>(R.id.etAddress1).setText("14 FC Road")
        screen.click(R.id.llUploadProfilePhoto)
        screen.takePhoto()
        nextStartedActivity()
        screen.click(R.id.btnUpdate)
        // Each poll takes one started intent, so any intent started between the photo and the
        // update is skipped until home's appears.
        waitUntil { nextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        assertEquals("Profile updated successfully", toast())
        val user = backend.user("RET001")!!
        // The date of birth is unchanged, while the anniversary date and address carry the edits.
        assertEquals(listOf("1985-06-15", "2010-02-14", "14 FC Road"), listOf("dob", "anniversaryDate", "address1").map { user.str(it) })
        // The photo field holds a key into the backend's file store, so the upload reached it.
        assertTrue(backend.files.containsKey(user.str("photo")))
    }

    // A tap dials the number shown; without the call permission it is asked for instead.
    @Test
    fun supportDialsCustomerCare() {
        val screen = open(SupportActivity::class.java, openDrawerItem(home("DIS001", "dis1234"), R.id.menu_support))
        // With the call permission granted, a tap starts ACTION_CALL with the tel: URI of the
        // number shown.
        screen.click(R.id.tvCustomerCareNumber1)
        val call = nextStartedActivity()!!
        assertEquals(Intent.ACTION_CALL to "tel:1800-000-0000", call.action to call.dataString)

        // Once CALL_PHONE is denied, the same tap must ask for exactly that one permission.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE)
        screen.click(R.id.tvCustomerCareNumber1)
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        // Drains every remaining started intent; none of them may be a call.
        assertTrue(generateSequence { nextStartedActivity() }.none { it.action == Intent.ACTION_CALL })
    }

    @Test
    fun complaintIsRaisedInTheChosenLanguageWithAPhotoAndTheHistoryListsSearchesAndExpands() {
        // The language is chosen before home opens, so the issue types arrive in Hindi.
        launch(SelectLanguageActivity::class.java).click(R.id.llHindi)
        val screen = open(RaiseComplainsActivity::class.java, openDrawerItem(home("RET001", "ret1234"), R.id.menu_raised_complains))
        val types = screen.findViewById<Spinner>(R.id.spIssueType)
        // The wait ends when four entries have loaded; position 1 is the type the test picks
        // later.
        waitUntil { types.count == 4 }
        assertEquals("अंक जमा नहीं हुए", (types.getItemAtPosition(1) as IssueType).issueType)
        // Submitting before a type is chosen is refused, and the toast text stays English.
        screen.click(R.id.btnSubmit)
        assertEquals("Please select issue type", toast())

        choose(types, 1)
        screen.findViewById<EditText>(R.id.etDescription).setText("Coupon MC1000000004 gave no points")
        pickPhoto(screen, R.id.llIssuePhoto)
        screen.click(R.id.btnSubmit)
        // A successful submit finishes the complaint screen, so the wait ends once it is
        // finishing.
        waitUntil { screen.isFinishing }
        assertEquals("Complaint raised successfully", toast())
        val ticket = backend.tickets.last()
        // The ticket holds the logged-in partner's backend id, the chosen type's id and the typed
        // description.
        assertEquals(listOf("5", "1", "Coupon MC1000000004 gave no points"), listOf("userId", "issueTypeId", "description").map { ticket.str(it) })
        assertTrue(backend.files.containsKey(ticket.str("image")))

        // startedBy captures the intent the history button starts, and that intent is opened.
        val history = open(TicketHistoryActivity::class.java, startedBy { screen.click(R.id.btnTicketHistory) })
        val tickets = history.findViewById<RecyclerView>(R.id.rcvTicketHistory)
        waitUntil { rows(tickets, R.id.tvTicketNo).size == 3 }
        // The newest ticket comes first: the one just raised, with the number the backend gave it,
        // then TKT0002, then TKT0001.
        assertEquals(listOf("Ticket No: ${ticket.str("ticketNumber")}", "Ticket No: TKT0002", "Ticket No: TKT0001"), rows(tickets, R.id.tvTicketNo))
        // The new row's description column shows the issue type name in Hindi, not the typed text.
        assertEquals("अंक जमा नहीं हुए", rows(tickets, R.id.tvTicketDesc)[0])

        // The search matches status as well as ticket number, ignoring case: "closed" keeps only
        // TKT0001 and "tkt0002" keeps only TKT0002.
        search(history, "closed")
        waitUntil { rows(tickets, R.id.tvTicketNo) == listOf("Ticket No: TKT0001") }
        search(history, "tkt0002")
        waitUntil { rows(tickets, R.id.tvTicketNo) == listOf("Ticket No: TKT0002") }
        // After filtering, child 0 is the only row left; a tap shows its hidden details.
        val row = tickets.getChildAt(0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.llMoreInfo).visibility)
        row.performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llMoreInfo).visibility)
        assertEquals("Description: Redemption RED0001 not paid", row.findViewById<TextView>(R.id.tvDescription).text.toString())
        // Paper's store outlives the test: the next ones start in English again.
        launch(SelectLanguageActivity::class.java).click(R.id.llEnglish)
    }

    /** Puts a server on the stand-in's port that answers every request with 204 No Content, a body-less answer. */
    private fun answerNoContent(): HttpServer {
        settle()
        // The port is read before the backend stops, so the new server takes the address the app
        // already calls.
        val port = backend.port
        backend.stop()
        // A backlog of 0 leaves the queue length to the system default; the caller owns the
        // returned server and must stop it.
        return HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            // The "/" context matches every path. A length of -1 sends no body, and close ends the
            // exchange.
            createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
    }

    // A body-less answer fails each fetch with an error that has no message; each screen says so.
    @Test
    fun complaintScreensTellOfAFetchThatFailsWithNoMessage() {
        // Home opens while the backend still answers, so login and home's own loads succeed before
        // the swap.
        val home = home("RET001", "ret1234")
        val server = answerNoContent()
        try {
            // Toasts are cleared before each screen, so the wait can only match a toast that
            // screen raised.
            ShadowToast.reset()
            val screen = open(RaiseComplainsActivity::class.java, openDrawerItem(home, R.id.menu_raised_complains))
            waitFor("Something went wrong. Please contact support.") { toast() }
            ShadowToast.reset()
            open(TicketHistoryActivity::class.java, startedBy { screen.click(R.id.btnTicketHistory) })
            waitFor("Something went wrong. Please contact support.") { toast() }
        } finally {
            // Stops the server at once even if a wait fails, which frees the port.
            server.stop(0)
        }
    }

    /**
     * Home's badge counts one unread notification. Tapping it records the reader in the backend,
     * and home's count falls to 0 after a resume.
     */
    @Test
    fun tappingAnUnreadNotificationMarksItReadAndTheBadgeFalls() {
        // start returns a controller, so the same home can be paused and resumed later; get()
        // returns its activity.
        val home = start(HomeActivity::class.java, logIn("RET001", "ret1234"))
        waitUntil { home.get().text(R.id.tvNotification_count) == "1" }
        val screen = open(NotificationActivity::class.java, startedBy { home.get().click(R.id.ic_notification) })
        val list = screen.findViewById<RecyclerView>(R.id.rcvNotification)
        waitUntil { rows(list, R.id.tvNotTitle) == listOf("Double points week", "Welcome") }
        // The first row is the one that becomes read.
        list.getChildAt(0).performClick()
        // readBy is a JSON array of readers, and one entry means the tap was recorded once.
        waitUntil { backend.notifications.first { it.str("title") == "Double points week" }.getAsJsonArray("readBy").size() == 1 }
        // Pausing and resuming lets home load its count again.
        home.pause().resume()
        waitUntil { home.get().text(R.id.tvNotification_count) == "0" }
    }

    @Test
    fun downloadsListTheChosenCategorysFilesAndATapOpensOne() {
        // All three files show before any category is chosen; picking category position 1 narrows
        // the list to two.
        val screen = open(DownloadsActivity::class.java, openDrawerItem(home("RET001", "ret1234"), R.id.menu_downloads))
        val categories = screen.findViewById<Spinner>(R.id.spCategory)
        val files = screen.findViewById<ListView>(R.id.lvDownloads)
        waitUntil { files.adapter?.count == 3 }
        assertEquals(3, categories.count)
        choose(categories, 1)
        waitUntil { files.adapter.count == 2 }
        assertEquals(listOf("Lighting brochure", "Filters brochure"), (0..1).map { files.adapter.getItem(it) })
        // Position 1 is the second file, so its PDF opens with ACTION_VIEW on the download base
        // URL plus its file name.
        files.performItemClick(null, 1, 1)
        val view = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW to ApiService.downLoadURL + "filters_brochure.pdf", view.action to view.dataString)
    }

    @Test
    fun termsOpenTheTermsDocument() {
        // The terms item starts a view intent rather than a screen, so the drawer's intent is
        // checked as it is.
        val view = openDrawerItem(home("DIS001", "dis1234"), R.id.menu_terms)!!
        assertEquals(Intent.ACTION_VIEW to ApiService.downLoadURL + "terms.pdf", view.action to view.dataString)
    }

    @Test
    fun brandPageLoadsInTheWebView() {
        // The brand screen uses the same web view id as the deletion screen.
        val screen = open(UnoMindaWebViewActivity::class.java, openDrawerItem(home("RET001", "ret1234"), R.id.uno_minda))
        assertEquals("https://links.example/brandpage", shadowOf(screen.findViewById<WebView>(R.id.deleteAccountWebView)).lastLoadedUrl)
    }
}
