/*
 * Declares profile calls. Some emit profile, language or metadata results; language and
 * notification setters emit a Boolean; updates built on an intent emit typed results. Three
 * accessors return values synchronously.
 */
package app.api;

import com.belvitec.domain.model.auth.MetaData;
import com.belvitec.domain.model.auth.User;
import com.belvitec.domain.model.profile.ChangeLanguageIntent;
import com.belvitec.domain.model.profile.ChangeLanguageResult;
import com.belvitec.domain.model.profile.ProfileResult;
import com.belvitec.domain.model.profile.UpdateProfileIntent;

import io.reactivex.Observable;

/**
 * getUserProfile, getMetaData and getTermsVersion return values directly; every other call returns
 * an Observable.
 */
public interface ProfileApi {
    Observable<MetaData> fetchProfileDetails();
    User getUserProfile();
    Observable<Boolean> fetchSettings();
    /**
     * Takes a bare int and emits a Boolean, while changeLanguage takes an intent and emits a
     * ChangeLanguageResult.
     */
    Observable<Boolean> updateLanguage(int lang);
    MetaData getMetaData();
    Observable<ChangeLanguageResult> changeLanguage(ChangeLanguageIntent intent);
    Observable<Integer> fetchAvatar();
    Observable<ProfileResult> fetchPreferences();
    int getTermsVersion();
    Observable<ProfileResult> updateProfile(UpdateProfileIntent intent);
    Observable<Boolean> setNotifications(boolean enabled);
}
