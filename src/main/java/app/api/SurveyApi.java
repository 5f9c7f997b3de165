package app.api;

public interface SurveyApi {
    E5.l_2 fetchSurveys();
    /**
     * Every field except offer is passed as a String, including total and usage.
     */
    E5.l_2 submitForm(String answers, String field, String type, int offer, String skipped, String total, String usage);
}
