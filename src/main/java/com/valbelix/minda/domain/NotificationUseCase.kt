/*
 * Groups notification calls on DataRepository. execute, the UseCase entry point, saves a push
 * token request. The other methods fetch the count, fetch the list and mark one notification as
 * read. Each returns the repository's Single unchanged.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Notification
import com.valbelix.minda.models.PushNotificationRequest
import com.valbelix.minda.models.Status
import io.reactivex.Single
import javax.inject.Inject

class NotificationUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<PushNotificationRequest, Single<Status>>() {
    override fun execute(parameters: PushNotificationRequest): Single<Status> {
        return dataRepository.saveToken(parameters)
    }

    fun getNotificationCount(): Single<Int> {
        return dataRepository.getNotificationCount()
    }

    fun getNotifications(): Single<List<Notification>> {
        return dataRepository.getNotifications()
    }

    fun updateReadCheck(notification: Notification): Single<Status> {
        return dataRepository.updateReadCheck(notification)
    }
}
