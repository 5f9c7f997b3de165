/*
 * Converts nullable discover response records, such as happenings, event promotions, recipes and
 * their images, outlets, categories and types, into domain models. Each missing value becomes an
 * empty string, zero, false or an empty list. The public methods pass each record through private
 * helpers. A happening maps its own image, its filtered image list and its nested promotions, and
 * each promotion maps its image, outlets, categories and types. No state changes between calls.
 */
package app.mapper

import android.text.TextUtils
import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.discover.EventPrmotionData
import com.belvitec.data.delegate.model.response.discover.HappeningData
import com.belvitec.data.delegate.model.response.discover.ImageData
import com.belvitec.data.delegate.model.response.discover.PromotionCategoriesData
import com.belvitec.data.delegate.model.response.discover.PromotionOutletData
import com.belvitec.data.delegate.model.response.discover.PromotionTypeData
import com.belvitec.data.delegate.model.response.discover.RecipeData
import com.belvitec.domain.model.discover.EventPrmotion
import com.belvitec.domain.model.discover.Happening
import com.belvitec.domain.model.discover.Image
import com.belvitec.domain.model.discover.PromotionCategories
import com.belvitec.domain.model.discover.PromotionOutlet
import com.belvitec.domain.model.discover.PromotionType
import com.belvitec.domain.model.discover.Recipe

class DiscoverMapper(private val dateUtils: DateFormatter) {

    /**
     * A null record still yields an Image with both flags false, empty URLs and display order 0,
     * so callers get an object to bind.
     */
    private fun toImage(data: ImageData?) = Image(
        imageIsBackground = data?.image_Is_Background ?: false,
        imageIsDefault = data?.image_Is_Default ?: false,
        imageUrl = data?.image_Url ?: "",
        imageThumbnailUrl = data?.image_Thumbnail_Image_Url ?: "",
        imageDisplayOrder = data?.image_Display_Order ?: 0
    )

    /**
     * Drops entries flagged as background; a null entry or null flag counts as not background and
     * becomes a default Image, so [background=true, background=false, null] gives two images: the
     * second entry and a default one.
     */
    private fun toImageList(list: List<ImageData?>?) =
        list?.filter {  !(it?.image_Is_Background?:false) }?.map {
            toImage(it)
        }.orEmpty()

    /**
     * Null elements become records of empty strings and country id 0 rather than being skipped, so
     * output keeps the input's size and order.
     */
    private fun toPromotionCategoriesList(list: List<PromotionCategoriesData?>?) =
        list?.map {
            PromotionCategories(
                country = it?.country ?: "",
                countryId = it?.country_Id ?: 0,
                promotionId = it?.promotion_Id ?: "",
                promotionCategoryId = it?.category_Id ?: "",
                promotionCategoryName = it?.category_Name ?: ""
            )
        }.orEmpty()

    private fun toPromotionOutletList(list: List<PromotionOutletData?>?) =
        list?.map {
            PromotionOutlet(
                promotionId = it?.promotion_Id ?: "",
                outletId = it?.outlet_Id ?: "",
                outletCode = it?.outlet_Code ?: "",
                outletName = it?.outlet_Name ?: "",
                country = it?.country ?: "",
                countryId = it?.country_Id ?: 0
            )
        }.orEmpty()

    private fun toPromotionTypeList(list: List<PromotionTypeData?>?) =
        list?.map {
            PromotionType(
                country = it?.country ?: "",
                countryId = it?.country_Id ?: 0,
                typeId = it?.type_Id ?: "",
                typeName = it?.type_Name ?: "",
                promotionId = it?.promotion_Id ?: ""
            )
        }.orEmpty()

    /**
     * Availability start and end stay as raw response strings and are not passed through the date
     * formatter.
     */
    private fun toRecipe(data: RecipeData?) = Recipe(
        recipeId = data?.recipe_Id ?: "",
        recipeName = data?.recipe_Name ?: "",
        recipeCountryId = data?.recipe_Coutry_Id ?: 0,
        recipeDesc = data?.recipe_Description ?: "",
        recipeUrl = data?.recipe_URL ?: "",
        recipeAvailableStart = data?.recipe_Available_Start ?: "",
        recipeAvailableEnd = data?.recipe_Available_End ?: "",
        recipeImage = toImage(data?.recipe_Image)
    )

    /**
     * The single event image is kept even when flagged as background, while the image list drops
     * background entries.
     */
    fun toHappening(it: HappeningData) = Happening(
        eventId = it.event_Id ?: "",
        eventCountry = it.event_Country ?: "",
        eventCountryId = it.event_Country_Id ?: 0,
        eventTitle = it.event_Tittle ?: "",
        eventDescription = it.event_Description ?: "",
        eventDate = it.event_Date ?: "",
        eventTime = it.event_Time ?: "",
        eventPromotionalItem = it.evnet_Promotional_Item ?: 0,
        eventImage = toImage(it.event_Image),
        eventImageList = toImageList(it.event_Image_list),
        eventPromotionList = toEventPromotionList(it.event_Prmotion_list),
        eventVideo = it.event_Video ?: ""
    )

    /**
     * Builds a new list in input order; a null list gives an empty one.
     */
    fun toHappeningList(list: List<HappeningData>?): List<Happening> {
        val result = ArrayList<Happening>()
        list?.forEach {
            result.add(toHappening(it))
        }
        return result
    }

    /**
     * A null record still yields a promotion whose fields all hold their defaults.
     */
    fun toEventPromotion(data: EventPrmotionData?) = EventPrmotion(
        promotionId = data?.promotion_Id ?: "",
        promotionCountry = data?.promotion_Country ?: "",
        promotionCountryId = data?.promotion_Country_Id ?: 0,
        promotionTittle = data?.promotion_Tittle ?: "",
        promotionPrice = data?.promotion_Price ?: "",
        promotionOriginalPrice = data?.promotion_Original_Price ?: "",
        promotionDesc = data?.promotion_Desc ?: "",
        promotionTerms = data?.promotion_Terms ?: "",
        promotionDate = data?.promotion_Date ?: "",
        promotionTime = data?.promotion_Time ?: "",
        promotionImage = toImage(data?.promotion_Image),
        promotionImageList = toImageList(data?.promotion_Image_list),
        promotionOutlets = toPromotionOutletList(data?.promotion_Outlets),
        promotionCategories = toPromotionCategoriesList(data?.promotion_Categories),
        promotionTypes = toPromotionTypeList(data?.promotion_Types),
        promotionOutletNameList = data?.promotion_Outlets?.takeIf { it.isNotEmpty() }
            ?.map { it?.outlet_Name ?: "" }?.let {
                // Outlet names are joined with newlines into one display string; a null or empty
                // outlet list gives an empty string, and null outlets or names add blank lines, so
                // [A, null, B] becomes A, a blank line, then B.
                TextUtils.join("\n", it)
            } ?: ""
    )

    /**
     * Unlike toHappeningList, null entries are accepted and each turns into a default promotion
     * instead of being skipped.
     */
    fun toEventPromotionList(list: List<EventPrmotionData?>?): List<EventPrmotion> {
        val result = ArrayList<EventPrmotion>()
        list?.forEach {
            result.add(toEventPromotion(it))
        }
        return result
    }

    fun toRecipeList(list: List<RecipeData>?): List<Recipe> {
        val result = ArrayList<Recipe>()
        list?.forEach {
            result.add(toRecipe(it))
        }
        return result
    }

}
