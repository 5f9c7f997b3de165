package app.ui

import com.belvitec.domain.model.galbevex.RankType
import com.belvitec.domain.utils.LanguageUtils

/**
 * Returns the label of the rank above the given one. Platinum, the top rank, maps to itself, and
 * an unknown rank gives an empty string.
 */
fun LanguageUtils.getRankShortLabel(rank: Int): String {
    return if (rank == RankType.BRONZE.type)
        currentLanguageContent.silver
    else if (rank == RankType.SILVER.type)
        currentLanguageContent.gold
    else if (rank == RankType.GOLD.type)
        currentLanguageContent.platinum
    else if (rank == RankType.PLATINUM.type)
        currentLanguageContent.platinum
    else ""
}

/**
 * Unknown rank values give an empty string rather than failing.
 */
fun LanguageUtils.getRankLabel(rank: Int): String {
    return if (rank == RankType.BRONZE.type)
        currentLanguageContent.bronze
    else if (rank == RankType.SILVER.type)
        currentLanguageContent.silver
    else if (rank == RankType.GOLD.type)
        currentLanguageContent.gold
    else if (rank == RankType.PLATINUM.type)
        currentLanguageContent.platinum
    else ""
}

@JvmName("rankShortLabelOf")
fun getRankShortLabel(languageUtils: LanguageUtils, rank: Int): String = languageUtils.getRankShortLabel(rank)

@JvmName("rankLabelOf")
fun getRankLabel(languageUtils: LanguageUtils, rank: Int): String = languageUtils.getRankLabel(rank)

/** The member's own tier, which the membership details screen shows with "to stay in". */
fun LanguageUtils.rankShortLabel(rank: Int): String = getRankLabel(rank)

/** The tier above the member's, which the membership details screen shows with "to reach". */
fun LanguageUtils.rankLabel(rank: Int): String = getRankShortLabel(rank)
