/*
 * Converts norderix response data into domain models, replacing missing fields with empty strings,
 * zeros or false. Rankings and sides are built one element at a time through the single-item
 * methods. toSides first scans the whole config list for a base time, then turns each
 * cooking-state entry into a Side with a randomised interval. The mapper holds no state, so its
 * methods can be called in any order.
 */
package app.mapper

import app.utils.CurrencyFormatter
import com.belvitec.data.delegate.model.response.norderix.GameConfigData
import com.belvitec.data.delegate.model.response.norderix.GamePrizeData
import com.belvitec.data.delegate.model.response.norderix.RankingData
import com.belvitec.data.delegate.model.response.norderix.SubmitPotatoData
import com.belvitec.data.delegate.model.response.norderix.TokenDetailData
import com.belvitec.domain.model.norderix.GamePrize
import com.belvitec.domain.model.norderix.PotatoState
import com.belvitec.domain.model.norderix.Ranking
import com.belvitec.domain.model.norderix.Side
import com.belvitec.domain.model.norderix.SubmitPotato
import com.belvitec.domain.model.norderix.TokenDetail
import kotlin.random.Random

class NorderixMapper {

    fun toGamePrize(data: GamePrizeData): GamePrize =
        GamePrize(
            prizeId = data.game_Prize_Id ?: "",
            prizeTitle = data.prize_Title ?: "",
            prizeImage = data.prize_Image ?: ""
        )

    /**
     * A null list yields an empty list, and rankings keep their input order.
     */
    fun toRankings(rankings: List<RankingData>?): List<Ranking> = ArrayList<Ranking>().apply {
        rankings?.forEach { add(toRanking(it)) }
    }

    fun toRanking(data: RankingData): Ranking =
        Ranking(
            rankingNo = data.rankNo ?: 0,
            memberId = data.member_Id ?: "",
            memberName = data.member_Name ?: "",
            convertedPoints = CurrencyFormatter(0).formatCount(data.points),
            isCurrentUser = data.isCurrentUser ?: false
        )

    /**
     * Unknown or null keys fall back to RAW. The position is the entry's index among the filtered
     * state entries.
     */
    fun toSide(
        data: GameConfigData,
        index: Int,
        baseTime: Int
    ): Side = Side(
            state = when (data.key) {
                "perfect" -> PotatoState.PERFECT
                "almost_cooked" -> PotatoState.ALMOST_COOKED
                "under_cooked" -> PotatoState.UNDERCOOKED
                "raw" -> PotatoState.RAW
                "burnt" -> PotatoState.BURNT
                "almost_burnt" -> PotatoState.ALMOST_BURNT
                else -> PotatoState.RAW
            },
            intervalToNextStep = data.value?.let {
                // The bound of nextInt is exclusive, so the interval runs from baseTime to
                // baseTime plus value. For value 5 and baseTime 10 it is between 10 and 15. A
                // value that converts to a negative Int makes nextInt throw, and a null value
                // gives 0.
                Random.Default.nextInt(it.toInt() + 1) + baseTime
            } ?: 0,
            position = index
        )

    fun toSides(data: List<GameConfigData>?): List<Side> =
        ArrayList<Side>().apply {
            // The last "base_time" entry with a value wins
            var baseTime = 0
            // This pass must finish before any side is built, because every side adds the same
            // base time. With no base_time entry, the base time stays 0.
            data?.forEach {
                if (it.key == "base_time") {
                    it.value?.let { value -> baseTime = value.toInt() }
                }
            }

            // Only the six state keys pass, so positions count from 0 over those entries in input
            // order. A repeated key becomes a side each time.
            data?.filter {
                it.key in listOf("raw", "under_cooked", "almost_cooked", "perfect", "almost_burnt", "burnt")
            }?.forEachIndexed { index, gameConfigData ->
                add(toSide(gameConfigData, index, baseTime))
            }

        }

    /**
     * The caller's minutes become the potato position.
     */
    fun toSubmitPotato(data: SubmitPotatoData, minutes: Int): SubmitPotato =
        SubmitPotato(
            potatoStatus = data.potatoStatus ?: "",
            life = data.life ?: 0,
            point = data.point ?: 0,
            potatoPosition = minutes
        )

    fun toTokenDetail(tokenDetailData: TokenDetailData): TokenDetail {
        return TokenDetail(
            memberGalbevex = tokenDetailData.members_dmile,
            exchangeRate = tokenDetailData.exchange_rate_dmile,
            exchangeRateToken = tokenDetailData.exchange_rate_token,
        )
    }
}
