/*
 * Loads the user's details and submits an integer target through UserUseCase, showing the results
 * on a view. Each request runs through applySchedulers, shows progress when subscribed and stops
 * it in doFinally, whether it succeeds or fails. Each subscription is added to the base
 * presenter's disposables. onCreated asks the view to set up its UI.
 */
package com.valbelix.minda.ui.components.upseTarget

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.usecase.UserUseCase
import javax.inject.Inject

class UpseTargetPresenter @Inject constructor(
    context: Context,
    private val userUseCase: UserUseCase
) :
    BasePresenter<UpseTargetContract.View>(), UpseTargetContract.Presenter {
    private val context: Context

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getDetails() {
        // With a null disposables the safe call skips its argument, so the request is never built
        // or subscribed.
        disposables?.add(
            userUseCase.getDetails().applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ user ->
                    if (user != null) view?.setDataToUI(user) },
                    {
                        // A null user is silently ignored, while any error shows the generic
                        // message.
                        view?.showToast(context.getString(R.string.something_wrong))
                    })
        )
    }

    override fun submitDetails(target: Int) {
        disposables?.add(
            userUseCase.submitDetails(target).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ status ->
                    if (status != null && status.code==200) {
                        // Success needs a non-null status with code 200; a null message shows an
                        // empty toast before the view finishes.
                        view?.showToast(status.message?:"")
                        view?.finishView()
                    } else {
                        // A null status or any other code, such as 500, keeps the view open.
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    })
        )
    }

    init {
        this.context = context
    }
}
