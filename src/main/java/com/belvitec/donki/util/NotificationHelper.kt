/*
 * Turns a NotificationMessage into a posted system notification. showNotification maps
 * notificationType and the stored user to an activity Intent with its extras, wraps it in an
 * immutable PendingIntent, builds the notification, makes sure the channel exists, posts it, then
 * plays a raw sound resource named by the message. Types that need a signed-in user fall back to
 * the splash screen for guests, while types 1, 3 and 4 open for everyone with an isGuest extra.
 * Each post uses the current time as its tag, so notifications stack instead of replacing one
 * another.
 */
package com.belvitec.donki.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.utils.Constants
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.alerts.details.AlertsDetailsActivity
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity
import com.belvitec.donki.features.screen.discover.happenings.details.HappeningDetailsActivity
import com.belvitec.donki.features.screen.discover.promotion.details.PromotionDetailsActivity
import com.belvitec.donki.features.screen.galbevex.membership.GalbevexMembershipActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.splash.SplashActivity
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.features.screen.wallet.stamps.details.StampDetailsActivity
import app.datasource.PreferenceManager
import java.util.Locale

object NotificationHelper {
    /**
     * The extension below compiles to a JVM method with the same parameters (Context,
     * PreferenceManager, NotificationMessage), so this one gets another JVM name to avoid a clash;
     * Kotlin callers still write showNotification.
     */
    @JvmName("showNotificationFor")
    fun showNotification(context: Context, preferenceManager: PreferenceManager, message: NotificationMessage) = context.showNotification(preferenceManager, message)

    fun Context.showNotification(preferenceManager: PreferenceManager, message: NotificationMessage) {
        // A null user is the guest case for every branch below.
        val user: User? = preferenceManager.getUser()
        val notificationIntent = when (message.notificationType) {
            0 -> {
                // The shared Constants flag is set only when a user is stored; either way the
                // splash screen opens.
                if (user != null) Constants.SHOW_GALBEVEX_ANIMATION = true
                Intent(this, SplashActivity::class.java).apply {

                }
            }

            // Types 1, 3 and 4 open their details screen for guests too, with isGuest true when no
            // user is stored and false otherwise.
            1 -> {
                Intent(this, DelightDetailsActivity::class.java).apply {
                    putExtra("rewardId", message.itemId)
                    user?.let {
                        putExtra("isGuest", false)
                    } ?: kotlin.run {
                        putExtra("isGuest", true)
                    }
                }
            }

            // Types 2, 6, 7, 8 and 9 open their screen only for a stored user and otherwise fall
            // back to the splash screen.
            2 -> {
                user?.let {
                    Intent(this, WalletDetailsActivity::class.java).apply {
                        putExtra("id", message.itemId)
                        putExtra("isSpecialWallet", true)
                    }
                } ?: kotlin.run {
                    Intent(this, SplashActivity::class.java).apply {

                    }
                }
            }

            3 -> {
                Intent(this, HappeningDetailsActivity::class.java).apply {
                    putExtra("id", message.itemId)
                    user?.let {
                        putExtra("isGuest", false)
                    } ?: kotlin.run {
                        putExtra("isGuest", true)
                    }
                }
            }

            4 -> {
                Intent(this, PromotionDetailsActivity::class.java).apply {
                    putExtra("id", message.itemId)
                    user?.let {
                        putExtra("isGuest", false)
                    } ?: kotlin.run {
                        putExtra("isGuest", true)
                    }
                }
            }

            5 -> {
                Intent(this, SplashActivity::class.java).apply {

                }
            }

            6 -> {
                user?.let {
                    Intent(this, AlertsDetailsActivity::class.java).apply {
                        putExtra("alertId", message.itemId)
                    }
                } ?: kotlin.run {
                    Intent(this, SplashActivity::class.java).apply {

                    }
                }
            }

            7 -> {
                user?.let {
                    Intent(this, StampDetailsActivity::class.java).apply {
                        // Two ids are passed, itemId as the card id and secondItemId as the member
                        // stamp id; either is an empty string when the push lacked it.
                        putExtra("stampCardId", message.itemId)
                        putExtra("memberStampId", message.secondItemId)
                    }
                } ?: kotlin.run {
                    Intent(this, SplashActivity::class.java).apply {

                    }
                }
            }

            8 -> {
                user?.let {
                    Intent(this, GalbevexMembershipActivity::class.java).apply {
                        // These values go through as the strings received, so a field missing from
                        // the push arrives as an empty string rather than an absent extra.
                        putExtra("rankUpValue", message.rankUpValue)
                        putExtra("galbeVexPoint", message.galbevexPoint)
                        putExtra("memberRank", message.memberRank)
                        // The screen reads the rank as an Int; an absent or blank value keeps its default.
                        message.memberRankValue.toIntOrNull()?.let { putExtra("memberRankValue", it) }
                        putExtra("registerDate", message.registerDate)
                        putExtra("exchangableActualAmount", message.exchangableActualAmount)
                        putExtra("memberGalbevexExpireDate", message.memberGalbeVexExpireDate)
                    }
                } ?: kotlin.run {
                    Intent(this, SplashActivity::class.java).apply {

                    }
                }
            }

            9 -> {
                user?.let {
                    // MainActivity gets its arguments nested in a Bundle under the key "bundle"
                    // rather than as top-level extras.
                    val mainBundle = Bundle().apply {
                        this.putBoolean("isGuest", false)
                        this.putInt("index", 1)
                    }

                    Intent(this, MainActivity::class.java).apply {
                        putExtra("bundle", mainBundle)
                    }
                } ?: kotlin.run {
                    Intent(this, SplashActivity::class.java).apply {

                    }
                }
            }

            else -> {
                // Any other type, negative or above 9, opens the splash screen.
                Intent(this, SplashActivity::class.java).apply {

                }
            }
        }

        // NEW_TASK is required to start an activity from a non-activity context such as a
        // broadcast receiver; CLEAR_TASK then clears the existing task so the target becomes its
        // root.
        notificationIntent.apply {
            // Set the flags
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Intent matching ignores extras, so each notification uses its own request code to keep
        // a separate PendingIntent carrying its own extras.
        val pendingNotificationIntent: PendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The same id goes to the builder and to the channel created below, so on Android 8 and
        // later the notification posts into that channel.
        val channelId = this.resources.getString(R.string.default_notification_channel_id)

        // Auto-cancel removes the notification on tap, BigTextStyle shows the full body when
        // expanded, and all notifications share one group key.
        val builder = NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.ic_white_notification_icon)
            .setColor(ContextCompat.getColor(this, R.color.donki_blue)).setContentTitle(message.title).setContentText(message.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.body)).setAutoCancel(true)
            .setContentIntent(pendingNotificationIntent).setChannelId(channelId)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE).setGroup("com.belvitec.donki.NOTIFICATIONS")

        // Notification Manager
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // NOTIFICATION CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Acme Channel"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, name, importance)
            channel.setSound(null, null)
            channel.setShowBadge(false)
            // The channel has to exist before notify on Android 8 and later; low importance and a
            // null channel sound leave the ringtone at the end as the only audio.
            notificationManager.createNotificationChannel(channel)
        }

        // BUILD THE NOTIFICATION AND ISSUE IT TO NOTIFICATION MANAGER
        notificationManager.notify(System.currentTimeMillis().toString(), 1, builder.build())

        // play the custom sound
        val sound = message.sound.lowercase(Locale.getDefault()).split(".")[0]
        // The name is lowercased and cut at the first dot, so "Chime.MP3" becomes "chime" and the
        // URI points at raw/chime; getRingtone can return null, and then nothing plays.
        RingtoneManager.getRingtone(this, Uri.parse("android.resource://" + packageName + "/raw/" + sound))?.play()
    }
}
