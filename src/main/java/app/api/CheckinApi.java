/*
 * Declares two calls with no arguments, each emitting one profile-model result through an RxJava
 * Observable.
 */
package app.api;

import com.belvitec.domain.model.profile.GetFAQResult;
import com.belvitec.domain.model.profile.GetHelpResult;

import io.reactivex.Observable;

public interface CheckinApi {
    Observable<GetFAQResult> fetchCheckinStatus();
    Observable<GetHelpResult> checkIn();
}
