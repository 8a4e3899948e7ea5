/*
 * Gives two routes to districts for a Long id. execute, the UseCase entry point, calls
 * getDistricts, and getDistrictMaster calls a separate repository method. Both return the
 * repository's Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.DistrictMaster
import io.reactivex.Single
import javax.inject.Inject

class DistrictMasterUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Long, Single<List<DistrictMaster>>>() {
    override fun execute(parameters: Long): Single<List<DistrictMaster>> {
        return dataRepository.getDistricts(parameters)
    }

    fun getDistrictMaster(stateId: Long): Single<List<DistrictMaster>> {
        return dataRepository.getDistrictMaster(stateId)
    }
}
