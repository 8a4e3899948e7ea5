/*
 * Takes no input and returns DataRepository's Single of categories unchanged. It does not extend
 * UseCase, so callers hold this concrete type.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Category
import io.reactivex.Single
import javax.inject.Inject

class CategoryListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<List<Category>> {
        return dataRepository.getCategoryList()
    }
}
