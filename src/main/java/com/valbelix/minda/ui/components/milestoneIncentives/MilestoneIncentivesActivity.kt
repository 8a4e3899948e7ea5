/*
 * Shows one screen with a performance table and a list of milestone scheme details, each in its
 * own RecyclerView, plus a note line. The presenter calls initUI first. initUI creates the
 * progress dialog and both adapters, writes a default note, reads the user type and then asks the
 * presenter for the notes. The presenter answers each request through the show methods, and it
 * shows and dismisses the same progress dialog around every request.
 */
package com.valbelix.minda.ui.components.milestoneIncentives

import android.view.MenuItem
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.models.MileStoneIncentiveNotes
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda_server_kotlin.model.MileStoneSchemeDetails
import com.valbelix.minda_server_kotlin.model.PerformanceTable
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_milestone_incentives.*
import javax.inject.Inject

class MilestoneIncentivesActivity :
    BaseActivity<MilestoneIncentivesContract.View, MilestoneIncentivesContract.Presenter>(),
    MilestoneIncentivesContract.View {

    @Inject
    lateinit var milestoneIncentivesPresenter: MilestoneIncentivesPresenter

    /**
     * The adapters and progress are created in initUI, which must run before any show method or
     * progress call reaches this view.
     */
    private lateinit var mPerformanceAdapter: PerformanceAdapter
    private lateinit var mMilestoneDetailsAdapter: MilestoneDetailsAdapter
    private lateinit var progress: Progress
    var userType = ""

    override fun getLayoutResId(): Int = R.layout.activity_milestone_incentives

    override fun initPresenter(): MilestoneIncentivesPresenter =
        milestoneIncentivesPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)

        mPerformanceAdapter = PerformanceAdapter(this)
        rvPerformance.layoutManager =
            LinearLayoutManager(this)
        rvPerformance.adapter = mPerformanceAdapter

        mMilestoneDetailsAdapter = MilestoneDetailsAdapter(this)
        rvMilestone.layoutManager =
            LinearLayoutManager(this)
        rvMilestone.adapter = mMilestoneDetailsAdapter

        // performance_note is formatted with the value of AppUtils.getPreviousDayDate(); this text
        // stays if no note is applied later.
        tvNote.text = getString(R.string.performance_note, AppUtils.getPreviousDayDate())

        // The user type is set before the note request starts, so showMilestoneNotes can check it
        // when the result arrives.
        userType = Paper.book().read<User>("key_user").userType!!
        milestoneIncentivesPresenter.getMilestoneNote()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    /**
     * Only the first note is read: col1 goes to tvNote and col2 to tvSchemeValidity. With no note the default stays.
     */
    override fun showMilestoneNotes(notes: MutableList<MileStoneIncentiveNotes>?) {
        // Notes are ignored for any other user type. A null col1 or col2 is written as the text
        // "null" by toString.
        if ((userType == "RET" || userType == "IWS") && !notes.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvNote)?.let {
                it.text = notes?.get(0)?.col1.toString()
            }
            findViewById<TextView>(R.id.tvSchemeValidity)?.let {
                it.text = notes?.get(0)?.col2.toString()
            }
        }
    }

    override fun showMilestoneDetails(details: MutableList<MileStoneSchemeDetails>?) {
        // A null or empty result leaves the rows already shown in place.
        if (details?.isNotEmpty() == true) {
            // The adapter keeps the presenter's list itself rather than a copy.
            mMilestoneDetailsAdapter.mList = details
            mMilestoneDetailsAdapter.notifyDataSetChanged()
        }
    }

    override fun showPerformanceTable(tables: MutableList<PerformanceTable>?) {
        if (tables?.isNotEmpty() == true) {
            mPerformanceAdapter.mList = tables
            mPerformanceAdapter.notifyDataSetChanged()
        }
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow triggers back navigation, and the item is still passed on to the
            // superclass.
            android.R.id.home-> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
