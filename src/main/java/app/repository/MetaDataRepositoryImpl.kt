/*
 * Supplies the MetaData cached in PreferenceManager, read at subscription time, and fails with a
 * plain "No meta data" Throwable when nothing is stored.
 */
package app.repository

import app.api.ConfigApi
import app.datasource.PreferenceManager
import com.belvitec.domain.model.auth.MetaData
import io.reactivex.Observable

class MetaDataRepositoryImpl(private val preferenceManager: PreferenceManager) : ConfigApi {
    override fun fetchConfig(): Observable<MetaData> {
        return Observable.fromCallable {
            preferenceManager.metaData ?: throw Throwable("No meta data")
        }
    }
}
