/*
 * Takes no input and returns DataRepository's Single of redemption coupons unchanged. It does not
 * extend UseCase.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.RedemptionCouponMaster
import io.reactivex.Single
import javax.inject.Inject

class CouponListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<List<RedemptionCouponMaster>> {
        return dataRepository.getCouponList()
    }
}
