package app.api;

import com.belvitec.domain.model.galbevex.HomeMember;
import com.belvitec.domain.model.galbevex.RateProductIntent;

/**
 * Every call returns E5.l_2 except getHomeMember, which returns a HomeMember directly.
 */
public interface GalbevexApi {
    E5.l_2 fetchHome();
    E5.l_2 fetchGalbevexHistory();
    E5.l_2 fetchRewards(int page, int limit, int type);
    E5.l_2 fetchRewardDetail(int id, int page);
    E5.l_2 fetchCategories();
    E5.l_2 fetchProducts(String categoryId);
    E5.l_2 rateProduct(RateProductIntent intent);
    HomeMember getHomeMember();
}
