/*
 * Checks the sign-up form field by field in a fixed order, copying each accepted value onto the
 * user read from CacheUtils and returning at the first failure after showing a message chosen by
 * user type. Only when every check passes is the user written back to CacheUtils, the keyboard
 * hidden and the view told to move on. The context is used only to resolve string resources for
 * those messages.
 */
package com.valbelix.minda.ui.components.fragments.userSignUp

import android.content.Context
import android.util.Log
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class UserSignUpPresenter @Inject
constructor(private val context: Context) : BasePresenter<UserSignUpContract.View>(), UserSignUpContract.Presenter {

    // initUI runs only after the base class has finished its own onCreated work.
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun validateData(
        name: String,
        mobileNumber: String,
        whatsappNo: String,
        dob: String,
        email:String,
        idCardType: String,
        idCardNo:String,
        idCardPhoto: String,
        mechanicPhoto: String,
        garageName:String,
        shopPhoto:String
    ) {
        // Fields are assigned to this object as each check passes, so an early return leaves the
        // fields before it already changed on the object, though it is not written back to
        // CacheUtils.
        val user=CacheUtils.user
        val userType = user.userType
        if (name.isEmpty())
        {
            // Only "DSR" gets its own message; every other type, including an unknown one, gets
            // the generic name prompt.
            when (userType)
            {
                "DSR" -> view?.showToast(context.getString(R.string.enter_dsr_name))
                else ->{ view?.showToast(context.getString(R.string.enter_name))}
            }

            return
        }
        user.username=name

        // For a user type outside the five listed, an empty garage name shows no message but still
        // stops validation.
        if (garageName.isEmpty())
        {
            when (userType)
            {
                "RET" -> view?.showToast(context.getString(R.string.enter_garage_name))
                "ASC" -> view?.showToast(context.getString(R.string.enter_asc_owner_name))
                "IWS" -> view?.showToast(context.getString(R.string.enter_shop_name))
                "DSR" -> view?.showToast(context.getString(R.string.enter_shop_name))
                "DIS" -> view?.showToast(context.getString(R.string.enter_shop_name))
            }

            return
        }
        user.companyName=garageName

        user.mobileNo1=mobileNumber

        // WhatsApp number is optional: an empty value skips the format check and is stored as
        // empty in mobileNo2.
        if (whatsappNo.isNotEmpty())
        {
            if (!AppUtils.isValidMobileNo(whatsappNo)) {
                view?.showToast(context.getString(R.string.enter_valid__whatsapp_mobileNo))
                return
            }

        }
        user.mobileNo2=whatsappNo

        if (dob.isEmpty())
        {
            view?.showToast(context.getString(R.string.select_dob))
            return
        }
        user.dob=dob

        // Email is optional in the same way, so an empty string passes and is stored.
        if (email.isNotEmpty())
        {
            if (!AppUtils.isValidEmailAddress(email)) {
                view?.showToast(context.getString(R.string.enter_valid_mail))
                return
            }
        }
        user.email=email

        // Rejects any card type whose text contains the localized R.string.select text, not only
        // an exact match.
        if (idCardType.contains(context.getString(R.string.select)))
        {
            view?.showToast(context.getString(R.string.select_idcard_type))
            return
        }
        user.cardType=idCardType

        if (idCardNo.isEmpty())
        {
            view?.showToast(context.getString(R.string.enter_id_card_no))
            return
        }
        user.cardNo=idCardNo

        // The exact, case-sensitive value "Upload" counts as no photo taken; the mechanic and shop
        // photo checks below use the same rule.
        if (idCardPhoto == "Upload")
        {
            view?.showToast(context.getString(R.string.capture_id_card_photo))
            return
        }
        user.cardPhoto=idCardPhoto

        // This check and the shop photo check use CacheUtils.userType, not user.userType as
        // read above.
        if (mechanicPhoto == "Upload")
        {
            // An unknown user type passes on without a photo
            when (CacheUtils.userType)
            {
                "RET" -> { view?.showToast(context.getString(R.string.capture_mechanic_photo)); return }
                "ASC" -> { view?.showToast(context.getString(R.string.capture_asc_photo)); return }
                "IWS" -> { view?.showToast(context.getString(R.string.capture_iws_owner_photo)); return }
                "DIS" -> { view?.showToast(context.getString(R.string.capture_retailer_photo)); return }
                "DSR" -> { view?.showToast(context.getString(R.string.capture_dsr_owner_photo)); return }
            }
        }
        else{
            user.photo=mechanicPhoto
        }


        // Unlike the mechanic photo check, a missing shop photo always stops validation: "DIS"
        // gets the garage photo message and every other type gets the shop or garage one.
        if (shopPhoto == "Upload")
        {
            val cachedUserType=CacheUtils.userType
            Log.d("UserSignUpPresenter","From line 135 loginUser.userType : $cachedUserType")
            when (cachedUserType)
            {
                "DIS" -> view?.showToast(context.getString(R.string.select_garage_photo))
                else ->{  view?.showToast(context.getString(R.string.select_shop_photo_or_garage))}
            }

            return
        }
        else{
            user.shopPhoto=shopPhoto
        }

        // Reached only when every check has passed.
        CacheUtils.user = user
        Log.d("USerSignUp","From line 153 user is : $user")

        // The keyboard is hidden before navigation so it does not stay open over the next
        // fragment.
        view?.hideKeyboard()
        view?.navigateToNextFragment()

    }
}
