/*
 * Sends a CouponData through one of two repository calls. execute, the UseCase entry point,
 * uploads it as a barcode list, and sendAccessoryCoupon uses a separate call. Both return the
 * repository's CouponResponse Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.models.CouponResponse
import io.reactivex.Single
import javax.inject.Inject

class CaptureSaleCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<CouponData, Single<CouponResponse>>() {
    override fun execute(parameters: CouponData): Single<CouponResponse> {
        return dataRepository.uploadBarcodeList(parameters)
    }

    fun sendAccessoryCoupon(couponData: CouponData): Single<CouponResponse> {
        return dataRepository.sendAccessoryCoupon(couponData)
    }
}
