package app.scheduler;

import io.reactivex.Scheduler;

/** The scheduler that work is subscribed on (a thread pool). */
public interface BackgroundScheduler {
    Scheduler getScheduler();

    default Scheduler scheduler() { return getScheduler(); }

    default Scheduler get() { return getScheduler(); }

    default Scheduler a() { return getScheduler(); }
}
