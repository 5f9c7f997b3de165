/*
 * Converts reward response data into domain reward models. mapDelight passes its reward list
 * through mapRewards and mapReward, which replaces nulls with empty strings, zero or false and
 * hands images, outlets and categories to the private list mappers. Outlet names are also joined
 * into one display string.
 */
package app.mapper

import android.text.TextUtils
import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.delights.DelightData
import com.belvitec.data.delegate.model.response.delights.ExchangedRewardData
import com.belvitec.data.delegate.model.response.delights.RewardCategoriesData
import com.belvitec.data.delegate.model.response.delights.RewardData
import com.belvitec.data.delegate.model.response.delights.RewardImageData
import com.belvitec.data.delegate.model.response.delights.RewardOutletData
import com.belvitec.domain.model.delights.Delight
import com.belvitec.domain.model.delights.ExchangedReward
import com.belvitec.domain.model.delights.Reward
import com.belvitec.domain.model.delights.RewardCategories
import com.belvitec.domain.model.delights.RewardImage
import com.belvitec.domain.model.delights.RewardOutlet

class DelightsMapper(
    private val dateUtils: DateFormatter
) {
    /**
     * is_enough_miles is passed through as it is, while the reward list is always non-null after
     * mapRewards.
     */
    fun mapDelight(it: DelightData) = Delight(
        isEnoughMiles = it.is_enough_miles,
        reward = mapRewards(it.reward_info)
    )

    /**
     * A null list gives an empty list, and a null element still yields a Reward, because mapReward
     * fills every field with its default.
     */
    private fun mapRewards(list: List<RewardData?>?): List<Reward> {
        return list?.map {
            mapReward(it) } ?: listOf()
    }

    /**
     * With null data every field takes its default, so callers always get a complete Reward.
     * rewardImage keeps a background image, but rewardImageList drops background images before
     * mapping.
     */
    fun mapReward(data: RewardData?): Reward {
        return Reward(
            rewardId = data?.reward_id ?: "",
            rewardCode = data?.reward_code ?: "",
            rewardCountry = data?.reward_country ?: "",
            rewardCountryId = data?.reward_country_id ?: 0,
            rewardName = data?.reward_name ?: "",
            rewardDescription = data?.reward_description ?: "",
            rewardType = data?.reward_type ?: "",
            rewardType_value = data?.reward_type_value ?: 0,
            rewardPrice = data?.reward_price ?: 0.00,
            rewardQuantity = data?.reward_quantity ?: 0,
            rewardTerms = data?.reward_terms ?: "",
            rewardGalbeVex = data?.reward_galbeVex ?: 0,
            rewardGalbeVexDiscount = data?.let {
                // A discount of 0 means none, so the full cost is used: reward_galbeVex 500 with
                // discount 0 gives 500, with discount 400 gives 400. A null result becomes 0
                // through the elvis below.
                if(data.reward_galbeVex_discount == 0) {
                    data.reward_galbeVex
                } else {
                    data.reward_galbeVex_discount
                }
            } ?: 0,
            rewardExpiredOn = data?.reward_expired_on ?: "",
            rewardStatus = data?.reward_status ?: "",
            rewardStatusValue = data?.reward_status_value ?: 0,
            rewardImage = mapRewardImage(data?.reward_image),
            rewardImageList = mapRewardImages(data?.reward_image_list),
            rewardOutletList = mapRewardOutlets(data?.reward_outlet_list),
            rewardCategoriesList = mapRewardCategories(data?.reward_categories_list),
            rewardOutletNameList = joinOutletNames(data?.reward_outlet_list),
            memberGalbeVexAmount = data?.member_dmile_amount ?: 0,
            galbeVexExchangeRate = data?.dmile_exchange_rate ?: 0,
            currencyExchangeRate = data?.currency_exchange_rate ?: 0,
            maxExchangableActualAmount = data?.max_exchangable_actual_amount ?: 0.0
        )
    }

    /**
     * A null image maps to a non-background, non-default image with empty URLs and display order
     * 0.
     */
    fun mapRewardImage(data: RewardImageData?): RewardImage {
        return RewardImage(
            imageIsBackground = data?.image_Is_Background ?: false,
            imageIsDefault = data?.image_Is_Default ?: false,
            imageUrl = data?.image_Url ?: "",
            imageThumbnailUrl = data?.image_Thumbnail_Url ?: "",
            imageDisplayOrder = data?.image_Display_Order ?: 0
        )
    }

    /**
     * Only elements whose image_Is_Background is true are dropped, so null elements and null flags
     * survive and become default images. Input order is kept, and image_Display_Order is not used
     * for sorting.
     */
    private fun mapRewardImages(list: List<RewardImageData?>?): List<RewardImage> {
        return list
            ?.filter { !(it?.image_Is_Background ?: false) }
            ?.map {
                mapRewardImage(it)
            } ?: listOf()
    }

    /**
     * Unlike mapReward, the ids, code, name and country stay nullable and only countryId falls
     * back to 0. A null element gives an outlet whose other fields are all null.
     */
    private fun mapRewardOutlets(list: List<RewardOutletData?>?): List<RewardOutlet> {
        return list?.map {
            RewardOutlet(
                rewardId = it?.reward_Id,
                outletId = it?.outlet_Id,
                outletCode = it?.outlet_Code,
                outletName = it?.outlet_Name,
                country = it?.country,
                countryId = it?.country_Id ?: 0
            )
        } ?: listOf()
    }

    /**
     * Every field keeps its nullability here, so a null element gives a category whose fields are
     * all null.
     */
    private fun mapRewardCategories(list: List<RewardCategoriesData?>?): List<RewardCategories> {
        return list?.map {
            RewardCategories(
                country = it?.country,
                countryId = it?.country_Id,
                rewardId = it?.reward_Id,
                rewardCategoryId = it?.category_Id,
                rewardCategoryName = it?.category_Name
            )
        } ?: listOf()
    }

    /**
     * Names are joined with newlines, and a null name adds an empty line: outlets named A, null
     * and B give "A\n\nB". A null or empty list gives an empty string.
     */
    fun joinOutletNames(list: List<RewardOutletData?>?): String {
        return if(list.isNullOrEmpty()) {
            ""
        } else {
            TextUtils.join("\n", list.map { it?.outlet_Name ?: "" })
        }
    }

    /**
     * Both fields are copied without null defaults, unlike the reward mappers above.
     */
    fun mapExchangedReward(it: ExchangedRewardData) = ExchangedReward(
        galbeVexBalance = it.galbeVex_balance,
        rewardExpiryDate = it.reward_expiry_date
    )
}
