package app.rx.view

import android.view.View
import io.reactivex.Observable

/**
 * Creates an observable of click events on the given view.
 */
fun View.clicks(): Observable<Unit> = ViewClickObservable(this)
