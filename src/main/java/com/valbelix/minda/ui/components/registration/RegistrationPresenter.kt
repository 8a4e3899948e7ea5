/*
 * Injectable presenter whose only job is to have the attached view build its UI once creation
 * happens.
 */
package com.valbelix.minda.ui.components.registration

import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class RegistrationPresenter @Inject constructor() : BasePresenter<RegistrationContract.View>(), RegistrationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // Safe call: nothing happens when no view is attached.
        view?.initUI()
    }

}
