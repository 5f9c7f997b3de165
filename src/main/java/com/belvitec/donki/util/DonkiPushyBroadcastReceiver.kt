/*
 * Receives push broadcasts and, when notifications are enabled in preferences, copies the
 * payload's extras into a NotificationMessage and hands it to showNotification along with the same
 * PreferenceManager. The PreferenceManager comes from Koin on first use and is then reused by this
 * receiver instance. Missing string extras become empty strings and missing int extras become 0,
 * so the message holds no nulls.
 */
package com.belvitec.donki.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belvitec.donki.util.NotificationHelper.showNotification
import app.datasource.PreferenceManager
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class DonkiPushyBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    // resolved lazily from the root scope of the dependency container
    private val preferenceManagerLazy: Lazy<PreferenceManager> = lazy(KoinPlatformTools.defaultLazyMode()) { getKoin().get(PreferenceManager::class, null, null) }
    private val preferenceManager: PreferenceManager
        get() = preferenceManagerLazy.value

    override fun onReceive(context: Context, intent: Intent) {
        // With notifications disabled the broadcast is dropped: no notification is posted and no
        // sound plays.
        if (preferenceManager.isNotificationEnabled()) {
            val title = intent.getStringExtra("title").orEmpty()
            val body = intent.getStringExtra("body").orEmpty()
            val sound = intent.getStringExtra("sound").orEmpty()
            // A missing type becomes 0, which showNotification maps to the splash screen.
            val notificationType = intent.getIntExtra("notification_type", 0)
            val itemId = intent.getStringExtra("item_id").orEmpty()
            val secondItemId = intent.getStringExtra("second_item_id").orEmpty()
            val mediaUrl = intent.getStringExtra("media_url").orEmpty()
            val mediaType = intent.getIntExtra("media_type", 0)
            val rankUpValue = intent.getStringExtra("rankup_value").orEmpty()
            val galbevexPoint = intent.getStringExtra("galbevex_point").orEmpty()
            val memberRank = intent.getStringExtra("member_rank").orEmpty()
            // Kept as text here; the helper later converts it to Int and leaves the extra out when
            // it is not a number.
            val memberRankValue = intent.getStringExtra("member_rank_value").orEmpty()
            val registerDate = intent.getStringExtra("register_date").orEmpty()
            val exchangableActualAmount = intent.getStringExtra("exchangable_actual_amount").orEmpty()
            val memberGalbeVexExpireDate = intent.getStringExtra("member_galbevex_expire_date").orEmpty()
            context.showNotification(preferenceManager, NotificationMessage(title, body, sound, notificationType, itemId, secondItemId, mediaUrl, mediaType, rankUpValue, galbevexPoint, memberRank, memberRankValue, registerDate, exchangableActualAmount, memberGalbeVexExpireDate))
        }
    }
}
