package galbevex.state

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.galbevex.GalbevexMembershipData

/**
 * Collections default to empty lists, not null, so they can be iterated without checks. Only the
 * error, metadata, membership data and progress can be null.
 */
data class GalbevexMembershipViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val getMetaData: MetaData? = null,

    val noDataforAll: Boolean = false,
    val galbevexMembershipData: GalbevexMembershipData? = null,
    val inStorePurchaseList: List<Any?> = emptyList(),
    val rewardWonList: List<Any?> = emptyList(),
    val exchangeRewardList: List<Any?> = emptyList(),
    val redeemedStoreList: List<Any?> = emptyList(),

    val inStorePurchaseMoreList: List<Any?> = emptyList(),
    val rewardWonMoreList: List<Any?> = emptyList(),
    val exchangeRewardMoreList: List<Any?> = emptyList(),
    val redeemedStoreMoreList: List<Any?> = emptyList(),

    val noDataforActivity: Boolean = false,
    val noMoreData: Boolean = false,

    val tierAmount: MembershipProgress? = null
)
