package app.api;

import com.belvitec.domain.model.auth.RegistrationIntent;
import com.belvitec.domain.model.auth.User;

/**
 * Most calls return E5.l_2. getUser, isLoggedIn and hasPin return plain values directly, and
 * setRememberMe returns nothing.
 */
public interface AuthApi {
    E5.l_2 login(String email);
    E5.l_2 loginWithToken(String token);
    E5.l_2 register(RegistrationIntent intent);
    E5.l_2 refreshToken();
    E5.l_2 fetchTerms();
    E5.l_2 requestOtp(String phone, int type);
    E5.l_2 resetPassword(String phone);
    E5.l_2 checkSession();
    E5.l_2 checkEmail(String email);
    E5.l_2 updateNotifications(boolean enabled);
    /**
     * All four contact fields are Strings except the int code.
     */
    E5.l_2 updateContact(String brand, String type, String value, int code);
    E5.l_2 getLoginHistory();
    User getUser();
    boolean isLoggedIn();
    E5.l_2 verifyCode(String code);
    E5.l_2 fetchProfile();
    boolean hasPin();
    void setRememberMe(boolean remember);
    E5.l_2 deleteAccount(String code);
    E5.l_2 resendCode();
    E5.l_2 socialLogin(String intent);
}
