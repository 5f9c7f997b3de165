/*
 * Tracks a date-of-birth string and gives two DobState streams: a local length check, and a
 * submission through AuthApi.deleteAccount. validateDob stores its input in the dob field before
 * isDobValid reads it, so each check reflects the latest call.
 */
package app.presenter

import app.api.AuthApi
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.state.dob.DobState
import io.reactivex.Observable

class DobViewModel(private val authRepository: AuthApi,
                   mainThread: MainScheduler,
                   backgroundThread: BackgroundScheduler) : BaseViewModel(mainThread, backgroundThread) {


    /**
     * Holds the last value passed to validateDob; submitDob uses its own argument and leaves this
     * field unchanged.
     */
    private var dob = ""

    private fun toDobState(isValid: Boolean) : DobState {

        return if (isValid) {
            DobState(false, null, true, false)
        } else {
            DobState(false, null, false, false)
        }

    }

    private fun toDobErrorState(error: Throwable) : DobState {

        return DobState(false, error, false, false)

    }

    fun validateDob(dob: String): Observable<DobState> {

        this.dob = dob

        // The validity result goes in the fourth slot, and the other slots keep their idle values.
        return Observable.just(DobState(false, null, false, isDobValid()))
                .subscribeOn(backgroundThread.scheduler())
                .observeOn(mainThread.scheduler())
    }

    fun submitDob(dob: String): Observable<DobState> {

        return authRepository.deleteAccount(dob)
                .map { isAuth -> toDobState(isAuth) }
                .startWith(DobState(true, null, false, false))
                .onErrorReturn { error -> toDobErrorState(error) }
                .subscribeOn(backgroundThread.scheduler())
                .observeOn(mainThread.scheduler())
    }

    // Accepts an input of 10 or 13 characters
    private fun isDobValid(): Boolean {
        return (dob.isNotEmpty() && dob.length == 10) || dob.length == 13
    }

}
