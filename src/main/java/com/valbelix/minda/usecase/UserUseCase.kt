/*
 * Exposes user-related repository calls as RxJava Singles. The UseCase contract looks up a coupon
 * by mobile number. The other methods forward profile, token, logout, banner, scheme, milestone
 * and spin-wheel requests to the DataRepository, each passing its arguments through unchanged.
 * Nothing here subscribes or chooses schedulers; callers do both.
 */
package com.valbelix.minda.usecase

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.domain.UseCase
import com.valbelix.minda.models.BannerDetails
import com.valbelix.minda.models.MileStoneIncentiveNotes
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.models.SPCoupon
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.components.spinWheel.SpinWheel
import com.valbelix.minda.ui.components.spinWheel.SpinWheelColor
import com.valbelix.minda_server_kotlin.model.MileStoneSchemeDetails
import com.valbelix.minda_server_kotlin.model.PerformanceTable

import io.reactivex.Single

import javax.inject.Inject

class UserUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<String, Single<SPCoupon>>() {
    /**
     * The string parameter is used as the mobile number, and the result is an SPCoupon, not a
     * User.
     */
    override fun execute(parameters: String): Single<SPCoupon> {
        return dataRepository.getUserByMobile(parameters)
    }


    fun updateUser(user: User): Single<Status> {
        return dataRepository.updateUser(user)
    }

    fun updateToken(token: String): Single<Status> {
        return dataRepository.updateToken(token)
    }

    fun getDetails(): Single<User> {
        return dataRepository.getDetails()
    }

    fun submitDetails(target:Int): Single<Status> {
        return dataRepository.submitDetails(target)
    }

    fun updateLogoutStatus(): Single<Status> {
        return dataRepository.updateLogoutStatus()
    }

    fun getUserBanner(): Single<List<BannerDetails>>{
        return dataRepository.getUserBanner()
    }

    fun getBirthdayBanner(): Single<Status> {
        return dataRepository.getBirthdayBanner()
    }
    fun getNewSchemeInfo(): Single<NewSchemeInfo> {
        return dataRepository.getNewSchemeInfo()
    }
    /**
     * This method and the two milestone methods below copy the repository's list into a mutable
     * list inside map, so callers get a list they can edit; repository errors pass through map
     * untouched.
     */
    fun getPerformanceTableList(): Single<MutableList<PerformanceTable>> {
        return dataRepository.getPerformanceTableList().map { it.toMutableList() }
    }
    fun getMilestoneDetails(): Single<MutableList<MileStoneSchemeDetails>> {
        return dataRepository.getMilestoneDetails().map { it.toMutableList() }
    }
    fun getMilestoneNote(): Single<MutableList<MileStoneIncentiveNotes>> {
        return dataRepository.getMilestoneNote().map { it.toMutableList() }
    }
    fun getSpinWheelShow(tier:String): Single<SpinWheel> {
        return dataRepository.getSpinWheelShow(tier)
    }
    /**
     * Unlike getSpinWheelShow, this method accepts a null tier and forwards it as is to the
     * repository.
     */
    fun getSpinWheelColor(tier:String?): Single<List<SpinWheelColor>> {
        return dataRepository.getSpinWheelColor(tier)
    }
}
