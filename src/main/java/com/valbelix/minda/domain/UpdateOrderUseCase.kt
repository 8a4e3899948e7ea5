/*
 * A UseCase that passes a Long id to DataRepository.updateOrder and returns the resulting Status
 * Single without change.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Status
import io.reactivex.Single
import javax.inject.Inject

class UpdateOrderUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Long, Single<Status>>() {
    override fun execute(parameters: Long): Single<Status> {
        return dataRepository.updateOrder(parameters)
    }
}
