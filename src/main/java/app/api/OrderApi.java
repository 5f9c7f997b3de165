/*
 * Declares wallet and stamp-card calls over the wallet model package. It covers paged list
 * fetches, detail lookups by reward, member-reward or stamp ids, a stamp exchange lookup and a
 * redeem call. Each emits its typed result through an RxJava Observable.
 */
package app.api;

import com.belvitec.domain.model.wallet.RedeemResult;
import com.belvitec.domain.model.wallet.StampDetailsResult;
import com.belvitec.domain.model.wallet.StampExchangeResult;
import com.belvitec.domain.model.wallet.StampHistoryResult;
import com.belvitec.domain.model.wallet.StampResult;
import com.belvitec.domain.model.wallet.StampRewardDetailsResult;
import com.belvitec.domain.model.wallet.WalletDetailResult;
import com.belvitec.domain.model.wallet.WalletResult;

import java.util.ArrayList;

import io.reactivex.Observable;

public interface OrderApi {
    /**
     * orderBy is a boxed Integer here, in fetchStamps and in fetchStampHistory, so it can
     * be null; page and size cannot.
     */
    Observable<WalletResult> fetchFilteredWallets(boolean isShowRedeemable, ArrayList<String> outletIds, ArrayList<String> categoryIds, ArrayList<Integer> rewardTypes, Integer orderBy, int page, int size);
    Observable<StampDetailsResult> fetchStampDetails(String stampCardId, String memberStampId);
    /**
     * Has the same parameters (int page, int size) and result type as fetchWallets, so only the
     * name tells the two apart.
     */
    Observable<WalletResult> fetchWalletsPaged(int page, int size);
    Observable<StampResult> fetchStamps(Integer orderBy, int page, int size);
    /**
     * Takes a reward id, while fetchWalletDetailById and fetchWalletDetail both take a member
     * reward id. All three emit WalletDetailResult.
     */
    Observable<WalletDetailResult> fetchWalletDetailByReward(String rewardId);
    /**
     * The codes are passed as Strings, not numbers.
     */
    Observable<RedeemResult> redeem(String rewardId, String memberRewardId, int rewardType, int countryId, String randomCode, String countryCode, String outletCode, String posCode);
    /**
     * The parameters are the stamp card id, the stamp reward id and the member stamp id, in that
     * order. They are all Strings, so swapping them still compiles but sends the wrong ids.
     */
    Observable<StampRewardDetailsResult> fetchStampRewardDetails(String stampCardId, String stampRewardId, String memberStampId);
    Observable<WalletDetailResult> fetchWalletDetailById(String memberRewardId);
    Observable<StampHistoryResult> fetchStampHistory(Integer orderBy, int page, int size);
    Observable<WalletDetailResult> fetchWalletDetail(String memberRewardId);
    Observable<StampExchangeResult> fetchStampExchange(String memberStampId);
    Observable<WalletResult> fetchWallets(int page, int size);
}
