/*
 * Converts server timestamp strings into display text and turns displayed dates back into a server
 * date. The output pattern depends on the app's current language: Chinese, Taiwan and Macau use
 * year-month-day patterns with CJK unit characters, and all other languages use day-first
 * patterns. Most public methods parse through parseDateTime, which treats zone-less input as UTC,
 * and then format in the device's time zone. formatDate and toServerDate parse directly and let
 * parse errors propagate to the caller.
 */
package app.utils

import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter(
        private val languageUtils: LanguageUtils
) {
    /**
     * Tries the pattern with a numeric zone offset first, then the same pattern without an offset.
     * Both formats are set to UTC, so a zone-less string is read as UTC time. Returns null when
     * neither pattern matches or the input is null, and callers turn that null into an empty
     * string.
     */
    private fun parseDateTime(dateString: String?): Date? {
        return try {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", defaultLocale)
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            serverFormat.parse(dateString)
        } catch (e: Exception) {
            try {
                val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", defaultLocale)
                serverFormat.timeZone = TimeZone.getTimeZone("UTC")
                serverFormat.parse(dateString)
            } catch(e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Same two-pattern fallback as parseDateTime, but no time zone is set. A zone-less string is
     * therefore read in the device's default time zone and is not shifted when formatted.
     */
    private fun parseDateTimeNoZone(dateString: String?): Date? {
        return try {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", defaultLocale)
            serverFormat.parse(dateString)
        } catch (e: Exception) {
            try {
                val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", defaultLocale)
                serverFormat.parse(dateString)
            } catch(e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * Read on every access, so a change to the default locale affects the next format or parse
     * call. Month names and the AM/PM text follow this locale.
     */
    private val defaultLocale: Locale
        get() {
        val locale: Locale = Locale.getDefault()
        return locale
    }

    /**
     * Shows the date with a 12-hour clock and no space before the marker. For example, a UTC time
     * of 14:05 on a UTC device becomes "... - 02:05PM".
     */
    fun formatDateTime(dateString: String?): String {
        val date = parseDateTime(dateString) ?: return ""

        val serverFormat = when {
            languageUtils.currentLanguage == LanguageType.CHINESE ||
                    languageUtils.currentLanguage == LanguageType.TAIWAN ||
                    languageUtils.currentLanguage == LanguageType.MACAU
            -> SimpleDateFormat("yyyy年 MM月 dd日 - hh:mma", defaultLocale).format(date).toString()
            else -> SimpleDateFormat("dd MMM yyyy - hh:mma", defaultLocale).format(date).toString()
        }

        // Some locales produce lowercase markers; these replacements force the AM and PM
        // spellings.
        return serverFormat.replace("am", "AM").replace("pm", "PM")
    }

    /**
     * Expects only the zone-less server pattern and has no fallback. Input in another shape throws
     * ParseException out of this method; only null and empty input return "".
     */
    fun formatDate(date: String?): String {
        if(date == null || date == "") return ""
        var date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", defaultLocale).parse(date)

        return when {
            languageUtils.currentLanguage == LanguageType.CHINESE ||
                    languageUtils.currentLanguage == LanguageType.TAIWAN ||
                    languageUtils.currentLanguage == LanguageType.MACAU
            -> SimpleDateFormat("yyyy年 MM月 dd日", defaultLocale).format(date).toString()
            else -> SimpleDateFormat("dd/MM/yyyy", defaultLocale).format(date).toString()
        }

    }
    /**
     * Reverses formatDate's display pattern into yyyy-MM-dd. It relies on the current language
     * being the same one used when the string was produced; otherwise the pattern does not match
     * and parse throws.
     */
    fun toServerDate(date: String?): String {
        if (date == null || date == "") return ""

        val serverTimeFormat = when {
            languageUtils.currentLanguage == LanguageType.CHINESE ||
                    languageUtils.currentLanguage == LanguageType.TAIWAN ||
                    languageUtils.currentLanguage == LanguageType.MACAU
            -> "yyyy年 MM月 dd日"
            else -> "dd/MM/yyyy"
        }
        var date = SimpleDateFormat(serverTimeFormat, defaultLocale).parse(date)
        return SimpleDateFormat("yyyy-MM-dd", defaultLocale).format(date).toString()
    }

    /**
     * The instant parsed as UTC is rendered in the device's time zone, so the shown day can differ
     * from the day in the string.
     */
    fun formatLongDate(dateString: String?): String {
        val date = parseDateTime(dateString) ?: return ""

        return when {
            languageUtils.currentLanguage == LanguageType.CHINESE ||
                    languageUtils.currentLanguage == LanguageType.TAIWAN ||
                    languageUtils.currentLanguage == LanguageType.MACAU -> {
                val serverFormat: SimpleDateFormat =
                    SimpleDateFormat("yyyy年 MM月 dd日", defaultLocale)
                serverFormat.timeZone = TimeZone.getDefault()
                serverFormat.format(date).toString()
            }
            else -> {
                val serverFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", defaultLocale)
                serverFormat.timeZone = TimeZone.getDefault()
                serverFormat.format(date).toString()
            }
        }
    }

    /**
     * Uses parseDateTimeNoZone, so a zone-less time keeps its wall-clock value instead of being
     * converted from UTC.
     */
    fun formatDateTimeAmPm(dateString: String?): String {
        val date = parseDateTimeNoZone(dateString) ?: return ""
        return when {
            languageUtils.currentLanguage == LanguageType.CHINESE ||
                    languageUtils.currentLanguage == LanguageType.TAIWAN ||
                    languageUtils.currentLanguage == LanguageType.MACAU -> {
                val serverFormat: SimpleDateFormat =
                    SimpleDateFormat("yyyy年 MM月 dd日, hh:mm a", defaultLocale)
                serverFormat.timeZone = TimeZone.getDefault()
                serverFormat.format(date).toString()
                    .replace("am", "AM")
                    .replace("pm", "PM")
            }
            else -> {
                val serverFormat: SimpleDateFormat =
                    SimpleDateFormat("dd MMM yyyy, hh:mm a", defaultLocale)
                serverFormat.timeZone = TimeZone.getDefault()
                serverFormat.format(date).toString()
                    .replace("am", "AM")
                    .replace("pm", "PM")
            }
        }
    }

    /**
     * Unlike its siblings, this takes a non-null String. Its output patterns match formatDate, but
     * it parses through parseDateTime, so it returns "" instead of throwing.
     */
    fun formatShortDate(dateString: String): String {
        val date = parseDateTime(dateString) ?: return ""
        return when {
            languageUtils.currentLanguage == LanguageType.CHINESE ||
                    languageUtils.currentLanguage == LanguageType.TAIWAN ||
                    languageUtils.currentLanguage == LanguageType.MACAU
            -> SimpleDateFormat("yyyy年 MM月 dd日", defaultLocale).format(date).toString()
            else -> SimpleDateFormat("dd/MM/yyyy", defaultLocale).format(date).toString()
        }
    }

    fun formatMonthYear(dateString: String?): String {
        val date = parseDateTime(dateString) ?: return ""
        return when {
            languageUtils.currentLanguage == LanguageType.CHINESE ||
                    languageUtils.currentLanguage == LanguageType.TAIWAN ||
                    languageUtils.currentLanguage == LanguageType.MACAU
            -> SimpleDateFormat("MM月 yyyy年", defaultLocale).format(date).toString()
            else -> SimpleDateFormat("MMM yyyy", defaultLocale).format(date).toString()
        }
    }
    /**
     * Shows only the time in the device's zone. For example, 09:30 becomes "09:30 AM".
     */
    fun formatTime(dateString: String?): String {
        val date = parseDateTime(dateString) ?: return ""
        val serverFormat: SimpleDateFormat =
            SimpleDateFormat("hh:mm a", defaultLocale)
        serverFormat.timeZone = TimeZone.getDefault()
        return serverFormat.format(date).toString().replace("am", "AM").replace("pm", "PM")
    }

    /**
     * Uses the current device time and a hyphenated pattern with the locale's short month name,
     * which no other method here produces.
     */
    fun today(): String {
        val date = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", defaultLocale)
        return dateFormat.format(date)
    }
}
