package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * HTTP errors that send the user elsewhere (401, 403, 500, 503), posted by the network
 * interceptor and handled by the screen on show. Not replayed: a screen opened later doesn't get
 * an old error.
 */
object ErrorBus {
    val instance = this
    private val subject = PublishSubject.create<ErrorEvent>()

    fun post(event: ErrorEvent) = subject.onNext(event)

    fun errors(): Observable<ErrorEvent> = subject

    data class ErrorEvent(val message: String, val kind: ErrorKind)

    enum class ErrorKind { UNAUTHORIZED, SUSPENDED, SERVER_ERROR, MAINTENANCE }
}
