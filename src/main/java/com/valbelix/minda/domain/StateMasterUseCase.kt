/*
 * Takes no input and returns DataRepository's Single of states unchanged. It does not extend
 * UseCase.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.StateMaster
import io.reactivex.Single
import javax.inject.Inject

class StateMasterUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<List<StateMaster>> {
        return dataRepository.getStates()
    }
}
