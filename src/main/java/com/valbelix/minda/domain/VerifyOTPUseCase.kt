/*
 * A UseCase that sends a User to DataRepository.verifyOTP. Unlike the OTP request, it yields a
 * User rather than a Status.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.User
import io.reactivex.Single
import javax.inject.Inject

class VerifyOTPUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<User, Single<User>>() {
    override fun execute(parameters: User): Single<User> {
        return dataRepository.verifyOTP(parameters)
    }
}
