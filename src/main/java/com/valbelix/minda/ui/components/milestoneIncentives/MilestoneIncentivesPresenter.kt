/*
 * Loads the performance table, milestone details and milestone notes from UserUseCase as RxJava
 * streams, and hands each result to the view. onCreated first lets the view build its UI, and the
 * view's initUI starts the note request. The table and details requests then follow, so all three
 * can be in flight together. Each subscription is added to disposables, shows progress when it
 * subscribes, stops it when it finishes, and turns any error into one generic toast.
 */
package com.valbelix.minda.ui.components.milestoneIncentives

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.usecase.UserUseCase
import javax.inject.Inject

class MilestoneIncentivesPresenter @Inject constructor
    (private val context: Context, private val userUseCase: UserUseCase) :
    BasePresenter<MilestoneIncentivesContract.View>(),
    MilestoneIncentivesContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // initUI must run first because it creates the progress dialog and adapters that the
        // requests below rely on.
        view?.initUI()
        getPerformanceTableList()
        getMilestoneDetails()
    }

    override fun getMilestoneNote() {
        disposables?.add(
            userUseCase.getMilestoneNote()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    view?.showMilestoneNotes(it)
                }) {
                    view?.showToast(context.getString(R.string.something_wrong))
                }
        )
    }

    override fun getPerformanceTableList() {
        disposables?.add(
            userUseCase.getPerformanceTableList()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    view?.showPerformanceTable(it)
                }) {
                    view?.showToast(context.getString(R.string.something_wrong))
                }
        )
    }

    override fun getMilestoneDetails() {
        disposables?.add(
            userUseCase.getMilestoneDetails()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    view?.showMilestoneDetails(it)
                }) {
                    view?.showToast(context.getString(R.string.something_wrong))
                }
        )
    }
}
