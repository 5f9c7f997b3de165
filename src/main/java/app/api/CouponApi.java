/*
 * Declares coupon calls that each emit a list of Strings. Only redeemCoupon takes an argument.
 */
package app.api;

import java.util.List;

import io.reactivex.Observable;

public interface CouponApi {
    Observable<List<String>> fetchCoupons();
    Observable<List<String>> fetchUsedCoupons();
    Observable<List<String>> redeemCoupon(String code);
    Observable<List<String>> fetchCouponTypes();
}
