/*
 * Runs background RxJava work on a thread pool.
 */
package app.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadPoolFactory {
    fun create(): ExecutorService = Executors.newCachedThreadPool()
}

class BackgroundSchedulerImpl(threadPoolFactory: ThreadPoolFactory) : BackgroundScheduler {
    /**
     * The cached pool creates threads on demand and reuses idle ones; each call to create makes a
     * new pool.
     */
    private val scheduler = Schedulers.from(threadPoolFactory.create())

    override fun getScheduler(): Scheduler = scheduler
}
