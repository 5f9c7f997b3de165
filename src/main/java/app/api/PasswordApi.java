package app.api;

import com.belvitec.domain.model.profile.ChangePasswordIntent;

/**
 * The whole password change travels as one ChangePasswordIntent argument.
 */
public interface PasswordApi {
    E5.l_2 changePassword(ChangePasswordIntent intent);
}
