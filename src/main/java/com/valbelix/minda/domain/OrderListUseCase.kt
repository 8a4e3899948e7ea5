/*
 * Takes no input and returns DataRepository's Single of orders unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Order
import io.reactivex.Single
import javax.inject.Inject

class OrderListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<List<Order>> {
        return dataRepository.getOrders()
    }
}
