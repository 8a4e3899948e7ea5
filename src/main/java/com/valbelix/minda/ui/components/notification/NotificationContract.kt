/*
 * Declares the view and presenter contract between NotificationActivity and its presenter for
 * listing notifications.
 */
package com.valbelix.minda.ui.components.notification

import com.valbelix.minda.models.Notification
import com.valbelix.minda.ui.base.BaseContract

interface NotificationContract {

    interface View : BaseContract.View {

        fun showProgress()

        fun stopProgress()

        fun showToast(toast: String)

        fun initUI()

        fun showError()

        /**
         * Receives the full list to display, while showNoData covers the empty case.
         */
        fun setAdapter(notifications: List<Notification>)

        fun showNoData()

        fun showNotification(notification: Notification)

    }

    interface Presenter : BaseContract.Presenter<View>

}
