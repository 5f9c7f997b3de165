/*
 * Converts network response objects into the domain models used for the home screen, app metadata,
 * membership tiers, activity histories, wallets and store purchase details. Missing text fields
 * become "", and missing numbers and flags usually become 0 or false. Dates go through
 * DateFormatter, and amounts go through a CurrencyFormatter built from a country id. That id is
 * either the record's own id or the session country from getCurrentCountryId, which reads the user
 * status store on each call. As a result, country-filtered lists and currency formatting depend on
 * the login state at mapping time. Membership tiers are built locked and are then unlocked in
 * place by markCurrentTier.
 */
package app.mapper

import android.text.TextUtils

import app.session.UserStatusStore
import app.utils.CurrencyFormatter
import app.utils.DateFormatter

import com.belvitec.data.delegate.model.response.auth.ActivitiesTypeData
import com.belvitec.data.delegate.model.response.auth.CountryData
import com.belvitec.data.delegate.model.response.auth.FeedBackSubjectData
import com.belvitec.data.delegate.model.response.auth.GetMetaData
import com.belvitec.data.delegate.model.response.auth.NationalityData
import com.belvitec.data.delegate.model.response.auth.OutletData
import com.belvitec.data.delegate.model.response.auth.OutletTagData
import com.belvitec.data.delegate.model.response.auth.PromotionTypeData
import com.belvitec.data.delegate.model.response.auth.RewardCategoriesTypeData
import com.belvitec.data.delegate.model.response.auth.RewardTypeData
import com.belvitec.data.delegate.model.response.galbevex.ActivitiesData
import com.belvitec.data.delegate.model.response.galbevex.BannerData
import com.belvitec.data.delegate.model.response.galbevex.ExchangedRewardData
import com.belvitec.data.delegate.model.response.galbevex.GetHomeData
import com.belvitec.data.delegate.model.response.galbevex.GetHomeRefreshData
import com.belvitec.data.delegate.model.response.galbevex.HomeMemberData
import com.belvitec.data.delegate.model.response.galbevex.InStorePurchaseData
import com.belvitec.data.delegate.model.response.galbevex.MemberSaleCampaignData
import com.belvitec.data.delegate.model.response.galbevex.MemberSalesItemData
import com.belvitec.data.delegate.model.response.galbevex.MembershipTierData
import com.belvitec.data.delegate.model.response.galbevex.RedeemedStoreData
import com.belvitec.data.delegate.model.response.galbevex.RewardWonData
import com.belvitec.data.delegate.model.response.galbevex.StorePurchaseDetailData
import com.belvitec.data.delegate.model.response.wallet.WalletData
import com.belvitec.data.delegate.model.response.wallet.WalletImageData
import com.belvitec.data.delegate.model.response.wallet.WalletOutletData
import com.belvitec.domain.model.auth.ActivitiesType
import com.belvitec.domain.model.auth.Country
import com.belvitec.domain.model.auth.FeedBackSubject
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.auth.Nationality
import com.belvitec.domain.model.auth.Outlet
import com.belvitec.domain.model.auth.OutletTag
import com.belvitec.domain.model.auth.PromotionType
import com.belvitec.domain.model.auth.RatingConfig
import com.belvitec.domain.model.auth.RewardCategoriesType
import com.belvitec.domain.model.auth.RewardType
import com.belvitec.domain.model.galbevex.Activities
import com.belvitec.domain.model.galbevex.Banner
import com.belvitec.domain.model.galbevex.GalbevexMembershipData
import com.belvitec.domain.model.galbevex.ExchangedReward
import com.belvitec.domain.model.galbevex.HomeData
import com.belvitec.domain.model.galbevex.HomeMember
import com.belvitec.domain.model.galbevex.InStorePurchase
import com.belvitec.domain.model.galbevex.MemberSaleCampaign
import com.belvitec.domain.model.galbevex.MemberSalesItem
import com.belvitec.domain.model.galbevex.MembershipTier
import com.belvitec.domain.model.galbevex.RedeemedStore
import com.belvitec.domain.model.galbevex.RewardWon
import com.belvitec.domain.model.galbevex.StorePurchaseDetail
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.model.wallet.WalletImage
import com.belvitec.domain.model.wallet.WalletOutlet
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.MembershipCountryUtils

/**
 * DataMapper - Handles mapping between data and domain models
 */
class DataMapper(
    private val userStatusCache: UserStatusStore,
    private val dateUtils: DateFormatter,
    private val languageUtils: LanguageUtils,
    private val membershipCountryUtils: MembershipCountryUtils
) {

    // Get current country ID - uses user's country if logged in, otherwise the membership country setting
    private fun getCurrentCountryId(): Int {
        // The status is read twice and is not cached, so every mapping call sees the current
        // session. A logged-in user with no country id falls back to the SINGAPORE value, not to
        // the membership country setting.
        return if (userStatusCache.getStatus().user != null) {
            userStatusCache.getStatus().user?.countryIdValue ?: MembershipCountryType.SINGAPORE.value
        } else {
            // Reached only when no user is logged in.
            membershipCountryUtils.getCurrentCountry()
        }
    }

    /**
     * The member is mapped only when the response carries member data and is null otherwise.
     * Metadata and banners are always mapped, and absent lists become empty lists. No wallets are
     * passed to HomeData here.
     */
    fun toHomeData(homeData: GetHomeData): HomeData {
        val member = homeData.homeData?.let { toHomeMember(it) }
        val metaData = toMetaData(homeData.metaData)
        val banners = toBanners(homeData.banners)

        return HomeData(member, metaData, banners)
    }

    /**
     * Only the member and the wallets come from the refresh response. Metadata is a
     * default-constructed MetaData and banners is an empty list, so neither reflects the server
     * data.
     */
    fun toHomeRefreshData(homeData: GetHomeRefreshData): HomeData {
        val member = homeData.homeData?.let { toHomeMember(it) }
        val metaData = MetaData()
        val banners = emptyList<Banner>()
        // A null wallet list becomes an empty list rather than null.
        val wallets = homeData.wallets?.let { toWallets(it) } ?: emptyList()

        return HomeData(member, metaData, banners, wallets)
    }

    fun toMetaData(data: GetMetaData): MetaData {
        // The same outlet source is mapped twice, once filtered to the session country and once
        // unfiltered. Reward categories and promotion types are also country-filtered. Countries,
        // activity types, tags, feedback subjects, reward types and nationalities are not.
        return MetaData(
            country = toCountries(data.country),
            activitiesType = toActivitiesTypes(data.activities_Type),
            rewardCategoriesType = toRewardCategoriesTypes(data.categories_Type),
            outletByCurrentCountry = toOutletsForCountry(data.outlet),
            outletAll = toOutlets(data.outlet),
            outletTag = toOutletTags(data.outlet_Tag),
            promotionType = toPromotionTypes(data.promotion_Type),
            feedBackSubject = toFeedBackSubjects(data.feedBack_Subject),
            rewardType = toRewardTypes(data.reward_Type),
            nationality = toNationalities(data.nationalites),
            facebookUrl = data.facebook ?: "",
            instagramUrl = data.instagram ?: "",
            webUrl = data.website ?: "",
            joinUsUrl = data.joinUs ?: "",
            weChatUrl = data.weChat ?: "",
            ratingConfig = data.ratingConfiguration?.map {
                // If ratingConfiguration is absent, the safe call leaves ratingConfig null rather
                // than empty. Inside each entry, every missing number becomes 0.
                RatingConfig(
                    countryId = it.countryId ?: 0,
                    minimumCharacterCount = it.minimumCharacterCount ?: 0,
                    maximumCharacterCount = it.maximumCharacterCount ?: 0,
                    maximumFileSize = it.maximumFileSize ?: 0,
                    dmileReward = it.dmileReward ?: 0
                )
            }
        )
    }

    private fun toCountries(list: List<CountryData>?): List<Country> {
        // A null list yields an empty list. countryId is copied unchanged, without a default.
        return list?.map {
            Country(
                countryId = it.country_Id,
                countryCode = it.country_Code ?: "",
                countryName = it.country_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toActivitiesTypes(list: List<ActivitiesTypeData>?): List<ActivitiesType> {
        return list?.map {
            ActivitiesType(
                activities_id = it.activities_id ?: "",
                activities_type = it.activities_type ?: "",
                activities_description = it.activities_description?.let {
                    // Map known activity descriptions to their display labels
                    when {
                        // The checks run top to bottom and the first case-sensitive substring
                        // match wins. For example, "Exchange Redeemed Items" becomes "Coupons"
                        // because "Exchange" is tested before "Redeemed". A null description
                        // becomes "".
                        it.contains("In-Store Purchases") -> {
                            "Transactions"
                        }

                        it.contains("Reward Won") -> {
                            "Treats"
                        }

                        it.contains("Exchange") -> {
                            "Coupons"
                        }

                        it.contains("Redeemed") -> {
                            "History"
                        }

                        else -> {
                            // Text that matches none of the substrings is kept as it arrived.
                            it
                        }
                    }
                } ?: ""
            )
        } ?: emptyList()
    }

    private fun toRewardCategoriesTypes(list: List<RewardCategoriesTypeData>?): List<RewardCategoriesType> {
        // getCurrentCountryId is evaluated for every element, and only entries whose country_Id
        // equals it survive. For example, with session country 2, entries for country 1 are
        // dropped. A null list gives an empty list.
        return list?.filter { it.country_Id == getCurrentCountryId() }?.map {
            RewardCategoriesType(
                categoriesId = it.categories_Id ?: "",
                categoriesName = it.categories_Name ?: "",
                countryId = it.country_Id,
                countryName = it.country_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toOutletsForCountry(list: List<OutletData>?): List<Outlet> {
        // The session country is re-read for each outlet, and only an exact match keeps it. The
        // result is therefore always a subset of what toOutlets returns for the same input.
        return list?.filter { data ->
            val currentCountryId = getCurrentCountryId()

            when (data.country_Id) {
                currentCountryId -> true
                else -> false
            }
        }?.map {
            Outlet(
                outletId = it.outlet_Id ?: "",
                countryId = it.country_Id,
                countryName = it.country_Name ?: "",
                outletCode = it.outlet_Code ?: "",
                outletName = it.outlet_Name ?: "",
            )
        } ?: emptyList()
    }

    /**
     * No filtering, so this keeps outlets of every country in their original order.
     */
    private fun toOutlets(list: List<OutletData>?): List<Outlet> {
        return list?.map {
            Outlet(
                outletId = it.outlet_Id ?: "",
                countryId = it.country_Id,
                countryName = it.country_Name ?: "",
                outletCode = it.outlet_Code ?: "",
                outletName = it.outlet_Name ?: "",
            )
        } ?: emptyList()
    }

    /**
     * Tags are not country-filtered, and tagId is copied unchanged.
     */
    private fun toOutletTags(list: List<OutletTagData>?): List<OutletTag> {
        return list?.map {
            OutletTag(
                tagId = it.tag_Id,
                countryId = it.country_Id,
                countryName = it.country_Name ?: "",
                tagName = it.tag_Name ?: "",
            )
        } ?: emptyList()
    }

    /**
     * id is copied unchanged, and a missing description becomes "".
     */
    private fun toRewardTypes(list: List<RewardTypeData>?): List<RewardType> {
        return list?.map {
            RewardType(
                id = it.id,
                description = it.description ?: "",
            )
        } ?: emptyList()
    }

    /**
     * Feedback subjects keep all countries, and missing text fields become "".
     */
    private fun toFeedBackSubjects(list: List<FeedBackSubjectData>?): List<FeedBackSubject> {
        return list?.map {
            FeedBackSubject(
                feedsubjectId = it.feedsubject_id ?: "",
                feedsubjectName = it.feedsubject_name ?: "",
                countryId = it.country_Id,
                countryName = it.country_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toPromotionTypes(list: List<PromotionTypeData>?): List<PromotionType> {
        // Same per-element session-country filter as the reward categories.
        return list?.filter { it.country_Id == getCurrentCountryId() }?.map {
            PromotionType(
                promotionId = it.promotion_Id ?: "",
                promotionName = it.promotion_Name ?: "",
                countryId = it.country_Id,
                countryName = it.country_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toNationalities(list: List<NationalityData>?): List<Nationality> {
        // Entries whose nationality is "-" are dropped. A null nationality does not equal "-", so
        // it is kept, mapped to "", and sorts first. Sorting is by plain string order after
        // mapping, so it is case-sensitive.
        return list?.filterNot { it.nationality.equals("-", true) }?.map {
            Nationality(
                it.nationalityID,
                it.nationality ?: "",
            )
        }?.sortedBy { it.nationality } ?: emptyList()
    }

    // Unlocks the tiers and flags the tier matching the user's rank as current
    private fun markCurrentTier(list: List<MembershipTier>): List<MembershipTier> {
        // The tiers are changed in place. This relies on toMembershipTier having built every tier
        // locked and not current.
        val user = userStatusCache.getStatus().user
        // With a known rank, tiers are unlocked in list order up to and including the one whose
        // rankId matches. That tier is marked current and the method returns early, so later tiers
        // stay locked. For example, ranks [1,2,3] with user rank 2 give: 1 unlocked, 2 unlocked
        // and current, 3 locked. If no tier matches, all are unlocked and none is current.
        if (user?.memberRankValue != null) {
            list.forEach { item ->
                if (item.rankId == user.memberRankValue) {
                    item.isLock = false
                    item.isCurrent = true
                    return list
                }

                item.isLock = false
            }
        } else {
            // With no user or no rank, every tier is unlocked and none is marked current.
            list.forEach { item ->
                item.isLock = false
            }
        }

        return list
    }

    /**
     * Input order is kept. A null list becomes an empty list before markCurrentTier runs.
     */
    fun toMembershipTiers(list: List<MembershipTierData>?): List<MembershipTier> {
        val mappedList = mutableListOf<MembershipTier>()
        list?.forEach {
            mappedList.add(toMembershipTier(it))
        }

        return markCurrentTier(mappedList)
    }
    /**
     * A null list yields an empty list. Each banner keeps its position, and missing text and
     * numbers default to "" and 0.
     */
    fun toBanners(list: List<BannerData>?): List<Banner> {
        val bannerList = mutableListOf<Banner>()
        list?.forEach {
            bannerList.add(
                Banner(
                    bannerInApp = it.banner_Inn_App ?: "",
                    bannerInAppValue = it.banner_Inn_App_Value ?: 0,
                    bannerActionUrl = it.banner_Action_Url ?: "",
                    bannerCountry = it.banner_Country ?: "",
                    bannerCountryId = it.banner_Country_Id ?: 0,
                    bannerDescription = it.banner_Description ?: "",
                    // Placeholder dates of year 0001 are shown as empty
                    bannerStartDate = if (dateUtils.formatLongDate(it.banner_Start_Date)
                            .equals("01 Jan 0001", true) ||
                        dateUtils.formatLongDate(it.banner_Start_Date)
                            .equals("0001年 01月 01日", true)
                    ) {
                        ""
                    } else {
                        // formatLongDate runs up to three times per date. Both placeholder checks
                        // compare the formatted text ignoring case, so the outcome depends on the
                        // formatter's output for the current locale.
                        dateUtils.formatLongDate(it.banner_Start_Date)
                    },
                    bannerEndDate = if (dateUtils.formatLongDate(it.banner_End_Date)
                            .equals("01 Jan 0001", true) ||
                        dateUtils.formatLongDate(it.banner_End_Date)
                            .equals("0001年 01月 01日", true)
                    ) {
                        ""
                    } else {
                        dateUtils.formatLongDate(it.banner_End_Date)
                    },
                    bannerId = it.banner_Id ?: "",
                    bannerActionType = it.banner_Action_Type ?: "",
                    bannerActionTypeValue = it.banner_Action_Type_Value ?: 0,
                    bannerMediaImage = it.banner_Media_Image?.let { param ->
                        toBannerMediaImage(param)
                    },
                    bannerMediaType = it.banner_Media_Type ?: "",
                    bannerMediaTypeValue = it.banner_Media_Type_Value ?: 0,
                    bannerMediaUrl = it.banner_Media_Url ?: "",
                    bannerTittle = it.banner_Tittle ?: "",
                )
            )
        }
        // The list is returned in input order.
        return bannerList
    }

    /**
     * spendAmount uses the session country's currency, not a per-record country. spendDate is null
     * when absent or when it starts with "00", as in a year-0001 value. memberdMiles turns a
     * negative value into 0, but null stays null because the 0 default is used only for the
     * comparison.
     */
    fun toActivities(it: ActivitiesData): Activities {
        return Activities(
            galbevexMembershipData = GalbevexMembershipData(
                spendAmount = CurrencyFormatter(getCurrentCountryId()).formatAmount(it.spend_Amount),
                spendDate = if (it.spend_Date != null && !it.spend_Date.startsWith("00")) dateUtils.formatShortDate(
                    it.spend_Date
                ) else null,
                memberdMiles = if ((it.member_galbeVex ?: 0) < 0) 0 else it.member_galbeVex,
                memberRank = it.member_Rank,
                memberRankValue = it.member_Rank_Value,
            ),
            inStorePurchases = toInStorePurchases(it.in_Store_Purchases),
            rewardWon = toRewardWon(it.reward_won),
            exchangedReward = toExchangedRewards(it.exchanged_Reward),
            redeemedStore = toRedeemedStores(it.redeemed_Store),
        )
    }

    /**
     * A null list yields an empty list, and order is kept.
     */
    fun toWallets(list: List<WalletData>?): List<Wallet> {
        val mappedList = mutableListOf<Wallet>()
        list?.let {
            it.forEach { data ->
                mappedList.add(toWallet(data))
            }
        }
        return mappedList
    }


    /**
     * Each record formats its total with its own country id, falling back to the SINGAPORE value.
     * A new CurrencyFormatter is built per record.
     */
    private fun toInStorePurchases(list: List<InStorePurchaseData>?): List<InStorePurchase> {
        val mappedList = mutableListOf<InStorePurchase>()
        list?.forEach {
            mappedList.add(
                InStorePurchase(
                    countryId = it.country_Id ?: MembershipCountryType.SINGAPORE.value,
                    memberId = it.member_Id ?: "",
                    memberSalesOutletName = it.member_Sales_Outlet_Name ?: "",
                    memberSalesId = it.member_Sales_Id ?: "",
                    memberSalesTotal = CurrencyFormatter(
                        it.country_Id ?: MembershipCountryType.SINGAPORE.value
                    ).formatAmount(it.member_Sales_Total),
                    memberSalesdMiles = it.member_Sales_galbeVex ?: 0,
                    memberSalesTranDate = dateUtils.formatDateTimeAmPm(
                        it.member_Sales_Tran_Date
                    ),
                    memberSalesTranTime = dateUtils.formatTime(it.member_Sales_Tran_Time),
                    memberStorePurchaseDescription = if (it.transactionType == "ProductRating") {
                        // The description is picked in this order: ProductRating, then
                        // DMileExpire, then a negative total (refund), else in-store purchase. For
                        // example, type "Sale" with total -12.5 gives the refund text. A null
                        // total counts as 0 and gives the in-store purchase text. Texts come from
                        // the language content current at mapping time.
                        languageUtils.getCurrentLanguageContent().reviewsAndRatings
                    } else if (it.transactionType == "DMileExpire") {
                        languageUtils.getCurrentLanguageContent().dMileExpire
                    } else if ((it.member_Sales_Total
                            ?: 0.0) < 0) languageUtils.getCurrentLanguageContent().refund
                    else languageUtils.getCurrentLanguageContent().inStorePurchase,
                    transactionType = it.transactionType ?: "",
                    memberStorePurchasesStatus = it.member_Store_Purchases_Status ?: 0,
                    dMileMultiplier = it.dMile_Multiplier ?: 0,
                    canRate = it.canRate ?: false,
                )
            )
        }
        // The list is returned in input order.
        return mappedList
    }

    /**
     * Both the date and the time strings are formatted from the same rewardWon_Date value.
     */
    private fun toRewardWon(list: List<RewardWonData>?): List<RewardWon> {
        val mappedList = mutableListOf<RewardWon>()
        list?.forEach {
            mappedList.add(
                RewardWon(
                    rewardWonDate = dateUtils.formatDateTimeAmPm(it.rewardWon_Date),
                    rewardWonTime = dateUtils.formatTime(it.rewardWon_Date),
                    rewardWonStatus = it.rewardWon_Status ?: "",
                    rewardWonStatusValue = it.rewardWon_Status_Value ?: 0,
                    rewardId = it.reward_id ?: "",
                    memberRewardId = it.member_Reward_id ?: "",
                    rewardName = it.reward_Name ?: ""
                )
            )
        }
        return mappedList
    }

    /**
     * Date and time both come from exchanged_Reward_On. The galbeVex value defaults to "", so that
     * field is text rather than a number.
     */
    private fun toExchangedRewards(list: List<ExchangedRewardData>?): List<ExchangedReward> {
        val mappedList = mutableListOf<ExchangedReward>()
        list?.forEach {
            mappedList.add(
                ExchangedReward(
                    exchangedRewardOnDate = dateUtils.formatDateTimeAmPm(it.exchanged_Reward_On),
                    exchangedRewardOnTime = dateUtils.formatTime(it.exchanged_Reward_On),
                    exchangedRewardStatus = it.exchanged_Reward_Status ?: "",
                    exchangedRewardStatusValue = it.exchanged_Reward_Status_Value ?: 0,
                    exchangedRewarddMiles = it.exchanged_Reward_galbeVex ?: "",
                    rewardId = it.reward_id ?: "",
                    rewardName = it.reward_name ?: "",
                    memberRewardId = it.member_Reward_id ?: ""
                )
            )
        }
        return mappedList
    }

    /**
     * Date and time both come from redeemed_Date, with the same defaults as the other history
     * lists.
     */
    private fun toRedeemedStores(list: List<RedeemedStoreData>?): List<RedeemedStore> {
        val mappedList = mutableListOf<RedeemedStore>()
        list?.forEach {
            mappedList.add(
                RedeemedStore(
                    redeemedDate = dateUtils.formatDateTimeAmPm(it.redeemed_Date),
                    redeemedTime = dateUtils.formatTime(it.redeemed_Date),
                    redeemedStatus = it.redeemed_Status ?: "",
                    redeemedStatusValue = it.redeemed_Status_Value ?: 0,
                    rewardId = it.reward_id ?: "",
                    rewardName = it.reward_name ?: "",
                    memberRewardId = it.member_Reward_id ?: ""
                )
            )
        }
        return mappedList
    }

    private fun toHomeMember(data: HomeMemberData): HomeMember {
        return HomeMember(
            memberBarcodeUrl = data.member_Barcode_Url,
            memberCode = data.member_Code ?: "",
            memberCountry = data.member_Country ?: "",
            memberCountryValue = data.member_Country_Value,
            memberId = data.member_Id ?: "",
            memberRank = data.member_Rank ?: "",
            memberRankUp = data.member_Rank_Up ?: "0",
            memberRankValue = data.member_Rank_Value ?: 0,
            memberRegisterDate = data.member_Register_Date ?: "",
            memberSpendingAmount = data.member_Spending_Amount,
            memberMaintainAmount = data.member_Maintain_Amount,
            formattedMemberMaintainAmount = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.member_Maintain_Amount
            ),
            memberRankUpAmount = data.member_RankUp_Amount,
            formattedMemberRankUpAmount = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.member_RankUp_Amount
            ),
            memberFirstName = data.member_First_Name ?: "",
            memberLastName = data.member_Last_Name ?: "",
            memberdMilesAmount = if (data.member_galbeVex_Amount < 0) 0 else data.member_galbeVex_Amount,
            memberRankUpProgress = data.member_Rank_Up_Progress,
            memberAlertCount = data.member_New_Alert_Count,
            formattedMemberRankUp = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.member_Rank_Up?.toDouble()
            ),
            memberEmail = data.member_Email ?: "",
            memberBirthday = dateUtils.formatDate(data.member_Birthday),
            previousAnniversaryDate = data.previousAnniversaryDate ?: "",
            nextAnniversaryDate = data.nextAnniversaryDate ?: "",
            sushi_count = data.sushi_count ?: 0,
            isStay = data.isStay,
            exchangableActualAmount = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.exchangable_Actual_Amount
            ).substringBefore(".").trim(),
            memberGalbevexExpireDate = data.member_Galbevex_Expire_Date ?: ""
        )
    }

    /**
     * The expiry and redeem dates are formatted, while the issue and received dates are copied
     * raw. rewardRedeemedOn joins the long date and the time with ", ", so it contains that
     * separator even when reward_redeem_on is null. The outlet list is read twice: once for the
     * outlet models and once for the joined names.
     */
    private fun toWallet(data: WalletData): Wallet {
        return Wallet(
            memberRewardId = data.member_reward_id,
            rewardDeductionAmount = data.reward_Deduction_Amount,
            rewardCode = data.reward_code ?: "",
            rewardDescription = data.reward_description ?: "",
            rewardTerms = data.reward_terms ?: "",
            rewardCountry = data.reward_country ?: "",
            rewardCountryId = data.reward_country_id,
            rewardGalbeVexAmount = data.reward_galbeVex_Amount,
            rewardImageUrl = data.reward_Image_Url ?: "",
            rewardExpiredOn = dateUtils.formatLongDate(data.reward_expired_on ?: ""),
            rewardId = data.reward_id,
            rewardIssueOn = data.reward_issue_on ?: "",
            rewardName = data.reward_name ?: "",
            rewardReceivedOn = data.reward_received_on ?: "",
            rewardRedeemedOn = dateUtils.formatLongDate(data.reward_redeem_on ?: "") + ", " + dateUtils.formatTime(data.reward_redeem_on ?: ""),
            rewardStatus = data.reward_status ?: "",
            rewardStatusValue = data.reward_status_value,
            rewardThumbnailImageUrl = data.reward_thumbnail_Image_Url ?: "",
            rewardType = data.reward_type ?: "",
            rewardTypeValue = data.reward_type_value,
            rewardOutletList = toWalletOutlets(data.reward_outlet_list),
            rewardImage = data.reward_Image?.let { image -> toWalletImage(image) },
            rewardImageList = toWalletImages(data.reward_image_list),
            rewardOutletNameList = joinOutletNames(data.reward_outlet_list)
        )
    }

    /**
     * Only entries flagged as background are dropped. Null entries pass the filter and become
     * default images, so every result has imageIsBackground false. A null list yields an empty
     * list.
     */
    private fun toWalletImages(list: List<WalletImageData?>?): List<WalletImage> {
        return list
            ?.filter { it?.image_Is_Background != true }
            ?.map {
                WalletImage(
                    imageIsBackground = it?.image_Is_Background ?: false,
                    imageIsDefault = it?.image_Is_Default ?: false,
                    imageUrl = it?.image_Url ?: "",
                    imageThumbnailUrl = it?.image_Thumbnail_Url ?: "",
                    imageDisplayOrder = it?.image_Display_Order ?: 0
                )
            } ?: emptyList()
    }

    /**
     * Unlike the list mapping, the single image is not filtered, so it may be a background image.
     */
    private fun toWalletImage(data: WalletImageData): WalletImage {
        return WalletImage(
            imageIsBackground = data.image_Is_Background ?: false,
            imageIsDefault = data.image_Is_Default ?: false,
            imageUrl = data.image_Url ?: "",
            imageThumbnailUrl = data.image_Thumbnail_Url ?: "",
            imageDisplayOrder = data.image_Display_Order ?: 0,
        )
    }

    private fun toWalletOutlets(list: List<WalletOutletData?>?): List<WalletOutlet> {
        // Null entries become outlets with "" fields and countryId 0, so the result always has the
        // same length as the input.
        return list?.map {
            WalletOutlet(
                rewardId = it?.reward_Id ?: "",
                outletId = it?.outlet_Id ?: "",
                outletCode = it?.outlet_Code ?: "",
                outletName = it?.outlet_Name ?: "",
                country = it?.country ?: "",
                countryId = it?.country_Id ?: 0
            )
        } ?: emptyList()
    }

    /**
     * Names are joined with newlines, and null entries leave empty lines: [A, null, B] gives
     * "A\n\nB". A null or empty list gives "".
     */
    fun joinOutletNames(list: List<WalletOutletData?>?): String {
        return if (!list.isNullOrEmpty()) {
            TextUtils.join("\n", list.map { it?.outlet_Name ?: "" })
        } else ""
    }

    /**
     * Missing type text, type value and URL default to "", 0 and "".
     */
    private fun toBannerMediaImage(data: BannerData.BannerMediaImageData): Banner.BannerMediaImage {
        return Banner.BannerMediaImage(
            imageType = data.image_Type ?: "",
            imageTypeValue = data.image_Type_Value ?: 0,
            imageUrl = data.image_Url ?: "",
        )
    }

    /**
     * Every tier starts locked and not current, which markCurrentTier depends on. The currency
     * code and formatted next-tier amount use the session country, not the tier's own
     * countryValue.
     */
    private fun toMembershipTier(data: MembershipTierData): MembershipTier {
        return MembershipTier(
            rankId = data.rank_Id,
            rankDescription = data.rank_Description,
            galbevexAmount = data.galbeVex_Amount,
            spentAmount = data.spent_Amount,
            formattedNextTierAmount = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.next_Tier_Amount
            ),
            nextTierAmount = data.next_Tier_Amount,
            country = data.country,
            countryValue = data.country_Value,
            statusValue = data.status_Value,
            isLock = true,
            isCurrent = false,
            currency = CurrencyFormatter(getCurrentCountryId()).getCurrencyCode()
        )
    }

    /**
     * One country id, falling back to the SINGAPORE value, formats every amount here and is passed
     * on to the items. The date is formatted as a long date, and the time is formatted from its
     * own field. The sale campaign is mapped only when present and is null otherwise.
     */
    fun toStorePurchaseDetail(it: StorePurchaseDetailData): StorePurchaseDetail {
        return StorePurchaseDetail(
            countryId = it.country_Id ?: MembershipCountryType.SINGAPORE.value,
            memberSalesTranNo = it.member_Sales_Tran_No ?: "",
            memberSalesGST = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_GST),
            memberSalesSubtotal = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_Subtotal),
            memberSalesRounding = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_Rounding),
            memberSalesItem = toMemberSalesItems(
                it.member_Sales_Item,
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ),
            memberId = it.member_Id ?: "",
            memberSalesOutletName = it.member_Sales_Outlet_Name ?: "",
            memberSalesId = it.member_Sales_Id ?: "",
            memberSalesTotal = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_Total),
            memberSalesdMiles = it.member_Sales_galbeVex ?: 0,
            memberSalesTranDate = dateUtils.formatLongDate(it.member_Sales_Tran_Date ?: ""),
            memberSalesTranTime = dateUtils.formatTime(it.member_Sales_Tran_Time ?: ""),
            memberStorePurchaseDescription = it.member_Store_Purchase_Description ?: "",
            memberStorePurchasesStatus = it.member_Store_Purchases_Status ?: 0,
            isCampaignActive = it.is_Campaign_Active ?: false,
            canRate = it.can_Rate ?: false,
            memberSaleCampaign = if (it.member_Sale_Campaign != null) toMemberSaleCampaign(it.member_Sale_Campaign) else null
        )
    }

    /**
     * Missing galbeVex values and a missing multiplier default to 0.
     */
    private fun toMemberSaleCampaign(data: MemberSaleCampaignData): MemberSaleCampaign {
        // A missing campaign name becomes "".
        return MemberSaleCampaign(
            campaignName = data.campaign_Name ?: "",
            originalMemberSalesGalbeVex = data.original_Member_Sales_galbeVex ?: 0,
            dMileMultiplier = data.dMile_Multiplier ?: 0
        )
    }

    private fun toMemberSalesItems(
        item: List<MemberSalesItemData>?,
        countryID: Int
    ): List<MemberSalesItem> {
        // Each item's amounts use the purchase's country id. Description and quantity are copied
        // unchanged, and a missing rating status becomes -1.
        val mapItems = mutableListOf<MemberSalesItem>()
        item?.forEach {
            mapItems.add(
                MemberSalesItem(
                    memberSalesTranDetailId = it.memberSalesTranDetailId ?: "",
                    itemDescription = it.item_Description,
                    itemQuantity = it.item_Quantity,
                    itemUnitPrice = CurrencyFormatter(countryID).formatAmount(it.item_Unit_Price),
                    itemDiscount = CurrencyFormatter(countryID).formatAmount(it.item_discount),
                    itemAmount = CurrencyFormatter(countryID).formatAmount(it.item_Amount),
                    ratingStatus = it.ratingStatus ?: -1,
                    productSKU = it.product_SKU ?: ""
                )
            )
        }
        // Items are returned in input order, and a null list gives an empty list.
        return mapItems
    }

}
