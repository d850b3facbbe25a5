package unnamed

import com.ixrodor.chatroom.utils.Event
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Process-wide event bus: each event is published with a name (tag) and delivered, on the
 * publishing thread, to every subscriber of that name.
 */
object RxBus {
    @JvmField
    val publisher: PublishSubject<Event> = PublishSubject.create()

    @JvmStatic
    fun publish(data: Any?, tag: String) {
        publisher.onNext(Event(tag, data))
    }

    @JvmStatic
    fun post(data: Any?, tag: String) = publish(data, tag)

    @JvmStatic
    fun send(data: Any?, tag: String) = publish(data, tag)

    @JvmStatic
    fun postProgress(progress: Float, tag: String) = publish(progress, tag)

    /**
     * The consumer gets the whole [Event] (tag and value).
     */
    @JvmStatic
    fun subscribe(tag: String, consumer: Consumer<in Event>): Disposable =
        publisher.filter { it.tag == tag }.subscribe(consumer)

    @JvmStatic
    fun subscribe(tag: String, onEvent: (Event) -> Unit): Disposable =
        publisher.filter { it.tag == tag }.subscribe { onEvent(it) }

    /**
     * The listener gets only the event's value.
     */
    @JvmStatic
    fun listen(tag: String, onValue: (Any?) -> Unit): Disposable =
        publisher.filter { it.tag == tag }.subscribe { onValue(it.value) }
}
