/*
 * Turns clicks on a view into an RxJava Observable that emits Unit per click. Subscribing must
 * happen on the main thread; the subscriber gets the ClickListener as its Disposable, and
 * disposing it removes the view's click listener. Since setOnClickListener replaces any earlier
 * listener, only the latest subscriber receives clicks.
 */
package app.rx.view

import android.view.View
import app.rx2.MainThreadGuard
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!MainThreadGuard.checkMainThread(observer)) {
            return
        }

        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(v: View) {
            // Clicks that arrive after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
