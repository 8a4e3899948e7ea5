/*
 * Asks the server for the tier's wheel outcome and saves it to Paper. Only then does it open the
 * popup, which reads the saved reward back.
 */
package com.valbelix.minda.ui.components.spinWheel

import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.usecase.UserUseCase
import io.paperdb.Paper
import javax.inject.Inject

/**
 * spinWheelShow stores the reward under "reward" as HomePresenter does, then shows the wheel popup.
 */
class SpinWheelPresenter @Inject constructor(private val userUseCase: UserUseCase) :
    BasePresenter<SpinWheelContract.View>(), SpinWheelContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun spinWheelShow(tier: String) {
        disposables?.add(
            userUseCase.getSpinWheelShow(tier)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    // A null or empty reward is replaced before saving, so a blank answer from the
                    // server still shows text in the popup.
                    if (it.reward.isNullOrEmpty()) {
                        it.reward = "Better Luck Next Time"
                    }
                    Paper.book().write("reward", it.reward)
                    view?.showPopUpForSpinWheels()
                }, {
                    // On error nothing is written and no popup opens, so any reward stored earlier
                    // stays in Paper.
                    view?.showToast("Something went wrong. Please contact support.")
                })
        )
    }
}
