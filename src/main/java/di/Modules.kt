/*
 * Declares the Koin modules that build the app's object graph: network services, mappers, session
 * stores with repositories, and presenters. Definitions are resolved lazily by type when first
 * requested. Each get() inside a constructor call is therefore matched against whatever
 * definitions were loaded at Koin start-up, whatever module or order they are declared in. A
 * single definition is created once and shared, while a factory one is built anew on every
 * request. So presenters share the same repositories, mappers and stores but never share each
 * other.
 */
package di

import app.api.AuthApi
import app.api.CheckinApi
import app.api.ConfigApi
import app.api.CouponApi
import app.api.GalbevexApi
import app.api.MemberApi
import app.api.NorderixApi
import app.api.NotificationApi
import app.api.OrderApi
import app.api.PasswordApi
import app.api.PointsApi
import app.api.ProfileApi
import app.api.ReviewApi
import app.api.SearchApi
import app.api.SurveyApi
import app.mapper.AlertsMapper
import app.mapper.AuthDataMapper
import app.mapper.DataMapper
import app.mapper.DelightsMapper
import app.mapper.DiscoverMapper
import app.mapper.LanguageContentMapper
import app.mapper.NorderixMapper
import app.mapper.OutletMapper
import app.mapper.ProductMapper
import app.mapper.ProfileMapper
import app.mapper.RewardStampMapper
import app.mapper.WalletMapper
import app.network.ApiServices
import app.network.RetrofitProvider
import app.presenter.AlertsViewModel
import app.presenter.AuthFlagPresenter
import app.presenter.AuthPresenter
import app.presenter.AuthStateViewModel
import app.presenter.AuthVerifyPresenter
import app.presenter.ChangePasswordViewModel
import app.presenter.CheckAccountViewModel
import app.presenter.DelightsViewModel
import app.presenter.DiscoverInteractor
import app.presenter.DobViewModel
import app.presenter.EditProfileViewModel
import app.presenter.FeedbackMetaLoader
import app.presenter.FeedbackPresenter
import app.presenter.FilterUseCase
import app.presenter.ForgotPasswordViewModel
import app.presenter.GalbevexDataLoader
import app.presenter.GalbevexHomeUseCase
import app.presenter.HelpPresenter
import app.presenter.LanguagePresenter
import app.presenter.LoginViewModel
import app.presenter.NorderixInteractor
import app.presenter.ProductUseCase
import app.presenter.ProfileInteractor
import app.presenter.ProfilePresenter
import app.presenter.RateProductPresenter
import app.presenter.RegistrationPresenter
import app.presenter.ResendPasswordPresenter
import app.presenter.SessionViewModel
import app.presenter.StoresInteractor
import app.presenter.SupportInteractor
import app.presenter.TestPresenter
import com.belvitec.domain.viewstate.TestReducer
import app.presenter.WalletPresenter
import app.repository.AlertsRepositoryImpl
import app.repository.AuthRepositoryImpl
import app.repository.ChangePasswordRepositoryImpl
import app.repository.DelightsRepositoryImpl
import app.repository.DiscoverRepositoryImpl
import app.repository.EditProfileRepositoryImpl
import app.repository.FeedbackRepositoryImpl
import app.repository.GalbevexRepositoryImpl
import app.repository.MetaDataRepositoryImpl
import app.repository.NorderixGameRepository
import app.repository.ProductRepository
import app.repository.StoresRepositoryImpl
import app.repository.StubContentRepository
import app.repository.SupportRepositoryImpl
import app.repository.WalletRepositoryImpl
import app.session.HomeMemberStatusStore
import app.session.UserStatusStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** Retrofit, ApiServices and one definition per service that the repositories take. */
fun getNetworkModule(): Module = module {
    // androidContext() works only when an Android context was given to Koin at start-up; without
    // one, this definition fails when it is first resolved.
    single { RetrofitProvider.getInstance(androidContext()) }
    // ApiServices is built once, and its argument is whichever loaded definition matches its
    // constructor parameter type; every service below is read from this same instance.
    single { ApiServices(get()) }
    // Each service is registered under its getter's return type and created once, so every
    // repository asking for that type receives the same service object.
    single { get<ApiServices>().getAuthService() }
    single { get<ApiServices>().getNotificationService() }
    single { get<ApiServices>().getBookingService() }
    single { get<ApiServices>().getPaymentService() }
    single { get<ApiServices>().getSearchService() }
    single { get<ApiServices>().getProfileService() }
    single { get<ApiServices>().getReviewService() }
    single { get<ApiServices>().getSettingsService() }
    single { get<ApiServices>().getChatService() }
    single { get<ApiServices>().getOrderService() }
    single { get<ApiServices>().getCatalogService() }
    single { get<ApiServices>().getAddressService() }
    single { get<ApiServices>().getFavoriteService() }
}

/** The presenters; a new one for each screen, since several keep per-screen input. */
fun getViewModelModule(): Module = module {
    // The number of get() calls must match the constructor's parameters, and each is resolved by
    // that parameter's type. A type with no definition fails only when this factory first runs,
    // that is, when a screen asks for the presenter.
    factory { AlertsViewModel(get(), get(), get(), get(), get()) }
    factory { AuthFlagPresenter(get(), get(), get()) }
    factory { AuthPresenter(get(), get(), get()) }
    factory { AuthStateViewModel(get(), get(), get()) }
    factory { AuthVerifyPresenter(get(), get(), get(), get()) }
    factory { ChangePasswordViewModel(get(), get(), get(), get()) }
    factory { CheckAccountViewModel(get(), get(), get()) }
    factory { DelightsViewModel(get(), get(), get(), get()) }
    factory { DiscoverInteractor(get(), get(), get(), get()) }
    factory { DobViewModel(get(), get(), get()) }
    factory { EditProfileViewModel(get(), get(), get(), get()) }
    factory { FeedbackMetaLoader(get(), get(), get()) }
    factory { FeedbackPresenter(get(), get(), get()) }
    factory { FilterUseCase(get(), get(), get()) }
    factory { ForgotPasswordViewModel(get(), get(), get(), get()) }
    factory { GalbevexDataLoader(get(), get(), get(), get()) }
    factory { GalbevexHomeUseCase(get(), get(), get(), get(), get(), get()) }
    factory { HelpPresenter(get(), get(), get(), get()) }
    factory { LanguagePresenter(get(), get(), get(), get(), get(), get()) }
    factory { LoginViewModel(get(), get(), get(), get()) }
    factory { NorderixInteractor(get(), get(), get(), get()) }
    factory { ProductUseCase(get(), get(), get(), get()) }
    factory { ProfileInteractor(get(), get(), get(), get(), get(), get()) }
    factory { ProfilePresenter(get(), get(), get(), get(), get()) }
    factory { RateProductPresenter(get(), get(), get(), get()) }
    factory { RegistrationPresenter(get(), get(), get(), get()) }
    factory { ResendPasswordPresenter(get(), get(), get(), get()) }
    factory { SessionViewModel(get(), get(), get()) }
    factory { StoresInteractor(get(), get(), get(), get()) }
    factory { SupportInteractor(get(), get(), get(), get(), get()) }
    factory { TestPresenter(get(), get(), get()) }
    // TestReducer takes no dependencies, but as a factory it still gives each request a fresh
    // instance.
    factory { TestReducer() }
    factory { WalletPresenter(get(), get(), get(), get()) }
}

/** The mappers from server data to the app's models. */
fun getUtilsModule(): Module = module {
    // Mappers are singles: each is built on first use, and the same instance goes to every
    // repository or presenter that needs its type.
    single { AlertsMapper(get()) }
    single { AuthDataMapper(get(), get(), get(), get()) }
    single { DataMapper(get(), get(), get(), get()) }
    single { DelightsMapper(get()) }
    single { DiscoverMapper(get()) }
    // LanguageContentMapper and NorderixMapper take no constructor arguments, so they resolve
    // without any other definition.
    single { LanguageContentMapper() }
    single { NorderixMapper() }
    single { OutletMapper(get()) }
    single { ProductMapper(get()) }
    single { ProfileMapper(get()) }
    single { RewardStampMapper(get(), get(), get()) }
    single { WalletMapper(get()) }
}

/** The session stores (one each, shared) and the repositories under their app.api interfaces. */
fun getDataModule(): Module = module {
    single { UserStatusStore(get()) }
    single { HomeMemberStatusStore(get()) }
    // single<AuthApi> registers the implementation under the interface type only. Consumers must
    // ask for AuthApi, and get<AuthRepositoryImpl>() finds no definition. The same holds for every
    // repository bound below.
    single<AuthApi> { AuthRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<SearchApi> { AlertsRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    single<PasswordApi> { ChangePasswordRepositoryImpl(get(), get(), get(), get()) }
    single<MemberApi> { DelightsRepositoryImpl(get(), get(), get(), get(), get()) }
    single<PointsApi> { DiscoverRepositoryImpl(get(), get(), get(), get(), get()) }
    single<ProfileApi> { EditProfileRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    single<SurveyApi> { FeedbackRepositoryImpl(get(), get(), get(), get()) }
    single<GalbevexApi> { GalbevexRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<ConfigApi> { MetaDataRepositoryImpl(get()) }
    single<NorderixApi> { NorderixGameRepository(get(), get(), get(), get(), get()) }
    single<ReviewApi> { ProductRepository(get(), get(), get(), get(), get()) }
    single<NotificationApi> { StoresRepositoryImpl(get(), get(), get(), get(), get()) }
    // StubContentRepository is the CouponApi binding; it takes no arguments and so depends on
    // nothing else in the graph.
    single<CouponApi> { StubContentRepository() }
    single<CheckinApi> { SupportRepositoryImpl(get(), get(), get(), get(), get()) }
    single<OrderApi> { WalletRepositoryImpl(get(), get(), get(), get(), get(), get()) }
}
