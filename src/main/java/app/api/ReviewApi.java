package app.api;

public interface ReviewApi {
    E5.l_2 fetchReviews(String shopId, int page, int limit, int type);
    /**
     * submitReview and reportReview take the same shopId and body pair.
     */
    E5.l_2 submitReview(String shopId, String body);
    E5.l_2 reportReview(String shopId, String body);
}
