/*
 * Loads the notification list into the view and marks a single notification as read, each through
 * an RxJava call from NotificationUseCase with applySchedulers. Progress shows on subscribe and
 * hides in doFinally, on success and on error alike. Subscriptions go into the BasePresenter's
 * disposables. If disposables is null, the safe call skips the argument, so the chain is never
 * built or subscribed.
 */
package com.valbelix.minda.ui.components.notification

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.NotificationUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Notification
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class NotificationPresenter @Inject constructor(
    val context: Context, val notificationUsecase: NotificationUseCase
) : BasePresenter<NotificationContract.View>(), NotificationContract.Presenter {

    /**
     * The base onCreated runs before the view is asked to set up its UI.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun getNotifications() {
        disposables?.add(notificationUsecase.getNotifications()
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({
                // An empty result goes to showNoData instead of setAdapter, so the view shows its
                // empty state rather than an empty grid.
                if (it.size == 0) {
                    view?.showNoData()
                } else {
                    view?.setAdapter(it)
                }
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    /**
     * Uses the same progress and toast-on-error handling as getNotifications.
     */
    fun updateReadNotification(it: Notification) {
        disposables?.add(notificationUsecase.updateReadCheck(notification = it)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({
                when (it.code) {

                }
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }
}
