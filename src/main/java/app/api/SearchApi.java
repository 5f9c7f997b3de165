package app.api;

import java.util.ArrayList;

/**
 * Every lookup returns E5.l_2; search takes product ids as an untyped list.
 */
public interface SearchApi {
    E5.l_2 search(ArrayList productIds);
    E5.l_2 fetchPage(int type, int page, int limit);
    E5.l_2 getDetail(String productId);
}
