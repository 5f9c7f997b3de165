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
        // A logged-in user whose countryIdValue is null falls back to Singapore, not to the
        // membership country setting. The membership setting is used only when no user is present.
        return if (userStatusCache.getStatus().user != null) {
            userStatusCache.getStatus().user?.countryIdValue ?: MembershipCountryType.SINGAPORE.value
        } else {
            membershipCountryUtils.getCurrentCountry()
        }
    }

    fun toHomeData(homeData: GetHomeData): HomeData {
        // A null homeData leaves the member null rather than building an empty one.
        val member = homeData.homeData?.let { toHomeMember(it) }
        val metaData = toMetaData(homeData.metaData)
        val banners = toBanners(homeData.banners)

        return HomeData(member, metaData, banners)
    }

    fun toHomeRefreshData(homeData: GetHomeRefreshData): HomeData {
        val member = homeData.homeData?.let { toHomeMember(it) }
        // A refresh carries only the member and wallets. Metadata and banners are empty
        // placeholders, so callers must keep those from an earlier full load.
        val metaData = MetaData()
        val banners = emptyList<Banner>()
        val wallets = homeData.wallets?.let { toWallets(it) } ?: emptyList()

        return HomeData(member, metaData, banners, wallets)
    }

    fun toMetaData(data: GetMetaData): MetaData {
        // outletForCountry and outlet are both built from data.outlet. Only the first is limited
        // to the current country.
        return MetaData(
            country = toCountries(data.country),
            activitiesType = toActivitiesTypes(data.activities_Type),
            rewardCategoriesType = toRewardCategoriesTypes(data.categories_Type),
            outletForCountry = toOutletsForCountry(data.outlet),
            outlet = toOutlets(data.outlet),
            outletTag = toOutletTags(data.outlet_Tag),
            promotionType = toPromotionTypes(data.promotion_Type),
            feedBackSubject = toFeedBackSubjects(data.feedBack_Subject),
            rewardType = toRewardTypes(data.reward_Type),
            nationalite = toNationalities(data.nationalites),
            facebook = data.facebook ?: "",
            instagram = data.instagram ?: "",
            website = data.website ?: "",
            joinUs = data.joinUs ?: "",
            weChat = data.weChat ?: "",
            ratingConfiguration = data.ratingConfiguration?.map {
                // Missing numeric fields default to 0. A null ratingConfiguration stays null,
                // unlike the other lists here, which become empty.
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

    /**
     * A null list gives an empty list. country_Id is copied without a default.
     */
    private fun toCountries(list: List<CountryData>?): List<Country> {
        return list?.map {
            Country(
                country_Id = it.country_Id,
                country_Code = it.country_Code ?: "",
                country_Name = it.country_Name ?: "",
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
                        // Branches are tested in order with substring matching, and the first hit
                        // wins. A description containing both "Exchange" and "Redeemed" becomes
                        // "Coupons". Text matching none of them passes through unchanged.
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
                            it
                        }
                    }
                } ?: ""
            )
        } ?: emptyList()
    }

    private fun toRewardCategoriesTypes(list: List<RewardCategoriesTypeData>?): List<RewardCategoriesType> {
        // getCurrentCountryId() runs once per element, so the filter follows the login state at
        // mapping time. Items with a null country_Id never match and are dropped.
        return list?.filter { it.country_Id == getCurrentCountryId() }?.map {
            RewardCategoriesType(
                categories_Id = it.categories_Id ?: "",
                categories_Name = it.categories_Name ?: "",
                country_Id = it.country_Id,
                country_Name = it.country_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toOutletsForCountry(list: List<OutletData>?): List<Outlet> {
        return list?.filter { data ->
            val currentCountryId = getCurrentCountryId()

            // Only outlets whose country_Id equals the current country are kept. toOutlets maps
            // the same source list without this filter, so MetaData carries both views.
            when (data.country_Id) {
                currentCountryId -> true
                else -> false
            }
        }?.map {
            Outlet(
                outlet_Id = it.outlet_Id ?: "",
                country_Id = it.country_Id,
                country_Name = it.country_Name ?: "",
                outlet_Code = it.outlet_Code ?: "",
                outlet_Name = it.outlet_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toOutlets(list: List<OutletData>?): List<Outlet> {
        return list?.map {
            Outlet(
                outlet_Id = it.outlet_Id ?: "",
                country_Id = it.country_Id,
                country_Name = it.country_Name ?: "",
                outlet_Code = it.outlet_Code ?: "",
                outlet_Name = it.outlet_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toOutletTags(list: List<OutletTagData>?): List<OutletTag> {
        return list?.map {
            OutletTag(
                tag_Id = it.tag_Id,
                country_Id = it.country_Id,
                country_Name = it.country_Name ?: "",
                tag_Name = it.tag_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toRewardTypes(list: List<RewardTypeData>?): List<RewardType> {
        // A null list gives an empty list. The id is copied without a default.
        return list?.map {
            RewardType(
                id = it.id,
                description = it.description ?: "",
            )
        } ?: emptyList()
    }

    private fun toFeedBackSubjects(list: List<FeedBackSubjectData>?): List<FeedBackSubject> {
        return list?.map {
            FeedBackSubject(
                feedback_id = it.feedsubject_id ?: "",
                feedback_name = it.feedsubject_name ?: "",
                country_Id = it.country_Id,
                country_Name = it.country_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toPromotionTypes(list: List<PromotionTypeData>?): List<PromotionType> {
        return list?.filter { it.country_Id == getCurrentCountryId() }?.map {
            PromotionType(
                promotion_Id = it.promotion_Id ?: "",
                promotion_Name = it.promotion_Name ?: "",
                country_Id = it.country_Id,
                country_Name = it.country_Name ?: "",
            )
        } ?: emptyList()
    }

    private fun toNationalities(list: List<NationalityData>?): List<Nationality> {
        // A null nationality is not equal to "-", so it is kept and mapped to "". The sort runs on
        // the mapped names, so such entries sort first. The "-" match ignores case.
        return list?.filterNot { it.nationality.equals("-", true) }?.map {
            Nationality(
                it.nationalityID,
                it.nationality ?: "",
            )
        }?.sortedBy { it.nationality } ?: emptyList()
    }

    // Unlocks the tiers and flags the tier matching the user's rank as current
    private fun markCurrentTier(list: List<MembershipTier>): List<MembershipTier> {
        // Tiers are walked in list order and unlocked until the one whose rankId equals the user's
        // rank. That tier is also flagged current, and the early return leaves every later tier
        // locked as toMembershipTier created it. With no rank, or a rank matching no tier, every
        // tier ends up unlocked and none is current. Items are changed in place and the same list
        // is returned.
        val user = userStatusCache.getStatus().user
        if (user?.memberRankValue != null) {
            list.forEach { item ->
                if (item.rankId == user.memberRankValue) {
                    item.lock = false
                    item.current = true
                    return list
                }

                item.lock = false
            }
        } else {
            list.forEach { item ->
                item.lock = false
            }
        }

        return list
    }

    fun toMembershipTiers(list: List<MembershipTierData>?): List<MembershipTier> {
        val mappedList = mutableListOf<MembershipTier>()
        list?.forEach {
            mappedList.add(toMembershipTier(it))
        }

        // markCurrentTier relies on every tier starting with lock = true and current = false, as
        // set in toMembershipTier. The input order decides which tiers count as below the user's
        // rank.
        return markCurrentTier(mappedList)
    }
    /**
     * Banners keep server order, and a null list gives no banners.
     */
    fun toBanners(list: List<BannerData>?): List<Banner> {
        val bannerList = mutableListOf<Banner>()
        list?.forEach {
            bannerList.add(
                Banner(
                    banner_Inn_App = it.banner_Inn_App ?: "",
                    banner_Inn_App_Value = it.banner_Inn_App_Value ?: 0,
                    banner_Action_Url = it.banner_Action_Url ?: "",
                    banner_Country = it.banner_Country ?: "",
                    banner_Country_Id = it.banner_Country_Id ?: 0,
                    banner_Description = it.banner_Description ?: "",
                    // Placeholder dates of year 0001 are shown as empty
                    banner_Start_Date = if (dateUtils.formatLongDate(it.banner_Start_Date)
                            .equals("01 Jan 0001", true) ||
                        dateUtils.formatLongDate(it.banner_Start_Date)
                            .equals("0001年 01月 01日", true)
                    ) {
                        ""
                    } else {
                        dateUtils.formatLongDate(it.banner_Start_Date)
                    },
                    banner_End_Date = if (dateUtils.formatLongDate(it.banner_End_Date)
                            .equals("01 Jan 0001", true) ||
                        dateUtils.formatLongDate(it.banner_End_Date)
                            .equals("0001年 01月 01日", true)
                    ) {
                        ""
                    } else {
                        dateUtils.formatLongDate(it.banner_End_Date)
                    },
                    banner_Id = it.banner_Id ?: "",
                    banner_Action_Type = it.banner_Action_Type ?: "",
                    banner_Action_Type_Value = it.banner_Action_Type_Value ?: 0,
                    banner_Media_Image = it.banner_Media_Image?.let { param ->
                        toBannerMediaImage(param)
                    },
                    banner_Media_Type = it.banner_Media_Type ?: "",
                    banner_Media_Type_Value = it.banner_Media_Type_Value ?: 0,
                    banner_Media_Url = it.banner_Media_Url ?: "",
                    banner_Tittle = it.banner_Tittle ?: "",
                )
            )
        }
        return bannerList
    }

    fun toActivities(it: ActivitiesData): Activities {
        return Activities(
            galbevexMembershipData = GalbevexMembershipData(
                spend_Amount = CurrencyFormatter(getCurrentCountryId()).formatAmount(it.spend_Amount),
                member_Maintain_Date = if (it.spend_Date != null && !it.spend_Date.startsWith("00")) dateUtils.formatShortDate(
                    it.spend_Date
                ) else null,
                member_galbeVex = if ((it.member_galbeVex ?: 0) < 0) 0 else it.member_galbeVex,
                member_Rank = it.member_Rank,
                member_Rank_Value = it.member_Rank_Value,
            ),
            in_Store_Purchases = toInStorePurchases(it.in_Store_Purchases),
            reward_won = toRewardWon(it.reward_won),
            exchanged_Reward = toExchangedRewards(it.exchanged_Reward),
            redeemed_Store = toRedeemedStores(it.redeemed_Store),
        )
    }

    /**
     * A null list gives an empty list, and wallet order is kept.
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
     * Rows are mapped in server order, and a null list gives an empty list.
     */
    private fun toInStorePurchases(list: List<InStorePurchaseData>?): List<InStorePurchase> {
        val mappedList = mutableListOf<InStorePurchase>()
        list?.forEach {
            mappedList.add(
                InStorePurchase(
                    country_Id = it.country_Id ?: MembershipCountryType.SINGAPORE.value,
                    member_Id = it.member_Id ?: "",
                    member_Sales_Outlet_Name = it.member_Sales_Outlet_Name ?: "",
                    member_Sales_Id = it.member_Sales_Id ?: "",
                    member_Sales_Total = CurrencyFormatter(
                        it.country_Id ?: MembershipCountryType.SINGAPORE.value
                    ).formatAmount(it.member_Sales_Total),
                    member_Sales_galbeVex = it.member_Sales_galbeVex ?: 0,
                    member_Sales_Tran_Date = dateUtils.formatDateTimeAmPm(
                        it.member_Sales_Tran_Date
                    ),
                    member_Sales_Tran_Time = dateUtils.formatTime(it.member_Sales_Tran_Time),
                    member_Sales_Description = if (it.transactionType == "ProductRating") {
                        languageUtils.getCurrentLanguageContent().reviewsAndRatings
                    } else if (it.transactionType == "DMileExpire") {
                        languageUtils.getCurrentLanguageContent().dMileExpire
                    } else if ((it.member_Sales_Total
                            ?: 0.0) < 0) languageUtils.getCurrentLanguageContent().refund
                    else languageUtils.getCurrentLanguageContent().inStorePurchase,
                    transactionType = it.transactionType ?: "",
                    member_Store_Purchases_Status = it.member_Store_Purchases_Status ?: 0,
                    dMile_Multiplier = it.dMile_Multiplier ?: 0,
                    canRate = it.canRate ?: false,
                )
            )
        }
        return mappedList
    }

    private fun toRewardWon(list: List<RewardWonData>?): List<RewardWon> {
        val mappedList = mutableListOf<RewardWon>()
        list?.forEach {
            mappedList.add(
                RewardWon(
                    rewardWon_Date = dateUtils.formatDateTimeAmPm(it.rewardWon_Date),
                    rewardWon_Time = dateUtils.formatTime(it.rewardWon_Date),
                    rewardWon_Status = it.rewardWon_Status ?: "",
                    rewardWon_Status_Value = it.rewardWon_Status_Value ?: 0,
                    reward_id = it.reward_id ?: "",
                    member_Reward_id = it.member_Reward_id ?: "",
                    reward_Name = it.reward_Name ?: ""
                )
            )
        }
        return mappedList
    }

    private fun toExchangedRewards(list: List<ExchangedRewardData>?): List<ExchangedReward> {
        val mappedList = mutableListOf<ExchangedReward>()
        list?.forEach {
            mappedList.add(
                ExchangedReward(
                    exchanged_Reward_Date = dateUtils.formatDateTimeAmPm(it.exchanged_Reward_On),
                    exchanged_Reward_Time = dateUtils.formatTime(it.exchanged_Reward_On),
                    exchanged_Reward_Status = it.exchanged_Reward_Status ?: "",
                    exchanged_Reward_Status_Value = it.exchanged_Reward_Status_Value ?: 0,
                    exchanged_Reward_galbeVex = it.exchanged_Reward_galbeVex ?: "",
                    reward_id = it.reward_id ?: "",
                    reward_name = it.reward_name ?: "",
                    member_Reward_id = it.member_Reward_id ?: ""
                )
            )
        }
        return mappedList
    }

    private fun toRedeemedStores(list: List<RedeemedStoreData>?): List<RedeemedStore> {
        val mappedList = mutableListOf<RedeemedStore>()
        list?.forEach {
            mappedList.add(
                RedeemedStore(
                    redeemed_Date = dateUtils.formatDateTimeAmPm(it.redeemed_Date),
                    redeemed_Time = dateUtils.formatTime(it.redeemed_Date),
                    redeemed_Status = it.redeemed_Status ?: "",
                    redeemed_Status_Value = it.redeemed_Status_Value ?: 0,
                    reward_id = it.reward_id ?: "",
                    reward_name = it.reward_name ?: "",
                    member_Reward_id = it.member_Reward_id ?: ""
                )
            )
        }
        return mappedList
    }

    private fun toHomeMember(data: HomeMemberData): HomeMember {
        return HomeMember(
            member_Barcode_Url = data.member_Barcode_Url,
            member_Code = data.member_Code ?: "",
            member_Country = data.member_Country ?: "",
            member_Country_Value = data.member_Country_Value,
            member_Id = data.member_Id ?: "",
            member_Rank = data.member_Rank ?: "",
            member_Rank_Up = data.member_Rank_Up ?: "0",
            member_Rank_Up_Value = data.member_Rank_Value ?: 0,
            member_Register_Date = data.member_Register_Date ?: "",
            member_Spending_Amount = data.member_Spending_Amount,
            member_Maintain_Amount = data.member_Maintain_Amount,
            member_Maintain_Amount_text = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.member_Maintain_Amount
            ),
            member_RankUp_Amount = data.member_RankUp_Amount,
            member_RankUp_Amount_text = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.member_RankUp_Amount
            ),
            member_First_Name = data.member_First_Name ?: "",
            member_Last_Name = data.member_Last_Name ?: "",
            member_galbeVex = if (data.member_galbeVex_Amount < 0) 0 else data.member_galbeVex_Amount,
            member_Rank_Up_Progress = data.member_Rank_Up_Progress,
            member_New_Alert_Count = data.member_New_Alert_Count,
            member_galbeVex_suggestion = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.member_Rank_Up?.toDouble()
            ),
            member_Email = data.member_Email ?: "",
            member_Birthday = dateUtils.formatDate(data.member_Birthday),
            member_Previous_Anniversary_Date = data.previousAnniversaryDate ?: "",
            member_Next_Anniversary_Date = data.nextAnniversaryDate ?: "",
            sushi_count = data.sushi_count ?: 0,
            is_Stay = data.isStay,
            member_exchangable_actual_amount = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.exchangable_Actual_Amount
            ).substringBefore(".").trim(),
            member_galbevex_expire_date = data.member_Galbevex_Expire_Date ?: ""
        )
    }

    private fun toWallet(data: WalletData): Wallet {
        return Wallet(
            member_reward_id = data.member_reward_id,
            reward_Deduction_Amount = data.reward_Deduction_Amount,
            reward_code = data.reward_code ?: "",
            reward_description = data.reward_description ?: "",
            reward_terms = data.reward_terms ?: "",
            reward_country = data.reward_country ?: "",
            reward_country_id = data.reward_country_id,
            reward_galbeVex_Amount = data.reward_galbeVex_Amount,
            reward_Image_Url = data.reward_Image_Url ?: "",
            reward_expired_on = dateUtils.formatLongDate(data.reward_expired_on ?: ""),
            reward_id = data.reward_id,
            reward_issue_on = data.reward_issue_on ?: "",
            reward_name = data.reward_name ?: "",
            reward_received_on = data.reward_received_on ?: "",
            reward_redeem_on = dateUtils.formatLongDate(data.reward_redeem_on ?: "") + ", " + dateUtils.formatTime(data.reward_redeem_on ?: ""),
            reward_status = data.reward_status ?: "",
            reward_status_value = data.reward_status_value,
            reward_thumbnail_Image_Url = data.reward_thumbnail_Image_Url ?: "",
            reward_type = data.reward_type ?: "",
            reward_type_value = data.reward_type_value,
            reward_outlet_list = toWalletOutlets(data.reward_outlet_list),
            reward_Image = data.reward_Image?.let { image -> toWalletImage(image) },
            reward_image_list = toWalletImages(data.reward_image_list),
            reward_outlet_names = joinOutletNames(data.reward_outlet_list)
        )
    }

    private fun toWalletImages(list: List<WalletImageData?>?): List<WalletImage> {
        // Entries flagged as background are removed, so every mapped image has image_Is_Background
        // = false. Null entries pass the filter and become images with empty URLs and display
        // order 0.
        return list
            ?.filter { it?.image_Is_Background != true }
            ?.map {
                WalletImage(
                    image_Is_Background = it?.image_Is_Background ?: false,
                    image_Is_Default = it?.image_Is_Default ?: false,
                    image_Url = it?.image_Url ?: "",
                    image_Thumbnail_Url = it?.image_Thumbnail_Url ?: "",
                    image_Display_Order = it?.image_Display_Order ?: 0
                )
            } ?: emptyList()
    }

    private fun toWalletImage(data: WalletImageData): WalletImage {
        return WalletImage(
            image_Is_Background = data.image_Is_Background ?: false,
            image_Is_Default = data.image_Is_Default ?: false,
            image_Url = data.image_Url ?: "",
            image_Thumbnail_Url = data.image_Thumbnail_Url ?: "",
            image_Display_Order = data.image_Display_Order ?: 0,
        )
    }

    private fun toWalletOutlets(list: List<WalletOutletData?>?): List<WalletOutlet> {
        // Null entries become outlets with empty fields, so the output keeps the same size and
        // order as the input.
        return list?.map {
            WalletOutlet(
                reward_Id = it?.reward_Id ?: "",
                outlet_Id = it?.outlet_Id ?: "",
                outlet_Code = it?.outlet_Code ?: "",
                outlet_Name = it?.outlet_Name ?: "",
                country = it?.country ?: "",
                country_Id = it?.country_Id ?: 0
            )
        } ?: emptyList()
    }

    /**
     * Outlet names go one per line, in list order. A null or empty list gives "".
     */
    fun joinOutletNames(list: List<WalletOutletData?>?): String {
        return if (!list.isNullOrEmpty()) {
            TextUtils.join("\n", list.map { it?.outlet_Name })
        } else ""
    }

    /**
     * Missing fields default to empty text or 0.
     */
    private fun toBannerMediaImage(data: BannerData.BannerMediaImageData): Banner.BannerMediaImage {
        return Banner.BannerMediaImage(
            image_Type = data.image_Type ?: "",
            image_Type_Value = data.image_Type_Value ?: 0,
            image_Url = data.image_Url ?: "",
        )
    }

    private fun toMembershipTier(data: MembershipTierData): MembershipTier {
        return MembershipTier(
            rank_Id = data.rank_Id,
            rank_Description = data.rank_Description,
            galbeVex_Amount = data.galbeVex_Amount,
            spent_Amount = data.spent_Amount,
            next_Tier_Amount_text = CurrencyFormatter(getCurrentCountryId()).formatAmount(
                data.next_Tier_Amount
            ),
            next_Tier_Amount = data.next_Tier_Amount,
            country = data.country,
            country_Id = data.country_Value,
            status_Value = data.status_Value,
            lock = true,
            current = false,
            currency = CurrencyFormatter(getCurrentCountryId()).getCurrencyCode()
        )
    }

    /**
     * One country, with Singapore as fallback, drives every amount here and the item list. This
     * keeps totals, tax, rounding and line items in the same currency.
     */
    fun toStorePurchaseDetail(it: StorePurchaseDetailData): StorePurchaseDetail {
        return StorePurchaseDetail(
            country_Id = it.country_Id ?: MembershipCountryType.SINGAPORE.value,
            member_Sales_Tran_No = it.member_Sales_Tran_No ?: "",
            member_Sales_GST = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_GST),
            member_Sales_Subtotal = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_Subtotal),
            member_Sales_Rounding = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_Rounding),
            member_Sales_Items = toMemberSalesItems(
                it.member_Sales_Item,
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ),
            member_Id = it.member_Id ?: "",
            member_Sales_Outlet_Name = it.member_Sales_Outlet_Name ?: "",
            member_Sales_Id = it.member_Sales_Id ?: "",
            member_Sales_Total = CurrencyFormatter(
                it.country_Id ?: MembershipCountryType.SINGAPORE.value
            ).formatAmount(it.member_Sales_Total),
            member_Sales_galbeVex = it.member_Sales_galbeVex ?: 0,
            member_Sales_Tran_Date = dateUtils.formatLongDate(it.member_Sales_Tran_Date ?: ""),
            member_Sales_Tran_Time = dateUtils.formatTime(it.member_Sales_Tran_Time ?: ""),
            member_Store_Purchase_Description = it.member_Store_Purchase_Description ?: "",
            member_Store_Purchases_Status = it.member_Store_Purchases_Status ?: 0,
            is_Campaign_Active = it.is_Campaign_Active ?: false,
            can_Rate = it.can_Rate ?: false,
            member_Sale_Campaign = if (it.member_Sale_Campaign != null) toMemberSaleCampaign(it.member_Sale_Campaign) else null
        )
    }

    /**
     * Missing galbeVex values and a missing multiplier default to 0.
     */
    private fun toMemberSaleCampaign(data: MemberSaleCampaignData): MemberSaleCampaign {
        return MemberSaleCampaign(
            campaign_Name = data.campaign_Name ?: "",
            original_Member_Sales_galbeVex = data.original_Member_Sales_galbeVex ?: 0,
            dMile_Multiplier = data.dMile_Multiplier ?: 0
        )
    }

    /**
     * The country is passed in so item prices use the sale's currency rather than the current
     * country's.
     */
    private fun toMemberSalesItems(
        item: List<MemberSalesItemData>?,
        countryID: Int
    ): List<MemberSalesItem> {
        val mapItems = mutableListOf<MemberSalesItem>()
        item?.forEach {
            mapItems.add(
                MemberSalesItem(
                    memberSalesTranDetailId = it.memberSalesTranDetailId ?: "",
                    item_Description = it.item_Description,
                    item_Quantity = it.item_Quantity,
                    item_Unit_Price = CurrencyFormatter(countryID).formatAmount(it.item_Unit_Price),
                    item_discount_text = CurrencyFormatter(countryID).formatAmount(it.item_discount),
                    item_Amount = CurrencyFormatter(countryID).formatAmount(it.item_Amount),
                    ratingStatus = it.ratingStatus ?: -1,
                    product_Sku = it.product_SKU ?: ""
                )
            )
        }
        return mapItems
    }

}
