/*
 * Forwards a non-null device id to DataRepository.reLogin and returns its Single of User
 * unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.User
import io.reactivex.Single
import javax.inject.Inject

class ReLoginUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun relogin(deviceId: String): Single<User> {
        return dataRepository.reLogin(deviceId)
    }
}
