/*
 * A UseCase keyed by a Long. The id is passed to DataRepository.getCities, and the Single of
 * CityMaster list is returned unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.CityMaster
import io.reactivex.Single
import javax.inject.Inject

class CityMasterUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Long, Single<List<CityMaster>>>() {
    override fun execute(parameters: Long): Single<List<CityMaster>> {
        return dataRepository.getCities(parameters)
    }
}
