/*
 * Fetches products for a segment and category from DataRepository and copies the emitted list into
 * a MutableList that callers may edit.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.PackProduct
import io.reactivex.Single
import javax.inject.Inject

class SelectedSegmentUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(segment: String, category: Long): Single<MutableList<PackProduct>> {
        return dataRepository.getSelectedProductList(segment, category).map { it.toMutableList() }
    }
}
