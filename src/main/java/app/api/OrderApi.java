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
     * orderBy is a boxed Integer here, in fetchShippingFee and in fetchDeliveryOptions, so it can
     * be null; page and size cannot.
     */
    Observable<WalletResult> submitOrder(boolean isShowRedeemable, ArrayList<String> outletIds, ArrayList<String> categoryIds, ArrayList<Integer> rewardTypes, Integer orderBy, int page, int size);
    Observable<StampDetailsResult> createOrder(String stampCardId, String memberStampId);
    Observable<WalletResult> fetchOrders(int page, int size);
    Observable<StampResult> fetchShippingFee(Integer orderBy, int page, int size);
    Observable<WalletDetailResult> cancelPayment(String rewardId);
    /**
     * The codes are passed as Strings, not numbers.
     */
    Observable<RedeemResult> placeOrder(String rewardId, String memberRewardId, int rewardType, int countryId, String randomCode, String countryCode, String outletCode, String posCode);
    Observable<StampRewardDetailsResult> updateOrder(String stampCardId, String stampRewardId, String memberStampId);
    Observable<WalletDetailResult> cancelOrder(String memberRewardId);
    Observable<StampHistoryResult> fetchDeliveryOptions(Integer orderBy, int page, int size);
    Observable<WalletDetailResult> trackOrder(String memberRewardId);
    Observable<StampExchangeResult> fetchOrderStatus(String memberStampId);
    Observable<WalletResult> fetchOrderDetail(int page, int size);
}
