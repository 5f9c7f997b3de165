package app.api;

import java.util.ArrayList;

public interface PointsApi {
    /**
     * district is a boxed Integer here and in fetchOffers, so it can be null.
     */
    E5.l_2 submitSurvey(ArrayList answers, ArrayList skipped, ArrayList offers, Integer district, int total, int usage);
    E5.l_2 fetchHistory(int page, int limit, int type);
    E5.l_2 fetchOffers(Integer district, int page, int limit);
    E5.l_2 redeemPoints(String bankId, int points, int bankId2);
    E5.l_2 fetchBalance(String memberId);
}
