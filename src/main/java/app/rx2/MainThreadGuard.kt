/*
 * Checks that a subscription runs on the main looper; if not, the observer gets an empty
 * disposable and then an IllegalStateException naming the current thread, and false tells the
 * caller to stop.
 */
package app.rx2

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

internal object MainThreadGuard {

    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The Observer contract needs onSubscribe before onError.
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }
}
