/*
 * Tags a DSR to the user passed in the intent under "userObject". initUI asks the presenter for
 * the DSRs that can be picked and for those already tagged to that user's id. Answers come back
 * through setToSpinner, which fills a searchable picker dialog, and processTaggedDsr, which fills
 * the tagged rows. A pick stores the name in selectedDsrFromSpinner and copies the matching entry
 * into dsrSelected, and the tag button reads both before calling addTaggedDsr.
 */
package com.valbelix.minda.ui.components.tagDsr

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.CacheDsr
import com.valbelix.minda.models.TagDsr
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_tag_dsr.*
import java.io.Serializable
import javax.inject.Inject

class TagDsrActivity : BaseActivity<TagDsrContract.View, TagDsrContract.Presenter>(), TagDsrContract.View {

    private lateinit var mTagDsrDetailsAdapter: TagDsrDetailsAdapter
    /**
     * Name last picked in the dialog; stays empty until a pick, which the tag button treats as no
     * choice.
     */
    private var selectedDsrFromSpinner: String = ""
    /**
     * Picker entries: the prompt at index 0, followed by every DSR name in list order.
     */
    private var dsrList: MutableList<String> = mutableListOf()
    /**
     * Rows handed to the adapter; the adapter holds this same list object, not a copy.
     */
    private var cacheList = mutableListOf<CacheDsr>()
    /**
     * One object overwritten field by field on each pick; a pick that matches no entry, like the
     * prompt, leaves earlier values in place, so the button also checks the picked name.
     */
    private var dsrSelected: TagDsr = TagDsr()
    var selectedUser : User ?= null
    @Inject
    lateinit var tagDsrPresenter: TagDsrPresenter
    private lateinit var progress: Progress
    /**
     * Raw intent extra; it is cast to User in initUI and tagDsr, so it has to hold a User.
     */
    var user: Serializable ?= null


    override fun initUI() {

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Built here so that showProgress and stopProgress have a dialog to act on from this point
        // on.
        progress = Progress(this, R.string.please_wait)

        user = intent.getSerializableExtra("userObject")

        setClicks()

        Log.d("TagDsrActivity", "From line 43 user is : " + user)

        tagDsrPresenter.getDsrList(user as User)

        selectedUser = user as User

        // The id goes over as text: an id of 42 becomes "42", and a null id becomes "null".
        tagDsrPresenter.getTaggedDsr(selectedUser?.id.toString())

        mTagDsrDetailsAdapter = TagDsrDetailsAdapter(this)
        rvTaggedDsr.layoutManager = LinearLayoutManager(this)
        rvTaggedDsr.adapter = mTagDsrDetailsAdapter

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_tag_dsr
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter(): TagDsrPresenter? {
        return tagDsrPresenter
    }

    override fun stopProgress() {

        progress.dismiss()

    }

    override fun showToast(toast: String) {

        AppUtils.showToast(this, toast)

    }

    override fun finishView() {

        this.finish()

    }

    override fun showProgress() {

        progress.show()

    }


    override fun showNoData() {
        llList.setVisible(false)
        tvNoData.setVisible(true)
    }

    override fun setToSpinner(tagDsrList: List<TagDsr>) {

        Log.d("TagDsr", "From line 70 tagDsrList : " + tagDsrList)

         // Every DSR must have a name; a null one throws at the non-null assertion.
         for(i in 0..tagDsrList.size - 1){

             dsrList.add((tagDsrList[i].dsrName)!!)

         }

        // The prompt goes ahead of the names, so every DSR stays selectable.
        dsrList.add(0, "Select Dsr")

        if(spDsrList != null){

            // Searchable picker shown in a dialog instead of a plain spinner
            spDsrList.setOnClickListener {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.searchable_spinner_dialogue)
                dialog.window?.setLayout(650,800)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()

                // Built over dsrList each time the picker opens, so typed filtering narrows only
                // this dialog's list.
                val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dsrList)
                dialog.findViewById<ListView>(R.id.list_view).adapter = adapter
                dialog.findViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {}
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        adapter.filter.filter(s)
                    }
                })

                // Positions refer to the filtered adapter, hence getItem(position) rather than
                // indexing dsrList: after typing, position 0 may hold any name.
                dialog.findViewById<ListView>(R.id.list_view).setOnItemClickListener { parent, view, position, id ->

                    val item = adapter.getItem(position)
                    spDsrList.text = item!!
                    selectedDsrFromSpinner=item

                    for (i in 0..tagDsrList.size - 1){

                        // Case-insensitive match where the first hit wins, so names that differ
                        // only in case resolve to the earlier entry.
                        if(selectedDsrFromSpinner.equals((tagDsrList[i].dsrName)!!, true)){

                        dsrSelected.dsrId = tagDsrList[i].dsrId
                        dsrSelected.dsrName = tagDsrList[i].dsrName
                        dsrSelected.dsrMobile = tagDsrList[i].dsrMobile
                        break

                        }
                    }

                    Log.d("TagDsr", "From line 161 dsrSelected : " + dsrSelected)

                    dialog.dismiss()

                }

            }

            }
        }

    override fun setClicks() {

        TagDsrBtn.setOnClickListener {

            // A non-empty name without the prompt text goes to tagDsr; any name containing "Select
            // Dsr", including the prompt itself, gets the toast instead.
            if(selectedDsrFromSpinner.isNotEmpty() && !(selectedDsrFromSpinner.contains("Select Dsr"))){

                tagDsr(user as User, dsrSelected)

            }

            else if(selectedDsrFromSpinner.isEmpty() || selectedDsrFromSpinner.contains("Select Dsr")){

                showToast("Please select dsr")
            }

        }
    }

    override fun processTaggedDsr(taggedDsrList: List<TagDsr>) {

        Log.d("TagDsrActivity", "From line 141 taggedDsrList:  " + taggedDsrList)

        showTaggedDsrDetails(taggedDsrList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when {

            item.itemId == android.R.id.home -> onBackPressed()

        }

        return super.onOptionsItemSelected(item)

    }

    private fun tagDsr(user: User, dsrSelected: TagDsr) {

        // Logged-in user stored under "key_user"; it is read here only for the log lines, while
        // the presenter gets the intent user.
        val loggedInUser = Paper.book().read<User>("key_user")

        Log.d("TagDsr", "From line 131 intUserId : " + user.id +
                "\nloggedInUserId : " + user.userId +
                "\nloggedInUser : " + loggedInUser.id +
                "\nuserId : " + loggedInUser.userId)

        Log.d("TagDsr", "From line 142 loggedInUser : " + loggedInUser.id)

        getPresenter()?.addTaggedDsr(user, dsrSelected)

    }

    fun showTaggedDsrDetails(taggedDsrList: List<TagDsr>) {

        linearLayout2.visibility = View.VISIBLE

        // Each answer holds the whole tagged list, so it replaces the rows shown.
        cacheList.clear()
        // Only name and mobile are carried over; the dsrId stays behind in the TagDsr entries.
        for (i in 0..taggedDsrList.size - 1) {

            val individualDsr = CacheDsr()

            individualDsr.name = taggedDsrList[i].dsrName
            individualDsr.mobile = taggedDsrList[i].dsrMobile

            cacheList.add(individualDsr)

        }

        Log.d("TagDsr", "From line 165 cacheList : " + cacheList)
        // Because the adapter shares cacheList, the clear and refill above already changed its
        // data; this notify redraws every row at once.
        mTagDsrDetailsAdapter.mList = cacheList
        mTagDsrDetailsAdapter.notifyDataSetChanged()


    }

    /**
     * Adds no menu items; returning true keeps the menu enabled, and the Up arrow is handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        return true

    }

}
