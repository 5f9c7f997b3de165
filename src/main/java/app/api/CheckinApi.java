package app.api;

/**
 * This interface has two calls: read the check-in status, or perform a check-in.
 */
public interface CheckinApi {
    E5.l_2 fetchCheckinStatus();
    E5.l_2 checkIn();
}
