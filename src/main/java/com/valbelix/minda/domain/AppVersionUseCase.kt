/*
 * Returns DataRepository's app version Single unchanged and adds no logic.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import io.reactivex.Single
import javax.inject.Inject

class AppVersionUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<String> {
        return dataRepository.getAppVersion()
    }
}
