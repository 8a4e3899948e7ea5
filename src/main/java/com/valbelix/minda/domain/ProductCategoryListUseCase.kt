/*
 * Takes no input and returns DataRepository's Single of product categories unchanged. It does not
 * extend UseCase.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.ProductCategory
import io.reactivex.Single
import javax.inject.Inject

class ProductCategoryListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<List<ProductCategory>> {
        return dataRepository.getProductCategoryList()
    }
}
