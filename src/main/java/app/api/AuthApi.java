/*
 * Declares the contract for operations on the auth model: requests that take an email, code, token
 * or intent and emit a typed result through an RxJava Observable. It also declares synchronous
 * accessors for the user, login and PIN state. The two default methods are aliases that call
 * getUser and hasPin, so an implementation only has to supply the abstract methods.
 */
package app.api;

import com.belvitec.domain.model.auth.CheckAccountResult;
import com.belvitec.domain.model.auth.CheckLanguageVersionResult;
import com.belvitec.domain.model.auth.ForgotPasswordResult;
import com.belvitec.domain.model.auth.GetDataResult;
import com.belvitec.domain.model.auth.GetRegisterResult;
import com.belvitec.domain.model.auth.GetUserLoginResult;
import com.belvitec.domain.model.auth.IsVerifyResult;
import com.belvitec.domain.model.auth.MemberDeleteResult;
import com.belvitec.domain.model.auth.QrVerifyResult;
import com.belvitec.domain.model.auth.RegistrationIntent;
import com.belvitec.domain.model.auth.ResendEmailResult;
import com.belvitec.domain.model.auth.ResendEmailSetPwdResult;
import com.belvitec.domain.model.auth.User;

import io.reactivex.Observable;

/**
 * Most calls return an Observable. getUser, isLoggedIn and hasPin return plain values directly, and
 * setRememberMe returns nothing.
 */
public interface AuthApi {
    Observable<ResendEmailSetPwdResult> login(String email);
    Observable<QrVerifyResult> loginWithToken(String qrCode);
    Observable<GetRegisterResult> register(RegistrationIntent intent);
    Observable<GetDataResult> refreshToken();
    Observable<IsVerifyResult> fetchTerms();
    Observable<Boolean> requestOtp(String token, int isUpdate);
    Observable<ForgotPasswordResult> resetPassword(String email);
    Observable<Boolean> checkSession();
    Observable<MemberDeleteResult> checkEmail(String reason);
    Observable<Boolean> updateNotifications(boolean enabled);
    /**
     * All four login fields are Strings except the int device type.
     */
    Observable<GetUserLoginResult> updateContact(String email, String password, String pushNotificationToken, int type);
    Observable<CheckLanguageVersionResult> getLoginHistory();
    User getUser();
    /**
     * A default alias, so an implementation that overrides only getUser answers to both names.
     */
    default User getCurrentUser() { return getUser(); }
    boolean isLoggedIn();
    Observable<Boolean> verifyCode(String pushId);
    Observable<String> fetchProfile();
    boolean hasPin();
    /**
     * Delegates to hasPin. Override hasPin rather than this method so that both names keep giving
     * the same answer.
     */
    default boolean getHasPin() { return hasPin(); }
    void setRememberMe(boolean remember);
    Observable<Boolean> deleteAccount(String dob);
    Observable<ResendEmailResult> resendCode();
    Observable<CheckAccountResult> socialLogin(String email);
}
