/*
 * Loads help content through CheckinApi and exposes it as Observable streams of FAQ, help-link,
 * privacy, terms and about view states. Each load method emits a state with true as first
 * argument, maps the reply with a matching ResultToState function, and turns any failure into a
 * state carrying the Throwable. The mappers treat a reply as usable only when its errorMessage is
 * null or empty and its list is non-empty; otherwise they build a Throwable from errorMessage or
 * from the current language's generic error text. Work runs on the background scheduler and
 * results arrive on the main scheduler.
 */
package app.presenter

import app.api.CheckinApi
import app.profile.viewstate.AboutState
import app.profile.viewstate.FaqState
import app.profile.viewstate.HelpViewState
import app.profile.viewstate.PrivacyPolicyViewState
import app.profile.viewstate.TermsViewState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import com.belvitec.domain.model.profile.GetFAQResult
import com.belvitec.domain.model.profile.GetHelpResult
import com.belvitec.domain.model.profile.help.Help
import com.belvitec.domain.utils.LanguageUtils
import io.reactivex.Observable

class HelpPresenter(private val supportRepository: CheckinApi,
                    private val languageUtils: LanguageUtils,
                    mainThread: MainScheduler,
                    backgroundThread: BackgroundScheduler):BaseViewModel(mainThread, backgroundThread) {



    /**
     * The reply from fetchCheckinStatus is typed as a GetFAQResult; an exception thrown inside the
     * map lambda also reaches onErrorReturn, so the stream ends with an error state rather than an
     * error signal.
     */
    fun loadFaq(): Observable<FaqState> {
        return supportRepository.fetchCheckinStatus().map { result: GetFAQResult -> faqResultToState(result)}
                .startWith(FaqState(true, null, null))
                .onErrorReturn { error: Throwable -> faqErrorState(error)}
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    /**
     * loadHelpLinks, loadPrivacy, loadTerms and loadAbout each call checkIn on their own and pick
     * different entries from the same kind of reply.
     */
    fun loadHelpLinks(): Observable<HelpViewState> {
        return supportRepository.checkIn().map { result: GetHelpResult -> helpLinksResultToState(result)}
                .startWith(HelpViewState(true,null, null, null, null))
                .onErrorReturn {error: Throwable -> helpLinksErrorState(error)}
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun loadPrivacy(): Observable<PrivacyPolicyViewState> {
        return supportRepository.checkIn().map { result: GetHelpResult -> privacyResultToState(result)}
                .startWith(PrivacyPolicyViewState(true, null, null))
                .onErrorReturn {error: Throwable -> privacyErrorState(error)}
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    fun loadTerms(): Observable<TermsViewState>{
        return supportRepository.checkIn().map { result: GetHelpResult -> termsResultToState(result)}
                .startWith(TermsViewState(true, null, null))
                .onErrorReturn { error: Throwable -> termsErrorState(error)}
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)

    }

    fun loadAbout(): Observable<AboutState> {
        return supportRepository.checkIn().map { result: GetHelpResult -> aboutResultToState(result)}
                .startWith(AboutState(true, null, null))
                .onErrorReturn { error: Throwable -> aboutErrorState(error)}
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
    }

    private fun faqResultToState(result: GetFAQResult): FaqState{
        // errorMessage?.isEmpty() != false is true for null or "" and false for any text;
        // faqList!! throws if the list is null, and that exception becomes an error state through
        // onErrorReturn in loadFaq.
        return if(result.errorMessage?.isEmpty() != false && result.faqList!!.isNotEmpty()){
            FaqState(false, null, result.faqList)
        }else{
            // The elvis only replaces a null message: errorMessage "" with an empty list gives
            // Throwable(""), while null with an empty list gives the language's generic error
            // text.
            FaqState(false, Throwable(result.errorMessage?:languageUtils.currentLanguageContent.errorSomethingWrong), null)
        }
    }

    private fun faqErrorState(error: Throwable): FaqState = FaqState(false, error, null)

    private fun helpLinksResultToState(result:GetHelpResult):HelpViewState{
        return if(result.errorMessage?.isEmpty() != false && result.helpList!!.isNotEmpty()){
            var privacy:Help? = null
            var term:Help? = null
            var about: Help? = null
            // Matching is by exact, case-sensitive name; a name missing from the list leaves its
            // slot null, and when a name appears twice the later entry wins because each match
            // overwrites.
            for(help  in result.helpList){
                if(help.helpName== "Privacy") {
                    privacy = help
                }
                if (help.helpName=="Terms") {
                    term = help
                }
                if(help.helpName == "About"){
                    about = help
                }
            }
            // Argument order is about, terms, privacy, the reverse of the order the names are
            // tested above.
            HelpViewState(false, null, about, term, privacy)
        }
        else{
            HelpViewState(false, Throwable(result.errorMessage?:languageUtils.currentLanguageContent.errorSomethingWrong),
                    null, null, null)
        }
    }

    private fun helpLinksErrorState(error: Throwable): HelpViewState =
            HelpViewState(false, error, null, null, null)


    private fun privacyResultToState(result:GetHelpResult): PrivacyPolicyViewState {
        // Same acceptance test as faqResultToState; a usable list without a "Privacy" entry still
        // yields a state with no error and a null item.
        return if(result.errorMessage?.isEmpty() != false && result.helpList!!.isNotEmpty()){
            var privacy:Help? = null
            for(help  in result.helpList){
                if(help.helpName== "Privacy") {
                    privacy = help
                }
            }
            PrivacyPolicyViewState(false, null, privacy)
        }
        else{
            PrivacyPolicyViewState(false, Throwable(result.errorMessage?:languageUtils.currentLanguageContent.errorSomethingWrong),
                    null)
        }
    }

    private fun privacyErrorState(error: Throwable): PrivacyPolicyViewState =
            PrivacyPolicyViewState(false, error, null)



    private fun termsResultToState(result: GetHelpResult): TermsViewState {
        // Same pattern as privacyResultToState, keeping the last entry named "Terms".
        return if(result.errorMessage?.isEmpty() != false && result.helpList!!.isNotEmpty()){
            var term:Help? = null
            for(help in result.helpList){
                if(help.helpName== "Terms"){
                    term = help
                }
            }
            TermsViewState(false,null, term)
        }else{
            TermsViewState(false,
                    Throwable(result.errorMessage?:languageUtils.currentLanguageContent.errorSomethingWrong), null)
        }
    }



    /**
     * Wraps a failure from checkIn or from the mapping step, including the NullPointerException
     * raised when helpList is null.
     */
    private fun termsErrorState(error: Throwable): TermsViewState {
        return TermsViewState(false, error, null)
    }


    private fun aboutErrorState(error: Throwable): AboutState =
            AboutState(false, error, null)

    private fun aboutResultToState(result:GetHelpResult): AboutState {
        // Keeps the last "About" entry; like the other mappers it never sets the first argument to
        // true, so the mapped or error state always follows the initial one emitted by startWith.
        return if(result.errorMessage?.isEmpty() != false && result.helpList!!.isNotEmpty()){
            var about:Help? = null
            for(help  in result.helpList){
                if(help.helpName== "About") {
                    about = help
                }
            }
            AboutState(false, null, about)
        }
        else{
            AboutState(false, Throwable(result.errorMessage?:languageUtils.currentLanguageContent.errorSomethingWrong),
                    null)
        }

    }

}
