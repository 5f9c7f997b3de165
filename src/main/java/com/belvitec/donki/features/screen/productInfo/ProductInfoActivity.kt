/*
 * Shows one product's details in several languages, driven by an MVI loop. The product code
 * arrives as an Intent extra. onCreate and each language tap send GetProductInfoIntent to the view
 * model, and every emitted ProductInfoState comes back through render. render shows a loader, an
 * error dialog or the bound product. bindProduct fills the image pager, the language list, the
 * text fields and the collapsible sections (ratings, how-to-use and nutrition). It hides the views
 * whose data is empty and wires the click handlers. An image auto-slide uses a Timer that posts to
 * a main-thread Handler; onDestroy cancels both.
 */
package com.belvitec.donki.features.screen.productInfo

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import at.blogc.android.views.ExpandableTextView
import com.belvitec.domain.model.product.AvailableLanguage
import com.belvitec.domain.model.product.GetProductInfoIntent
import com.belvitec.domain.model.product.Product
import com.belvitec.domain.model.product.RecipePhotoVideo
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.reviews_ratings.ReviewAndRatingsActivity
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ActivityProductInfoBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import product.ProductInfoState
import java.util.Timer
import java.util.TimerTask

class ProductInfoActivity: MviActivity<ProductInfoViewModel, ProductInfoState>() {

    companion object {

        /**
         * Starts the screen for one product; the code is stored under the "code" extra, which
         * onCreate and requestProductInfo read back.
         */
        fun launch(context: Context, code : String) {
            val launchIntent = Intent(context, ProductInfoActivity::class.java)
            launchIntent.putExtra("code", code)
            context.startActivity(launchIntent)
        }
    }

    /**
     * Lateinit, so it must be inflated in initViews before createContentView, applyLabels or any
     * bind reads it.
     */
    private lateinit var binding : ActivityProductInfoBinding
    private val loader by inject<LoadingDialog>()
    private val tracker by inject<AnalyticsTracker>()
    private val errorDialog by inject<ErrorDialog>()
    /**
     * Index of the image the auto-slide last moved to; it wraps modulo the pager's page count.
     */
    private var currentPage = 0
    /**
     * Handler with no argument binds to the looper of the thread that creates it, so the posted
     * slide runs on that thread rather than on the Timer thread.
     */
    private var handler = Handler()
    /**
     * A cancelled Timer cannot schedule again, so startAutoScroll replaces this instance instead
     * of reusing it.
     */
    private var timer: Timer = Timer()
    /**
     * Starts as a no-op so onDestroy and startAutoScroll can remove it before any real slide
     * runnable exists.
     */
    private var slideRunnable : Runnable = Runnable { }
    private val languageUtils by inject<LanguageUtils>()

    /**
     * Filled from the "code" extra in onCreate; requestProductInfo reads the extra itself instead
     * of this field.
     */
    private var productCode : String = ""
    /**
     * Language sent with each product request; a tap in the language list overwrites it, and
     * bindProduct marks the matching entry as selected.
     */
    private var languageCode : String = ""
    /**
     * Set on every bind and passed to the reviews screen by onReviewsMoreClicked.
     */
    private var productId : String = ""

    /**
     * Lazy adapters are built once and reused, so a rebind after a language change only calls
     * setItems on the same instance.
     */
    private val languageAdapter : AvailableLanguageAdapter by lazy { createLanguageAdapter() }
    private val reviewsAdapter : ProductReviewAdapter by lazy { createReviewsAdapter() }
    private val nutritionalAdapter : NutritionalValueAdapter by lazy { createNutritionalAdapter() }
    private val recipeVideoAdapter : RecipeVideoAdapter by lazy { createRecipeVideoAdapter() }
    private val relatedRecipeVideoAdapter : RecipeVideoAdapter by lazy { createRelatedRecipeVideoAdapter() }

    override fun initViews() {
        binding = ActivityProductInfoBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): ProductInfoViewModel = ViewModelProvider(this).get(ProductInfoViewModel::class.java)

    /**
     * Fills the static captions from the current language content. It runs once in onCreate, so a
     * language picked in the list changes the product data but not these captions.
     */
    private fun applyLabels(){
        binding.packSizeLabel.text = languageUtils.getCurrentLanguageContent().lblPackSize
        binding.countryOfOriginLabel.text = languageUtils.getCurrentLanguageContent().lblCountryOfOrigin
        binding.howToUseLabel.text = languageUtils.getCurrentLanguageContent().lblHowToUse
        binding.reviewsAndRatingsLabel.text = languageUtils.getCurrentLanguageContent().reviewsAndRatings
        binding.productInformationLabel.text = languageUtils.getCurrentLanguageContent().lblProductInformation
        binding.directionToUseLabel.text = languageUtils.getCurrentLanguageContent().lblDirectionToUse
        binding.allergenLabel.text = languageUtils.getCurrentLanguageContent().lblAllergen
        binding.ingredientsLabel.text = languageUtils.getCurrentLanguageContent().lblIngredients
        binding.nutritionalInfoLabel.text = languageUtils.getCurrentLanguageContent().lblNutritionalInfo
        binding.seeAllButton.text = languageUtils.getCurrentLanguageContent().lblSeeAll
        binding.relatedRecipeLabel.text = languageUtils.getCurrentLanguageContent().lblRelatedRecipe
        binding.recipesLabel.text = languageUtils.getCurrentLanguageContent().recipes
        binding.reviewsLabel.text = languageUtils.getCurrentLanguageContent().lblReviews
        binding.pricingLabel.text = languageUtils.getCurrentLanguageContent().lblPricing
        binding.qualityLabel.text = languageUtils.getCurrentLanguageContent().lblQuality
        binding.buyAgainLabel.text = languageUtils.getCurrentLanguageContent().lblBuyAgain
    }

    override fun createContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is still sent to the view model.
        productCode = intent.getStringExtra("code") ?: ""
        // Initial language code for the first request, until the user picks one from the list.
        languageCode = "df"

        // Apply labels in the current language
        applyLabels()

        requestProductInfo()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        tracker.setCurrentScreen(this, "productInfoDetails" , this::class.java.simpleName)
    }

    override fun onDestroy() {
        timer.cancel()
        handler.removeCallbacks(slideRunnable)
        super.onDestroy()
    }

    /**
     * Called with each new state. While loading it only shows the loader and returns, so any error
     * or product in that same state is ignored until loading ends.
     */
    override fun render(viewState: ProductInfoState) {
        if (viewState.isLoading) {
            loader.show(this)
            return
        }
        loader.hide()

        // An error and a product are not exclusive: if both are set, the dialog opens and the
        // product is still bound below.
        if(viewState.error != null) {
            viewState.error?.printStackTrace()
            errorDialog.show(this, viewState.error!!.message.toString())
        }

        if(viewState.product != null){
            bindProduct(viewState.product!!)
        }
    }

    private fun createLanguageAdapter() : AvailableLanguageAdapter {
        // A tap stores the chosen language and re-requests the same product, which leads to a new
        // render and a rebind in that language.
        return AvailableLanguageAdapter{ availableLanguage ->
            languageCode = (availableLanguage as AvailableLanguage).code
            requestProductInfo()
        }
    }

    private fun createNutritionalAdapter() : NutritionalValueAdapter {
        return NutritionalValueAdapter { nutritionalValue ->
        }
    }

    /**
     * If no installed app can handle the URL, the ActivityNotFoundException is caught and the tap
     * does nothing.
     */
    private fun openUrl(url : String){
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun createRecipeVideoAdapter(): RecipeVideoAdapter {
        // Items are cast to RecipePhotoVideo; its URL opens in whatever app handles ACTION_VIEW.
        return RecipeVideoAdapter { recipeVideo ->
            openUrl((recipeVideo as RecipePhotoVideo).URL)
        }
    }

    private fun createRelatedRecipeVideoAdapter(): RecipeVideoAdapter {
        return RecipeVideoAdapter { recipeVideo ->
            openUrl((recipeVideo as RecipePhotoVideo).URL)
        }
    }

    private fun createReviewsAdapter() : ProductReviewAdapter {
        return ProductReviewAdapter{ review ->

        }
    }

    private fun setupListeners(){
        binding.backButton.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(view : View){
        finish()
    }

    /**
     * Runs on every non-null product state, including after each language switch. Visibility here
     * is only ever set to GONE or INVISIBLE for empty data, apart from the recipe containers, so a
     * section hidden by one bind stays hidden on later binds.
     */
    private fun bindProduct(product : Product) {
        productId = product.productId

        val images = ArrayList(product.productImages)
        if(images.isNotEmpty()) {
            // The limit equals the image count, so every page stays loaded and sliding never
            // rebuilds a fragment.
            binding.imagePager.offscreenPageLimit = images.size
            binding.imagePager.adapter = ImagePagerAdapter(this, supportFragmentManager, images)
            // With a single image there is nothing to page through, so the indicator stays in its
            // default state and no auto-slide starts.
            if(images.size > 1){
                binding.pageIndicator.visibility = View.VISIBLE
                binding.pageIndicator.setViewPager(binding.imagePager)
                startAutoScroll()
            }
        }else{
            // INVISIBLE keeps the pager's space in the layout, unlike GONE.
            binding.imagePager.visibility = View.INVISIBLE
        }

        // Zero or one language offers no choice, so the list is hidden. The adapter is still
        // attached below.
        if(product.availableLanguage.isNullOrEmpty() || product.availableLanguage.size == 1) {
            binding.languageRecycler.visibility = View.GONE
        }
        binding.languageRecycler.adapter = languageAdapter      // Create & attach Adapter To RecyclerView
        binding.languageRecycler.layoutManager = LinearLayoutManager(this.applicationContext, LinearLayoutManager.HORIZONTAL, false)

        // Marks exactly the entries whose code equals languageCode, so the selection follows the
        // last tapped language after the rebind.
        for(language in product.availableLanguage){
            language.isSelected = (language.code == languageCode)
        }

        languageAdapter.setItems(product.availableLanguage)
        // Show or hide elements of the Product

        if(product.productName.isEmpty() || product.productName.trim() == "" ) {
            binding.productNameText.visibility = View.GONE
        }
        // The text is set even when hidden, so a view made visible later would show the current
        // value.
        binding.productNameText.text = product.productName

        // Hide for empty data
        if(product.productDescription.isEmpty() || product.productDescription.trim() == "") {
            binding.descriptionText.visibility = View.GONE
            binding.descriptionDivider.visibility = View.GONE
        }
        // The description may contain HTML markup; legacy mode separates block elements with blank
        // lines.
        binding.descriptionText.text = HtmlCompat.fromHtml(
            product.productDescription,
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A tap expands or collapses the description text through onDescriptionClicked.
        binding.descriptionText.setOnClickListener{ onDescriptionClicked(it) }
        binding.descriptionText.setAnimationDuration(750)
        binding.descriptionText.setInterpolator(OvershootInterpolator())
        binding.descriptionText.setExpandInterpolator(OvershootInterpolator())
        binding.descriptionText.setCollapseInterpolator(OvershootInterpolator())
        // The divider under the description is hidden while it is expanded and shown again on
        // collapse.
        binding.descriptionText.addOnExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpand(view: ExpandableTextView) {
                binding.descriptionDivider.visibility = View.GONE
            }

            override fun onCollapse(view: ExpandableTextView) {
                binding.descriptionDivider.visibility = View.VISIBLE
            }
        })

        // Hide for empty data
        if(product.price.isEmpty() || product.price.trim() == "") {
            binding.priceSection.visibility = View.GONE
            binding.priceText.visibility = View.GONE
        }
        binding.priceText.text = product.price

        // INVISIBLE rather than GONE keeps the row's space, so the neighbouring country column
        // keeps its position.
        if(product.packSize.isEmpty() || product.packSize.trim() == "") {
            binding.packSizeLabel.visibility = View.INVISIBLE
            binding.packSizeText.visibility = View.INVISIBLE
            binding.packSizeDivider.visibility = View.INVISIBLE
        }
        binding.packSizeText.text = product.packSize

        if(product.countryOfOrigin.isEmpty() || product.countryOfOrigin.trim() == "") {
            binding.countryOfOriginLabel.visibility = View.INVISIBLE
            binding.countryOfOriginText.visibility = View.INVISIBLE
            binding.packSizeDivider.visibility = View.INVISIBLE
        }
        binding.countryOfOriginText.text = product.countryOfOrigin

        // Without review data the whole ratings section is removed. Otherwise each average fills
        // both a numeric text and a rating bar.
        if(product.reviewAndRating == null){
            binding.detailsSection.visibility = View.GONE
        }else{
            val reviewAndRatings = product.reviewAndRating!!

            // Each average fills both the text and the rating bar.
            binding.avgPriceRatingText.text = reviewAndRatings.averagePriceRating.toString()
            binding.avgPriceRatingBar.rating = reviewAndRatings.averagePriceRating

            binding.avgQualityRatingText.text = reviewAndRatings.averageQualityRating.toString()
            binding.avgQualityRatingBar.rating = reviewAndRatings.averageQualityRating

            binding.avgRepurchaseRatingText.text = reviewAndRatings.averageRePurchaseRating.toString()
            binding.avgRepurchaseRatingBar.rating = reviewAndRatings.averageRePurchaseRating

            // Show / hide Overall reviews
            if(!reviewAndRatings.productReviews.isNullOrEmpty()) {
                if(reviewAndRatings.productReviews.isEmpty()) {
                    binding.reviewsLabel.visibility = View.GONE
                    binding.seeAllButton.visibility = View.GONE
                    binding.reviewsRecycler.visibility = View.GONE
                }
            }
            else {
                binding.reviewsLabel.visibility = View.GONE
                binding.seeAllButton.visibility = View.GONE
                binding.reviewsRecycler.visibility = View.GONE
            }

            // Create & attach Adapter To RecyclerView
            binding.reviewsRecycler.adapter = reviewsAdapter
            binding.reviewsRecycler.layoutManager = LinearLayoutManager(this.applicationContext, LinearLayoutManager.VERTICAL, false)

            // The list shows at most three reviews; for example, 5 reviews give subList(0, 3), the
            // first three. The full list is on the screen opened by "see all".
            if(reviewAndRatings.productReviews.size > 3)
                reviewsAdapter.setItems(reviewAndRatings.productReviews.subList(0, 3))
            else
                reviewsAdapter.setItems(reviewAndRatings.productReviews)
        }

        // A null how-to-use removes the whole recipe section; otherwise each part is hidden on its
        // own when its text is blank.
        if(product.howToUse == null){
            binding.howToUseSection.visibility = View.GONE
        }else{
            val howToUse = product.howToUse!!

            // Hide for empty data
            if(howToUse.howToUseOrCook.isEmpty() || howToUse.howToUseOrCook.trim() == "") {
                binding.howToUseLabel.visibility = View.GONE
                binding.howToUseText.visibility = View.GONE
                binding.howToUseDivider.visibility = View.GONE
            }
            binding.howToUseText.text = HtmlCompat.fromHtml(
                howToUse.howToUseOrCook,
                HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Hide for empty data
            if(howToUse.recipe.isEmpty() || howToUse.recipe.trim() == "") {
                binding.recipeText.visibility = View.GONE
            }
            binding.recipeText.text = HtmlCompat.fromHtml(
                howToUse.recipe,
                HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The video containers are made visible only when there are URLs. Each list has its
            // own adapter, so both can be filled at once.
            if(howToUse.recipeVideoURL.isNotEmpty()){
                binding.recipeVideosContainer.visibility = View.VISIBLE
                binding.recipeVideosRecycler.adapter = recipeVideoAdapter
                binding.recipeVideosRecycler.layoutManager = LinearLayoutManager(this.applicationContext, LinearLayoutManager.VERTICAL, false)
                recipeVideoAdapter.setItems(howToUse.recipeVideoURL)
            }

            if(howToUse.relatedRecipeVideoURL.isNotEmpty()){
                binding.relatedVideosContainer.visibility = View.VISIBLE
                binding.relatedVideosRecycler.adapter = relatedRecipeVideoAdapter
                binding.relatedVideosRecycler.layoutManager = LinearLayoutManager(this.applicationContext, LinearLayoutManager.VERTICAL, false)
                relatedRecipeVideoAdapter.setItems(howToUse.relatedRecipeVideoURL)
            }

            // The recipes heading and the divider go away only when the recipe text and both video
            // lists are all empty.
            if(howToUse.recipe.isNullOrEmpty() && howToUse.recipeVideoURL.isNullOrEmpty() && howToUse.relatedRecipeVideoURL.isNullOrEmpty()){
                binding.recipesLabel.visibility = View.GONE
                binding.howToUseDivider.visibility = View.GONE
            }
        }

        // A null information block removes the nutrition section. Otherwise ingredients and
        // allergens are hidden on their own when blank.
        if(product.information == null){
            binding.informationSection.visibility = View.GONE
        }else{
            val information = product.information!!

            // Hide for empty data
            if(information.ingredients.isEmpty() || information.ingredients.trim() == "") {
                binding.ingredientsLabel.visibility = View.GONE
                binding.ingredientsText.visibility = View.GONE
                binding.ingredientsDivider.visibility = View.GONE
            }
            binding.ingredientsText.text = HtmlCompat.fromHtml(
                information.ingredients,
                HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Hide for empty data
            if(information.allergen.isEmpty() || information.allergen.trim() == "") {
                binding.allergenDivider.visibility = View.GONE
                binding.allergenLabel.visibility = View.GONE
                binding.allergenText.visibility = View.GONE
            }
            binding.allergenText.text = information.allergen

            // Blank checks trim first, so whitespace-only values count as empty.
            val isServingPerPackageEmpty = information.servingPerPackage.trim().isEmpty()
            val isServingSizeEmpty = information.servingSize.trim().isEmpty()
            // youtubeTv holds the serving-size caption and webView the servings-per-package
            // caption. webViewClient and webViewFragment hold the matching values.
            val youtubeTv = languageUtils.getCurrentLanguageContent().lblServingSize
            val webView = languageUtils.getCurrentLanguageContent().lblServingsPerPackage
            val webViewClient = information.servingPerPackage
            val webViewFragment = information.servingSize
            // Hide for empty data
            when {
                isServingPerPackageEmpty && isServingSizeEmpty -> {
                    binding.servingText.visibility = View.GONE
                }

                isServingPerPackageEmpty -> binding.servingText.text = "$youtubeTv: $webViewFragment"
                isServingSizeEmpty -> binding.servingText.text = "$webView: $webViewClient"
                else -> binding.servingText.text = "$webView: $webViewClient\n$youtubeTv: $webViewFragment"
            }

            // The list is hidden when there are no values; the adapter is still attached and fed
            // the same list.
            if(information.nutritionalValues.isNullOrEmpty()){
                binding.nutritionalRecycler.visibility = View.GONE
            }
            // Create & attach Adapter To RecyclerView
            binding.nutritionalRecycler.adapter = nutritionalAdapter
            binding.nutritionalRecycler.layoutManager = LinearLayoutManager(this.applicationContext, LinearLayoutManager.VERTICAL, false)
            nutritionalAdapter.setItems(information.nutritionalValues)

            // The nutrition heading is hidden only when both serving values and the nutritional
            // list are all empty.
            if(isServingPerPackageEmpty && isServingSizeEmpty && information.nutritionalValues.isNullOrEmpty()){
                binding.nutritionalInfoLabel.visibility = View.GONE
            }
        }
        // Listeners are set again on each bind; setOnClickListener replaces the previous one, so
        // taps do not stack.
        binding.seeAllButton.setOnClickListener(::onReviewsMoreClicked)
        binding.detailsSection.setOnClickListener(::toggleDetailsSection)
        binding.howToUseSection.setOnClickListener(::toggleRecipeSection)
        binding.informationSection.setOnClickListener(::toggleNutritionSection)
    }

    /**
     * Toggles between the collapsed and expanded description, which fires the expand listener set
     * in bindProduct.
     */
    private fun onDescriptionClicked(view : View){
        binding.descriptionText.toggle()
    }

    private fun onReviewsMoreClicked(view : View){
        ReviewAndRatingsActivity.start(this, productId)
    }

    /**
     * Flips the ratings content between GONE and VISIBLE, animates the section and swaps the arrow
     * to match. The other two toggles follow the same pattern for their sections.
     */
    private fun toggleDetailsSection(view : View) {
        if (binding.detailsContent.visibility == View.GONE) {
            binding.detailsContent.visibility = View.VISIBLE
            TransitionManager.beginDelayedTransition(binding.detailsSection, AutoTransition())
            binding.detailsArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_less_black_24dp, null))
        } else {
            binding.detailsContent.visibility = View.GONE
            TransitionManager.beginDelayedTransition(binding.detailsSection, AutoTransition())
            binding.detailsArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_more_black_24dp, null))
        }
    }

    private fun toggleRecipeSection(view: View) {
        if (binding.recipeContent.visibility == View.GONE) {
            binding.recipeContent.visibility = View.VISIBLE
            TransitionManager.beginDelayedTransition(binding.howToUseSection, AutoTransition())
            binding.recipeArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_less_black_24dp, null))
        } else {
            binding.recipeContent.visibility = View.GONE
            TransitionManager.beginDelayedTransition(binding.howToUseSection, AutoTransition())
            binding.recipeArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_more_black_24dp, null))
        }
    }

    private fun toggleNutritionSection(view: View) {
        if (binding.nutritionContent.visibility == View.GONE) {
            binding.nutritionContent.visibility = View.VISIBLE
            TransitionManager.beginDelayedTransition(binding.informationSection, AutoTransition())
            binding.nutritionArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_less_black_24dp, null))
        } else {
            binding.nutritionContent.visibility = View.GONE
            TransitionManager.beginDelayedTransition(binding.informationSection, AutoTransition())
            binding.nutritionArrow.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_more_black_24dp, null))
        }
    }

    /**
     * Restarts the image slideshow. Any earlier timer and pending slide are stopped first, so
     * repeated binds do not run two slideshows.
     */
    private fun startAutoScroll() {
        // Without an adapter there is no page count to wrap around.
        if(binding.imagePager.adapter == null)
            return

        timer.cancel()
        handler.removeCallbacks(slideRunnable)
        handler = Handler()
        // Moves to the next page and wraps to the first. With 3 images, currentPage goes 0, 1, 2,
        // 0. The count is read each time, so a new adapter from a rebind is used.
        slideRunnable = Runnable {
            val total = (binding.imagePager.adapter as ImagePagerAdapter).count
            currentPage = (currentPage + 1) % total
            binding.imagePager.currentItem = currentPage
        }

        timer = Timer()
        val delay = 3000L
        // The TimerTask runs on the Timer's background thread and only posts the runnable, so the
        // pager is changed on the handler's thread. The first slide comes after 3000 ms, then
        // every 3000 ms.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(slideRunnable)
            }
        }, delay, delay)
    }

    /**
     * Sends the current language and the product code from the launch extra. The view model's
     * answer arrives in render.
     */
    private fun requestProductInfo(){
        viewModel.dispatchIntent(GetProductInfoIntent(languageCode, intent.getStringExtra("code") ?: ""))
    }
}
