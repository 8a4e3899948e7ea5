/*
 * Returns vehicle segments as plain strings, either for all segments or for one vertical segment
 * id. Each method forwards to DataRepository unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import io.reactivex.Single
import javax.inject.Inject

class VehicleUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<List<String>> {
        return dataRepository.getVehicleSegment()
    }

    fun getVerticalSegmentList(verticalSegmentId: String): Single<List<String>> {
        return dataRepository.getVerticalSegmentList(verticalSegmentId)
    }
}
