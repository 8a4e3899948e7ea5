/*
 * Fragment that shows the spin wheel inside a host container. It gets SpinWheelPresenter from the
 * application component and opens a SpinWheelFragment dialog as a child fragment. The companion
 * start method puts a new instance into the container. When the fragment's activity is created,
 * the fragment shows the popup itself. finishView installs a back handler tied to this fragment's
 * lifecycle; it relaunches SpinWheelActivity and finishes the current activity.
 */
package com.valbelix.minda.ui.components.spinWheel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.utils.Progress
import javax.inject.Inject

class SpinTheWheelFragment : BaseFragment<SpinWheelContract.View, SpinWheelContract.Presenter>(),
    SpinWheelContract.View {


    companion object {
        private const val TAG = "ADD COUPON FRAGMENT"

        /**
         * Uses replace, so any fragment already in the container is removed. Because commit is
         * asynchronous, the new fragment is not yet attached when the transaction call returns.
         */
        fun start(fragmentManager: FragmentManager, container: Int, activity: Activity?) {
            val fragment = newInstance()
            fragmentManager.beginTransaction()
                .replace(container, fragment, TAG)
                .commit()

            try {
                fragment.showPopUpForSpinWheels()
            } catch (e: Exception) {
            }
        }

        /**
         * Gives the fragment an empty arguments Bundle, so arguments is never null.
         */
        fun newInstance(): SpinTheWheelFragment {
            return SpinTheWheelFragment().apply {
                arguments = Bundle()
            }
        }
    }

    @Inject
    lateinit var spinWheelPresenter: SpinWheelPresenter
    private var progress: Progress? = null

    override fun initPresenter(): SpinWheelPresenter = spinWheelPresenter
    /**
     * spinWheelPresenter is lateinit, so reading it in initPresenter before this injection runs
     * throws; the cast expects the host's application to be App.
     */
    override fun injectDependencies() {
        //inject dependencies here
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.activity_spin_wheel


    override fun initUI() {
        // Builds the Progress dialog from the fragment's context and keeps it in a nullable field.
        progress = Progress(context, R.string.please_wait)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets this fragment add items to, and receive events from, the host's options menu.
        setHasOptionsMenu(true)
        showToast("AddCouponFragment visited!!")
        showPopUpForSpinWheels()
    }

    override fun showProgress() {
        super.showProgress()
    }

    override fun showToast(toast: String) {
        super.showToast(toast)
    }

    override fun stopProgress() {
        super.stopProgress()
    }

    override fun showPopUpForSpinWheels() {
        val popupFragment = SpinWheelFragment(){
        }
        // Using childFragmentManager ties the dialog to this fragment, and the tag identifies the
        // dialog inside that manager.
        popupFragment.show(childFragmentManager, "SpinWheelFragment")
    }
    override fun showSpinWheel(spinWheelColor: SpinWheelColor?) {
        TODO("Not yet implemented")
    }

    override fun finishView() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // lifecycle owner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startActivity(
                        Intent(
                            context!!,
                            SpinWheelActivity::class.java
                        )
                    )
                    requireActivity().finish()

                    // Disabling the callback before calling onBackPressed makes the dispatcher
                    // pass the press on instead of calling this handler again.
                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()


                    }

                }
            }
        )
    }
}
