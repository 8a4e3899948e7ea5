/*
 * A UseCase that passes a FilterObject to DataRepository.getTransactionHistory and returns the
 * Single of TransactionHistory list unchanged. No filtering or sorting is done here.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.TransactionHistory
import io.reactivex.Single
import javax.inject.Inject

class TransactionHistoryUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<FilterObject, Single<List<TransactionHistory>>>() {
    override fun execute(parameters: FilterObject): Single<List<TransactionHistory>> {
        return dataRepository.getTransactionHistory(parameters)
    }
}
