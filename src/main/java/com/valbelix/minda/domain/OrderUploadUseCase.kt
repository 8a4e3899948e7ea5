/*
 * A UseCase that passes an Order to DataRepository.uploadOrder and returns the resulting Status
 * Single without change.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Order
import com.valbelix.minda.models.Status
import io.reactivex.Single
import javax.inject.Inject

class OrderUploadUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Order, Single<Status>>() {
    override fun execute(parameters: Order): Single<Status> {
        return dataRepository.uploadOrder(parameters)
    }
}
