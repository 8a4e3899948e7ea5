/*
 * A type-filtered event bus: listeners get only events of their class that are published after
 * they subscribe.
 */
package com.valbelix.minda.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {

    private val publisher: PublishSubject<Any> = PublishSubject.create<Any>()

    fun publish(event: Any): Unit {
        publisher.onNext(event)
    }

    fun <T : Any> listen(eventType: Class<T>): Observable<T> =
        publisher.ofType(eventType)
}
