package app.api;

import com.belvitec.domain.model.auth.User;

import java.util.ArrayList;

public interface MemberApi {
    E5.l_2 fetchMemberById(String memberId);
    User getMember();
    E5.l_2 fetchMemberPoints(String memberId, int page, int limit);
    /**
     * size is a boxed Integer and can hold null; district and subdistrict cannot.
     */
    E5.l_2 updateMember(boolean isUpdate, ArrayList interests, ArrayList news, ArrayList methods, Integer size, int district, int subdistrict);
}
