/*
 * A UseCase that hands a ChangePassword, holding the current and new passwords, to DataRepository
 * and returns its Status Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.ChangePassword
import com.valbelix.minda.models.Status
import io.reactivex.Single
import javax.inject.Inject

class ChangePasswordDomain @Inject constructor(private val dataRepository: DataRepository) : UseCase<ChangePassword, Single<Status>>() {
    override fun execute(parameters: ChangePassword): Single<Status> {
        return dataRepository.changePassword(parameters)
    }
}
