/*
 * A UseCase that passes a FilterObject to DataRepository.getRedemptionList and returns the Single
 * of RedemptionOrder list unchanged, with no filtering done here.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.RedemptionOrder
import io.reactivex.Single
import javax.inject.Inject

class RedemptionListUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<FilterObject, Single<List<RedemptionOrder>>>() {
    override fun execute(parameters: FilterObject): Single<List<RedemptionOrder>> {
        return dataRepository.getRedemptionList(parameters)
    }
}
