/*
 * Keeps app state in one private SharedPreferences file: plain values, Gson JSON for the metadata
 * and urgent banner, and keystore-encrypted JSON for the user and home member. Language contents
 * live in a file cache instead, with a raw resource as fallback. Each encrypted save deletes its
 * keystore key, encrypts again under the same alias, and stores the ciphertext and the cipher's IV
 * under two separate keys. The matching read decrypts them with that alias. Reads and saves of
 * each encrypted pair are synchronized on the instance, so they never interleave.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.common.CollectionUtils
import app.datasource.PreferenceManager
import logging.AppLogger
import app.utils.FileCache
import app.utils.KeystoreCipher
import app.utils.RawResourceReader
import com.belvitec.domain.model.auth.Country
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.galbevex.HomeMember
import com.belvitec.domain.model.galbevex.UrgentBanner
import com.belvitec.domain.model.profile.editprofile.LanguageContents
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.google.gson.Gson

/**
 * alias names the keystore entry for the user record; the home member always uses the fixed alias
 * "HomeData".
 */
class AppPreferences(context: Context, private val safeGuarder: KeystoreCipher, private val alias: String) :
    PreferenceManager {
    private val prefs: SharedPreferences = context.getSharedPreferences("DonkiPrefs", Context.MODE_PRIVATE)
    private val gson: Gson = Gson()
    private val context = context

    // Encrypted bytes and IVs are kept as ISO-8859-1 strings so they survive the round trip unchanged
    private fun readBytes(tag: String) =
        prefs.getString(tag, "")?.toByteArray(Charsets.ISO_8859_1) ?: "".toByteArray()

    private fun writeBytes(bytes: ByteArray, tag: String) =
        prefs.edit().putString(tag, String(bytes, Charsets.ISO_8859_1)).apply()

    override fun getMetaData(): MetaData? {
        val metaData = prefs.getString("meta_data", "") ?: ""
        // A blank string means nothing was saved, so the result is null; a parsed record whose
        // country list is null or empty gets a one-entry default list.
        return if (metaData.isBlank()) null else gson.fromJson(metaData, MetaData::class.java).apply {
            if (this.country.isNullOrEmpty())
                this.country = CollectionUtils.toList(arrayOf(Country(1, "852", "Hong Kong")))
        }
    }

    @Synchronized // the key, ciphertext and IV of one save belong together; a read between them fails
    override fun getUser(): User? {
        // "countryGroup" holds the user ciphertext and "countries" its IV; blank here means never
        // saved or emptied by clearUser, so the result is null.
        val metaData = prefs.getString("countryGroup", "") ?: ""
        return if (metaData.isNullOrBlank()) null else try {
            // Any decryption or parse failure is caught and returns null, and a user with a blank
            // memberId is also returned as null, so callers see both as no user.
            gson.fromJson(
                safeGuarder.decrypt(
                    alias,
                    metaData.toByteArray(Charsets.ISO_8859_1),
                    readBytes("countries")
                ), User::class.java
            ).takeUnless { it.memberId.isBlank() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun setSettings(settings: Int) =
        prefs.edit().putInt("settings", settings).apply()

    override fun setCountryUrlEnabled(enabled: Boolean) =
        prefs.edit().putBoolean("countryURL", enabled).apply()

    /**
     * Reads true until a false has been saved.
     */
    override fun isCountryUrlEnabled() = prefs.getBoolean("countryURL", true)

    /**
     * Returns LanguageType.UNSELECTED.value until setSettings is called.
     */
    override fun getSettings() =
        prefs.getInt("settings", LanguageType.UNSELECTED.value)

    override fun setFirstTimeLaunch(enabled: Boolean) =
        prefs.edit().putBoolean("IsFirstTimeLaunch", enabled).apply()

    override fun getUrgentBanner(): UrgentBanner? {
        val data = prefs.getString("urgentBanner", "") ?: ""
        return if (data.isBlank()) null else gson.fromJson(data, UrgentBanner::class.java)
    }

    override fun clearNationality() =
        prefs.edit().putString("nationality", "").apply()

    @Synchronized
    override fun getHomeMember(): HomeMember? {
        // Same scheme as getUser, with "nationality" for the ciphertext, "nationalities" for the
        // IV and alias "HomeData"; clearNationality empties the ciphertext, so this then returns
        // null.
        val metaData = prefs.getString("nationality", "") ?: ""
        return if (metaData.isNullOrBlank()) null else try {
            gson.fromJson(
                safeGuarder.decrypt(
                    "HomeData",
                    metaData.toByteArray(Charsets.ISO_8859_1),
                    readBytes("nationalities")
                ), HomeMember::class.java
            ).also {
                AppLogger.log("Home Momber Data loaded")
            }.takeUnless { it.memberId.isBlank() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun setMetaData(metaData: MetaData) =
        prefs.edit().putString("meta_data", gson.toJson(metaData, MetaData::class.java))
            .apply()

    @Synchronized
    override fun setHomeMember(homeMember: HomeMember) {
        val dataString = gson.toJson(homeMember, HomeMember::class.java)
        try {
            // The key is deleted before encrypt, and getIv is read only after encrypt, so the IV
            // written is the one paired with this ciphertext.
            safeGuarder.deleteKey("HomeData")
            val data =
                safeGuarder.encrypt("HomeData", dataString)

            prefs.edit().putString("nationality", String(data, Charsets.ISO_8859_1)).apply()
            // The IV is needed later to decrypt the stored data
            safeGuarder.getIv()?.let {
                writeBytes(
                    it,
                    "nationalities"
                )
                AppLogger.log("Home Momber Saved")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns MembershipCountryType.UNSELECTED.value until setMembership is called.
     */
    override fun getMembership() =
        prefs.getInt("membership", MembershipCountryType.UNSELECTED.value)

    override fun setUrgentBanner(urgentBanner: UrgentBanner) =
        prefs.edit()
            .putString("urgentBanner", gson.toJson(urgentBanner, UrgentBanner::class.java))
            .apply()

    override fun getAddress() = prefs.getString("address", "")

    /**
     * True until setFirstTimeLaunch(false) is saved.
     */
    override fun isFirstTimeLaunch() = prefs.getBoolean("IsFirstTimeLaunch", true)

    override fun getLanguageContents(): LanguageContents {
        // A cached copy written by setLanguageContents takes priority over the bundled raw
        // resource.
        val json = if(FileCache.exists(context, "language_data")){
            FileCache.read(context, "language_data")
        }else{
            RawResourceReader.readRawResource(context, "language_data")
        }
        return Gson().fromJson<LanguageContents>(
            json,
            LanguageContents::class.java
        )
    }

    @Synchronized
    override fun setUser(user: User) {
        val dataString = gson.toJson(user, User::class.java)
        try {
            // Same order as setHomeMember, under the constructor's alias and the "countryGroup"
            // and "countries" keys.
            safeGuarder.deleteKey(alias)
            val data =
                safeGuarder.encrypt(alias, dataString)
            prefs.edit().putString("countryGroup", String(data, Charsets.ISO_8859_1)).apply()
            safeGuarder.getIv()?.let {
                writeBytes(
                    it,
                    "countries"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns 0 when no version has been saved yet.
     */
    override fun getLanguageVersion() = prefs.getInt("language-version", 0)

    override fun setLanguageVersion(version: Int) =
        prefs.edit().putInt("language-version", version).apply()

    override fun setLanguageContents(data: LanguageContents) =
        FileCache.write(context, "language_data", data)

    /**
     * Only the ciphertext is emptied; the IV under "countries" stays, but getUser treats a blank
     * ciphertext as no user.
     */
    override fun clearUser() = prefs.edit().putString("countryGroup", "").apply()

    override fun setMembership(membership: Int) =
        prefs.edit().putInt("membership", membership).apply()

    /**
     * The value is stored under "address", which getAddress reads back with "" as the default.
     */
    override fun setAddress(email: String) =
        prefs.edit().putString("address", email).apply()
}
