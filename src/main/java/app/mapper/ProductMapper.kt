/*
 * Converts a product info response into a Product domain model, defaulting missing strings to
 * empty and missing lists to empty lists. The nested how-to-use, information and review-and-rating
 * sections stay null when absent rather than being filled with defaults. Nested lists go through
 * per-item helpers, and nutritional values recurse through their sub-entries. Review dates are the
 * only values passed through the injected date formatter.
 */
package app.mapper

import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.product.AvailableLanguageData
import com.belvitec.data.delegate.model.response.product.HowToUseData
import com.belvitec.data.delegate.model.response.product.InformationData
import com.belvitec.data.delegate.model.response.product.NutritionalValueData
import com.belvitec.data.delegate.model.response.product.ProductInfoData
import com.belvitec.data.delegate.model.response.product.ProductReviewData
import com.belvitec.data.delegate.model.response.product.RecipePhotoVideoData
import com.belvitec.data.delegate.model.response.product.ReviewAndRatingData
import com.belvitec.domain.model.product.AvailableLanguage
import com.belvitec.domain.model.product.HowToUse
import com.belvitec.domain.model.product.Information
import com.belvitec.domain.model.product.NutritionalValue
import com.belvitec.domain.model.product.Product
import com.belvitec.domain.model.product.ProductReview
import com.belvitec.domain.model.product.RecipePhotoVideo
import com.belvitec.domain.model.product.ReviewAndRating

class ProductMapper(private val dateUtils: DateFormatter) {

    private fun toAvailableLanguage(data: AvailableLanguageData) = AvailableLanguage(
        name = data.name ?: "",
        code = data.code ?: ""
    )

    private fun toAvailableLanguageList(list: List<AvailableLanguageData>?) = list?.map {
        toAvailableLanguage(it)
    }.orEmpty()

    /**
     * Returns null when the section is missing, otherwise a HowToUse with empty-string and
     * empty-list defaults and both media lists mapped.
     */
    private fun toHowToUse(data: HowToUseData?) = (data != null).takeIf { it }?.let {
        HowToUse(
            howToUseOrCook = data?.howToUseOrCook ?: "",
            recipe = data?.recipe ?: "",
            recipeVideoURL = toRecipePhotoVideoList(data?.recipeVideoURL),
            relatedRecipeVideoURL = toRelatedRecipePhotoVideoList(data?.relatedRecipeVideoURL)
        )
    }

    /**
     * Same null-in, null-out rule as toHowToUse; a missing header title list becomes empty and
     * nutritional values are mapped recursively.
     */
    private fun toInformation(data: InformationData?) = (data != null).takeIf { it }?.let {
        Information(
            ingredients = data?.ingredients ?: "",
            allergen = data?.allergen ?: "",
            servingPerPackage = data?.servingPerPackage ?: "",
            servingSize = data?.servingSize ?: "",
            nutritionalInfoType = data?.nutritionalInfoType ?: "",
            headerTitle = data?.headerTitle ?: emptyList(),
            nutritionalValues = toNutritionalValueList(data?.nutritionalValues)
        )
    }

    /**
     * Recurses through subInfo, so nesting depth follows the response; a null subInfo ends that
     * branch with an empty list.
     */
    private fun toNutritionalValue(data: NutritionalValueData) = NutritionalValue(
        nutrition = data.nutrition ?: "",
        amount = data.amount ?: emptyList(),
        subInfo = toNutritionalValueList(data.subInfo)
    )

    private fun toNutritionalValueList(list: List<NutritionalValueData>?): List<NutritionalValue> = list?.map {
        toNutritionalValue(it)
    }.orEmpty()

    /**
     * The review date is the one field routed through the date formatter; its result for a null or
     * malformed date is decided there.
     */
    private fun toProductReview(data: ProductReviewData) = ProductReview(
        reviewedBy = data.reviewedBy ?: "",
        review = data.review ?: "",
        reviewImageURL = data.reviewImageURL ?: "",
        reviewVideoURL = data.reviewVideoURL ?: "",
        reviewDate = dateUtils.formatDate(data.reviewDate)
    )

    private fun toRecipePhotoVideo(data: RecipePhotoVideoData) = RecipePhotoVideo(
        description = data.description ?: "",
        thumbnail = data.thumbnail ?: "",
        URL = data.URL ?: ""
    )

    private fun toRecipePhotoVideoList(list: List<RecipePhotoVideoData>?) = list?.map {
        toRecipePhotoVideo(it)
    }.orEmpty()

    /**
     * Maps the same three fields as toRecipePhotoVideo, so related recipe media yield the same
     * model type.
     */
    private fun toRelatedRecipePhotoVideo(data: RecipePhotoVideoData) = RecipePhotoVideo(
        description = data.description ?: "",
        thumbnail = data.thumbnail ?: "",
        URL = data.URL ?: ""
    )

    private fun toRelatedRecipePhotoVideoList(list: List<RecipePhotoVideoData>?) = list?.map {
        toRelatedRecipePhotoVideo(it)
    }.orEmpty()

    /**
     * A null section gives null; average ratings default to 0f and reviews map through
     * toProductReviewList.
     */
    private fun toReviewAndRating(data: ReviewAndRatingData?) = (data != null).takeIf { it }?.let {
        ReviewAndRating(
            averagePriceRating = data?.averagePriceRating ?: 0f,
            averageQualityRating = data?.averageQualityRating ?: 0f,
            averageRePurchaseRating = data?.averageRePurchaseRating ?: 0f,
            productReviews = toProductReviewList(data?.productReviews)
        )
    }

    /**
     * Product images pass through as given or become an empty list, while each nested section may
     * come out null.
     */
    fun toProduct(productInfoData: ProductInfoData) = Product(
        productId = productInfoData.productId ?: "",
        productSKU = productInfoData.productSKU ?: "",
        productName = productInfoData.productName ?: "",
        productDescription = productInfoData.productDescription ?: "",
        packSize = productInfoData.packSize ?: "",
        price = productInfoData.price ?: "",
        countryOfOrigin = productInfoData.countryOfOrigin ?: "",
        productImages = productInfoData.productImages ?: emptyList(),
        availableLanguage = toAvailableLanguageList(productInfoData.availableLanguage),
        reviewAndRating = toReviewAndRating(productInfoData.reviewAndRating),
        howToUse = toHowToUse(productInfoData.howToUse),
        information = toInformation(productInfoData.information)
    )

    /**
     * Public, so a review list can be mapped on its own; order is kept and a null list gives an
     * empty list.
     */
    fun toProductReviewList(list: List<ProductReviewData>?) = list?.map {
        toProductReview(it)
    }.orEmpty()

}
