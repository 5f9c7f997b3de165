/*
 * Gives one process-wide holder of Retrofit service proxies, each built from the shared Retrofit
 * object on first request. The companion's getInstance(context) creates the holder once, asking
 * RetrofitProvider for the Retrofit object, and later calls return that same holder. Each getter
 * reads a lazy field, so a service interface reaches retrofit.create only when it is first asked
 * for, and that proxy is reused for all later calls.
 */
package app.network

import android.content.Context
import app.network.services.AddressService
import app.network.services.AlertsService
import app.network.services.AuthService
import app.network.services.BookingService
import app.network.services.CatalogService
import app.network.services.ChatService
import app.network.services.DiscoverService
import app.network.services.GalbevexService
import app.network.services.EditProfileService
import app.network.services.FavoriteService
import app.network.services.OrderService
import app.network.services.PaymentService
import app.network.services.ReviewService
import retrofit2.Retrofit

/**
 * The retrofit passed in decides the base URL, converters, call adapters and HTTP client for all
 * thirteen services created here.
 */
class ApiServices(private val retrofit: Retrofit) {
    /**
     * Each field wraps retrofit.create in a SYNCHRONIZED lazy, so if two threads ask for the same
     * service at once, only one proxy is built and both get it.
     */
    private val profileService: Lazy<EditProfileService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        EditProfileService::class.java) }
    private val favoriteService: Lazy<FavoriteService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        FavoriteService::class.java) }
    private val settingsService: Lazy<GalbevexService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        GalbevexService::class.java) }
    private val paymentService: Lazy<PaymentService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        PaymentService::class.java) }
    private val notificationService: Lazy<AlertsService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        AlertsService::class.java) }
    private val catalogService: Lazy<CatalogService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        CatalogService::class.java) }
    private val reviewService: Lazy<ReviewService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        ReviewService::class.java) }
    private val searchService: Lazy<DiscoverService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        DiscoverService::class.java) }
    private val bookingService: Lazy<BookingService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        BookingService::class.java) }
    private val authService: Lazy<AuthService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        AuthService::class.java) }
    private val addressService: Lazy<AddressService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        AddressService::class.java) }
    private val chatService: Lazy<ChatService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        ChatService::class.java) }
    private val orderService: Lazy<OrderService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { retrofit.create(
        OrderService::class.java) }


    /**
     * Like every getter below, reading value builds the proxy on the first call and returns the
     * cached one afterwards.
     */
    fun getBookingService(): BookingService {
        return bookingService.value
    }

    fun getPaymentService(): PaymentService {
        return paymentService.value
    }

    fun getNotificationService(): AlertsService {
        return notificationService.value
    }

    fun getSettingsService(): GalbevexService {
        return settingsService.value
    }

    fun getSearchService(): DiscoverService {
        return searchService.value
    }

    fun getReviewService(): ReviewService {
        return reviewService.value
    }

    fun getChatService(): ChatService {
        return chatService.value
    }

    fun getOrderService(): OrderService {
        return orderService.value
    }

    fun getCatalogService(): CatalogService {
        return catalogService.value
    }

    fun getAddressService(): AddressService {
        return addressService.value
    }

    fun getFavoriteService(): FavoriteService {
        return favoriteService.value
    }

    fun getAuthService(): AuthService {
        return authService.value
    }

    fun getProfileService(): EditProfileService {
        return profileService.value
    }

    companion object {
        /**
         * Holds the single ApiServices; the private getter and setter are reached only through
         * getInstance(context), and nothing here clears the value.
         */
        private var instance: ApiServices? = null
        private fun getInstance(): ApiServices? {
            return instance
        }

        private fun setInstance(apiServices: ApiServices) {
            instance = apiServices
        }

        /**
         * Double-checked: the unlocked test skips the lock once the holder exists, and the second
         * test under the lock stops two threads that both saw null from each building one. The
         * context is passed on only on the call that builds the holder and is ignored afterwards.
         */
        fun getInstance(context: Context): ApiServices {
            if (getInstance() == null) {
                synchronized(ApiServices::class.java) {
                    if (getInstance() == null) {
                        setInstance(ApiServices(RetrofitProvider.getInstance(context)))
                    }
                }
            }
            // Non-null because this call or an earlier one set the instance before reaching this
            // line.
            return getInstance()!!
        }
    }
}
