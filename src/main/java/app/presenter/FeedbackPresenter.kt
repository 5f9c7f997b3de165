/*
 * Holds the fields of a feedback form in mutable properties and turns each edit, the metadata load
 * and the submission into Observable streams of FeedbackState. Each setter stores its value and
 * emits one state whose fifth argument is isFormValid(), so completeness is re-checked after every
 * edit. loadMetaData and submitFeedback call SurveyApi, emit an initial state with true as first
 * argument, then map the reply or the error to one more state. All streams subscribe on the
 * background scheduler and deliver on the main scheduler.
 */
package app.presenter

import app.api.SurveyApi
import app.profile.viewstate.FeedbackState
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.util.EmailValidator
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.profile.FeedbackIntent
import com.belvitec.domain.model.profile.FeedbackResult
import io.reactivex.Observable

class FeedbackPresenter(private val feedbackRepository: SurveyApi,
                        mainThread: MainScheduler,
                        backgroundThread: BackgroundScheduler) : BaseViewModel(mainThread, backgroundThread) {

    /**
     * Form fields written only by the setters below; null, an empty string or a countryId of 0
     * counts as unfilled in isFormValid.
     */
    private var email:String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var comment: String? = null
    private var countryId:Int = 0
    private var outletId: String? = null
    private var feedbackSubjectId:String? = null

    /**
     * True only when every stored text field is non-null and non-empty and countryId is not 0;
     * email format is not checked here. Example: all fields set but comment = "" gives false.
     */
    private fun isFormValid() =
            !email.isNullOrEmpty() && !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() && countryId!=0
                    && !outletId.isNullOrEmpty() && !feedbackSubjectId.isNullOrEmpty() && !comment.isNullOrEmpty()

    /**
     * A null email is handed to the validator as an empty string.
     */
    private fun isValidEmail(email: String?):Boolean{
        return EmailValidator.validate(email?:"")
    }



    fun setFirstName(firstName: String?): Observable<FeedbackState> {
        this.firstName = firstName
        // Observable.just evaluates isFormValid() when setFirstName is called, so the emitted
        // state reflects the value just stored rather than the form at subscription time; the
        // other setters behave the same way.
        return Observable.just(FeedbackState(false, null, null, false,isFormValid(),false))
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }

    fun setLastName(lastName: String?): Observable<FeedbackState> {
        this.lastName = lastName
        return Observable.just(FeedbackState(false, null, null, false,isFormValid(),false))
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }

    fun setOutletId(outletId: String?): Observable<FeedbackState> {
        this.outletId = outletId
        return Observable.just(FeedbackState(false, null, null, false,isFormValid(),false))
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }



    /**
     * startWith puts the state with true as first argument ahead of the reply; onErrorReturn sits
     * after it, so a failed fetch yields that state, then one error state, then completion instead
     * of an error signal.
     */
    fun loadMetaData():Observable<FeedbackState>{
        return feedbackRepository.fetchSurveys()
                .map { data -> toLoadSuccessState(data) }
                .startWith(FeedbackState(true,null, null, false,false,false))
                .onErrorReturn { error ->
                    toLoadErrorState(error)
                }
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }


    /**
     * The request sends the values inside feedbackIntent, while isFormValid() reads the fields
     * stored by the setters, so the validity flag reflects the setters' values and only the email
     * check looks at the intent.
     */
    fun submitFeedback(feedbackIntent: FeedbackIntent):Observable<FeedbackState>{
        return feedbackRepository.submitForm(feedbackIntent.email,
                    feedbackIntent.first_name,
                    feedbackIntent.last_name,
                    feedbackIntent.country_id,
                    feedbackIntent.outlet_id,
                    feedbackIntent.feedback_subject_id,
                    feedbackIntent.comment)
                .map { result -> submitResultState(feedbackIntent, result)}
                .startWith(FeedbackState(true,null, null, isValidEmail(feedbackIntent.email),isFormValid() && isValidEmail(feedbackIntent.email),false))
                .onErrorReturn { error ->
                    submitErrorState(feedbackIntent,error)
                }
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }

    fun setComment(comment: String?): Observable<FeedbackState> {
        this.comment = comment
        return Observable.just(FeedbackState(false, null, null, false,isFormValid(),false))
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }

    fun setCountryId(countryId: Int): Observable<FeedbackState> {
        this.countryId = countryId
        return Observable.just(FeedbackState(false, null, null, false,isFormValid(),false))
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }

    fun setEmail(email:String?): Observable<FeedbackState> {
        this.email = email
        return Observable.just(FeedbackState(false, null, null, false,isFormValid(),false))
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }

    fun setFeedbackSubjectId(feedbackSubjectId: String?): Observable<FeedbackState> {
        this.feedbackSubjectId = feedbackSubjectId
        return Observable.just(FeedbackState(false, null, null, false,isFormValid(),false))
                .subscribeOn(backgroundThread.getScheduler())
                .observeOn(mainThread.getScheduler())
    }



    private fun toLoadSuccessState(data: MetaData): FeedbackState =
            FeedbackState(false,null, data, false,false,false)

    private fun toLoadErrorState(throwable: Throwable): FeedbackState =
            FeedbackState(false,throwable, null, false,false,false)

    /**
     * The last argument is true only when feedbackResult.isSuccess; otherwise the state is
     * identical apart from that flag.
     */
    private fun submitResultState(feedbackIntent: FeedbackIntent,
                                  feedbackResult: FeedbackResult): FeedbackState {
        return if(feedbackResult.isSuccess) {
            FeedbackState(false, null, null, false,isFormValid() && isValidEmail(feedbackIntent.email),true)
        }else{
            FeedbackState(false,null, null, false,isFormValid() && isValidEmail(feedbackIntent.email),false)
        }
    }


    /**
     * An error from submitForm or from the map step lands here; the state carries the throwable
     * plus the same email and form checks as the initial submit state.
     */
    private fun submitErrorState(feedbackIntent: FeedbackIntent, it: Throwable) = FeedbackState(false, it, null, isValidEmail(feedbackIntent.email),isFormValid() && isValidEmail(feedbackIntent.email),false)

}
