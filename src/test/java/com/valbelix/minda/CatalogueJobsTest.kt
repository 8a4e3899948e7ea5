/*
 * Drives the app's scheme, catalogue, pack, order and invoice screens under Robolectric against
 * the Backend server, checking both what each screen shows and what the server holds afterwards.
 * Most tests log in through the shared home helper, take the intent a drawer item starts, open
 * that screen, wait on asynchronous loads with waitUntil or waitFor, and then read list rows,
 * toasts or backend records. Tests that need different server data call restartBackend before
 * logging in, so the altered seed is in place before the app's first request. failingOnCrash wraps
 * steps where a failure would otherwise reach only the main thread's uncaught-exception handler.
 */
package com.valbelix.minda

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.ui.components.displayContest.DisplayContestActivity
import com.valbelix.minda.ui.components.invoiceDetails.InvoiceDetailsActivity
import com.valbelix.minda.ui.components.invoiceList.InvoiceListActivity
import com.valbelix.minda.ui.components.milestoneIncentives.MilestoneIncentivesActivity
import com.valbelix.minda.ui.components.packs.PacksActivity
import com.valbelix.minda.ui.components.participatingPacks.PackProductListingActivity
import com.valbelix.minda.ui.components.productCategory.ProductCategoryActivity
import com.valbelix.minda.ui.components.productDetail.ProductDetailActivity
import com.valbelix.minda.ui.components.productListing.ProductListingActivity
import com.valbelix.minda.ui.components.uploadInvoice.UploadInvoiceActivity
import com.valbelix.minda.ui.components.uploadOrder.UploadOrderActivity
import com.valbelix.minda.ui.components.upseTarget.UpseTargetActivity
import com.valbelix.minda.ui.components.vehicle.VehicleActivity
import com.valbelix.minda.ui.components.viewOrders.ViewOrderActivity
import com.valbelix.minda.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stub.backend.Backend
import stub.backend.long
import stub.backend.str
import java.io.File

/**
 * Scheme, catalogue, order and invoice jobs, each from where the app starts it, on a screen
 * tall enough to show every row of their lists.
 */
@Config(qualifiers = "h2000dp")
class CatalogueJobsTest : AppTest() {

    /**
     * IWS001's scheme carries a fixed target, so the screen shows 5000 as text rather than as a
     * list. A submit without the ticked terms is only answered with a toast, and the user record
     * gets monthlyTarget only from the second submit.
     */
    @Test
    fun monthlyTargetSchemeStoresTheFixedTargetOnceTheTermsAreTicked() {
        val home = home("IWS001", "iws1234")
        // The intent this drawer item starts carries home's newSchemeInfo as an extra (see
        // HomeJobsTest), so the test waits for that field before it takes the intent.
        waitUntil { home.newSchemeInfo != null }
        val screen = open(UpseTargetActivity::class.java, openDrawerItem(home, R.id.menu_upse_target))
        waitUntil { screen.text(R.id.tvUpseTarget) == "5000" }
        assertEquals("0", screen.text(R.id.count_filter))

        // The first submit is checked against the terms before anything is sent.
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.please_accept_terms), toast())
        screen.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        screen.click(R.id.btnSubmit)
        // isFinishing is the sign that the submit has completed, and the user record is read only
        // after it.
        waitUntil { screen.isFinishing }
        assertEquals(5000L, backend.user("IWS001")!!.long("monthlyTarget"))

        // Logged in again, the scheme shows the list with the accepted target chosen, read-only.
        val again = home("IWS001", "iws1234")
        // Waits until the reloaded scheme info reports isBannerShow as "1". The next test sets the
        // same flag by hand to reach the list form of this screen.
        waitUntil { again.newSchemeInfo?.isBannerShow == "1" }
        val reopened = open(UpseTargetActivity::class.java, openDrawerItem(again, R.id.menu_upse_target))
        // A hidden submit button is the sign that the stored target has been loaded into the
        // read-only state.
        waitUntil { reopened.findViewById<View>(R.id.btnSubmit).visibility == View.GONE }
        val list = reopened.findViewById<Spinner>(R.id.spUpseTarget)
        assertEquals("5000", list.selectedItem)
        assertFalse(list.isEnabled)
    }

    /**
     * Builds the NewSchemeInfo directly, with isBannerShow "1" and target "0", instead of going
     * through home, so the screen offers its list of targets. Checks run value first, then terms.
     * Position 2 is stored as 10000, and a relaunch restores it as read-only.
     */
    @Test
    fun aTargetFromTheListNeedsAValueAndTheTermsAndIsThenReadOnly() {
        logIn("RET001", "ret1234")
        val info = NewSchemeInfo().apply { isBannerShow = "1"; target = "0" }
        val intent = Intent(app, UpseTargetActivity::class.java).putExtra("newSchemeInfo", info)
        val screen = launch(UpseTargetActivity::class.java, intent)
        val list = screen.findViewById<Spinner>(R.id.spUpseTarget)
        // Once loaded, the list preselects position 1; the test moves to 0 below to reach the
        // no-value branch.
        waitUntil { list.selectedItemPosition == 1 }

        // Position 0 counts as no value chosen, so this toast comes before the terms are looked
        // at.
        list.setSelection(0)
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.select_target_value), toast())
        // Position 2 passes the value check, so the terms message is the one reported now.
        list.setSelection(2)
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.please_accept_terms), toast())
        screen.findViewById<CheckBox>(R.id.cbTerms).isChecked = true
        screen.click(R.id.btnSubmit)
        waitUntil { screen.isFinishing }
        // Position 2 in the list corresponds to the stored value 10000.
        assertEquals(10000L, backend.user("RET001")!!.long("monthlyTarget"))

        // The reused intent still carries target "0", so the restored position 2 does not come
        // from that extra.
        val again = launch(UpseTargetActivity::class.java, intent)
        waitUntil { again.findViewById<View>(R.id.btnSubmit).visibility == View.GONE }
        assertEquals(2, again.findViewById<Spinner>(R.id.spUpseTarget).selectedItemPosition)
        assertFalse(again.findViewById<Spinner>(R.id.spUpseTarget).isEnabled)
    }

    /**
     * RET001's scheme shows its validity, a note and four milestone rows. Performance rows come in
     * a fixed group order, and only the fourth row, the one with a nonzero coupon count, is
     * checked for its total points panel.
     */
    @Test
    fun milestoneIncentivesShowTheNotesPerformanceAndMilestones() {
        val home = home("RET001", "ret1234")
        val screen = open(MilestoneIncentivesActivity::class.java, openDrawerItem(home, R.id.menu_milestone_incentive))
        waitUntil { screen.text(R.id.tvSchemeValidity) == "Valid 01-04-2024 to 31-03-2025" }
        assertTrue(screen.text(R.id.tvNote).startsWith("Scan the target number"))
        val milestones = screen.findViewById<RecyclerView>(R.id.rvMilestone)
        waitUntil { rows(milestones, R.id.tvproductGroup).size == 4 }
        assertEquals(listOf("2", "2", "1", "1"), rows(milestones, R.id.tvmilestoneTarget))

        val performance = screen.findViewById<RecyclerView>(R.id.rvPerformance)
        // Rows are compared in display order, so the order of the groups is part of what is
        // checked.
        waitUntil { rows(performance, R.id.productGroup) == listOf("FILTER", "BRAKE", "SAS", "LIGHTING") }
        assertEquals(listOf("0", "0", "0", "1"), rows(performance, R.id.couponCount))
        // Child 3 is the fourth row, LIGHTING, the only group here whose coupon count is above
        // zero.
        val last = performance.getChildAt(3)
        assertEquals(View.VISIBLE, last.findViewById<View>(R.id.llTotalPoints).visibility)
        assertEquals("50", last.findViewById<TextView>(R.id.total_points).text.toString())
    }

    /**
     * Changes the seed so that the fourth RET milestone carries the decimal incentive "12.5" as a
     * string and RET has an empty notes array. The screen must then show "12.5" unchanged and fall
     * back to the performance_note text.
     */
    @Test
    fun milestoneIncentivesAddADecimalIncentiveAndKeepTheNoteWhenTheSchemeHasNoNotes() {
        // The seed is changed before home starts, so the app never reads the unchanged data.
        restartBackend { seed ->
            seed.getAsJsonObject("milestones").getAsJsonArray("RET")[3].asJsonObject.addProperty("milestoneIncentive", "12.5")
            seed.getAsJsonObject("milestoneNotes").add("RET", JsonArray())
        }
        val home = home("RET001", "ret1234")
        // An exception thrown on the main thread while this data is handled fails the test here,
        // instead of going unnoticed.
        failingOnCrash {
            val screen = open(MilestoneIncentivesActivity::class.java, openDrawerItem(home, R.id.menu_milestone_incentive))
            val performance = screen.findViewById<RecyclerView>(R.id.rvPerformance)
            waitUntil { rows(performance, R.id.total_points).size == 4 }
            assertEquals("12.5", performance.getChildAt(3).findViewById<TextView>(R.id.total_points).text.toString())
            // Lets pending work run before the note is read, so the note reflects every loaded
            // response.
            settle()
            // The expected text uses the same resource and AppUtils.getPreviousDayDate(), so the
            // assertion holds on any day the test runs.
            assertEquals(screen.getString(R.string.performance_note, AppUtils.getPreviousDayDate()), screen.text(R.id.tvNote))
        }
    }

    /**
     * DIS001 picks two photos and submits. Exactly one contest entry must then exist with userId
     * 6, and both of its image names must be among the stored files. Opening the same intent again
     * must hide submit and show the already-submitted toast.
     */
    @Test
    fun displayContestUploadsTwoPhotosAndAClosedEntryHidesSubmit() {
        val home = home("DIS001", "dis1234")
        val intent = openDrawerItem(home, R.id.menu_display_contest)
        val screen = open(DisplayContestActivity::class.java, intent)
        // Lets the screen finish loading before the photo pickers are used.
        settle()
        pickPhoto(screen, R.id.ivFirstPhoto)
        pickPhoto(screen, R.id.ivSecondPhoto)
        screen.click(R.id.btnSubmit)
        waitUntil { screen.isFinishing }
        // single() also checks the count: no entry, or more than one, throws.
        val entry = backend.contests.single()
        assertEquals(6L, entry.long("userId"))
        // Each image field must name a file the backend received, so the uploads and the entry
        // record are checked together.
        assertTrue(backend.files.containsKey(entry.str("image1")) && backend.files.containsKey(entry.str("image2")))

        val again = open(DisplayContestActivity::class.java, intent)
        waitUntil { again.findViewById<View>(R.id.btnSubmit).visibility == View.GONE }
        assertEquals("The display contest entry is already submitted", toast())
    }

    /**
     * APM001 sees the mobile search panel. A five-digit number is refused on the screen itself,
     * while ten-digit numbers go to the server: one number has no retailer, the other returns a
     * retailer's name and number.
     */
    @Test
    fun aTerritoryManagerFindsARetailerByMobile() {
        val home = home("APM001", "apm1234")
        val screen = open(DisplayContestActivity::class.java, openDrawerItem(home, R.id.menu_display_contest))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llSearch).visibility)
        val mobile = screen.findViewById<EditText>(R.id.etMobileNo)

        mobile.setText("92000")
        screen.click(R.id.btnSearchMobile)
        // No wait is needed here: the short number is rejected before any request is made.
        assertEquals(screen.getString(R.string.enter_valid_mobileNo), toast())
        mobile.setText("9200000001")
        screen.click(R.id.btnSearchMobile)
        // This message comes back from a request, hence the wait.
        waitUntil { toast() == "No retailer is registered with mobile number 9200000001" }
        mobile.setText("9200000002")
        screen.click(R.id.btnSearchMobile)
        waitUntil { screen.text(R.id.tvName) == "Dinesh Stores" }
        assertEquals("9200000002", screen.text(R.id.tvMobileNumber))
    }

    /**
     * Four category codes are listed. A query narrows them and an empty query restores all four.
     * The first tile, opened with segment position 1 chosen, starts the product listing with the
     * category name "Lighting" and segment "CAR".
     */
    @Test
    fun productCatalogueSearchesCategoriesAndOpensOneForTheChosenSegment() {
        val home = home("RET001", "ret1234")
        val screen = open(ProductCategoryActivity::class.java, openDrawerItem(home, R.id.menu_product_catalog))
        val grid = screen.findViewById<RecyclerView>(R.id.rcvProductCategory)
        waitUntil { rows(grid, R.id.tvProductNames) == listOf("LGT", "FLT", "BRK", "SAS") }
        screen.findViewById<SearchView>(R.id.searchView).setQuery("brak", false)
        // "brak" is not a substring of the code "BRK", so the filter matches on more than the code
        // that the row shows.
        waitUntil { rows(grid, R.id.tvProductNames) == listOf("BRK") }
        screen.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        waitUntil { rows(grid, R.id.tvProductNames).size == 4 }

        // Spinner position 1 is the segment that appears below as the "CAR" extra.
        choose(screen.findViewById(R.id.spGarageSegment), 1)
        // The tile shows the code LGT, but its intent carries the category name "Lighting".
        val listing = startedBy { grid.getChildAt(0).performClick() }!!
        assertEquals(ProductListingActivity::class.java.name, listing.component!!.className)
        assertEquals("Lighting", listing.getStringExtra("productCategory"))
        assertEquals("CAR", listing.getStringExtra("segment"))

        // The product list's segment pre-filter: only the category's CAR products are listed.
        val products = launch(ProductListingActivity::class.java, listing)
        val list = products.findViewById<RecyclerView>(R.id.rcvProductDetails)
        waitUntil { rows(list, R.id.tvItem) == listOf("LHCR2001") }
        assertEquals("LGT", products.text(R.id.tvProduct))
        // A search stays within the segment.
        search(products, "headlamp")
        // Waits for the rows to become empty; reading them straight after the search could still
        // see the row from before it.
        waitFor(emptyList<String>()) { rows(list, R.id.tvItem) }
    }

    /**
     * The FLT category with segment "ALL" lists products of both segments. The query "sedan" keeps
     * FLCR3002 although neither code contains that word. Tapping the remaining row opens a detail
     * screen with that product's fields.
     */
    @Test
    fun productsOfACategoryAreSearchedAndOneOpensItsDetail() {
        logIn("RET001", "ret1234")
        val intent = Intent(app, ProductListingActivity::class.java)
            .putExtra("productCategory", "Filters").putExtra("productCategoryName", "FLT").putExtra("segment", "ALL")
        val screen = launch(ProductListingActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.rcvProductDetails)
        waitUntil { rows(list, R.id.tvItem) == listOf("FL3W3001", "FLCR3002") }
        search(screen, "sedan")
        waitUntil { rows(list, R.id.tvItem) == listOf("FLCR3002") }

        // After the search, child 0 is FLCR3002, so the detail that is checked belongs to that
        // product.
        list.getChildAt(0).performClick()
        val detail = open(ProductDetailActivity::class.java, nextStartedActivity())
        assertEquals("Air filter", detail.text(R.id.tvDescription))
        assertEquals("FLCR3002", detail.text(R.id.tvItemCode))
        assertEquals("CAR", detail.text(R.id.tvSegment))
        assertEquals("OEM-AF3", detail.text(R.id.tvOEM))
        assertEquals("390", detail.text(R.id.tvMRP))
        assertEquals("FILTER", detail.text(R.id.tvCategory))
    }

    /**
     * The car tile lists the CAR products of every category, under the car title. A keyword
     * submitted from home's search opens the same screen titled with the keyword and lists matches
     * from both segments.
     */
    @Test
    fun aVehicleTileAndAKeywordListEveryMatchingProduct() {
        val home = home("RET001", "ret1234")
        waitUntil { home.findViewById<View>(R.id.llCar) != null }
        val cars = open(VehicleActivity::class.java, startedBy { home.findViewById<View>(R.id.llCar).performClick() })
        val carList = cars.findViewById<RecyclerView>(R.id.rcvProductDetails1)
        waitUntil { rows(carList, R.id.tvItem) == listOf("LHCR2001", "FLCR3002", "SACR5002") }
        assertEquals(cars.getString(R.string.car), cars.text(R.id.toolbar_title))

        // Passing true submits the query, which is what starts the screen; false would only change
        // the text.
        home.findViewById<SearchView>(R.id.searchView1).setQuery("lamp", true)
        val lamps = open(VehicleActivity::class.java, nextStartedActivity())
        waitUntil { rows(lamps.findViewById(R.id.rcvProductDetails1), R.id.tvItem) == listOf("LH2W1001", "LHCR2001") }
        assertEquals("lamp", lamps.text(R.id.toolbar_title))
    }

    /**
     * Gives the first seeded product a JSON null segment. The keyword list must still equal the
     * one in the previous test, so a missing segment neither hides a product nor breaks the list.
     */
    @Test
    fun aKeywordAlsoListsAProductThatHasNoSegment() {
        restartBackend { seed -> seed.getAsJsonArray("products")[0].asJsonObject.add("segment", JsonNull.INSTANCE) }
        val home = home("RET001", "ret1234")
        // Waits for home's content to attach before the search view is used.
        waitUntil { home.findViewById<View>(R.id.searchView1) != null }
        home.findViewById<SearchView>(R.id.searchView1).setQuery("lamp", true)
        val lamps = open(VehicleActivity::class.java, nextStartedActivity())
        waitUntil { rows(lamps.findViewById(R.id.rcvProductDetails1), R.id.tvItem) == listOf("LH2W1001", "LHCR2001") }
    }

    /**
     * With the product list emptied, the car screen shows only tvNoData and hides its list.
     */
    @Test
    fun aVehicleTileWithNoProductsShowsOnlyTheNoDataText() {
        // add replaces the seed's existing "products" array with an empty one.
        restartBackend { seed -> seed.add("products", JsonArray()) }
        val home = home("RET001", "ret1234")
        waitUntil { home.findViewById<View>(R.id.llCar) != null }
        val cars = open(VehicleActivity::class.java, startedBy { home.findViewById<View>(R.id.llCar).performClick() })
        waitUntil { cars.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, cars.findViewById<View>(R.id.rcvProductDetails1).visibility)
    }

    /**
     * Packs for all segments are listed first. The vehicle spinner offers five segments, and
     * choosing "CAR" leaves one pack, whose products open in PackProductListingActivity.
     */
    @Test
    fun participatingPacksOfAVehicleSegmentListTheirProducts() {
        val home = home("RET001", "ret1234")
        val screen = open(PacksActivity::class.java, openDrawerItem(home, R.id.menu_participating_packs))
        val grid = screen.findViewById<RecyclerView>(R.id.rcvProductCategory)
        waitUntil { rows(grid, R.id.tvPackNames) == listOf("Service Kit", "Brake Pack") }
        val vehicles = screen.findViewById<Spinner>(R.id.vehicle_spinner)
        assertEquals(listOf("ALL", "3WH", "CAR", "COM", "TTR"), (0 until vehicles.count).map { vehicles.getItemAtPosition(it) })

        // Index 2 is "CAR" in the spinner contents asserted above.
        choose(vehicles, 2)
        waitUntil { rows(grid, R.id.tvPackNames) == listOf("Service Kit") }
        val products = open(PackProductListingActivity::class.java, startedBy { grid.getChildAt(0).performClick() })
        waitUntil { rows(products.findViewById(R.id.rcvProductDetails), R.id.tvName) == listOf("FLCR3002") }
    }

    /**
     * Brake Pack for every segment lists two products, and "tractor" keeps only BKTR4002.
     */
    @Test
    fun productsOfAPackForAllSegmentsAreSearched() {
        logIn("RET001", "ret1234")
        // packCategoryId is put as a Long (2L). Bundle keeps the value's type, and getLong does
        // not return an Int extra.
        val intent = Intent(app, PackProductListingActivity::class.java)
            .putExtra("packCategoryId", 2L).putExtra("packCategoryName", "Brake Pack").putExtra("vehicle_segment", "ALL")
        val screen = launch(PackProductListingActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.rcvProductDetails)
        waitUntil { rows(list, R.id.tvName) == listOf("BKCV4001", "BKTR4002") }
        search(screen, "tractor")
        waitUntil { rows(list, R.id.tvName) == listOf("BKTR4002") }
    }

    /**
     * Checks run in order: distributor first, then file. A photo taken through the upload row then
     * sends an order to distributor 11 on behalf of user 5.
     */
    @Test
    fun anOrderPhotoGoesToTheChosenDistributor() {
        val home = home("RET001", "ret1234")
        val screen = open(UploadOrderActivity::class.java, openDrawerItem(home, R.id.menu_upload_order))
        val distributors = screen.findViewById<Spinner>(R.id.spDistributor)
        // Two entries: position 0 counts as no distributor, as the first toast shows.
        waitUntil { distributors.count == 2 }
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.select_user), toast())
        distributors.setSelection(1)
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.select_or_capture_file), toast())

        screen.click(R.id.llUploadFile)
        screen.takePhoto()
        screen.click(R.id.btnSubmit)
        waitUntil { screen.isFinishing }
        // last() is the newest order, the one this submit added.
        val order = backend.orders.last()
        assertEquals(11L, order.long("disId"))
        assertEquals(5L, order.long("userId"))
        assertTrue(backend.files.containsKey(order.str("fileName")))
    }

    /**
     * DIST001 lists two orders, newest first, and narrows them with a name query. After a
     * confirmed delivery, the backend record says Delivered and that row loses its button. A
     * lower-case query for "ord0001" matches "ORD0001", so ID matching ignores case.
     */
    @Test
    fun aDistributorSearchesOrdersAndMarksOneDelivered() {
        val home = home("DIST001", "dist1234")
        val screen = open(ViewOrderActivity::class.java, openDrawerItem(home, R.id.menu_view_order))
        val list = screen.findViewById<RecyclerView>(R.id.rcvList)
        waitUntil { rows(list, R.id.tvOrderId) == listOf("ORD0002", "ORD0001") }
        search(screen, "ramesh")
        waitUntil { rows(list, R.id.tvOrderId) == listOf("ORD0001") }

        list.getChildAt(0).findViewById<View>(R.id.btnDelivered).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the update the list holds both orders again, with ORD0001 second as in the
        // unfiltered order.
        waitUntil { rows(list, R.id.tvStatus) == listOf("Pending", "Delivered") }
        assertEquals("Delivered", backend.orders.first { it.str("orderId") == "ORD0001" }.str("status"))
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.btnDelivered).visibility)
        // The row that showed the pending order now shows the delivered one.
        search(screen, "ord0001")
        waitUntil { rows(list, R.id.tvOrderId) == listOf("ORD0001") }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.btnDelivered).visibility)
    }

    /**
     * Each submit reports only the first missing field, in a fixed order: distributor, invoice
     * number, date, amount, file. Once a photo is chosen, an amount of "." is still refused, and
     * the stored invoice keeps the number, date and distributor exactly as entered.
     */
    @Test
    fun aPurchaseInvoiceNeedsEveryFieldAndIsThenStored() {
        val home = home("RET001", "ret1234")
        val screen = open(UploadInvoiceActivity::class.java, openDrawerItem(home, R.id.menu_add_invoice))
        val distributors = screen.findViewById<Spinner>(R.id.spDistributor)
        waitUntil { distributors.count == 2 }
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.select_user), toast())
        distributors.setSelection(1)
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.enter_invoice), toast())
        screen.findViewById<EditText>(R.id.etInvoiceNo).setText("INV-3003")
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.select_invoice_date), toast())
        // The picked date is shown and stored in the same yyyy-MM-dd form.
        pickDate(screen.findViewById(R.id.ivInvoiceDate), "2024-03-05")
        assertEquals("2024-03-05", screen.text(R.id.tvInvoiceDate))
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.enter_invoice_amount), toast())
        screen.findViewById<EditText>(R.id.etInvoiceAmount).setText("2750")
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.select_or_capture_file), toast())

        screen.click(R.id.llUploadInvoice)
        // Picks the entry at index 1 of the list dialog the upload row opens; takePhoto then
        // supplies the picture.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        screen.takePhoto()
        // A lone decimal point passes the empty check but is still treated as no amount.
        screen.findViewById<EditText>(R.id.etInvoiceAmount).setText(".")
        screen.click(R.id.btnSubmit)
        assertEquals(screen.getString(R.string.enter_invoice_amount), toast())
        screen.findViewById<EditText>(R.id.etInvoiceAmount).setText("2750")
        screen.click(R.id.btnSubmit)
        waitUntil { screen.isFinishing }
        val invoice = backend.invoices.last()
        assertEquals("INV-3003", invoice.str("invoiceNo"))
        assertEquals("2024-03-05", invoice.str("invoiceDate"))
        // Distributor 11 is the one at spinner position 1, as in the order test.
        assertEquals(11L, invoice.long("distributorId"))
        assertTrue(backend.files.containsKey(invoice.str("invoicePhoto")))
    }

    /**
     * HO001 lists two invoices and narrows them with a district query. The remaining one opens a
     * detail screen whose fields come from the invoice, its retailer and the territory. Tapping
     * the image shows it in a dialog.
     */
    @Test
    fun staffSearchInvoicesAndOpenOneWithItsImage() {
        val home = home("HO001", "ho1234")
        val screen = open(InvoiceListActivity::class.java, openDrawerItem(home, R.id.menu_view_invoice))
        val list = screen.findViewById<RecyclerView>(R.id.rcvList)
        waitUntil { rows(list, R.id.tvInvoiceNumber) == listOf("INV-1001", "INV-2002") }
        search(screen, "nashik")
        waitUntil { rows(list, R.id.tvInvoiceNumber) == listOf("INV-2002") }

        list.getChildAt(0).performClick()
        val detail = open(InvoiceDetailsActivity::class.java, nextStartedActivity())
        assertEquals("Imran Garage", detail.text(R.id.tvCompanyName))
        assertEquals("Imran Workshop", detail.text(R.id.tvRetailerName))
        assertEquals("Nashik", detail.text(R.id.tvDistrict))
        assertEquals("Anil Pawar", detail.text(R.id.tvTerritoryName))
        assertEquals("2024-03-02", detail.text(R.id.tvInvoiceDate))
        // The amount is shown in Double form, so a whole amount ends in ".0".
        assertEquals("1200.0", detail.text(R.id.tvInvoiceAmount))
        detail.click(R.id.ivInvoiceImage)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Restarts the stand-in from its seed as [change] alters it, before the app first calls it. */
    private fun restartBackend(change: (JsonObject) -> Unit) {
        // The seed file is read again on every call, so changes made by one test never carry over
        // into another. also applies the change before the JSON is written out.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject.also(change)
        // The running server is stopped before its replacement starts; after this, the backend
        // field points to the new one, and later record lookups read from it.
        backend.stop()
        // The altered seed goes to a temporary file that deleteOnExit removes when the JVM exits.
        backend = Backend(0, File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }).start()
        // Publishes the new server's baseUrl under minda.baseUrl, so anything reading that
        // property reaches the restarted server rather than the stopped one.
        System.setProperty("minda.baseUrl", backend.baseUrl)
    }

    /**
     * Runs [job] failing on what Android ends the app for: an exception that reaches the main thread's handler, where
     * RxJava hands on one that an observer throws.
     */
    private fun failingOnCrash(job: () -> Unit) {
        // The handler is set on the thread that runs the test, and on no other.
        val main = Thread.currentThread()
        // Rethrows, so the exception leaves whatever dispatched it and fails the test, instead of
        // going to the default handling.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> throw e }
        try {
            job()
        } finally {
            // Cleared in finally, even when job throws, so later tests on this thread fall back to
            // the thread group's handling.
            main.uncaughtExceptionHandler = null
        }
    }
}
