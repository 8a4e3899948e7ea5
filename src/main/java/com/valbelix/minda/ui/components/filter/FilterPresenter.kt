/*
 * Loads user and district lists for a filter screen and passes them to the view. getUsers and
 * getTerritoryManager fill a user spinner through processList, getUserList returns a non-empty
 * result so the screen can close, and getDistricts fills a district spinner through
 * processDistricts. Every request uses the same chain: schedulers applied, progress shown on
 * subscribe and stopped in doFinally, and any error shown as a generic toast.
 */
package com.valbelix.minda.ui.components.filter

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.DistrictMasterUseCase
import com.valbelix.minda.domain.UserListingUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import io.reactivex.Single
import javax.inject.Inject

class FilterPresenter @Inject
constructor(
        private val context : Context,
        private val userListingUseCase: UserListingUseCase,
        private val districtMasterUseCase: DistrictMasterUseCase)
    : BasePresenter<FilterContract.View>(), FilterContract.Presenter {

    // The base setup runs before initUI; if no view is attached, initUI is skipped without error.
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getUsers(filterObject: FilterObject) {
        // Because of the safe call on disposables, a null disposables means the request is never
        // built or subscribed. doFinally dismisses the progress however the request ends: success,
        // error or disposal.
        disposables?.add(
                userListingUseCase.execute(filterObject)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ response ->
                            processList(response, filterObject.userType!!)
                        }, {
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
        )
    }

    override fun getUserList(filterObject: FilterObject) {
        disposables?.add(
                userListingUseCase.execute(filterObject)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ response ->
                            if (!response.isNullOrEmpty()) {
                                // Only a non-empty list closes the screen; both null and empty
                                // results show the no-users toast instead.
                                view?.endActivityWithResult(response)
                            } else {
                                view?.showToast(context.getString(R.string.no_users_found))
                            }
                        }, {
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
        )
    }

    override fun getTerritoryManager(filterObject: FilterObject) {
        // This follows the same flow as getUsers but uses a different use-case call, and its
        // result also goes through processList.
        disposables?.add(
                userListingUseCase.getTerritoryManager(filterObject)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ response ->
                            processList(response, filterObject.userType!!)
                        }, {
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
        )
    }

    // The spinner list starts with the cached entries from CacheUtils.getFirstUserAsAll, and the
    // fetched users are appended after them. With one cached entry and three users, the spinner
    // gets four items with the cached one first. A null or empty input still updates the spinner,
    // showing only the cached entries.
    fun processList(users: List<User>?, userType: String) {
        val userArrayList: ArrayList<User> = CacheUtils.getFirstUserAsAll(context)
        if (!users.isNullOrEmpty()) {
            userArrayList.addAll(users)
            view?.setToSpinner(userArrayList, userType)
        } else {
            view?.setToSpinner(userArrayList, userType)
        }
    }

    // A null id is unwrapped inside the deferred request, so it reaches the toast handler.
    override fun getDistricts(id: Long?) {
        // defer postpones both the unwrap of id and the use-case call until subscription, instead
        // of running them when the chain is assembled.
        disposables?.add(
                Single.defer { districtMasterUseCase.getDistrictMaster(id!!) }
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ response ->
                            processDistricts(response)
                        }, {
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
        )
    }

    // This mirrors processList for districts: the cached entries from CacheUtils.getFirstDistrict
    // come first and the fetched districts are appended. A null or empty input leaves only the
    // cached entries.
    private fun processDistricts(districts: List<DistrictMaster>?) {
        val firstDistrict: ArrayList<DistrictMaster> = CacheUtils.getFirstDistrict(context)
        if (!districts.isNullOrEmpty()) {
            firstDistrict.addAll(districts)
            view?.setDistrictSpinner(firstDistrict)
        } else {
            view?.setDistrictSpinner(firstDistrict)
        }
    }
}
