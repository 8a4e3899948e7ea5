/*
 * Each test logs a staff account in, opens a user list from a dashboard button, and checks rows,
 * search, the hierarchy filter or DSR tagging against data served by `backend`. User lists are
 * launched from the intent that a click starts, captured by startedBy. The filter screen is
 * started for a result; filterRequest keeps that request so the test can hand the filter's result
 * back to the list with receiveResult. Waits poll with waitUntil, and usersList also advances the
 * main looper 50 ms per poll so that delayed dashboard work runs.
 */
package com.valbelix.minda

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.components.filter.FilterActivity
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity
import com.valbelix.minda.ui.components.tagDsr.TagDsrActivity
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity
import com.valbelix.minda.ui.components.usersList.UsersListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.str
import java.time.Duration

/** Staff jobs: users of one type, the hierarchy filter, tagging a DSR to a retailer. A tall screen shows every row. */
@Config(qualifiers = "h2000dp")
class StaffJobsTest : AppTest() {

    /** Logs [staff] in and taps the dashboard button [button]; returns the user list it opens, filled. */
    private fun usersList(staff: String, password: String, button: Int): UsersListActivity {
        val home = home(staff, password)
        // The dashboard buttons exist only after home has loaded. Each poll idles the main looper
        // for 50 ms so that posted, delayed work can complete.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); home.findViewById<View>(button) != null }
        val list = launch(UsersListActivity::class.java, startedBy { home.findViewById<View>(button).performClick() })
        // The list counts as ready once the total-count row is visible and the action bar menu has
        // items, because both search and the filter go through that menu.
        waitUntil { list.findViewById<View>(R.id.llTotalCount).visibility == View.VISIBLE && bar(list).menu.size() > 0 }
        return list
    }

    /**
     * Two Drawables loaded from the same resource share a constantState. Comparing the states
     * checks which resource the ImageView shows without comparing the Drawable objects themselves.
     */
    private fun ImageView.shows(drawable: Int) = this.drawable.constantState == context.getDrawable(drawable)!!.constantState

    @Test
    fun staffListsUsersOfOneTypeSearchesThemAndOpensTheirScreens() {
        val list = usersList("APM001", "apm1234", R.id.btnMechanic)
        val users = list.findViewById<RecyclerView>(R.id.rcvUserList)
        assertEquals(list.getString(R.string.mechanics), list.supportActionBar!!.title)
        assertEquals("Total Mechanics: 3", list.findViewById<TextView>(R.id.tvTotalUserCount).text.toString())
        assertEquals(listOf("Name : Ramesh Kumar", "Name : Suresh Patil", "Name : Prakash More"), rows(users, R.id.tvUserName))
        // Approved and active, approved and inactive, pending.
        val (active, inactive, pending) = (0..2).map { users.getChildAt(it) }
        assertTrue(active.findViewById<ImageView>(R.id.ivStatusImage).shows(R.drawable.approved_logo))
        assertTrue(active.findViewById<ImageView>(R.id.ivActiveFlag).shows(R.drawable.active))
        assertTrue(inactive.findViewById<ImageView>(R.id.ivActiveFlag).shows(R.drawable.inactive))
        assertTrue(pending.findViewById<ImageView>(R.id.ivStatusImage).shows(R.drawable.pending_logo))
        // Only head and zonal office may filter.
        assertFalse(bar(list).menu.findItem(R.id.action_filter).isVisible)

        // Search matches names regardless of case ("PATIL", "ramesh") and also matches mobile
        // numbers ("9200000009"). A search with no match empties the list.
        search(list, "PATIL")
        waitUntil { rows(users, R.id.tvUserName) == listOf("Name : Suresh Patil") }
        search(list, "9200000009")
        waitUntil { rows(users, R.id.tvUserName) == listOf("Name : Prakash More") }
        search(list, "nobody")
        waitUntil { rows(users, R.id.tvUserName).isEmpty() }
        search(list, "ramesh")
        waitUntil { rows(users, R.id.tvUserName) == listOf("Name : Ramesh Kumar") }

        val row = users.getChildAt(0)
        // This call discards a started intent left over from earlier steps, so that each read
        // inside the loop returns the intent its own button started.
        nextStartedActivity()
        for ((button, screen) in listOf(R.id.btnTransaction to TransactionHistoryActivity::class.java,
                R.id.btnRedemption to RedemptionHistoryActivity::class.java, R.id.btnTagDsr to TagDsrActivity::class.java)) {
            row.findViewById<View>(button).performClick()
            val intent = nextStartedActivity()!!
            assertEquals(screen.name, intent.component!!.className)
            // Each of the three screens receives the row's User, serialized under "userObject".
            assertEquals("RET001", (intent.getSerializableExtra("userObject") as User).userId)
        }
        row.findViewById<View>(R.id.tvPhoneNumber).performClick()
        val call = nextStartedActivity()!!
        // Tapping the phone number starts ACTION_CALL with a tel: URI built from that number.
        assertEquals(Intent.ACTION_CALL to "tel:9200000001", call.action to call.dataString)
    }

    // A user on record with no name leaves the search working.
    @Test
    fun searchPassesOverAUserWithNoName() {
        val list = usersList("APM001", "apm1234", R.id.btnASC)
        val users = list.findViewById<RecyclerView>(R.id.rcvUserList)
        // The ASC list holds two users. Searching "arun" must still return the named one and skip
        // the user with no name.
        assertEquals(2, rows(users, R.id.tvUserName).size)
        search(list, "arun")
        waitFor(listOf("Name : Arun Service Centre")) { rows(users, R.id.tvUserName) }
    }

    /**
     * Saved by filter so the filter's result can be delivered to the list later, since the test
     * passes that result back by hand.
     */
    private lateinit var filterRequest: Intent

    /** Opens the filter from [list]'s action bar and returns it, its first level filled. */
    private fun filter(list: UsersListActivity, spinner: Int): FilterActivity {
        // performIdentifierAction runs the filter menu item just as a tap on it would.
        bar(list).menu.performIdentifierAction(R.id.action_filter, 0)
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals(1, request.requestCode)
        filterRequest = request.intent
        val filter = launch(FilterActivity::class.java, request.intent)
        // A count above 1 means the first level has loaded entries beyond its first item, "All".
        waitUntil { filter.findViewById<Spinner>(spinner).count > 1 }
        return filter
    }

    /**
     * The spinner's items are User objects, so the leading "All" entry is also a User with that
     * username.
     */
    private fun names(spinner: Spinner) = (0 until spinner.count).map { (spinner.getItemAtPosition(it) as User).username }

    @Test
    fun headOfficeFiltersUsersDownTheHierarchy() {
        val list = usersList("HO001", "ho1234", R.id.btnMechanic)
        assertEquals("Total Mechanics: 3", list.findViewById<TextView>(R.id.tvTotalUserCount).text.toString())
        val filter = filter(list, R.id.spRegionalManager)
        // Head office sees its own name as the head manager, and its choices start at the regional
        // level. Each choice below fills the next spinner.
        assertEquals("Hema Oberoi", filter.findViewById<TextView>(R.id.tvHeadManager).text.toString())
        val (regional, branch, territory, district) =
            listOf(R.id.spRegionalManager, R.id.spBranchManager, R.id.spTerritoryManager, R.id.spDistrict).map { filter.findViewById<Spinner>(it) }
        assertEquals(listOf("All", "Zubin Oak"), names(regional))
        choose(regional, 1)
        waitUntil { names(branch) == listOf("All", "Rohan Oswal") }
        choose(branch, 1)
        waitUntil { names(territory) == listOf("All", "Anil Pawar", "Asha Pillai") }
        choose(territory, 1)
        waitUntil { district.count == 3 }
        choose(district, 1)
        filter.findViewById<View>(R.id.btnSearch).performClick()
        waitUntil { filter.isFinishing }

        // Robolectric does not route a finished activity's result back to the caller, so the list
        // receives the filter's result code and intent explicitly.
        shadowOf(list).receiveResult(filterRequest, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // The filter narrows the list from 3 mechanics to 2.
        assertEquals("Total Mechanics: 2", list.findViewById<TextView>(R.id.tvTotalUserCount).text.toString())
        assertEquals(listOf("Name : Ramesh Kumar", "Name : Suresh Patil"), rows(list.findViewById(R.id.rcvUserList), R.id.tvUserName))
    }

    // A zonal office starts at its branches; a territory without such users leaves the list as it was.
    @Test
    fun zonalOfficeFiltersFromItsBranchesAndAnEmptyResultIsToldNotReturned() {
        val list = usersList("ZO001", "zo1234", R.id.btnRetailer)
        val filter = filter(list, R.id.spBranchManager)
        // For a zonal office the regional spinner is hidden, and its regional manager is shown as
        // plain text instead.
        assertEquals(View.GONE, filter.findViewById<View>(R.id.spRegionalManager).visibility)
        assertEquals("Zubin Oak", filter.findViewById<TextView>(R.id.tvRegionalManager).text.toString())
        val (branch, territory) = listOf(R.id.spBranchManager, R.id.spTerritoryManager).map { filter.findViewById<Spinner>(it) }
        assertEquals(listOf("All", "Rohan Oswal"), names(branch))
        choose(branch, 1)
        waitUntil { territory.count == 3 }
        choose(territory, 2)
        filter.findViewById<View>(R.id.btnSearch).performClick()
        // When the filter finds no users it shows a toast and stays open, so the list never
        // receives a result.
        waitUntil { toast() == filter.getString(R.string.no_users_found) }
        assertFalse(filter.isFinishing)
    }

    @Test
    fun staffTagsEachDsrToARetailerOnce() {
        val list = usersList("APM001", "apm1234", R.id.btnRetailer)
        rows(list.findViewById(R.id.rcvUserList), R.id.tvUserName)
        val tagDsr = list.findViewById<RecyclerView>(R.id.rcvUserList).getChildAt(0).findViewById<View>(R.id.btnTagDsr)
        val screen = launch(TagDsrActivity::class.java, startedBy { tagDsr.performClick() })
        val picker = screen.findViewById<TextView>(R.id.spDsrList)
        // The picker gets its click listener only once the DSR list has loaded, so tapping it
        // before then would do nothing.
        waitUntil { picker.hasOnClickListeners() }

        // Tapping tag with no DSR chosen is refused with a toast.
        screen.findViewById<View>(R.id.TagDsrBtn).performClick()
        assertEquals("Please select dsr", toast())

        // tag opens the searchable dialog and types a filter. It waits for exactly one match,
        // picks it, and checks the picker's text. It then taps tag and waits until the backend has
        // recorded that DSR.
        fun tag(typed: String, name: String) {
            picker.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val names = dialog.findViewById<ListView>(R.id.list_view)
            dialog.findViewById<EditText>(R.id.edit_text).setText(typed)
            waitUntil { names.adapter.count == 1 }
            names.performItemClick(null, 0, 0)
            assertEquals(name, picker.text.toString())
            screen.findViewById<View>(R.id.TagDsrBtn).performClick()
            waitUntil { backend.taggedDsrs.any { it.str("dsrName") == name } }
        }

        picker.performClick()
        val all = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list_view).adapter
        // The unfiltered list starts with the placeholder "Select Dsr", ahead of the two DSRs.
        assertEquals(listOf("Select Dsr", "Deepak Sales", "Divya Sales"), (0 until all.count).map { all.getItem(it) })
        // Dismissing the dialog ensures that getLatestDialog inside tag returns the dialog opened
        // there.
        ShadowDialog.getLatestDialog().dismiss()

        tag("deep", "Deepak Sales")
        val tagged = screen.findViewById<RecyclerView>(R.id.rvTaggedDsr)
        waitUntil { rows(tagged, R.id.tvNameTaggedDsr) == listOf("Deepak Sales") }
        assertEquals(screen.getString(R.string.dsr_successfully_tagged), toast())
        tag("divya", "Divya Sales")
        waitUntil { rows(tagged, R.id.tvNameTaggedDsr) == listOf("Deepak Sales", "Divya Sales") }
        assertEquals(listOf("9200000005", "9200000010"), rows(tagged, R.id.tvMobileTaggedDsr))
        // Both tags carry the same retailer userId, each with its own dsrId, in the order they
        // were tagged.
        assertEquals(listOf("6" to "9", "6" to "14"), backend.taggedDsrs.map { it.str("userId") to it.str("dsrId") })
    }
}
