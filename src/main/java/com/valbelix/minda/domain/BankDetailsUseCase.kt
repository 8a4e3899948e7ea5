/*
 * Implements UseCase for a String by passing it to DataRepository.getByIfsc and returning the
 * BankMaster Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.BankMaster
import io.reactivex.Single
import javax.inject.Inject

class BankDetailsUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<String, Single<BankMaster>>() {
    override fun execute(parameters: String): Single<BankMaster> {
        return dataRepository.getByIfsc(parameters)
    }
}
