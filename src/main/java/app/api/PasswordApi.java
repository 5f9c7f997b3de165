/*
 * Declares one call that sends a ChangePasswordIntent and emits a ChangePasswordResult through an
 * Observable.
 */
package app.api;

import com.belvitec.domain.model.profile.ChangePasswordIntent;
import com.belvitec.domain.model.profile.ChangePasswordResult;

import io.reactivex.Observable;

public interface PasswordApi {
    Observable<ChangePasswordResult> changePassword(ChangePasswordIntent intent);
}
