/*
 * The argument type picks which execute overload runs. An id with a mobile number loads a
 * DisplayContest. A DisplayContest argument is sent to be created and yields a Status. Neither
 * overload adds logic.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.DisplayContest
import com.valbelix.minda.models.Status
import io.reactivex.Single
import javax.inject.Inject

class DisplayContestUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(apmId: Long, mobileNo: String): Single<DisplayContest> {
        return dataRepository.loadContestDetails(apmId, mobileNo)
    }

    fun execute(displayContest: DisplayContest): Single<Status> {
        return dataRepository.createDisplayContest(displayContest)
    }
}
