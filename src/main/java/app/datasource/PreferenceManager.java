/*
 * Declares the stored values the app reads and writes: metadata, user, home member, urgent banner,
 * language texts and version, and several int and boolean settings. Implementations supply only
 * the abstract getter and setter pairs; each default method forwards to one of them unchanged, so
 * a value written under one name is read back under every other name of the same pair. Getters
 * marked @Nullable may return null and need a check.
 */
package app.datasource;

import androidx.annotation.Nullable;

import com.belvitec.domain.model.auth.MetaData;
import com.belvitec.domain.model.auth.User;
import com.belvitec.domain.model.galbevex.HomeMember;
import com.belvitec.domain.model.galbevex.UrgentBanner;
import com.belvitec.domain.model.profile.editprofile.LanguageContents;

/**
 * The app's stored settings and session, implemented by AppPreferences. The default methods are
 * the names callers use for what AppPreferences stores.
 */
public interface PreferenceManager {
    @Nullable MetaData getMetaData();
    void setMetaData(MetaData metaData);
    @Nullable User getUser();
    void setUser(User user);
    void clearUser();
    @Nullable HomeMember getHomeMember();
    void setHomeMember(HomeMember homeMember);
    /**
     * The home member's only clear method; clearHomeMember forwards here.
     */
    void clearNationality();
    @Nullable UrgentBanner getUrgentBanner();
    void setUrgentBanner(UrgentBanner urgentBanner);
    LanguageContents getLanguageContents();
    void setLanguageContents(LanguageContents data);
    int getLanguageVersion();
    void setLanguageVersion(int version);
    int getSettings();
    void setSettings(int settings);
    int getMembership();
    void setMembership(int membership);
    @Nullable String getAddress();
    void setAddress(String email);
    boolean isFirstTimeLaunch();
    void setFirstTimeLaunch(boolean enabled);
    boolean isCountryUrlEnabled();
    void setCountryUrlEnabled(boolean enabled);

    /**
     * The save methods are synonyms of the matching set methods; overriding one without the other
     * would let the two names diverge.
     */
    default void saveMetaData(MetaData metaData) { setMetaData(metaData); }
    default void saveUser(User user) { setUser(user); }
    default void saveHomeMember(HomeMember homeMember) { setHomeMember(homeMember); }
    default void clearHomeMember() { clearNationality(); }
    default void saveUrgentBanner(UrgentBanner urgentBanner) { setUrgentBanner(urgentBanner); }
    default void saveLanguageContents(LanguageContents data) { setLanguageContents(data); }

    // the selected language is stored as "settings"
    default Integer getLanguageId() { return getSettings(); }
    /**
     * setSettings takes int, so setLanguageId(null) throws NullPointerException on unboxing; e.g.
     * setLanguageId(2) makes getLanguage() and getLanguageId() return 2.
     */
    default void setLanguageId(Integer languageId) { setSettings(languageId); }
    default Integer getLanguage() { return getSettings(); }
    default void setLanguage(int language) { setSettings(language); }

    // the membership country is stored as "membership"
    default Integer getMembershipCountry() { return getMembership(); }
    /**
     * Same unboxing rule: a null country throws; getMembershipCountry, getMembershipCountryId and
     * getCountryId all read one stored int.
     */
    default void setMembershipCountry(Integer country) { setMembership(country); }
    default Integer getMembershipCountryId() { return getMembership(); }
    default Integer getCountryId() { return getMembership(); }

    // the member's email is stored as "address"
    default void setMemberEmail(String email) { setAddress(email); }

    // "remember me" is the first-launch flag
    default boolean isRememberMe() { return isFirstTimeLaunch(); }
    default void setRememberMe(boolean rememberMe) { setFirstTimeLaunch(rememberMe); }

    // the push-notification switch is stored as "countryURL"
    default boolean isNotificationEnabled() { return isCountryUrlEnabled(); }
    /**
     * Three getters for one flag; setNotifications is the only alias that writes it.
     */
    default boolean isNotificationsEnabled() { return isCountryUrlEnabled(); }
    default boolean getNotifications() { return isCountryUrlEnabled(); }
    default void setNotifications(boolean enabled) { setCountryUrlEnabled(enabled); }
}
