/*
 * Runs the product flows on the app's real screens as a signed-in seeded member. It covers
 * scanning a code from the main screen's scan button, the product info or not-found prompt that
 * follows, a reviews list that loads more as it scrolls, and rating a product. Each test signs in
 * by writing a UserStatus into the UserStatusStore from Koin before MainActivity starts. Reviews
 * are seeded and checked by changing or reading the server replacement's product data directly.
 */
package app.product

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.host.AppHost
import app.host.HostRunner
import app.session.UserStatusStore
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.auth.UserStatus
import com.belvitec.donki.R
import com.belvitec.donki.customview.TextInputLayout
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.productInfo.ProductInfoActivity
import com.belvitec.donki.features.screen.rate.RateProductActivity
import com.budiyev.android.codescanner.CodeScannerView
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Scan a barcode from the membership home, product info, reviews with paging, rating. */
@RunWith(HostRunner::class)
class ProductJobsTest {
    /**
     * A barcode the product lookup finds: scanning it opens product info, and the product info and
     * rate screens are started with it too.
     */
    private val sku = "4901234567894"

    /**
     * Sign-in writes the seeded token straight into the store Koin provides, so no login call is
     * made; the store holds the member before MainActivity starts.
     */
    private fun signIn(): Activity {
        GlobalContext.get().get<UserStatusStore>().update(UserStatus(User(accessToken = "seed-token-alice",
            memberId = "101", countryIdValue = 2, memberFirstName = "Alice", memberEmail = "alice@example.com")))
        return AppHost.start(MainActivity::class.java)
    }

    /** Home's scan button, then the camera delivers the code. */
    private fun scan(code: String): Activity {
        // Granted before the scan button is tapped, so the tap meets a granted camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        signIn().findViewById<View>(R.id.scan_button)!!.performClick()
        val scanner = AppHost.follow(AppHost.nextStarted()!!)
        // The result is delivered as an EAN-13 read with no raw bytes or result points, and the
        // call must return true.
        assertTrue(scanner.findViewById<CodeScannerView>(R.id.scanner_view)!!.deliverDecoded(Result(code, null, null, BarcodeFormat.EAN_13)))
        // the lookup answered: the product screen started, or the not-found prompt shows
        assertTrue(AppHost.settleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true })
        // Returns the scanner screen and leaves the next started activity, if any, for the caller
        // to follow.
        return scanner
    }

    /**
     * Appends n reviews to the first product's ProductReviews array in server state, named R0, R1
     * and so on, with texts Review 0, Review 1 and so on.
     */
    private fun addReviews(n: Int) {
        val product = AppHost.server.state().products()[0].asJsonObject
        val reviews = product.getAsJsonObject("ReviewAndRating").getAsJsonArray("ProductReviews")
        repeat(n) { i -> reviews.add(JsonObject().apply { addProperty("ReviewedBy", "R$i"); addProperty("Review", "Review $i"); addProperty("ReviewDate", "2024-06-03T09:00:00") }) }
    }

    @Test
    fun scanOpensProductInfo() {
        scan(sku)
        val info = AppHost.follow(AppHost.nextStarted()!!)
        // One second of main-looper time lets delayed UI work run before the texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val texts = AppHost.visibleTexts(info)
        println(AppHost.describe(info))
        assertTrue(texts.containsAll(listOf("Matcha latte", "3.90", "250 ml", "Japan", "Smooth and not too sweet.", "Energy", "120 kcal")))
    }

    @Test
    fun unknownBarcodeShowsNotFound() {
        scan("0000000000000")
        // An unknown code must start no screen within a second and leave the not-found dialog
        // showing.
        assertNull(AppHost.nextStarted(1000))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun reviewsPageOnScroll() {
        addReviews(11)
        signIn()
        // ProductInfoActivity starts directly with the code extra, without going through the
        // scanner.
        val info = AppHost.start(ProductInfoActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity::class.java).putExtra("code", sku))
        info.findViewById<View>(R.id.see_all_button)!!.performClick()
        val reviews = AppHost.follow(AppHost.nextStarted()!!)
        val list = reviews.findViewById<RecyclerView>(R.id.rv_reviews)!!
        assertEquals(11, list.adapter!!.itemCount)
        list.scrollToPosition(10)
        // With 11 reviews added, the first load shows 11 items; scrolling to position 10 must load
        // more until the adapter holds 13.
        assertTrue(AppHost.settleUntil { list.adapter!!.itemCount == 13 })
        assertEquals(13, list.adapter!!.itemCount)
        // Scrolling to the last item and settling must leave the count at 13, so no page past the
        // end is loaded.
        list.scrollToPosition(12)
        AppHost.settle()
        assertEquals(13, list.adapter!!.itemCount)
    }

    @Test
    fun reviewsFewerThanAPageEnd() {
        signIn()
        // The reviews screen is opened by product id PD1, with no product screen before it.
        val reviews = AppHost.follow(android.content.Intent(RuntimeEnvironment.getApplication(),
            com.belvitec.donki.features.screen.reviews_ratings.ReviewAndRatingsActivity::class.java).putExtra("product-id", "PD1"))
        assertTrue(AppHost.settleUntil { AppHost.visibleTexts(reviews).contains("Smooth and not too sweet.") })
        // With only the seeded reviews, the item at position 1 must have view type 2.
        assertEquals(2, reviews.findViewById<RecyclerView>(R.id.rv_reviews)!!.adapter!!.getItemViewType(1))
    }

    /**
     * Launches the rate screen from the main screen with a product id, name, barcode and a last
     * argument of 2, then follows the start.
     */
    private fun openRate(): RateProductActivity {
        val home = signIn()
        RateProductActivity.launch(home, "D1", "Matcha latte", sku, 2)
        return AppHost.follow(AppHost.nextStarted()!!) as RateProductActivity
    }

    @Test
    fun rateProduct() {
        val rate = openRate()
        // Each of the three questions gets its great option; with all three picked and a text
        // entered, submitting reaches the server.
        listOf(R.id.price_great_option, R.id.quality_great_option, R.id.buy_great_option).forEach { rate.findViewById<View>(it)!!.performClick() }
        rate.findViewById<TextInputLayout>(R.id.review_placeholder)!!.editText.setText("Lovely and smooth.")
        rate.findViewById<View>(R.id.submit_cta)!!.performClick()
        // Re-reads the last entry of the first product's reviews on every call, so each settle
        // pass sees a review appended since the last check.
        fun last() = AppHost.server.state().products()[0].asJsonObject.getAsJsonObject("ReviewAndRating").getAsJsonArray("ProductReviews").last().asJsonObject
        assertTrue(AppHost.settleUntil { last().get("Review").asString == "Lovely and smooth." })
        val last = last()
        assertEquals("Lovely and smooth.", last.get("Review").asString)
        // After a submit, the next screen the app starts is MainActivity.
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun rateWithoutAScoreCannotSubmit() {
        val rate = openRate()
        // With only two of the three options picked, the submit button must stay disabled.
        listOf(R.id.price_great_option, R.id.quality_great_option).forEach { rate.findViewById<View>(it)!!.performClick() }
        assertFalse(rate.findViewById<View>(R.id.submit_cta)!!.isEnabled)
    }
}
