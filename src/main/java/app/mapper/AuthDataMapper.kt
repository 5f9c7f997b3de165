/*
 * Turns auth and metadata responses into domain models, using empty strings for missing text
 * fields and empty lists for most missing collections. toUser and registrationToUser each build a
 * User from login or registration data; only toUser also switches the UI language to fit the
 * user's country through languageUtils. toMetaData builds its lists through private GetMetaData
 * extensions. Outlets, reward categories and promotion types are narrowed to one country chosen by
 * resolveCountryId from the session store or the membership country helper, while countries, tags,
 * feedback subjects, reward types and the full outlet list stay unfiltered.
 */
package app.mapper

import app.session.UserStatusStore
import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.auth.GetMetaData
import com.belvitec.data.delegate.model.response.auth.RegistrationData
import com.belvitec.data.delegate.model.response.auth.UserData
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
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.MembershipCountryUtils

class AuthDataMapper(
    private val dateUtils: DateFormatter,
    private val languageUtils: LanguageUtils,
    private val userStatusCache: UserStatusStore,
    private val membershipCountryUtils: MembershipCountryUtils,
) {


    /**
     * Prefers the logged-in user's country, falling back to Singapore's value when that user has
     * no countryIdValue; only when the store holds no user at all does it ask
     * membershipCountryUtils for the current country.
     */
    private fun resolveCountryId(): Int = if (userStatusCache.getStatus().user != null) {
        userStatusCache.getStatus().user?.countryIdValue ?: MembershipCountryType.SINGAPORE.value
    } else {
        membershipCountryUtils.getCurrentCountry()
    }

    private fun GetMetaData.toCountry(): List<Country> =
        this.country?.map { Country(it.country_Id, it.country_Code ?: "", it.country_Name ?: "") } ?: emptyList()

    private fun GetMetaData.toActivitiesType(): List<ActivitiesType> =
        this.activities_Type?.map {
            ActivitiesType(
                it.activities_id ?: "",
                it.activities_type ?: "",
                when {
                    // Branches are tried in order and the first substring hit wins, so a
                    // description containing both "Exchange" and "Redeemed" becomes "Coupons";
                    // matching is case-sensitive, and an unmatched description passes through
                    // unchanged, with null becoming an empty string.
                    it.activities_description?.contains("In-Store Purchases") == true -> "Transactions"
                    it.activities_description?.contains("Reward Won") == true -> "Treats"
                    it.activities_description?.contains("Exchange") == true -> "Coupons"
                    it.activities_description?.contains("Redeemed") == true -> "History"
                    else -> it.activities_description ?: ""
                }
            )
        } ?: emptyList()

    private fun GetMetaData.toFeedBackSubject(): List<FeedBackSubject> =
        this.feedBack_Subject?.map {
            FeedBackSubject(
                it.feedsubject_id ?: "",
                it.feedsubject_name ?: "",
                it.country_Id,
                it.country_Name ?: ""
            )
        } ?: emptyList()

    class NationalityNameComparator : Comparator<Nationality> {
        override fun compare(first: Nationality, second: Nationality): Int {
            // compareValues treats null as smaller than any value, so names are ordered ascending
            // without throwing.
            return compareValues(first.nationality, second.nationality)
        }
    }

    private fun GetMetaData.toNationality(): List<Nationality> =
        this.nationalites?.filter {
            // The String? equals extension returns false for a null name, so null entries survive
            // this filter and are mapped to an empty name; only entries whose name is "-" in any
            // case are dropped.
            !it.nationality.equals("-", ignoreCase = true)
        }?.map {
            Nationality(it.nationalityID, it.nationality ?: "")
        }?.sortedWith(NationalityNameComparator()) ?: emptyList()

    private fun GetMetaData.toAllOutlets(): List<Outlet> =
        this.outlet?.map {
            Outlet(
                it.outlet_Id ?: "",
                it.country_Id,
                it.country_Name ?: "",
                it.outlet_Code ?: "",
                it.outlet_Name ?: ""
            )
        } ?: emptyList()

    /**
     * Uses the same mapping as toAllOutlets but keeps only outlets whose country_Id matches
     * resolveCountryId, which is called again for each element.
     */
    private fun GetMetaData.toOutletsForCountry(): List<Outlet> =
        this.outlet?.filter {
            it.country_Id == resolveCountryId()
        }?.map {
            Outlet(
                it.outlet_Id ?: "",
                it.country_Id,
                it.country_Name ?: "",
                it.outlet_Code ?: "",
                it.outlet_Name ?: ""
            )
        } ?: emptyList()

    private fun GetMetaData.toOutletTags(): List<OutletTag> =
        this.outlet_Tag?.map {
            OutletTag(
                it.tag_Id,
                it.country_Id,
                it.country_Name ?: "",
                it.tag_Name ?: ""
            )
        } ?: emptyList()

    /**
     * Categories from other countries are dropped, as in toOutletsForCountry and toPromotionType,
     * so the result depends on the session state at the moment of the call.
     */
    private fun GetMetaData.toRewardCategories(): List<RewardCategoriesType> =
        this.categories_Type?.filter {
            it.country_Id == resolveCountryId()
        }?.map {
            RewardCategoriesType(
                it.categories_Id ?: "",
                it.categories_Name ?: "",
                it.country_Id,
                it.country_Name ?: ""
            )
        } ?: emptyList()

    private fun GetMetaData.toPromotionType(): List<PromotionType> =
        this.promotion_Type?.filter {
            it.country_Id == resolveCountryId()
        }?.map {
            PromotionType(
                it.promotion_Id ?: "",
                it.promotion_Name ?: "",
                it.country_Id,
                it.country_Name ?: ""
            )
        } ?: emptyList()

    private fun GetMetaData.toRewardType(): List<RewardType> =
        this.reward_Type?.map {
            RewardType(
                it.id,
                it.description ?: ""
            )
        } ?: emptyList()

    /**
     * Aligns the active UI language with the membership country.
     */
    private fun adjustLanguageForCountry(countryId: Int) {
        // Only the first matching branch runs: Singapore always forces English, Thailand replaces
        // Chinese with English, Hong Kong and Macau replace Thai with English, and every other
        // combination leaves the language as it is.
        when {
            countryId == MembershipCountryType.SINGAPORE.value -> {
                languageUtils.update(LanguageType.ENGLISH.value)
            }

            countryId == MembershipCountryType.THAILAND.value && languageUtils.getCurrentLanguage().value == LanguageType.CHINESE.value -> {
                languageUtils.update(LanguageType.ENGLISH.value)
            }

            countryId == MembershipCountryType.HONGKONG.value && languageUtils.getCurrentLanguage().value == LanguageType.THAILAND.value -> {
                languageUtils.update(LanguageType.ENGLISH.value)
            }

            countryId == MembershipCountryType.MACAU.value && languageUtils.getCurrentLanguage().value == LanguageType.THAILAND.value -> {
                languageUtils.update(LanguageType.ENGLISH.value)
            }
        }
    }

    fun toUser(data: UserData): User {
        // The language is changed as a side effect of mapping, before any field of the response is
        // read.
        adjustLanguageForCountry(data.country_Id_Value)
        // The header always uses the Bearer prefix, whatever token_type holds; token_type is
        // stored as its own field and becomes an empty string when absent.
        val accessToken = "Bearer ${data.access_Token}"
        val tokenType = data.token_type ?: ""
        // Negative galbeVex are clamped to 0, so -5 becomes 0 and 120 stays 120.
        return User(
            accessToken,
            data.client_Id ?: "",
            data.country ?: "",
            data.country_Id_Value,
            data.expires ?: "",
            dateUtils.formatMonthYear(data.issued),
            data.member_Code ?: "",
            data.member_Id ?: "",
            data.member_Rank_Value,
            if (data.member_galbeVex < 0) 0 else data.member_galbeVex,
            tokenType,
            data.member_First_Name ?: "",
            data.member_Last_Name ?: "",
            data.member_Email ?: "",
            data.member_Barcode_Url ?: ""
        )
    }

    fun registrationToUser(data: RegistrationData): User {
        // The header value is the response's token type (Bearer when it has none), a space, then
        // the token. Unlike toUser, this method leaves the UI language unchanged.
        val accessToken = "${data.member_Token_Type ?: "Bearer"} ${data.member_Token}"
        // When the response has no token type, the header falls back to Bearer but this field
        // stays empty, so the two values can disagree.
        val tokenType = data.member_Token_Type ?: ""
        return User(
            accessToken,
            data.member_Client_Id ?: "",
            data.member_Country ?: "",
            data.member_Country_Value,
            data.member_Expires ?: "",
            dateUtils.formatMonthYear(data.member_Issued),
            data.member_Code ?: "",
            data.member_Id ?: "",
            data.member_Rank_Value,
            if (data.member_galbeVex_Amount < 0) 0 else data.member_galbeVex_Amount,
            tokenType,
            data.member_First_Name ?: "",
            data.member_Last_Name ?: "",
            data.member_Email ?: "",
            data.member_Barcode_Url ?: ""
        )
    }

    fun toMetaData(data: GetMetaData): MetaData {
        // MetaData takes its arguments by position, so the order here must match its constructor;
        // the country-specific outlets and the full outlet list are both built from the same
        // outlet array.
        return MetaData(
            data.toCountry(),
            data.toActivitiesType(),
            data.toRewardCategories(),
            data.toOutletsForCountry(),
            data.toAllOutlets(),
            data.toOutletTags(),
            data.toPromotionType(),
            data.toFeedBackSubject(),
            data.toRewardType(),
            data.toNationality(),
            data.facebook ?: "",
            data.instagram ?: "",
            data.website ?: "",
            data.joinUs ?: "",
            data.weChat ?: "",
            data.ratingConfiguration?.map {
                // Each missing numeric setting defaults to 0, but a missing ratingConfiguration
                // list is passed on as null instead of being replaced by an empty list like the
                // other collections.
                RatingConfig(
                    it.countryId ?: 0,
                    it.minimumCharacterCount ?: 0,
                    it.maximumCharacterCount ?: 0,
                    it.maximumFileSize ?: 0,
                    it.dmileReward ?: 0
                )
            }
        )
    }
}
