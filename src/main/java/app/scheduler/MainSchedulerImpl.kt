/*
 * Supplies RxJava's Android main-thread scheduler.
 */
package app.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MainSchedulerImpl : MainScheduler {
    override fun getScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
