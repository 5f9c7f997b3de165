package app.api;

import com.belvitec.domain.model.auth.MetaData;
import com.belvitec.domain.model.stores.GetStoreDetailsResult;
import com.belvitec.domain.model.stores.GetStoresResult;

import io.reactivex.Observable;

public interface NotificationApi {
    Observable<MetaData> fetchNotifications();
    Observable<GetStoreDetailsResult> markRead(String outletId);
    Observable<String> clearNotifications();
    /**
     * Here the country id is a String, unlike the int ids of other paged fetches.
     */
    Observable<GetStoresResult> fetchNotificationPage(String countryId, int page, int pageSize);
}
