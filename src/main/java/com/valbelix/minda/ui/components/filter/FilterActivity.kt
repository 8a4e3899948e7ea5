/*
 * Builds a cascading manager filter: three user spinners and a district spinner start from cached
 * lists, and each pick asks the presenter for the next level down. Picking the "all" entry clears
 * the lower levels instead. Search turns the deepest chosen manager into the filter's login user
 * and sends it with the intent's user type. setToSpinner, setDistrictSpinner and
 * endActivityWithResult are the View entry points that refill spinners and close the screen. The
 * result list goes into CacheUtils rather than the intent, so the caller must read it from there.
 */
package com.valbelix.minda.ui.components.filter

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SpinnerUtils
import kotlinx.android.synthetic.main.activity_filter.*
import javax.inject.Inject

class FilterActivity :
    BaseActivity<FilterContract.View, FilterContract.Presenter>(), FilterContract.View {

    /**
     * Filled by injectDependencies; initPresenter hands this same instance back as the screen's
     * presenter.
     */
    @Inject
    lateinit var filterPresenter: FilterPresenter
    /**
     * Kept from initUI so that "all" picks on the regional and branch spinners can restore the
     * district spinner without a new request.
     */
    private lateinit var firstDistrict: ArrayList<DistrictMaster>
    private lateinit var progress: Progress

    private lateinit var user: User

    /**
     * Read from the launching intent's "UserType" extra, so it is null if that extra is absent,
     * and copied unchanged into every search filter.
     */
    private var userType: String? = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_filter
    }

    override fun initUI() {

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)

        userType = intent?.extras?.getString("UserType")

        // The login user's userType decides which spinners are shown and where search resolution
        // starts.
        user = CacheUtils.loginUser
        val firstUser = CacheUtils.getFirstUserAsAll(this)
        firstDistrict = CacheUtils.getFirstDistrict(this)
        // All three manager spinners begin with the same cached list until narrower results
        // replace them.
        setToSpinner(firstUser, "ZO")
        setToSpinner(firstUser, "RO")
        setToSpinner(firstUser, "APM")
        setDistrictSpinner(firstDistrict)

        // The first request asks for the level below the login user: a ZO user loads RO entries
        // and an HO user loads ZO entries. Other types keep whatever userType getFilterObject set.
        val filterObject = AppUtils.getFilterObject(User())
        if (user.userType == "ZO") {
            // A ZO user is the regional level, so the head row is hidden and the regional spinner
            // is swapped for a label showing the user's own name.
            llHeadManager.setVisible(false)
            spRegionalManager.isClickable = false
            spRegionalManager.setVisible(false)
            tvRegionalManager.setVisible(true)
            tvRegionalManager.text = user.username
            filterObject.userType = "RO"
        } else if (user.userType == "HO") {
            tvHeadManager.text = user.username
            filterObject.userType = "ZO"
        }
        filterPresenter.getUsers(filterObject)
        onItemSelectedSpinner()
    }

    override fun initPresenter(): FilterPresenter {
        return filterPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun getActivity(): Activity {
        return this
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
     * The up arrow behaves like back, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The type string selects the target spinner: ZO fills regional, RO fills branch, APM fills
     * territory. Any other value changes nothing, and a null list throws for the three known
     * values.
     */
    override fun setToSpinner(it: List<User>?, userType: String) {
        when (userType) {
            "ZO" -> spRegionalManager.adapter = CustomSpinner(
                this,
                android.R.layout.simple_list_item_1,
                it!!.toTypedArray(), "users"
            )

            "RO" -> spBranchManager.adapter = CustomSpinner(
                this,
                android.R.layout.simple_list_item_1,
                it!!.toTypedArray(), "users"
            )

            "APM" -> spTerritoryManager.adapter = CustomSpinner(
                this,
                android.R.layout.simple_list_item_1,
                it!!.toTypedArray(), "users"
            )
        }
    }

    /**
     * A new adapter is set on every call, which also resets the district selection.
     */
    override fun setDistrictSpinner(arrayList: ArrayList<DistrictMaster>) {
        spDistrict.adapter = CustomSpinner(
            this,
            android.R.layout.simple_list_item_1,
            arrayList.toTypedArray(), "districtName"
        )
    }

    private fun onItemSelectedSpinner() {
        // A real regional pick requests its RO subordinates with that user as login user. "All"
        // hands empty RO and APM lists to processList and restores the cached districts.
        spRegionalManager?.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Assumes every item in this adapter is a User; the cast throws otherwise.
                val user = parent?.selectedItem as User
                if (user.username != this@FilterActivity.getString(R.string.all)) {
                    val filterObject = FilterObject()
                    filterObject.userId = user.id
                    filterObject.userType = "RO"
                    filterObject.loginUserId = user.id
                    filterObject.loginUserType = user.userType
                    filterPresenter.getUsers(filterObject)
                } else {
                    filterPresenter.processList(ArrayList<User>(), "RO")
                    filterPresenter.processList(ArrayList<User>(), "APM")
                    setDistrictSpinner(firstDistrict)
                }
            }
        }

        // A real branch pick requests the APM territory managers under it. "All" empties the APM
        // list and resets the districts.
        spBranchManager?.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val user = parent?.selectedItem as User
                if (user.username != this@FilterActivity.getString(R.string.all)) {
                    val filterObject = FilterObject()
                    filterObject.userId = user.id
                    filterObject.userType = "APM"
                    filterPresenter.getTerritoryManager(filterObject)
                } else {
                    filterPresenter.processList(ArrayList<User>(), "APM")
                    setDistrictSpinner(firstDistrict)
                }
            }
        }
        spTerritoryManager?.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val user = parent?.selectedItem as User
                if (user.username != this@FilterActivity.getString(R.string.all)) {
                    // Districts are looked up by the chosen territory manager's id.
                    filterPresenter.getDistricts(user.id)
                } else {
                    // The district spinner is cleared back to its leading entry.
                    setDistrictSpinner(CacheUtils.getFirstDistrict(this@FilterActivity))
                }
            }
        }
        btnSearch.setOnClickListener {
            // The most specific selected manager becomes the login user of the filter
            val filterObject = FilterObject()
            // Example: an HO user picks regional R and leaves branch on "all", so the login is R.
            // If instead branch B and territory T are picked with district D, the login is B, tmId
            // is T.id and districtName is D. District stays unset while it still shows the
            // "select" entry.
            if (user.userType == "HO") {
                val regionalManager = spRegionalManager.selectedItem as User
                if (regionalManager.username == getString(R.string.all)) {
                    filterObject.loginUserId = user.id
                    filterObject.loginUserType = user.userType
                } else {
                    val branchManager = spBranchManager.selectedItem as User
                    if (branchManager.username == getString(R.string.all)) {
                        filterObject.loginUserId = regionalManager.id
                        filterObject.loginUserType = regionalManager.userType
                    } else {
                        filterObject.loginUserId = branchManager.id
                        filterObject.loginUserType = branchManager.userType
                        val territoryManager = spTerritoryManager.selectedItem as User
                        if (territoryManager.username != getString(R.string.all)) {
                            // Territory and district filters apply only once a branch manager is
                            // chosen; a null territory id leaves tmId unset.
                            filterObject.tmId = territoryManager.id
                            val districtMaster = spDistrict.selectedItem as DistrictMaster
                            if (districtMaster.districtName != getString(R.string.select)) {
                                filterObject.districtName = districtMaster.districtName!!
                            }
                        }
                    }
                }
            } else if (user.userType ==
                "ZO"
            ) {
                val branchManager = spBranchManager.selectedItem as User
                if (branchManager.username == getString(R.string.all)) {
                    filterObject.loginUserId = user.id
                    filterObject.loginUserType = user.userType
                } else {
                    filterObject.loginUserId = branchManager.id
                    filterObject.loginUserType = branchManager.userType
                    val territoryManager = spTerritoryManager.selectedItem as User
                    if (territoryManager.username != getString(R.string.all)) {
                        filterObject.tmId = territoryManager.id!!
                        val districtMaster = spDistrict.selectedItem as DistrictMaster
                        if (districtMaster.districtName != getString(R.string.select)) {
                            filterObject.districtName = districtMaster.districtName!!
                        }
                    }
                }
            }
            // For any other login type, only this field is set before the request.
            filterObject.userType = userType
            filterPresenter.getUserList(filterObject)
        }
    }

    /**
     * The list is stored in the cache. The intent carries only the userlist string resource under
     * "userList", with result code 1. A null list throws.
     */
    override fun endActivityWithResult(it: List<User>?) {
        CacheUtils.setFilteredUsers(it!!)
        val intent = Intent()
        intent.putExtra("userList", getString(R.string.userlist))
        setResult(1, intent)
        finishView()
    }
}
