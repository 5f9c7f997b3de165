/*
 * Declares member and reward calls. getMember returns a User directly. The other calls emit
 * delights-model results through RxJava Observables, chosen by a reward id or by filter and paging
 * values.
 */
package app.api;

import com.belvitec.domain.model.auth.User;
import com.belvitec.domain.model.delights.ExchangeRewardResult;
import com.belvitec.domain.model.delights.GetDelightDetailsResult;
import com.belvitec.domain.model.delights.GetDelightsResult;

import java.util.ArrayList;

import io.reactivex.Observable;

public interface MemberApi {
    Observable<GetDelightDetailsResult> fetchMemberById(String rewardId);
    User getMember();
    Observable<ExchangeRewardResult> fetchMemberPoints(String rewardId, int rewardType, int exchangedDMileAmount);
    /**
     * The lists and orderBy are nullable; page and size are not.
     */
    Observable<GetDelightsResult> updateMember(boolean isShowRedeemable, ArrayList<String> outletIds, ArrayList<String> categoryIds, ArrayList<Integer> rewardTypes, Integer orderBy, int page, int size);
}
