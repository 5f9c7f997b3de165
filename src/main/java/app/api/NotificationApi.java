package app.api;

public interface NotificationApi {
    E5.l_2 fetchNotifications();
    E5.l_2 markRead(String notificationId);
    E5.l_2 clearNotifications();
    /**
     * Here type is a String, unlike the int type of other paged fetches.
     */
    E5.l_2 fetchNotificationPage(String type, int page, int limit);
}
