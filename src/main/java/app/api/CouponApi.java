package app.api;

public interface CouponApi {
    E5.l_2 fetchCoupons();
    E5.l_2 fetchUsedCoupons();
    /**
     * Only redeemCoupon takes an argument: the coupon code as a String.
     */
    E5.l_2 redeemCoupon(String code);
    E5.l_2 fetchCouponTypes();
}
