/*
 * Holds the membership screen state as one immutable value: a loading flag, an error, meta data,
 * the membership data, four activity lists each paired with a "More" list of the same item type,
 * flags for missing or exhausted data, and tier progress. Defaults give empty lists, false flags
 * and null data.
 */
package galbevex.state

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.galbevex.ExchangedReward
import com.belvitec.domain.model.galbevex.GalbevexMembershipData
import com.belvitec.domain.model.galbevex.InStorePurchase
import com.belvitec.domain.model.galbevex.RedeemedStore
import com.belvitec.domain.model.galbevex.RewardWon

/**
 * Every field has a default, so GalbevexMembershipViewState() is a blank starting state.
 */
data class GalbevexMembershipViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val metaData: MetaData? = null,

    val noDataforAll: Boolean = false,
    val galbevexMembershipData: GalbevexMembershipData? = null,
    val inStorePurchaseList: List<InStorePurchase> = emptyList(),
    val rewardWonList: List<RewardWon> = emptyList(),
    val exchangeRewardList: List<ExchangedReward> = emptyList(),
    val redeemedStoreList: List<RedeemedStore> = emptyList(),

    val inStorePurchaseMoreList: List<InStorePurchase> = emptyList(),
    val rewardWonMoreList: List<RewardWon> = emptyList(),
    val exchangeRewardMoreList: List<ExchangedReward> = emptyList(),
    val redeemedStoreMoreList: List<RedeemedStore> = emptyList(),

    val noDataforActivity: Boolean = false,
    val noMoreData: Boolean = false,

    val tierAmount: MembershipProgress? = null
)
