/*
 * Keeps one shared PublishSubject of Event values; register subscribes a consumer to only the
 * events tagged "IVYSOCKET", and it receives only events emitted after it subscribes.
 */
package com.ixrodor.utils

import com.ixrodor.ivy.DuplicateConnectionConsumer
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.subjects.PublishSubject

object RxBus {

    val subject = PublishSubject.create<Event>()
    fun register(consumer: DuplicateConnectionConsumer): LambdaObserver<Event> {
        val eventType = "IVYSOCKET"
        // Callers dispose the returned observer to stop delivery; an error is only printed.
        val disposable: LambdaObserver<Event> =
            subject.filter { event: Event -> event.tag == eventType }.subscribe(
                consumer
            ) {
                print("RxBus Error :: register :: $eventType :: ${it.message}")
            } as LambdaObserver<Event>

        return disposable
    }

}
