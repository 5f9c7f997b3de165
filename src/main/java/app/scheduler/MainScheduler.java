package app.scheduler;

import io.reactivex.Scheduler;

/** The scheduler that results are observed on (the main thread). */
public interface MainScheduler {
    Scheduler getScheduler();

    default Scheduler scheduler() { return getScheduler(); }

    default Scheduler get() { return getScheduler(); }

    default Scheduler a() { return getScheduler(); }
}
