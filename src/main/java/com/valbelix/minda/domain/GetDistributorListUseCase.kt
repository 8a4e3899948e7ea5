/*
 * Fetches the distributor list from DataRepository and hands it back as a MutableList.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.User
import io.reactivex.Single
import javax.inject.Inject

class GetDistributorListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<MutableList<User>> {
        // toMutableList copies the emitted list, so edits by the caller do not touch the
        // repository's list.
        return dataRepository.getDistList().map { it.toMutableList() }
    }
}
