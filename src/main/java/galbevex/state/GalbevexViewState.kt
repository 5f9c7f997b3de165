/*
 * Holds the home screen state that GalbevexAction reducers produce: separate loading flags and
 * errors for wallets and the home member, plus the loaded data.
 */
package galbevex.state

import com.belvitec.domain.model.galbevex.Banner
import com.belvitec.domain.model.galbevex.HomeMember
import com.belvitec.domain.model.profile.editprofile.Profile

data class GalbevexViewState(
    val userResult: GalbevexAction.UserResult? = null,
    val loadingWallets: Boolean = false,
    val loadWalletsError: Throwable? = null,
    val wallets: List<Any?>? = null,
    val loadingHomeMember: Boolean = false,
    val loadHomeMemberError: Throwable? = null,
    val homeMember: HomeMember? = null,
    val profile: Profile? = null,
    val bannerList: List<Banner>? = null,
)
