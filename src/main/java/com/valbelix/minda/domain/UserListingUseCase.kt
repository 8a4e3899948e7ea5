/*
 * Two user lookups driven by a FilterObject. execute, the UseCase entry point, calls getUsers, and
 * getTerritoryManager calls a separate repository method. Both return the repository's Single
 * unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.User
import io.reactivex.Single
import javax.inject.Inject

class UserListingUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<FilterObject, Single<List<User>>>() {
    override fun execute(parameters: FilterObject): Single<List<User>> {
        return dataRepository.getUsers(parameters)
    }

    fun getTerritoryManager(filterObject: FilterObject): Single<List<User>> {
        return dataRepository.getTerritoryManager(filterObject)
    }
}
