/*
 * Converts reward, stamp, stamp history and stamp exchange responses into domain models. The
 * public list mappers turn a null input into an empty list and hand each element to a private
 * converter. toReward nests the image, outlet, category and stamp conversions, and every date goes
 * through DateFormatter.formatLongDate, with "" passed when the date is missing. History entries
 * translate their type codes into labels from a caller-supplied LanguageContent. Each entry's
 * amount is formatted by a CurrencyFormatter built for the country id, which comes from the cached
 * user status when a user is present and otherwise from MembershipCountryUtils.
 */
package app.mapper

import android.text.TextUtils
import app.session.UserStatusStore
import app.utils.CurrencyFormatter
import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.delights.RewardCategoriesData
import com.belvitec.data.delegate.model.response.delights.RewardData
import com.belvitec.data.delegate.model.response.delights.RewardImageData
import com.belvitec.data.delegate.model.response.delights.RewardOutletData
import com.belvitec.data.delegate.model.response.wallet.StampData
import com.belvitec.data.delegate.model.response.wallet.StampExchangeData
import com.belvitec.data.delegate.model.response.wallet.StampHistoryData
import com.belvitec.data.delegate.model.response.wallet.StampOutletData
import com.belvitec.domain.model.delights.Reward
import com.belvitec.domain.model.delights.RewardCategories
import com.belvitec.domain.model.delights.RewardImage
import com.belvitec.domain.model.delights.RewardOutlet
import com.belvitec.domain.model.profile.editprofile.LanguageContent
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.model.wallet.Stamp
import com.belvitec.domain.model.wallet.StampExchange
import com.belvitec.domain.model.wallet.StampHistory
import com.belvitec.domain.utils.MembershipCountryUtils

/**
 * Maps reward and stamp responses to domain models.
 */
class RewardStampMapper(
    private val dateUtils: DateFormatter,
    private val userStatusCache: UserStatusStore,
    private val membershipCountryUtils: MembershipCountryUtils
) {

    /**
     * The Stamp_ codes are matched exactly and case-sensitively in stampTypeName and
     * stampTypeDetail; LINE_BREAK and BULLET build the outlet text.
     */
    companion object {
        private const val STAMP_ADJUSTMENT = "Stamp_Adjustment"
        private const val STAMP_EXPIRED = "Stamp_Expired"
        private const val STAMP_REFUND_ADJUSTMENT = "Stamp_Refund_Adjustment"
        private const val STAMP_USED = "Stamp_Used"
        private const val STAMP_EARNED = "Stamp_Earned"
        private const val STAMP_REFUND_REVERSAL = "Stamp_Refund_Adjustment_Reversal"

        private const val LINE_BREAK = "\n"
        private const val BULLET = "\u2022 "
    }

    fun mapStamps(list: List<StampData>?): List<Stamp> {
        return list?.map(::toStamp) ?: ArrayList()
    }

    /**
     * The same LanguageContent is used for every entry in the list.
     */
    fun mapStampHistories(list: List<StampHistoryData>?, content: LanguageContent): List<StampHistory> {
        return list?.map { toHistory(it, content) } ?: ArrayList()
    }

    /**
     * Public entry point for the private toStamp, for a single stamp outside a list.
     */
    fun convertStamp(stampData: StampData): Stamp {
        return toStamp(stampData)
    }

    /**
     * A null data still yields a full Reward with every field defaulted. The main image is a
     * default RewardImage and the lists are empty. Only the stamp info stays null. For discounted
     * galbeVex: discount 0 with galbeVex 500 gives 500, and discount 400 gives 400.
     */
    fun toReward(data: RewardData?): Reward {
        val rewardData = Reward(
            data?.member_reward_id ?: "",
            data?.reward_id ?: "",
            data?.reward_code ?: "",
            data?.reward_country ?: "",
            data?.reward_country_id ?: 0,
            data?.reward_name ?: "",
            data?.reward_description ?: "",
            data?.reward_type ?: "",
            data?.reward_type_value ?: 0,
            data?.reward_price ?: 0.0,
            data?.reward_quantity ?: 0,
            data?.reward_terms ?: "",
            data?.reward_galbeVex ?: 0,
            // Discounted galbeVex, falling back to the regular price when no discount is set
            if (data == null) 0 else if ((data?.reward_galbeVex_discount ?: 0) == 0) data?.reward_galbeVex ?: 0 else data?.reward_galbeVex_discount ?: 0,
            data?.reward_expired_on ?: "",
            data?.reward_status ?: "",
            data?.reward_status_value ?: 0,
            toImage(data?.reward_image),
            mapImages(data?.reward_image_list),
            mapOutlets(data?.reward_outlet_list),
            mapCategoriesList(data?.reward_categories_list),
            joinOutlets(data?.reward_outlet_list),
            data?.reward_Stamp_Info?.let { toStamp(it) },
            dateUtils.formatLongDate(data?.reward_redeem_on ?: "")
        )
        // The image, outlet and category helpers all accept null and return defaults, so a null
        // data reaches here without an exception.
        return rewardData
    }

    /**
     * Used both for the main image and for each gallery element, so a null input yields a
     * RewardImage with false flags, empty URLs and display order 0.
     */
    fun toImage(data: RewardImageData?): RewardImage {
        return RewardImage(
            data?.image_Is_Background ?: false,
            data?.image_Is_Default ?: false,
            data?.image_Url ?: "",
            data?.image_Thumbnail_Url ?: "",
            data?.image_Display_Order ?: 0
        )
    }

    /**
     * Ids, counts and boolean flags are passed through without defaults, and only text fields fall
     * back to "". The end date is formatted, while the completion date is kept raw.
     */
    private fun toStamp(data: StampData): Stamp {
        return Stamp(
            data.stamp_Card_Id,
            data.member_Stamp_Id,
            data.stamp_Name ?: "",
            data.stamp_Image ?: "",
            dateUtils.formatLongDate(data.stamp_Avaliable_End ?: ""),
            data.stamp_Awarded,
            data.is_Stamp_Completed,
            data.stamp_Image_Thumbnail ?: "",
            data.is_Stamp_Expired,
            data.stamp_Description ?: "",
            data.stamp_Total,
            data.stamp_Reward_Id ?: "",
            data.stamp_Reward_Name ?: "",
            data.stamp_Reward_Image ?: "",
            data.is_Stamp_Redeemed,
            data.stamp_Terms_And_Condition ?: "",
            data.stamp_Completion_Date ?: "",
            data.total_Stamp_Needed,
            data.member_Id ?: "",
            data.member_reward_id ?: "",
            joinStampOutlets(data.stamp_outlet_list),
            data.is_Show_Animation,
            data.is_Stamp_Reward_Exchangeable
        )
    }

    /**
     * The name and the detail are looked up from the same type code, so an unknown code gives ""
     * for both.
     */
    private fun toHistory(data: StampHistoryData, languageData: LanguageContent): StampHistory {
        return StampHistory(
            data.stamp_History_Id,
            stampTypeName(data.stamp_History_Type, languageData),
            stampTypeDetail(data.stamp_History_Type, languageData),
            CurrencyFormatter(getCountryId()).formatAmount(data.amount_Spent),
            data.stamp_Count ?: 0,
            dateUtils.formatLongDate(data.stamp_History_Date ?: ""),
            data.stamp_Name ?: "",
            dateUtils.formatLongDate(data.stamp_Avaliable_End ?: "")
        )
    }

    /**
     * Only the expiry date is formatted; the remaining stamp count is passed through as is.
     */
    fun toStampExchange(exchangeData: StampExchangeData): StampExchange {
        return StampExchange(
            exchangeData.remaining_stamp_awarded,
            dateUtils.formatLongDate(exchangeData.reward_expiry_date ?: "")
        )
    }

    // Background images are left out of the gallery list
    private fun mapImages(list: List<RewardImageData?>?): List<RewardImage> {
        return list?.let {
            // A null element counts as not a background image, so it passes the filter and becomes
            // a default RewardImage through toImage.
            list.filter { !(it?.image_Is_Background ?: false) }.map(::toImage)
        } ?: emptyList()
    }

    private fun mapOutlets(list: List<RewardOutletData?>?): List<RewardOutlet> {
        val rewardList = list?.map {
            // A null element still yields a RewardOutlet, with null fields and country id 0.
            RewardOutlet(it?.reward_Id, it?.outlet_Id, it?.outlet_Code, it?.outlet_Name, it?.country, it?.country_Id ?: 0)
        }
        return rewardList ?: emptyList()
    }

    private fun mapCategoriesList(list: List<RewardCategoriesData?>?): List<RewardCategories> {
        val rewardCategoriesList = list?.map {
            // Unlike the outlets, a missing category country id stays null.
            RewardCategories(it?.country, it?.country_Id, it?.reward_Id, it?.category_Id, it?.category_Name)
        }
        return rewardCategoriesList ?: emptyList()
    }

    /**
     * A null name becomes an empty line; for example, names "A", null and "B" join to "A\n\nB".
     */
    fun joinOutlets(list: List<RewardOutletData?>?): String {
        return if (!list.isNullOrEmpty()) {
            TextUtils.join(LINE_BREAK, list.map { it?.outlet_Name ?: "" })
        } else ""
    }

    private fun joinStampOutlets(list: List<StampOutletData?>?): String {
        return if (!list.isNullOrEmpty()) {
            // Every outlet gets a bullet prefix; for example, names "A" and "B" give "• A\n• B",
            // and a null name gives a bare bullet.
            TextUtils.join(LINE_BREAK, list.map {  BULLET + (it?.outlet_Name ?: "") })
        } else ""
    }

    /**
     * Returns String?, passing on the LanguageContent label as it is, while a null, empty or
     * unrecognised type gives "".
     */
    private fun stampTypeName(type: String?, languageData: LanguageContent): String? {
        return if (!type.isNullOrEmpty()) {
            when(type) {
                STAMP_ADJUSTMENT -> languageData.stampAdjustment
                STAMP_EXPIRED -> languageData.stampExpired
                STAMP_REFUND_ADJUSTMENT -> languageData.stampRefundAdjustment
                STAMP_USED -> languageData.stampUsed
                STAMP_EARNED -> languageData.stampEarned
                STAMP_REFUND_REVERSAL -> languageData.stampRefundAdjustmentReversal
                else -> ""
            }
        } else ""
    }

    /**
     * Uses the same codes as stampTypeName but returns the detail labels.
     */
    private fun stampTypeDetail(type: String?, languageData: LanguageContent): String {
        return if (!type.isNullOrEmpty()) {
            when(type) {
                STAMP_ADJUSTMENT -> languageData.stampAdjustmentDetail
                STAMP_EXPIRED -> languageData.stampExpiredDetail
                STAMP_REFUND_ADJUSTMENT -> languageData.stampRefundAdjustmentDetail
                STAMP_USED -> languageData.stampUsedDetail
                STAMP_EARNED -> languageData.stampEarnedDetail
                STAMP_REFUND_REVERSAL -> languageData.stampRefundAdjustmentReversalDetail
                else -> ""
            }
        } else ""
    }

    /**
     * When a user is cached but has no countryIdValue, the Singapore value is used. When no user
     * is cached, the current country from MembershipCountryUtils is used.
     */
    private fun getCountryId() : Int {
        return if (userStatusCache.status.user != null) {
            userStatusCache.status.user?.countryIdValue ?: MembershipCountryType.SINGAPORE.value
        } else {
            membershipCountryUtils.getCurrentCountry()
        }
    }
}
