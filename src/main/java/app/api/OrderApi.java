package app.api;

import java.util.ArrayList;

public interface OrderApi {
    /**
     * district is a boxed Integer here, in fetchShippingFee and in fetchDeliveryOptions, so it can
     * be null; subdistrict cannot.
     */
    E5.l_2 submitOrder(boolean force, ArrayList promoIds, ArrayList items, ArrayList surveys, Integer district, int subdistrict, int deliveryData);
    E5.l_2 createOrder(String bankName, String accountNumber);
    E5.l_2 fetchOrders(int page, int limit);
    E5.l_2 fetchShippingFee(Integer district, int subdistrict, int postcode);
    E5.l_2 cancelPayment(String orderId);
    /**
     * total and both time bounds are passed as Strings, not numbers.
     */
    E5.l_2 placeOrder(String personaId, String paymentId, int shippingMethod, int orderType, String total, String startTime, String endTime, String notes);
    E5.l_2 updateOrder(String orderId, String status, String proofUrl);
    E5.l_2 cancelOrder(String orderId);
    E5.l_2 fetchDeliveryOptions(Integer district, int subdistrict, int postcode);
    E5.l_2 trackOrder(String orderId);
    E5.l_2 fetchOrderStatus(String orderRef);
    E5.l_2 fetchOrderDetail(int page, int limit);
}
