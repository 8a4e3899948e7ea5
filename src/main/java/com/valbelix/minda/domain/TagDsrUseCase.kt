/*
 * Handles the tagging of DSR records through DataRepository. execute, the UseCase entry point,
 * lists candidates for a String key, addTaggedDsr tags one, and getTaggedDsr lists those already
 * tagged. All three return the repository's Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.TagDsr
import io.reactivex.Single
import javax.inject.Inject

class TagDsrUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<String, Single<List<TagDsr>>>() {
    override fun execute(parameters: String): Single<List<TagDsr>> {
        return dataRepository.getTagDsr(parameters)
    }

    /**
     * All five arguments are Strings forwarded in this exact order, so the compiler will not catch
     * a swap of intUserId and intLoggedInUserId.
     */
    fun addTaggedDsr(intUserId: String, intLoggedInUserId: String, dsrId: String, dsrName: String, dsrMobile: String): Single<Status> {
        return dataRepository.addTaggedDsr(intUserId, intLoggedInUserId, dsrId, dsrName, dsrMobile)
    }

    fun getTaggedDsr(intUserId: String): Single<List<TagDsr>> {
        return dataRepository.getTaggedDsr(intUserId)
    }
}
