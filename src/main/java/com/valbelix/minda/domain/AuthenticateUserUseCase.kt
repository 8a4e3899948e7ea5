/*
 * Passes an auth header and an optional device id to DataRepository and returns its Single of User
 * unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.User
import io.reactivex.Single
import javax.inject.Inject

class AuthenticateUserUseCase @Inject constructor(private val dataRepository: DataRepository) {
    /**
     * A null deviceId is forwarded as is.
     */
    fun execute(authHeader: String, deviceId: String?): Single<User> {
        return dataRepository.authenticateUser(authHeader, deviceId)
    }
}
