package app.api;

import com.belvitec.domain.model.auth.MetaData;
import com.belvitec.domain.model.profile.FeedbackResult;

import io.reactivex.Observable;

public interface SurveyApi {
    Observable<MetaData> fetchSurveys();
    /**
     * Every field except the country id is passed as a String.
     */
    Observable<FeedbackResult> submitForm(String email, String firstName, String lastName, int countryId, String outletId, String feedbackSubjectId, String comment);
}
