/*
 * A UseCase that sends a User to DataRepository.checkMobileNumber and returns the resulting Status
 * Single without adding any logic.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import io.reactivex.Single
import javax.inject.Inject

class CheckMobileNumberUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<User, Single<Status>>() {
    override fun execute(parameters: User): Single<Status> {
        return dataRepository.checkMobileNumber(parameters)
    }
}
