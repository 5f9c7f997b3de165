package app.api;

import com.belvitec.domain.model.auth.MetaData;
import com.belvitec.domain.model.auth.User;
import com.belvitec.domain.model.profile.ChangeLanguageIntent;
import com.belvitec.domain.model.profile.UpdateProfileIntent;

/**
 * getUserProfile, getMetaData and getTermsVersion return values directly; every other call returns
 * E5.l_2.
 */
public interface ProfileApi {
    E5.l_2 fetchProfileDetails();
    User getUserProfile();
    E5.l_2 fetchSettings();
    E5.l_2 updateLanguage(int lang);
    MetaData getMetaData();
    /**
     * Language can change two ways: by int here, or by intent.
     */
    E5.l_2 changeLanguage(ChangeLanguageIntent intent);
    E5.l_2 fetchAvatar();
    E5.l_2 fetchPreferences();
    int getTermsVersion();
    E5.l_2 updateProfile(UpdateProfileIntent intent);
    E5.l_2 setNotifications(boolean enabled);
}
