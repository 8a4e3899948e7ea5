/*
 * Presenter for the user role selection screen; once it is created, it tells the attached view, if
 * there is one, to set up its UI.
 */
package com.valbelix.minda.ui.components.selectUserRole

import android.content.Context
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class SelectUserRolePresenter @Inject constructor(private val context: Context) :
    BasePresenter<SelectUserRoleContract.View>(), SelectUserRoleContract.Presenter {
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }


    override fun moveToRegistrationActivity() {

    }
}
