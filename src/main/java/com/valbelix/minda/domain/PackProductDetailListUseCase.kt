/*
 * A UseCase keyed by a Long that fetches pack products from DataRepository and returns them as a
 * MutableList.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.PackProduct
import io.reactivex.Single
import javax.inject.Inject

class PackProductDetailListUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Long, Single<MutableList<PackProduct>>>() {
    override fun execute(parameters: Long): Single<MutableList<PackProduct>> {
        // The emitted list is copied, so callers can add or remove items without affecting the
        // repository's result.
        return dataRepository.getPackProductListing(parameters).map { it.toMutableList() }
    }
}
