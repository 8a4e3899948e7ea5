/*
 * Shows the signed-in user's dashboard: point totals, shortcut tiles to the scan, redemption and
 * history screens, and an add-user link. It opens with the cached login user, then asks the
 * injected presenter for fresh user data, passing an id read from the device. updatePoints writes
 * the user it gets to Paper storage and fills five point labels on the UI thread. Clicks start
 * other activities with request code -1, so no result comes back.
 */
package com.valbelix.minda.ui.components.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.LinearLayout
import android.widget.TextView

import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.redeem.RedemptionActivity
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.ui.components.scanCode.ScanCodeActivity
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.models.User

import io.paperdb.Paper

import javax.inject.Inject

class HomeFragment : BaseFragment<HomeContract.View, HomeContract.Presenter>(), HomeContract.View  {


    /**
     * Filled by injectDependencies through the app's component, and returned by initPresenter.
     * Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var homePresenter: HomePresenter


    override fun initUI() {
        // A request code of -1 starts the activity without expecting a result
        requireView().findViewById<LinearLayout>(R.id.fmSubmitCoupon).setOnClickListener {
            // The !! throws if the fragment is no longer attached when the tile is tapped.
            val host = activity!!
            Intent(host, ScanCodeActivity::class.java).let {
                it.putExtra("is_retailer_coupon", false)
                host.startActivityForResult(it, -1, null)
            }
        }


        requireView().findViewById<LinearLayout>(R.id.llRedemption).setOnClickListener {
            val host = activity!!
            Intent(host, RedemptionActivity::class.java).let {
                host.startActivityForResult(it, -1, null)
            }
        }


        requireView().findViewById<LinearLayout>(R.id.fmRedemptionHistory).setOnClickListener {
            val host = activity!!
            Intent(host, RedemptionHistoryActivity::class.java).let {
                host.startActivityForResult(it, -1, null)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.fmTransactionHistory).setOnClickListener {
            val host = activity!!
            Intent(host, TransactionHistoryActivity::class.java).let {
                host.startActivityForResult(it, -1, null)
            }
        }


        // This link always registers a "RET" user, whatever the current user's type is.
        requireView().findViewById<TextView>(R.id.tvAddMechanic).setOnClickListener {
            addUser("RET")
        }

        // Both links start hidden here unless the layout shows them. Types DIS, ASC and IWS reveal
        // the add-mechanic link. RET reveals the add-coupon label. Any other type reveals neither.
        val user = CacheUtils.loginUser
        when {
            user.userType == "DIS" || user.userType == "ASC" || user.userType == "IWS" -> {
                requireView().findViewById<TextView>(R.id.tvAddMechanic).setVisible(true)
            }

            user.userType == "RET" -> {
                requireView().findViewById<TextView>(R.id.tvAddCoupon).setVisible(true)
            }
        }

    }

    override fun initPresenter(): HomePresenter {
        return homePresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun onResume() {

        // Fills the labels from the cache at once, so numbers show while the presenter's request
        // is still pending.
        updatePoints(CacheUtils.loginUser)

        // The !! throws if the fragment has no context at this point.
        homePresenter.getUser(getDeviceId(context!!))

        super.onResume()

    }


    override fun getLayoutResId() = R.layout.layout_user_dashboard

    /**
     * On Android 10 (Q) and later this returns Settings.Secure.ANDROID_ID. On older versions it
     * prefers TelephonyManager.deviceId, which needs the READ_PHONE_STATE permission, and falls
     * back to ANDROID_ID when that is null.
     */
    fun getDeviceId(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            val mTelephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (mTelephony.deviceId != null) {
                mTelephony.deviceId
            } else {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        }
    }

    /**
     * Stores a non-null user under "key_user" before the labels change. A missing user, points
     * object or field shows "0".
     */
    override fun updatePoints(user: User?) {
        user?.let { Paper.book().write("key_user", it) }
        // Posting to the UI thread lets this run from a background callback. With no activity
        // attached, the labels are left unchanged, but the user is still stored.
        activity?.runOnUiThread {
            // requireView throws if the view has been destroyed by the time the posted block runs.
            with(requireView()) {
                AppUtils.checkNullAndSetText(
                    findViewById<TextView>(R.id.tv_totalPoints),
                    (user?.points?.points),
                    "0"
                )
                AppUtils.checkNullAndSetText(
                    findViewById<TextView>(R.id.tv_redeemedPoints),
                    (user?.points?.redeemed),
                    "0"
                )
                AppUtils.checkNullAndSetText(
                    findViewById<TextView>(R.id.tv_balancePoints),
                    (user?.points?.balance),
                    "0"
                )

                AppUtils.checkNullAndSetText(
                    findViewById<TextView>(R.id.tv_balancePointsTillOct),
                    (user?.points?.balanceOct),
                    "0"
                )


                AppUtils.checkNullAndSetText(
                    findViewById<TextView>(R.id.tv_differentialPoints),
                    (user?.points?.differentialBonus),
                    "0"
                )
            }
        }
    }

    
    /**
     * Clears the cached user details first, so the registration screen gets only the passed type
     * (for example "RET") in its "UserType" extra.
     */
    private fun addUser(userType: String) {
        CacheUtils.clearUserDetails()
        activity?.let {
            val intent = Intent(it, RegistrationActivity::class.java)
            intent.putExtra("UserType", userType)
            it.startActivityForResult(intent, -1, null)
        }
    }
}
