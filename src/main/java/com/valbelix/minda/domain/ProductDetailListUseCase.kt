/*
 * execute fetches products for a String key and copies the emitted list into a MutableList that
 * callers may edit. fetchDashboardAssets is a separate pass-through that returns the repository's
 * list as is, without copying.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.DashboardAssets
import com.valbelix.minda.models.ProductDetails
import io.reactivex.Single
import javax.inject.Inject

class ProductDetailListUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<String, Single<MutableList<ProductDetails>>>() {
    override fun execute(parameters: String): Single<MutableList<ProductDetails>> {
        return dataRepository.getProductListing(parameters).map { it.toMutableList() }
    }

    fun fetchDashboardAssets(): Single<List<DashboardAssets>> {
        return dataRepository.fetchDashboardAssets()
    }
}
