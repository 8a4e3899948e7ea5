/*
 * Shows the customer registration form and hands all validation and loading to CustomerPresenter.
 * It prefills the mobile number from the cached user and seeds the three spinners with cached
 * defaults, then asks for the state list. Choosing a state loads its districts, and choosing a
 * district loads its cities. Submit collects the trimmed fields and checks location permission
 * before passing them to the presenter. The presenter's callbacks then drive progress, toasts, the
 * confirmation pop-up, the code-entry screen or finishing the activity.
 */
package com.valbelix.minda.ui.components.fragments.customer

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment.RegistrationConfirmationActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SpinnerUtils
import kotlinx.android.synthetic.main.fragment_customer_reg.*
import java.util.ArrayList
import javax.inject.Inject

class CustomerFragment : BaseFragment<CustomerContract.View, CustomerContract.Presenter>(),
    CustomerContract.View {

    /**
     * Filled by injectDependencies through the application component, and initPresenter returns
     * this same instance, so injection must happen before the base fragment asks for its presenter
     * or the lateinit read throws.
     */
    @Inject
    lateinit var customerPresenter: CustomerPresenter
    /**
     * Created only in initUI, so showProgress or stopProgress before initUI throws on the
     * uninitialized lateinit.
     */
    private lateinit var progress: Progress

    override fun getLayoutResId()= R.layout.fragment_customer_reg

    override fun initUI() {
        progress = Progress(activity as Context, R.string.please_wait)
        val user = CacheUtils.user
        // A cached number is prefilled only when it is non-empty, so a null or "" value leaves the
        // field as it is.
        user.mobileNo1?.let {
            if (it.isNotEmpty())
                etMobileNo.setText(user.mobileNo1)

        }
        // Each spinner gets a cached default list, so it has an item to select before getStates is
        // asked for the real list.
        setStatesSpinner(CacheUtils.getFirstState(requireContext()))
        setDistrictsToSpinner(CacheUtils.getFirstDistrict(requireContext()))
        setCityToSpinner(CacheUtils.getFirstCity(requireContext()))
        customerPresenter.getStates()
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            validateInfo()
        }


        // Position 0 never triggers a load, and this includes the selection a spinner reports when
        // its adapter is set. Picking the state at position 3 requests districts for that state's
        // id, while returning to position 0 leaves the current district list unchanged.
        spState.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = parent?.selectedItem as StateMaster
                if (position != 0) {
                    AppUtils.hideKeyboard(requireActivity())
                    customerPresenter.getDistricts(selectedItem.id)
                }
            }
        }

        // Same rule one level down: a district at any position above 0 requests the cities for its
        // id.
        spDistrict.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = parent?.selectedItem as DistrictMaster
                if (position != 0) {
                    AppUtils.hideKeyboard(requireActivity())
                    customerPresenter.getCities(selectedItem.id)
                }
            }
        }

        // Choosing a city loads nothing further and only hides the keyboard.
        spCity.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                AppUtils.hideKeyboard(requireActivity())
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

    override fun initPresenter(): CustomerPresenter {
        return customerPresenter
    }

    override fun injectDependencies() {
        ((activity?.application) as App).applicationComponent.inject(this)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(requireActivity())
    }

    /**
     * The fields are read before the permission check, but without location permission the method
     * only toasts and returns, and the presenter never sees the data.
     */
    private fun validateInfo() {
        val name = etName.text.toString().trim()
        val mobileNo = etMobileNo.text.toString().trim()
        val address1 = etAddress1.text.toString().trim()
        val address2 = etAddress2.text.toString().trim()
        // These casts assume each spinner's adapter holds the matching master type set by the
        // setters below.
        val state = spState.selectedItem as StateMaster
        val district = spDistrict.selectedItem as DistrictMaster
        val city = spCity.selectedItem as CityMaster
        val pinCode = etPinCode.text.toString().trim()
        if (!AppUtils.isLocationPermissionGiven(requireActivity())) {
            showToast(getString(R.string.enable_location_permission))
            return
        }
        customerPresenter.validateData(
            name,
            mobileNo,
            address1,
            address2,
            state,
            city,
            district,
            pinCode
        )
    }

    /**
     * The host must be a RegistrationActivity or the cast throws. The confirmation view goes into
     * the content container with STATUS_CODE 4, whereas navigateToNextScreen adds OtpFragment with
     * 1.
     */
    override fun showPopUp() {
        addFragment(
            activity as RegistrationActivity,
            fragment = RegistrationConfirmationActivity(),
            containerViewId = com.valbelix.barcode_reader.R.id.content,
            TAG = this,
            STATUS_CODE = 4
        )
    }

    override fun navigateToNextScreen() {
        addFragment(
            activity as RegistrationActivity,
            fragment = OtpFragment(),
            containerViewId = com.valbelix.barcode_reader.R.id.content,
            TAG = this,
            STATUS_CODE = 1
        )
    }

    /**
     * toTypedArray copies the list into a new array, so later changes to arrayList do not reach
     * the adapter. Replacing the adapter also resets the spinner to its first item.
     */
    override fun setStatesSpinner(arrayList: ArrayList<StateMaster>) {
        spState.adapter = CustomSpinner(
            requireActivity(),
            android.R.layout.simple_list_item_1,
            arrayList.toTypedArray(),
            "state"
        )
    }

    /**
     * Setting a new district adapter fires the position-0 selection, which the listener ignores,
     * so no city request follows.
     */
    override fun setDistrictsToSpinner(arrayList: ArrayList<DistrictMaster>) {
        spDistrict.adapter = CustomSpinner(
            requireActivity(),
            android.R.layout.simple_list_item_1,
            arrayList.toTypedArray(),
            "districtName"
        )
    }

    override fun setCityToSpinner(arrayList: ArrayList<CityMaster>) {
        spCity.adapter = CustomSpinner(
            requireActivity(),
            android.R.layout.simple_list_item_1,
            arrayList.toTypedArray(),
            "city"
        )
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose enable, which
     * opens system location settings, or cancel. The choice's result is not checked here.
     */
    override fun requestLocationService() {
        AlertDialog.Builder(requireContext())
            .setMessage(requireContext().getString(R.string.location_is_disabled))
            .setPositiveButton(requireContext().getString(R.string.enable)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(requireContext().getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun closeAllActivity() {
        // Only the host activity is finished.
        activity?.finish()
    }

}
