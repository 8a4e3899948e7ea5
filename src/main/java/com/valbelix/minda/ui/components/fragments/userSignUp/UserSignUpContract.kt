/*
 * Declares the sign-up screen's presenter and view pair: the view hands every form field to
 * validateData as a string, and the presenter answers through the view's toast, progress, keyboard
 * and navigation callbacks.
 */
package com.valbelix.minda.ui.components.fragments.userSignUp

import com.valbelix.minda.ui.base.BaseContract

interface UserSignUpContract
{
    interface Presenter: BaseContract.Presenter<UserSignUpContract.View>
    {
        fun validateData(name:String,mobileNumber:String,whatsappNo:String,dob:String,email:String,
                         idCardType:String,idCardNo:String,idCardPhoto:String,
                         mechanicPhoto: String,garageName:String,shopPhoto:String)
    }

    interface View:BaseContract.View
    {
        fun showProgress()
        fun stopProgress()
        fun initUI()
        fun showToast(toast: String)
        fun navigateToNextFragment()
        fun hideKeyboard()
    }
}
