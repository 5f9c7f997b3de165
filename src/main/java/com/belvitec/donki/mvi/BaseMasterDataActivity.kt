/*
 * Keeps resumed activities in sync with a shared "master_data" node in Firebase Realtime Database.
 * onCreate binds the reference, onResume attaches the listener when enabled, and onPause removes
 * it, so snapshots arrive only while resumed. Firebase delivers the current value on attach, so
 * every resume re-runs the checks. Each snapshot broadcasts and caches the urgent banner, may open
 * the maintenance screen, and may show a force or optional update dialog. Subclasses call
 * setListenerEnabled before onResume to skip listening.
 */
package com.belvitec.donki.mvi

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvitec.domain.model.galbevex.UrgentBanner
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.Constants
import com.belvitec.domain.utils.FirebaseMasterData
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.maintenance.MaintenanceActivity
import com.belvitec.donki.util.AppVersion
import com.belvitec.donki.util.CustomTabLauncher
import com.belvitec.donki.util.EventBus
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import logging.AppLogger
import org.koin.android.ext.android.get
import app.datasource.PreferenceManager

abstract class BaseMasterDataActivity : AppCompatActivity() {
    private lateinit var myRef: DatabaseReference
    private val preferencesLazy = lazy(SYNCHRONIZED) { get<PreferenceManager>() }
    private val languageUtilsLazy = lazy(SYNCHRONIZED) { get<LanguageUtils>() }
    private val languageUtils by languageUtilsLazy
    private val preferences by preferencesLazy
    /**
     * Read only in onResume; changing it leaves an already attached listener alone until the next
     * pause and resume.
     */
    private var listenerEnabled = true

    private val masterDataListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val appVersion = AppVersion.getVersionCode(this@BaseMasterDataActivity)
            // Null when the node is missing or cannot be mapped, in which case the whole snapshot
            // is ignored.
            val firebaseMasterData = dataSnapshot.getValue(FirebaseMasterData::class.java)
            with(this@BaseMasterDataActivity) {
                firebaseMasterData?.let {
                    // Skips all UI work and posting once the activity is destroyed, since dialogs
                    // cannot be shown on it.
                    if (!this.isDestroyed) {
                        //post case
                        EventBus.get().post(UrgentBanner(it.mobile_urgent, it.mobile_urgent_message,
                                it.mobile_urgent_message_ch,
                                it.mobile_urgent_message_th,
                                it.mobile_urgent_message_tw,
                                it.mobile_urgent_message_my))

                        //prefs cache
                        preferences.saveUrgentBanner(UrgentBanner(it.mobile_urgent, it.mobile_urgent_message,
                                it.mobile_urgent_message_ch,
                                it.mobile_urgent_message_th,
                                it.mobile_urgent_message_tw,
                                it.mobile_urgent_message_my))

                        // Launches on every snapshot with the flag set and then falls through to
                        // the update checks.
                        if (it.android_maintenance) {
                            //show maintenance
                            MaintenanceActivity.start(this)
                        }

                        // Update prompts run when the data differs from the copy kept in
                        // Constants, which is shared across activities, so identical data doesn't
                        // re-prompt on each resume or in another activity, except a required
                        // force update, which prompts on every snapshot.
                        if ((Constants.FIREBASE_DATABASE != it) || appVersion < it.android_force_update_version_code) {
                            // Stored before any dialog, so equal data on later snapshots skips the
                            // optional prompt even if it was skipped. Example with force 42 and
                            // current 45: app 40 gets the force dialog on every snapshot; app 43
                            // gets the optional dialog once per new data; app 45 gets none, though
                            // the data is still stored.
                            Constants.FIREBASE_DATABASE = it
                            if (appVersion < it.android_force_update_version_code) {
                                //show force update
                                val message = when (languageUtils.currentLanguage) {
                                    LanguageType.CHINESE -> it.android_force_update_message_ch
                                    LanguageType.THAILAND -> it.android_force_update_message_th
                                    LanguageType.TAIWAN -> it.android_force_update_message_tw
                                    // Macau shares the Chinese message here; the optional branch
                                    // has no Macau case, so Macau falls to the default message
                                    // there.
                                    LanguageType.MACAU -> it.android_force_update_message_ch
                                    else -> it.android_force_update_message
                                }
                                // Has no cancel or skip. After the link opens, the next snapshot
                                // or resume shows the dialog again while the version is still too
                                // low.
                                AlertDialog.Builder(this)
                                    .setTitle(languageUtils.currentLanguageContent.updatePromptTitle)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton(languageUtils.currentLanguageContent.updatePromptAction) { dialog, _ ->
                                        dialog.dismiss()
                                        // Opens the update URL from the master data.
                                        CustomTabLauncher.launchUrl(this, it.android_url)
                                    }
                                    .show()
                            } else if (appVersion < it.android_current_version_code) {
                                //show occasional update
                                val message = when (languageUtils.currentLanguage) {
                                    LanguageType.CHINESE -> it.android_update_message_ch
                                    LanguageType.THAILAND -> it.android_update_message_th
                                    LanguageType.TAIWAN -> it.android_update_message_tw
                                    else -> it.android_update_message
                                }
                                // Not cancelable by back press, but the user can skip it with the
                                // negative button.
                                AlertDialog.Builder(this)
                                    .setTitle(languageUtils.currentLanguageContent.updatePromptTitle)
                                    .setMessage(message ?: "")
                                    .setCancelable(false)
                                    .setPositiveButton(languageUtils.currentLanguageContent.updatePromptAction) { dialog, _ ->
                                        dialog.dismiss()
                                        CustomTabLauncher.launchUrl(this, it.android_url)
                                    }
                                    .setNegativeButton(languageUtils.currentLanguageContent.btnSkip) { dialog, _ -> dialog.dismiss() }
                                    .show()
                            }
                        }
                    }
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
            // Errors are only logged, and no further snapshots arrive through this listener after
            // a cancel.
            AppLogger.log(error.message)
        }
    }

    private fun attachMasterDataListener() = myRef.addValueEventListener(masterDataListener)

    protected fun setListenerEnabled(status: Boolean) {
        listenerEnabled = status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The node path is fixed, so all subclasses listen to the same data.
        myRef = FirebaseDatabase.getInstance().getReference("master_data")
    }

    override fun onPause() {
        super.onPause()

        // Without this removal, snapshots would keep arriving and could show dialogs over a paused
        // activity.
        myRef.removeEventListener(masterDataListener)
    }

    override fun onResume() {
        super.onResume()
        if (listenerEnabled)
            attachMasterDataListener()
    }
}
