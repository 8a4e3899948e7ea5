/*
 * A UseCase that passes a String to DataRepository.getDownloads and returns the Single of
 * DownloadData list without change.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.DownloadData
import io.reactivex.Single
import javax.inject.Inject

class DownloadDataUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<String, Single<List<DownloadData>>>() {
    override fun execute(parameters: String): Single<List<DownloadData>> {
        return dataRepository.getDownloads(parameters)
    }
}
