/*
 * Both segment and verticalSegmentId may be null and are forwarded as is. The Single of pack
 * categories comes back unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.PackCategory
import io.reactivex.Single
import javax.inject.Inject

class PackCategoryUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun getSegmentCategories(segment: String?, verticalSegmentId: String?): Single<List<PackCategory>> {
        return dataRepository.getPackCategoryList(segment, verticalSegmentId)
    }
}
