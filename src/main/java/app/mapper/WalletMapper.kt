/*
 * Turns wallet response data into Wallet domain objects, filling missing text with empty strings,
 * flags with false and numbers with 0. Both toWallets and mapWallet go through toWallet. toWallet
 * maps the nested outlets and images with the private helpers and uses the injected DateFormatter
 * for the expiry and redemption dates. Outlet names are also joined into one newline-separated
 * string.
 */
package app.mapper

import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.wallet.WalletData
import com.belvitec.data.delegate.model.response.wallet.WalletImageData
import com.belvitec.data.delegate.model.response.wallet.WalletOutletData
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.model.wallet.WalletImage
import com.belvitec.domain.model.wallet.WalletOutlet

class WalletMapper(
    private val dateUtils: DateFormatter
) {
    /**
     * Null data yields an image with all default values rather than null. This includes the null
     * entries that toWalletImages keeps, because its filter lets null through.
     */
    private fun toWalletImage(data: WalletImageData?): WalletImage =
        WalletImage(
            imageIsBackground = data?.image_Is_Background ?: false,
            imageIsDefault = data?.image_Is_Default ?: false,
            imageUrl = data?.image_Url ?: "",
            imageThumbnailUrl = data?.image_Thumbnail_Url ?: "",
            imageDisplayOrder = data?.image_Display_Order ?: 0
        )

    // Background images are left out of the image list
    private fun toWalletImages(list: List<WalletImageData?>?): List<WalletImage> =
        list?.filter { !(it?.image_Is_Background ?: false) }?.map { toWalletImage(it) } ?: emptyList()

    /**
     * Identifier and amount fields are passed through without defaults. reward_redeem_on feeds
     * both the date and the time formatter, and the two results are joined by a comma and a space,
     * so a null date still produces the separator.
     */
    private fun toWallet(data: WalletData): Wallet =
        Wallet(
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
            rewardRedeemedOn = "${dateUtils.formatLongDate(data.reward_redeem_on ?: "")}, ${dateUtils.formatTime(data.reward_redeem_on ?: "")}",
            rewardStatus = data.reward_status ?: "",
            rewardStatusValue = data.reward_status_value,
            rewardThumbnailImageUrl = data.reward_thumbnail_Image_Url ?: "",
            rewardType = data.reward_type ?: "",
            rewardTypeValue = data.reward_type_value,
            rewardOutletList = toWalletOutlets(data.reward_outlet_list),
            rewardImage = data.reward_Image?.let { toWalletImage(it) },
            rewardImageList = toWalletImages(data.reward_image_list),
            rewardOutletNameList = joinOutletNames(data.reward_outlet_list)
        )

    /**
     * Null outlet entries are kept and become outlets with empty strings and country id 0, so the
     * output size matches the input.
     */
    private fun toWalletOutlets(outlets: List<WalletOutletData?>?): List<WalletOutlet> =
        outlets?.map {
            WalletOutlet(
                rewardId = it?.reward_Id ?: "",
                outletId = it?.outlet_Id ?: "",
                outletCode = it?.outlet_Code ?: "",
                outletName = it?.outlet_Name ?: "",
                country = it?.country ?: "",
                countryId = it?.country_Id ?: 0
            )
        } ?: emptyList()

    /**
     * Null entries contribute empty lines, and a null or empty list gives an empty string. For
     * outlets named A, null and B, the result is three lines with an empty middle one.
     */
    fun joinOutletNames(list: List<WalletOutletData?>?): String {
        return if (!list.isNullOrEmpty()) {
            android.text.TextUtils.join("\n", list.map { it?.outlet_Name ?: "" })
        } else ""
    }

    /**
     *  Mapper Function
     */
    fun toWallets(data: List<WalletData>?): List<Wallet> =
        ArrayList<Wallet>().apply {
            // A null list yields an empty result, and wallets keep their input order.
            data?.forEach { wallet ->
                add(toWallet(wallet))
            }
        }

    fun mapWallet(walletData: WalletData) = toWallet(walletData)
}
