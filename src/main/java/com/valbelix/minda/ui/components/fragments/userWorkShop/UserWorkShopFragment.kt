/*
 * Collects the shop address and segment choices for one registration step and hands them to the
 * presenter for checking. initUI sets labels by user type and restores earlier choices from
 * CacheUtils. It then wires a state, district and city cascade: picking a state asks the presenter
 * for districts, and picking a district asks for cities. The presenter answers through the view
 * overrides, such as the set…Spinner methods, navigateToNextFragment and requestLocationService.
 * Spinner positions and chosen segments are stored in CacheUtils so the form can be rebuilt. The
 * segment strings are also kept in two fields that validateInfo sends on Next or back.
 */
package com.valbelix.minda.ui.components.fragments.userWorkShop

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.events.OnBackEvent
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.Segments
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.userBankInfo.UserBankInfoFragment
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SpinnerUtils
import javax.inject.Inject

/**
 * Implements OnBackEvent so RegistrationActivity can route its back press here once initUI has
 * registered this fragment as backClick.
 */
class UserWorkShopFragment : BaseFragment<UserWorkShopContract.View, UserWorkShopContract.Presenter>(), UserWorkShopContract.View, OnBackEvent {

    /**
     * Created in initUI, so showProgress and stopProgress throw if they run before initUI.
     */
    private lateinit var progress: Progress

    /**
     * Filled by injectDependencies through the application component, and returned by
     * initPresenter, which therefore needs injection to have run first.
     */
    @Inject
    lateinit var userWorkShopPresenter: UserWorkShopPresenter

    override fun initUI() {
        progress = Progress(activity, R.string.please_wait)
        (activity as RegistrationActivity).backClick = this
        val user: User = CacheUtils.user
        val loginUser: User = CacheUtils.loginUser
        // This label depends on the logged-in user, while the when block below depends on the
        // cached user being registered, and the two can differ.
        if (loginUser.userType.equals("DIS") || loginUser.userType.equals("IWS")) {
            view?.findViewById<TextView>(R.id.tvGaragePhoto)?.text = getString(R.string.garage_photo_man)
        }
        // ASC, IWS and DIS get the same header and segment label, and DSR gets a distributor-only
        // segment label. RET changes only the segment label, and any other type keeps the texts
        // from the layout.
        when (user.userType) {
            "ASC" -> {
                view?.findViewById<TextView>(R.id.tvHeader)?.text = getString(R.string.shop_information)
                view?.findViewById<TextView>(R.id.tvSegment)?.text = getString(R.string.shop_segment)
            }
            "IWS" -> {
                view?.findViewById<TextView>(R.id.tvHeader)?.text = getString(R.string.shop_information)
                view?.findViewById<TextView>(R.id.tvSegment)?.text = getString(R.string.shop_segment)
            }
            "DIS" -> {
                view?.findViewById<TextView>(R.id.tvHeader)?.text = getString(R.string.shop_information)
                view?.findViewById<TextView>(R.id.tvSegment)?.text = getString(R.string.shop_segment)
            }
            "DSR" -> {
                view?.findViewById<TextView>(R.id.tvHeader)?.text = getString(R.string.shop_information)
                view?.findViewById<TextView>(R.id.tvSegment)?.text = getString(R.string.distributor_segment_only)
            }
            "RET" -> {
                view?.findViewById<TextView>(R.id.tvSegment)?.text = getString(R.string.garage_segment)
            }
        }
        // Restores segments chosen earlier. segmentText must be set here too, so Next sends them
        // without the dialog being reopened.
        val segments = CacheUtils.segments
        if (segments.isNotEmpty()) {
            val segmentsStr = CacheUtils.getSegmentString(segments)
            if (segmentsStr.isNotEmpty()) {
                view?.findViewById<LinearLayout>(R.id.llTvSegments)?.setVisible(true)
                view?.findViewById<TextView>(R.id.tvSegments)?.text = segmentsStr
                segmentText = segmentsStr
            }
        }
        // Each spinner first gets the placeholder list, so it has a selected item even before the
        // cache check below or a presenter reply. validateInfo casts selectedItem and depends on
        // that item being there.
        setStatesSpinner(
                CacheUtils.getFirstState(
                        context!!
                )
        )
        setDistrictsToSpinner(
                CacheUtils.getFirstDistrict(
                        context!!
                )
        )
        setCityToSpinner(
                CacheUtils.getFirstCity(
                        context!!
                )
        )
        AppUtils.checkNullAndSetEditText(requireView().findViewById(R.id.etAddress1), user.address1, "")
        AppUtils.checkNullAndSetEditText(requireView().findViewById(R.id.etAddress2), user.address2, "")
        AppUtils.checkNullAndSetEditText(requireView().findViewById(R.id.etPinCode), user.pincode, "")
        // Next runs the full validation; the back press path calls the same method with checks
        // turned off.
        view?.findViewById<Button>(R.id.btnNext)?.setOnClickListener {
            validateInfo(true)
        }
        // Reopening uses the cached list so earlier ticks are kept; the default list from AppUtils
        // is used only when nothing is cached.
        view?.findViewById<TextView>(R.id.tvSelectSegment)?.setOnClickListener {
            val segmentList = CacheUtils.segments
            Log.d("UserWorkShopFragment", "From line 110 list is : "+segmentList.size)
            if (segmentList.isNotEmpty())
                setSegments(segmentList, false)
            else
                setSegments(AppUtils.getSegments() , false)
        }
        if(user.userType != null) {
            handleCustomerSegment(user.userType!!)
        }
        val states: java.util.ArrayList<StateMaster> = CacheUtils.states
        val districts: java.util.ArrayList<DistrictMaster> = CacheUtils.districts
        val cities: java.util.ArrayList<CityMaster> = CacheUtils.cities
        // With no cached states, the presenter loads them. Otherwise the cascade is rebuilt from
        // the cache, and each level is restored only if its parent level's list exists.
        // setSelection comes after each adapter is set, because a new adapter starts from its
        // first item.
        if (states.isEmpty()) {
            userWorkShopPresenter.getStates()
        } else {
            setStatesSpinner(states)
            val statePosition: Int = CacheUtils.statePosition
            view?.findViewById<Spinner>(R.id.spState)?.setSelection(statePosition)
            if (districts.isNotEmpty()) {
                setDistrictsToSpinner(districts)
                val districtPosition: Int = CacheUtils.districtPosition
                view?.findViewById<Spinner>(R.id.spDistrict)?.setSelection(districtPosition)
                if (cities.isNotEmpty()) {
                    setCityToSpinner(cities)
                    val cityPosition: Int = CacheUtils.cityPosition
                    view?.findViewById<Spinner>(R.id.spCity)?.setSelection(cityPosition)
                }
            }
        }
        // The restored selection is reported here with a position equal to
        // CacheUtils.statePosition, so the inner check skips reloading and the cached district and
        // city survive.
        view?.findViewById<Spinner>(R.id.spState)?.onItemSelectedListener = object : SpinnerUtils(), AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val state = parent?.selectedItem as StateMaster
                hideKeyboard()
                // Position 0 is the placeholder entry
                if (position != 0) {
                    // Example: the cached position is 3 and the user picks 5. The cache stores 5,
                    // sets district and city to 0, requests districts for the state's id and
                    // resets cities to the placeholder. Picking 3 again changes nothing.
                    if (position != CacheUtils.statePosition) {
                        CacheUtils.statePosition = position
                        CacheUtils.districtPosition = 0
                        CacheUtils.cityPosition = 0
                        userWorkShopPresenter.getDistricts(state.id)
                        // Clears the cached cities as well as the spinner, so a later rebuild
                        // cannot show cities that belong to the old state.
                        CacheUtils.cities = CacheUtils.getFirstCity(
                                        context!!
                                )
                        setCityToSpinner(
                                CacheUtils.getFirstCity(
                                        context!!
                                )
                        )
                    }
                } else {
                    // Choosing the placeholder state clears the district and city spinners back to
                    // their placeholders and sets every stored position to 0.
                    CacheUtils.statePosition = position
                    CacheUtils.districtPosition = 0
                    CacheUtils.cityPosition = 0
                    CacheUtils.cities = CacheUtils.getFirstCity(
                                    context!!
                            )
                    setDistrictsToSpinner(
                            CacheUtils.getFirstDistrict(
                                    context!!
                            )
                    )
                    setCityToSpinner(
                            CacheUtils.getFirstCity(
                                    context!!
                            )
                    )
                }
            }
        }
        view?.findViewById<Spinner>(R.id.spDistrict)?.onItemSelectedListener = object : SpinnerUtils(), AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val district = parent?.selectedItem as DistrictMaster
                hideKeyboard()
                if (position != 0) {
                    // A new district triggers a city request; the city spinner is refilled only
                    // when the presenter answers.
                    if (position != CacheUtils.districtPosition) {
                        CacheUtils.districtPosition = position
                        userWorkShopPresenter.getCities(district.id)
                        CacheUtils.cityPosition = 0
                    }
                } else {
                    // The placeholder district resets the city spinner and its position, because
                    // no district id exists to load cities for.
                    CacheUtils.districtPosition = position
                    setCityToSpinner(
                            CacheUtils.getFirstCity(
                                    context!!
                            )
                    )
                    CacheUtils.cityPosition = 0
                }
            }
        }
        view?.findViewById<Spinner>(R.id.spCity)?.onItemSelectedListener = object : SpinnerUtils(), AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                hideKeyboard()
                // The last level just records the position, including 0 for the placeholder;
                // nothing depends on it except the cache.
                CacheUtils.cityPosition = position
            }
        }

    }

    /**
     * For every type except CUST, shows the second segment block and sets it up. Lookups go
     * through customer_segment_include because that block reuses the tvSegments, tvSegment and
     * tvSelectSegment ids.
     */
    private fun handleCustomerSegment(
            userType: String
    ) {
        if (userType != "CUST") {
            val customerSegments = CacheUtils.customerSegments
            if(customerSegments.isNotEmpty()){
                val customerSegmentsStr = CacheUtils.getSegmentString(customerSegments)
                if(customerSegmentsStr.isNotEmpty()){
                    view?.findViewById<LinearLayout>(R.id.llTvSegments)?.setVisible(true)
                    view?.findViewById<View>(R.id.customer_segment_include)?.findViewById<TextView>(R.id.tvSegments)?.text = customerSegmentsStr
                    customerSegmentText = customerSegmentsStr
                }
            }

            view?.findViewById<View>(R.id.customer_segment_include)?.setVisible(true)
            val tvSegment =
                view?.findViewById<View>(R.id.customer_segment_include)?.findViewById<TextView>(R.id.tvSegment)
            // DSR users get a dealing-segment label; other types get the generic customer segment
            // label.
            if (userType.equals("DSR")) {
                tvSegment?.text = getString(R.string.dsr_dealing_segment)
            } else {
                tvSegment?.text = getString(R.string.customer_segment)
            }

            Log.d("UserWorkShopFragment", "From line 232 CacheUtils.customerSegments : "+CacheUtils.customerSegments)
            view?.findViewById<View>(R.id.customer_segment_include)
                ?.findViewById<TextView>(R.id.tvSelectSegment)?.setOnClickListener {
                    // The cache is read when the click happens, not at setup, so the latest
                    // confirmed selection is shown. The default list depends on userType.
                    if (CacheUtils.customerSegments.isNotEmpty())
                        setSegments(CacheUtils.customerSegments, true)
                    else
                        setSegments(AppUtils.getCustomerSegments(userType), true)
                }
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        activity?.toast(toast)
    }

    override fun initPresenter(): UserWorkShopPresenter {
        return userWorkShopPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    /**
     * Force-unwraps activity, so this must only run while the fragment is attached. The spinner
     * listeners call it on every selection.
     */
    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    /**
     * These texts are what validateInfo sends. They stay empty until they are restored in initUI
     * or confirmed in a segment dialog.
     */
    private var segmentText: String = ""
    private var customerSegmentText: String = ""

    /**
     * checkValidation is true for Next and false for the back press. Both paths stop early when
     * location permission is missing, so without it a back press only shows the toast.
     */
    private fun validateInfo(checkValidation: Boolean) {
        val address1 = view?.findViewById<EditText>(R.id.etAddress1)?.text.toString().trim()
        val address2 = view?.findViewById<EditText>(R.id.etAddress2)?.text.toString().trim()
        val state = view?.findViewById<Spinner>(R.id.spState)?.selectedItem as StateMaster
        val district = view?.findViewById<Spinner>(R.id.spDistrict)?.selectedItem as DistrictMaster
        val city = view?.findViewById<Spinner>(R.id.spCity)?.selectedItem as CityMaster
        val pinCode = view?.findViewById<EditText>(R.id.etPinCode)?.text.toString().trim()
        if (!AppUtils.isLocationPermissionGiven(activity!!)) {
            showToast(getString(R.string.enable_location_permission))
            return
        }
        userWorkShopPresenter.validateInfo("", segmentText, address1, address2, state, district, city, pinCode, "", checkValidation, customerSegmentText)
    }

    /**
     * Adds the bank info step into a container id from the barcode_reader module's R. This
     * fragment is passed as the third argument.
     */
    override fun navigateToNextFragment() {
        (activity as RegistrationActivity).addFragment(
                UserBankInfoFragment(),
                com.valbelix.barcode_reader.R.id.content,
                this,
                4
        )
    }

    override fun onBackClickedInWorkShopFragment() {
        validateInfo(false)
    }

    /**
     * Replacing the adapter resets the selection. Callers that need a stored position must call
     * setSelection afterwards, as initUI does.
     */
    override fun setStatesSpinner(arrayList: java.util.ArrayList<StateMaster>) {
        view?.findViewById<Spinner>(R.id.spState)?.adapter = activity!!.let {
            CustomSpinner(
                it,
                android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "state"
            )
        }
    }

    /**
     * Called by initUI and through the view contract. The key "districtName" is handed to
     * CustomSpinner unchanged.
     */
    override fun setDistrictsToSpinner(arrayList: java.util.ArrayList<DistrictMaster>) {
        view?.findViewById<Spinner>(R.id.spDistrict)?.adapter = activity!!.let {
            CustomSpinner(
                it,
                android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "districtName"
            )
        }
    }

    /**
     * Same adapter pattern as the state and district spinners. The city spinner's position comes
     * only from its listener or from initUI.
     */
    override fun setCityToSpinner(arrayList: java.util.ArrayList<CityMaster>) {
        view?.findViewById<Spinner>(R.id.spCity)?.adapter = activity!!.let {
            CustomSpinner(
                it,
                android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "city"
            )
        }
    }

    /**
     * The dialog cannot be cancelled. Enable opens the system location settings, and Cancel only
     * closes the dialog. Nothing here checks again when the user returns, so the user has to press
     * Next again.
     */
    override fun requestLocationService() {
        AlertDialog.Builder(context)
                .setMessage(context!!.getString(R.string.location_is_disabled))
                .setPositiveButton(context!!.getString(R.string.enable)) { _, _ ->
                    val onGPS = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(onGPS)
                }
                .setNegativeButton(context!!.getString(R.string.cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setCancelable(false)
                .show()
    }

    /**
     * The dialog cannot be cancelled, so only the check button closes it, and only after the
     * choice passes. The adapter's current items are read back on confirm. An empty string from
     * getSegmentString counts as nothing selected and leaves the dialog open.
     */
    private fun setSegments(segments: java.util.ArrayList<Segments>, isCustomerSegment: Boolean) {
        val dialog = Dialog(view!!.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dilog_brand_selection)
        val rcvSelectBrands = dialog.findViewById<RecyclerView>(R.id.rcv_select_brands)
        val segmentAdapter = SegmentAdapter(activity!!, segments, isCustomerSegment, false)
        rcvSelectBrands.layoutManager = LinearLayoutManager(context)
        rcvSelectBrands.adapter = segmentAdapter
        dialog.findViewById<TextView>(R.id.ivCheck).setOnClickListener {
            val allSegments = segmentAdapter.getItems()
            val segmentsStr = CacheUtils.getSegmentString(allSegments)
            if(segmentsStr.isNotEmpty()){
                if(isCustomerSegment){
                    // Customer segments allow at most one selection. With two ticked, the toast
                    // shows and the dialog stays open.
                    val selectedSegments = AppUtils.checkTotalSelectedSegment(allSegments)
                    if(selectedSegments > 1){
                        showToast(getString(R.string.segment_selection_warning))
                        return@setOnClickListener
                    }
                    CacheUtils.customerSegments = allSegments as java.util.ArrayList<Segments>
                    view?.findViewById<LinearLayout>(R.id.llTvSegments)?.setVisible(true)
                    view?.findViewById<View>(R.id.customer_segment_include)?.findViewById<TextView>(R.id.tvSegments)?.text = segmentsStr
                    customerSegmentText = segmentsStr
                }else{
                    // This limit reads CacheUtils.userType rather than the cached user's type. DIS
                    // may select up to two, so three ticked shows the warning.
                    if(CacheUtils.userType == "DIS"){
                        val selectedSegments = AppUtils.checkTotalSelectedSegment(allSegments)
                        if(selectedSegments <= 2){
                            CacheUtils.segments = allSegments as java.util.ArrayList<Segments>
                            view?.findViewById<LinearLayout>(R.id.llTvSegments)?.setVisible(true)
                            view?.findViewById<TextView>(R.id.tvSegments)?.text = segmentsStr
                            segmentText = segmentsStr
                        }else{
                            showToast(getString(R.string.segment_selection_warning))
                            return@setOnClickListener
                        }
                    }else{
                        // Other user types have no limit on main segments.
                        CacheUtils.segments = allSegments as java.util.ArrayList<Segments>
                        view?.findViewById<LinearLayout>(R.id.llTvSegments)?.setVisible(true)
                        view?.findViewById<TextView>(R.id.tvSegments)?.text = segmentsStr
                        segmentText = segmentsStr
                    }
                }
                // Dismissed only after the choice is cached and shown, so a rejected choice never
                // closes the dialog.
                dialog.dismiss()
            }else{
                showToast(getString(R.string.select_segment))
            }
        }
        dialog.show()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_user_workshop
    }
}
