/*
 * Builds DeleteAccountViewState streams for deleting a member and for finding the deletion terms
 * in the help list. Both methods emit a loading state first and map the repository result in a
 * private helper. Both turn thrown errors into a showError state holding the original Throwable,
 * and both subscribe on the background scheduler while observing on the main one.
 */
package app.presenter

import app.api.AuthApi
import app.api.CheckinApi
import app.auth.viewstate.DeleteAccountViewState
import com.belvitec.domain.model.auth.MemberDeleteIntent
import com.belvitec.domain.model.auth.MemberDeleteResult
import com.belvitec.domain.model.profile.GetHelpResult
import com.belvitec.domain.model.profile.help.Help
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler

class SupportInteractor constructor(
    private val supportRepository: CheckinApi,
    private val authRepository: AuthApi,
    private val languageUtils: LanguageUtils,
    mainThread: MainScheduler,
    backgroundThread: BackgroundScheduler
) : BaseViewModel(mainThread = mainThread, backgroundThread = backgroundThread) {

    fun deleteMember(intent: MemberDeleteIntent): Observable<DeleteAccountViewState> {
        // Only the reason field of the intent is passed, through checkEmail.
        return authRepository.checkEmail(intent.reason)
            .map(this::toMemberDeleteState)
            .startWith(DeleteAccountViewState(showLoading = true))
            .onErrorReturn(this::toMemberDeleteErrorState)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    /**
     * Only isSuccess is copied into a new MemberDeleteResult. A false isSuccess is delivered as
     * deleteResult, not as showError.
     */
    private fun toMemberDeleteState(result: MemberDeleteResult): DeleteAccountViewState {
        return DeleteAccountViewState(
            deleteResult = MemberDeleteResult(result.isSuccess)
        )
    }

    private fun toMemberDeleteErrorState(error: Throwable): DeleteAccountViewState {
        return DeleteAccountViewState(
            showError = error
        )
    }

    fun getHelp(): Observable<DeleteAccountViewState> {
        return supportRepository.checkIn()
            .map(this::toHelpState)
            .startWith(DeleteAccountViewState(showLoading = true))
            .onErrorReturn(this::toHelpErrorState)
            .subscribeOn(backgroundThread.scheduler())
            .observeOn(mainThread.scheduler())
    }

    private fun toHelpState(result: GetHelpResult): DeleteAccountViewState {
        // The !! is evaluated only when errorMessage is null or empty. A null helpList then throws
        // inside map, and onErrorReturn turns that into showError. If no entry matches, terms is
        // null and no error is set.
        if (result.errorMessage.isNullOrEmpty() && result.helpList!!.isNotEmpty()) {
            // the last entry named "DeleteUserTerms" wins
            var term: Help? = null
            for (help in result.helpList) {
                if (help.helpName == "DeleteUserTerms") {
                    term = help
                }
            }
            return DeleteAccountViewState(terms = term)
        } else {
            return DeleteAccountViewState(
                showError = Throwable(
                    result.errorMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
                )
            )
        }
    }

    private fun toHelpErrorState(error: Throwable): DeleteAccountViewState {
        return DeleteAccountViewState(
            showError = error
        )
    }
}
