/*
 * Calls RemoteDataSource directly instead of DataRepository and does not extend UseCase. Each of
 * its three methods forwards a single call, either sending a cashback coupon or fetching scheme
 * details or performance rows, and returns the remote source's Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.models.CashbackPerformanceList
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.models.CouponResponse
import com.valbelix.minda.models.SchemeDetails
import com.valbelix.minda.remote.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class CashbackPerformanceUseCase @Inject constructor(private val remoteDataSource: RemoteDataSource) {
    fun sendCashbackCouponCode(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.sendCashbackCouponCode(couponData)
    }

    fun getSchemeDetails(): Single<List<SchemeDetails>> {
        return remoteDataSource.getSchemeDetails()
    }

    fun getPerformanceDetails(): Single<List<CashbackPerformanceList>> {
        return remoteDataSource.getCashbackPerformance()
    }
}
