/*
 * A UseCase that passes a String to DataRepository.searchCoupon and returns its SearchCoupon
 * Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.SearchCoupon
import io.reactivex.Single
import javax.inject.Inject

class SearchCouponUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<String, Single<SearchCoupon>>() {
    override fun execute(parameters: String): Single<SearchCoupon> {
        return dataRepository.searchCoupon(parameters)
    }
}
