/*
 * Loads users through the use case and turns the outcome into view calls. Progress shows on
 * subscribe and stops on finish; a non-empty list goes to the adapter, an empty or null one shows
 * the no-data state, and an error shows a toast. The other methods only pass a user or a number to
 * the view, and each call is skipped while no view is attached.
 */
package com.valbelix.minda.ui.components.usersList

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.UserListingUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class UsersListPresenter @Inject constructor(private val context: Context,
                                             private val userListingUseCase: UserListingUseCase) : BasePresenter<UsersListContract.View>(), UsersListContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    override fun getUsers(filterObject: FilterObject) {
        // If disposables is null, the call chain is never built, so no request runs.
        disposables?.add(userListingUseCase.execute(filterObject)
                .applySchedulers()
                .doOnSubscribe {
                    getView()?.showProgress()
                }.doFinally {
                    getView()?.stopProgress()
                }
                .subscribe({
                    processList(it) }, {
                    getView()?.showToast(context.getString(R.string.something_wrong))
                }
                ))
    }

    override fun showUserDetails(it:User) {
        getView()?.showUserInfo(it)
    }

    override fun showRedemptionHistory(user: User) {
        getView()?.showRedemptionHistory(user)
    }

    /**
     * Not part of the Presenter interface, so callers need this class type to reach it.
     */
    fun showTagDsr(user: User) {
        getView()?.showTagDsr(user)
    }
    override fun showTransactionHistory(user: User) {
        getView()?.showTransactionHistory(user)
    }

    override fun callToMobile(mobileNo: String?) {
        getView()?.callToMobile(mobileNo)
    }

    private fun processList(it: List<User>?) {
        if (!it.isNullOrEmpty())
            getView()?.setToAdapter(it)
         else
            getView()?.showNoData()
    }
}
