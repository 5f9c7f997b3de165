package app.api;

import com.belvitec.domain.model.auth.MetaData;

import io.reactivex.Observable;

/**
 * This interface has a single call, and its configuration comes back as an Observable.
 */
public interface ConfigApi {
    Observable<MetaData> fetchConfig();
}
