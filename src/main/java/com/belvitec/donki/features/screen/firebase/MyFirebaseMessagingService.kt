/*
 * Handles Firebase Cloud Messaging callbacks. A new token is sent through AuthApi.requestOtp on
 * the IO scheduler. An incoming message becomes a NotificationMessage for NotificationHelper, but
 * only when PreferenceManager has notifications enabled. The single Disposable field links
 * onNewToken to onDestroy.
 */
package com.belvitec.donki.features.screen.firebase

import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.schedulers.Schedulers
import app.api.AuthApi
import com.belvitec.donki.util.NotificationHelper
import com.belvitec.donki.util.NotificationMessage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.disposables.Disposable
import logging.AppLogger
import org.koin.android.ext.android.inject
import app.datasource.PreferenceManager

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val session: PreferenceManager by inject()
    private val api: AuthApi by inject()

    /**
     * Holds only the most recent token request, and onDestroy disposes whatever it points to at
     * that moment.
     */
    private var subscription: Disposable? = null

    /**
     * The second argument is 2 when Google Play services report success and 3 otherwise. No
     * observeOn is applied, so both callbacks run on the IO thread.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.log(token)

        // 0 means Google Play services are available on this device
        subscription = api.requestOtp(token, if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) 2 else 3)
            .subscribeOn(Schedulers.io())
            .subscribe( {onRegistered(it)}, {onRegisterError(it)})
    }

    private fun onRegistered(data: Boolean) {
        // Result is not used
    }

    /**
     * Passing an error consumer keeps a failed request from reaching RxJava's global handler as an
     * unhandled error; the failure is otherwise ignored.
     */
    private fun onRegisterError(t: Throwable) {}

    override fun onDestroy() {
        // Disposing before super cancels a pending token request, so its callbacks don't run after
        // the service is gone.
        subscription?.dispose()
        super.onDestroy()
    }

    // Handle Message
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // When the stored setting is off, every incoming message is dropped without a
        // notification.
        if(session.isNotificationEnabled()) {
            // A data payload wins over the notification block, so title, body and sound come from
            // data keys whenever data exists. A message with neither shows nothing.
            if (remoteMessage.data.isNotEmpty()) {
                // Missing string keys default to an empty string, so NotificationMessage never
                // receives null for them.
                val title = remoteMessage.data["title"] ?: ""
                val body = remoteMessage.data["body"] ?: ""
                val sound = remoteMessage.data["sound"] ?: ""
                // notification_type and media_type default to 0 when absent. A value that isn't a
                // decimal integer makes toInt throw NumberFormatException.
                val note_type = remoteMessage.data["notification_type"]?.toInt() ?: 0
                val itemId = remoteMessage.data["item_id"] ?: ""
                val secondItemId = remoteMessage.data["second_item_id"] ?: ""
                val mediaUrl = remoteMessage.data["media_url"] ?: ""
                val mediaType = remoteMessage.data["media_type"]?.toInt() ?: 0
                val rankUpValue = remoteMessage.data["rankup_value"] ?: ""
                val galbevexPoint = remoteMessage.data["galbevex_point"] ?: ""
                val memberRank = remoteMessage.data["member_rank"] ?: ""
                val memberRankValue = remoteMessage.data["member_rank_value"] ?: ""
                val registerDate = remoteMessage.data["register_date"] ?: ""
                val exchangableActualAmount = remoteMessage.data["exchangable_actual_amount"] ?: ""
                val memberGalbeVexExpireDate = remoteMessage.data["member_galbevex_expire_date"] ?: ""
                // The values go positionally into NotificationMessage, so their order must match
                // its constructor.
                NotificationHelper.showNotification(this, session, NotificationMessage(
                    title,
                    body,
                    sound,
                    note_type,
                    itemId,
                    secondItemId,
                    mediaUrl,
                    mediaType,
                    rankUpValue,
                    galbevexPoint,
                    memberRank,
                    memberRankValue,
                    registerDate,
                    exchangableActualAmount,
                    memberGalbeVexExpireDate
                ))
            } else if (remoteMessage.notification != null) {
                // This branch runs only when the data map is empty, so title, body and sound come
                // solely from the notification block.
                val title = remoteMessage.notification?.title ?: ""
                val body = remoteMessage.notification?.body ?: ""
                val sound = remoteMessage.notification?.sound ?: ""
                // Because data is empty here, every lookup below falls back: note_type and
                // mediaType become 0 and the rest become empty strings.
                val note_type = remoteMessage.data["notification_type"]?.toInt() ?: 0
                val itemId = remoteMessage.data["item_id"] ?: ""
                val secondItemId = remoteMessage.data["second_item_id"] ?: ""
                val mediaUrl = remoteMessage.data["media_url"] ?: ""
                val mediaType = remoteMessage.data["media_type"]?.toInt() ?: 0
                val rankUpValue = remoteMessage.data["rankup_value"] ?: ""
                val galbevexPoint = remoteMessage.data["galbevex_point"] ?: ""
                val memberRank = remoteMessage.data["member_rank"] ?: ""
                val memberRankValue = remoteMessage.data["member_rank_value"] ?: ""
                val registerDate = remoteMessage.data["register_date"] ?: ""
                val exchangableActualAmount = remoteMessage.data["exchangable_actual_amount"] ?: ""
                val memberGalbeVexExpireDate = remoteMessage.data["member_galbevex_expire_date"] ?: ""
                NotificationHelper.showNotification(this, session, NotificationMessage(
                    title,
                    body,
                    sound,
                    note_type,
                    itemId,
                    secondItemId,
                    mediaUrl, mediaType,
                    rankUpValue,
                    galbevexPoint,
                    memberRank,
                    memberRankValue,
                    registerDate,
                    exchangableActualAmount,
                    memberGalbeVexExpireDate
                ))
            }
        }
    }
}
