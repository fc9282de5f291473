/*
 * Wires up the app's whole object graph. A singleton component owns every app-wide service, and a
 * chain of child components serves retained activities, ViewModels, activities, fragments, views
 * and services. Each child keeps references to its parents and reaches singletons through the
 * parent's provider fields. Singletons come from one integer-keyed SwitchingProvider per
 * component, wrapped in DoubleCheck or SingleCheck so each is built once and only on first
 * request. ViewModel providers are not wrapped, so every request builds a new ViewModel. Control
 * enters at Builder.build, then injectTorriLixApp, and from then on the framework asks the
 * components for child builders.
 */
package me.torrilix.merchant

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.view.View

import androidx.fragment.app.Fragment

import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import androidx.work.ListenableWorker

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import me.torrilix.merchant.core.auth.AppLinkBus
import me.torrilix.merchant.core.auth.AuthInterceptor
import me.torrilix.merchant.core.auth.AuthManager
import me.torrilix.merchant.core.auth.SignInFailureReporter
import me.torrilix.merchant.core.auth.TokenAuthenticator
import me.torrilix.merchant.core.auth.TokenManager
import me.torrilix.merchant.core.data.ActivityDao
import me.torrilix.merchant.core.data.AppDatabase
import me.torrilix.merchant.core.data.CallLogDao
import me.torrilix.merchant.core.data.catalogDataStore
import me.torrilix.merchant.core.data.DataModule_ProvideDatabaseFactory
import me.torrilix.merchant.core.data.PageCacheDao
import me.torrilix.merchant.core.data.PendingVoicemailDao
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.tokenDataStore
import me.torrilix.merchant.core.network.NetworkModule_ProvideOkHttpClientFactory
import me.torrilix.merchant.core.network.NetworkModule_ProvideRetrofitFactory
import me.torrilix.merchant.core.network.PersistentCookieJar
import me.torrilix.merchant.core.push.TorriLixMessagingService
import me.torrilix.merchant.core.push.PushManager
import me.torrilix.merchant.core.session.SessionModule_ProvideSessionPrefsFactory
import me.torrilix.merchant.core.session.SessionStore
import me.torrilix.merchant.core.update.ApkDownloader
import me.torrilix.merchant.core.update.ManifestSource
import me.torrilix.merchant.core.update.UpdateChecker
import me.torrilix.merchant.core.update.UpdateManager
import me.torrilix.merchant.core.update.UpdateManifestClient
import me.torrilix.merchant.core.update.UpdateNotifier
import me.torrilix.merchant.core.update.UpdatePrefs
import me.torrilix.merchant.feature.account.AccountRepository
import me.torrilix.merchant.feature.account.AccountViewModel
import me.torrilix.merchant.feature.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.activity.ActivityApi
import me.torrilix.merchant.feature.activity.ActivityRepository
import me.torrilix.merchant.feature.activity.ActivityViewModel
import me.torrilix.merchant.feature.activity.ActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.activity.ActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.analytics.AnalyticsRepository
import me.torrilix.merchant.feature.analytics.AnalyticsViewModel
import me.torrilix.merchant.feature.analytics.AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.analytics.AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.appointments.AppointmentsRepository
import me.torrilix.merchant.feature.appointments.AppointmentsViewModel
import me.torrilix.merchant.feature.appointments.AppointmentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.appointments.AppointmentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.appointments.CalendarViewModel
import me.torrilix.merchant.feature.appointments.CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.appointments.CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.appointments.SmsOutboxViewModel
import me.torrilix.merchant.feature.appointments.SmsOutboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.appointments.SmsOutboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.auth.LoginViewModel
import me.torrilix.merchant.feature.auth.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.auth.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.bridge.BridgeRepository
import me.torrilix.merchant.feature.bridge.BridgeViewModel
import me.torrilix.merchant.feature.bridge.BridgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.bridge.BridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.callback.CallbackRepository
import me.torrilix.merchant.feature.callback.CallbackViewModel
import me.torrilix.merchant.feature.callback.CallbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.callback.CallbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.calls.CallDetailViewModel
import me.torrilix.merchant.feature.calls.CallDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.calls.CallDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.calls.CallsRepository
import me.torrilix.merchant.feature.calls.CallsViewModel
import me.torrilix.merchant.feature.calls.CallsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.calls.CallsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.cases.CasesRepository
import me.torrilix.merchant.feature.cases.CasesViewModel
import me.torrilix.merchant.feature.cases.CasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.cases.CasesViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.CatalogPrefs
import me.torrilix.merchant.feature.catalog.CatalogRepository
import me.torrilix.merchant.feature.catalog.CatalogViewModel
import me.torrilix.merchant.feature.catalog.CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.CsvImportViewModel
import me.torrilix.merchant.feature.catalog.CsvImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.CsvImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.ImportLinkViewModel
import me.torrilix.merchant.feature.catalog.ImportLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.ImportLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.PageEditViewModel
import me.torrilix.merchant.feature.catalog.PageEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.PageEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.PagePickerViewModel
import me.torrilix.merchant.feature.catalog.PagePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.PagePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.ProductDetailViewModel
import me.torrilix.merchant.feature.catalog.ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.ProductEditViewModel
import me.torrilix.merchant.feature.catalog.ProductEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.ProductEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.catalog.ProductsViewModel
import me.torrilix.merchant.feature.catalog.ProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.catalog.ProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.customer.CustomerApi
import me.torrilix.merchant.feature.customer.CustomerAppointmentViewModel
import me.torrilix.merchant.feature.customer.CustomerAppointmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.customer.CustomerAppointmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.customer.CustomerHomeViewModel
import me.torrilix.merchant.feature.customer.CustomerHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.customer.CustomerHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.customer.CustomerRepository
import me.torrilix.merchant.feature.customer.CustomerSession
import me.torrilix.merchant.feature.customer.CustomerSignInViewModel
import me.torrilix.merchant.feature.customer.CustomerSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.customer.CustomerSignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.dialer.DialerRepository
import me.torrilix.merchant.feature.dialer.DialerViewModel
import me.torrilix.merchant.feature.dialer.DialerViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.dialer.DialerViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.infra.InfraRepository
import me.torrilix.merchant.feature.infra.InfraViewModel
import me.torrilix.merchant.feature.infra.InfraViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.infra.InfraViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.learn.LearnRepository
import me.torrilix.merchant.feature.learn.LearnViewModel
import me.torrilix.merchant.feature.learn.LearnViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.learn.LearnViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.onboarding.CreatePageViewModel
import me.torrilix.merchant.feature.onboarding.CreatePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.onboarding.CreatePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.onboarding.OnboardingRepository
import me.torrilix.merchant.feature.onboarding.OnboardingViewModel
import me.torrilix.merchant.feature.onboarding.OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.onboarding.OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.sales.SalesRepository
import me.torrilix.merchant.feature.sales.SalesViewModel
import me.torrilix.merchant.feature.sales.SalesViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.sales.SalesViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.settings.AgentSettingsRepository
import me.torrilix.merchant.feature.settings.AgentSettingsViewModel
import me.torrilix.merchant.feature.settings.AgentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.settings.AgentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.settings.BillingRepository
import me.torrilix.merchant.feature.settings.BillingViewModel
import me.torrilix.merchant.feature.settings.BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.settings.BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.settings.ExportsRepository
import me.torrilix.merchant.feature.settings.ExportsViewModel
import me.torrilix.merchant.feature.settings.ExportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.settings.ExportsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.settings.SettingsRepository
import me.torrilix.merchant.feature.settings.SettingsViewModel
import me.torrilix.merchant.feature.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.setup.CreateTicketViewModel
import me.torrilix.merchant.feature.setup.CreateTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.setup.CreateTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.setup.PushStatusViewModel
import me.torrilix.merchant.feature.setup.PushStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.setup.PushStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.setup.SetupRepository
import me.torrilix.merchant.feature.setup.SetupViewModel
import me.torrilix.merchant.feature.setup.SetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.setup.SetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.support.SupportRepository
import me.torrilix.merchant.feature.support.SupportViewModel
import me.torrilix.merchant.feature.support.SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.support.SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.update.UpdateStatusViewModel
import me.torrilix.merchant.feature.update.UpdateStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.update.UpdateStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.feature.update.UpdateViewModel
import me.torrilix.merchant.feature.update.UpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.feature.update.UpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import me.torrilix.merchant.ui.NavBusViewModel
import me.torrilix.merchant.ui.NavBusViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import me.torrilix.merchant.ui.NavBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Outer holder for the component and builder classes; it keeps no state of its own, and every real
 * instance lives in SingletonCImpl or a child component.
 */
public class DaggerTorriLixApp_HiltComponents_SingletonC {
  /**
   * Entry builder for the singleton component: set the ApplicationContextModule first, then call
   * build once per process to get the graph that all later injection reads from.
   */
  public class Builder {
    /**
     * Stays null until setApplicationContextModule runs; build refuses to proceed while it is
     * still null.
     */
    private var applicationContextModule: ApplicationContextModule? = null

    /**
     * Stores the module and returns nothing, so it cannot be chained into build; calling it again
     * replaces the earlier module before build.
     */
    fun setApplicationContextModule(applicationContextModule: ApplicationContextModule) {
        this.applicationContextModule = applicationContextModule
    }

    /** The chained form Hilt_TorriLixApp calls. */
    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
        setApplicationContextModule(applicationContextModule)
        return this
    }


    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
     * the setter was never called, so the !! after it cannot fail. Each call creates a separate
     * SingletonCImpl, and two calls therefore give two unrelated sets of singletons, such as two
     * databases and two OkHttp clients.
     */
    fun build(): TorriLixApp_HiltComponents.SingletonC {
      checkNotNull(applicationContextModule) { ApplicationContextModule::class.java.canonicalName + " must be set" }
      return SingletonCImpl(applicationContextModule!!)
    }
  }

  /**
   * Singleton scope: each field is a lazily resolving provider, and SwitchingProvider.get builds
   * the object named by an id on first use. Dependencies are always fetched through these same
   * fields, so every consumer of, for example, TokenManager shares one instance.
   */
  public class SingletonCImpl(applicationContextModule: ApplicationContextModule) : TorriLixApp_HiltComponents.SingletonC() {
    /**
     * Self reference handed to every SwitchingProvider so that its get can read sibling provider
     * fields and the module at resolve time, not at construction time.
     */
    private val singletonCImpl = this

    /**
     * Retrofit-created API object shared by most repositories, by AuthManager and by
     * CreateTicketViewModel; resolved via ids 11, 12 and 13, in that nesting order.
     */
    internal lateinit var provideTorriLixApiProvider: Provider<TorriLixApi>

    internal lateinit var provideCatalogPrefsProvider: Provider<CatalogPrefs>

    /**
     * The PersistentCookieJar of id 23 seen as an OkHttp CookieJar; this is the jar that the
     * OkHttpClient uses.
     */
    internal lateinit var provideCookieJarProvider: Provider<CookieJar>

    internal lateinit var provideCustomerApiProvider: Provider<CustomerApi>

    /**
     * The database is resolved once here, and the DAO accessor methods below ask this single
     * instance for their DAOs.
     */
    internal lateinit var provideDatabaseProvider: Provider<AppDatabase>

    internal lateinit var provideLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>

    internal lateinit var provideManifestSourceProvider: Provider<ManifestSource>

    /**
     * The one OkHttpClient, shared by Retrofit (id 12) and by the okHttpClient() entry point.
     */
    internal lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>

    internal lateinit var provideRetrofitProvider: Provider<Retrofit>

    /**
     * SharedPreferences from SessionModule (id 16), read only by SessionStore (id 15).
     */
    internal lateinit var provideSessionPrefsProvider: Provider<SharedPreferences>

    internal lateinit var provideTokenAuthenticatorProvider: Provider<TokenAuthenticator>

    /**
     * Shared by AuthInterceptor (id 18), TokenAuthenticator (id 20) and AuthManager (id 22), so a
     * token stored by one is the token the others see.
     */
    internal lateinit var provideTokenManagerProvider: Provider<TokenManager>

    internal lateinit var provideUpdateCheckerProvider: Provider<UpdateChecker>

    internal lateinit var provideUpdatePrefsProvider: Provider<UpdatePrefs>

    internal lateinit var pushManagerProvider: Provider<PushManager>

    internal lateinit var salesRepositoryProvider: Provider<SalesRepository>

    /**
     * SessionStore is shared by both cookie jars, by ActivityRepository, by AuthManager and by the
     * messaging service.
     */
    internal lateinit var sessionStoreProvider: Provider<SessionStore>

    internal lateinit var settingsRepositoryProvider: Provider<SettingsRepository>

    internal lateinit var setupRepositoryProvider: Provider<SetupRepository>

    internal lateinit var signInFailureReporterProvider: Provider<SignInFailureReporter>

    internal lateinit var supportRepositoryProvider: Provider<SupportRepository>

    /**
     * Typed Any because the worker factory class is only cast when it goes into the worker map;
     * the provider for id 0 must yield a WorkerAssistedFactory, or the failure shows up only when
     * a worker is created.
     */
    internal lateinit var updateCheckWorker_AssistedFactoryProvider: Provider<Any>

    internal lateinit var updateManagerProvider: Provider<UpdateManager>

    internal lateinit var updateManifestClientProvider: Provider<UpdateManifestClient>

    internal lateinit var updateNotifierProvider: Provider<UpdateNotifier>

    /**
     * Same typing and casting rule as the update-check factory, for id 9.
     */
    internal lateinit var uploadWorker_AssistedFactoryProvider: Provider<Any>

    internal lateinit var accountRepositoryProvider: Provider<AccountRepository>

    internal lateinit var activityRepositoryProvider: Provider<ActivityRepository>

    internal lateinit var agentSettingsRepositoryProvider: Provider<AgentSettingsRepository>

    internal lateinit var analyticsRepositoryProvider: Provider<AnalyticsRepository>

    internal lateinit var apkDownloaderProvider: Provider<ApkDownloader>

    /**
     * AppIntegrityReporter is one instance shared by UpdateManager, many repositories and
     * CallDetailViewModel.
     */
    internal lateinit var appIntegrityReporterProvider: Provider<AppIntegrityReporter>

    /**
     * One AppLinkBus shared by MainActivity, LoginViewModel and NavBusViewModel.
     */
    internal lateinit var appLinkBusProvider: Provider<AppLinkBus>

    /**
     * Assigned first in the constructor; every case that needs a Context or Application reads it
     * through ApplicationContextModule's provider factories.
     */
    internal val applicationContextModule: ApplicationContextModule

    internal lateinit var appointmentsRepositoryProvider: Provider<AppointmentsRepository>

    internal lateinit var authManagerProvider: Provider<AuthManager>

    internal lateinit var billingRepositoryProvider: Provider<BillingRepository>

    internal lateinit var bridgeRepositoryProvider: Provider<BridgeRepository>

    internal lateinit var callbackRepositoryProvider: Provider<CallbackRepository>

    internal lateinit var callsRepositoryProvider: Provider<CallsRepository>

    internal lateinit var casesRepositoryProvider: Provider<CasesRepository>

    internal lateinit var catalogRepositoryProvider: Provider<CatalogRepository>

    internal lateinit var customerRepositoryProvider: Provider<CustomerRepository>

    /**
     * CustomerSession is built on the PersistentCookieJar from id 23, the jar the OkHttpClient uses.
     */
    internal lateinit var customerSessionProvider: Provider<CustomerSession>

    internal lateinit var dialerRepositoryProvider: Provider<DialerRepository>

    internal lateinit var exportsRepositoryProvider: Provider<ExportsRepository>

    internal lateinit var infraRepositoryProvider: Provider<InfraRepository>

    internal lateinit var learnRepositoryProvider: Provider<LearnRepository>

    internal lateinit var onboardingRepositoryProvider: Provider<OnboardingRepository>

    /**
     * The one PersistentCookieJar (id 23) over the SessionStore; AuthManager, CustomerSession and,
     * through id 14, the OkHttpClient receive it.
     */
    internal lateinit var persistentCookieJarProvider: Provider<PersistentCookieJar>

    internal lateinit var provideActivityApiProvider: Provider<ActivityApi>

    internal lateinit var provideAuthInterceptorProvider: Provider<AuthInterceptor>

    /**
     * Every lateinit provider field is assigned here, before the component is returned, because
     * any get() on an unassigned field throws UninitializedPropertyAccessException. The three
     * initialize calls only create wrappers, so no service is built during construction.
     */
    init {
      this.applicationContextModule = applicationContextModule
      initialize(applicationContextModule)
      initialize2(applicationContextModule)
      initialize3(applicationContextModule)
    }

    /**
     * Wraps each singleton binding in DoubleCheck, which locks and caches the first result, except
     * the two worker factories, which use SingleCheck. Dependencies happen to be listed before
     * dependents, but order here does not matter, since nothing resolves until a get() call after
     * construction.
     */
    private fun initialize(applicationContextModule: ApplicationContextModule) {
      // Id 4 builds the UpdateManifestClient that id 3 later hands out as the ManifestSource.
      this.updateManifestClientProvider = DoubleCheck.provider<UpdateManifestClient>(SwitchingProvider<UpdateManifestClient>(singletonCImpl, 4))
      // ManifestSource and UpdateManifestClient resolve to the same object, because id 3 simply
      // returns the cached id 4 instance.
      this.provideManifestSourceProvider = DoubleCheck.provider<ManifestSource>(SwitchingProvider<ManifestSource>(singletonCImpl, 3))
      this.provideUpdateCheckerProvider = DoubleCheck.provider<UpdateChecker>(SwitchingProvider<UpdateChecker>(singletonCImpl, 2))
      this.apkDownloaderProvider = DoubleCheck.provider<ApkDownloader>(SwitchingProvider<ApkDownloader>(singletonCImpl, 5))
      this.provideUpdatePrefsProvider = DoubleCheck.provider<UpdatePrefs>(SwitchingProvider<UpdatePrefs>(singletonCImpl, 6))
      this.appIntegrityReporterProvider = DoubleCheck.provider<AppIntegrityReporter>(SwitchingProvider<AppIntegrityReporter>(singletonCImpl, 7))
      this.updateNotifierProvider = DoubleCheck.provider<UpdateNotifier>(SwitchingProvider<UpdateNotifier>(singletonCImpl, 8))
      // UpdateManager (id 1) is registered after its five dependencies; resolving it resolves ids
      // 2 to 8 on first use.
      this.updateManagerProvider = DoubleCheck.provider<UpdateManager>(SwitchingProvider<UpdateManager>(singletonCImpl, 1))
      // SingleCheck caches without locking: two threads calling get() at once on first use may
      // each build a factory, and only one of them is kept.
      this.updateCheckWorker_AssistedFactoryProvider = SingleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 0))
      // Database (id 10); the DAO accessors and the repositories that take DAOs all go through it.
      this.provideDatabaseProvider = DoubleCheck.provider<AppDatabase>(SwitchingProvider<AppDatabase>(singletonCImpl, 10))
      this.provideSessionPrefsProvider = DoubleCheck.provider<SharedPreferences>(SwitchingProvider<SharedPreferences>(singletonCImpl, 16))
      this.sessionStoreProvider = DoubleCheck.provider<SessionStore>(SwitchingProvider<SessionStore>(singletonCImpl, 15))
      this.provideCookieJarProvider = DoubleCheck.provider<CookieJar>(SwitchingProvider<CookieJar>(singletonCImpl, 14))
      this.provideLoggingInterceptorProvider = DoubleCheck.provider<HttpLoggingInterceptor>(SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 17))
      this.provideTokenManagerProvider = DoubleCheck.provider<TokenManager>(SwitchingProvider<TokenManager>(singletonCImpl, 19))
      this.provideAuthInterceptorProvider = DoubleCheck.provider<AuthInterceptor>(SwitchingProvider<AuthInterceptor>(singletonCImpl, 18))
      this.provideTokenAuthenticatorProvider = DoubleCheck.provider<TokenAuthenticator>(SwitchingProvider<TokenAuthenticator>(singletonCImpl, 20))
      // Resolving the client pulls the cookie jar (14), logging interceptor (17), auth interceptor
      // (18) and authenticator (20), and through them SessionStore, session prefs and
      // TokenManager.
      this.provideOkHttpClientProvider = DoubleCheck.provider<OkHttpClient>(SwitchingProvider<OkHttpClient>(singletonCImpl, 13))
      this.provideRetrofitProvider = DoubleCheck.provider<Retrofit>(SwitchingProvider<Retrofit>(singletonCImpl, 12))
      this.provideTorriLixApiProvider = DoubleCheck.provider<TorriLixApi>(SwitchingProvider<TorriLixApi>(singletonCImpl, 11))
      // Upload worker factory, registered with SingleCheck like the update-check one.
      this.uploadWorker_AssistedFactoryProvider = SingleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 9))
      this.pushManagerProvider = DoubleCheck.provider<PushManager>(SwitchingProvider<PushManager>(singletonCImpl, 21))
      this.persistentCookieJarProvider = DoubleCheck.provider<PersistentCookieJar>(SwitchingProvider<PersistentCookieJar>(singletonCImpl, 23))
      this.signInFailureReporterProvider = DoubleCheck.provider<SignInFailureReporter>(SwitchingProvider<SignInFailureReporter>(singletonCImpl, 24))
      // AuthManager (id 22) depends on the API, the id 23 jar, SessionStore, TokenManager and
      // SignInFailureReporter, all registered above it.
      this.authManagerProvider = DoubleCheck.provider<AuthManager>(SwitchingProvider<AuthManager>(singletonCImpl, 22))
    }

    /**
     * Continues the registration with repositories and the remaining APIs; like initialize, it
     * only assigns wrappers, and no constructor runs here.
     */
    private fun initialize2(applicationContextModule: ApplicationContextModule) {
      this.appLinkBusProvider = DoubleCheck.provider<AppLinkBus>(SwitchingProvider<AppLinkBus>(singletonCImpl, 25))
      this.accountRepositoryProvider = DoubleCheck.provider<AccountRepository>(SwitchingProvider<AccountRepository>(singletonCImpl, 26))
      // ActivityApi comes from the same Retrofit instance as TorriLixApi, so it shares the
      // client, cookies and auth headers.
      this.provideActivityApiProvider = DoubleCheck.provider<ActivityApi>(SwitchingProvider<ActivityApi>(singletonCImpl, 28))
      this.activityRepositoryProvider = DoubleCheck.provider<ActivityRepository>(SwitchingProvider<ActivityRepository>(singletonCImpl, 27))
      this.agentSettingsRepositoryProvider = DoubleCheck.provider<AgentSettingsRepository>(SwitchingProvider<AgentSettingsRepository>(singletonCImpl, 29))
      this.analyticsRepositoryProvider = DoubleCheck.provider<AnalyticsRepository>(SwitchingProvider<AnalyticsRepository>(singletonCImpl, 30))
      this.appointmentsRepositoryProvider = DoubleCheck.provider<AppointmentsRepository>(SwitchingProvider<AppointmentsRepository>(singletonCImpl, 31))
      this.billingRepositoryProvider = DoubleCheck.provider<BillingRepository>(SwitchingProvider<BillingRepository>(singletonCImpl, 32))
      this.bridgeRepositoryProvider = DoubleCheck.provider<BridgeRepository>(SwitchingProvider<BridgeRepository>(singletonCImpl, 33))
      this.callsRepositoryProvider = DoubleCheck.provider<CallsRepository>(SwitchingProvider<CallsRepository>(singletonCImpl, 34))
      this.callbackRepositoryProvider = DoubleCheck.provider<CallbackRepository>(SwitchingProvider<CallbackRepository>(singletonCImpl, 35))
      this.casesRepositoryProvider = DoubleCheck.provider<CasesRepository>(SwitchingProvider<CasesRepository>(singletonCImpl, 36))
      this.catalogRepositoryProvider = DoubleCheck.provider<CatalogRepository>(SwitchingProvider<CatalogRepository>(singletonCImpl, 37))
      this.onboardingRepositoryProvider = DoubleCheck.provider<OnboardingRepository>(SwitchingProvider<OnboardingRepository>(singletonCImpl, 38))
      this.provideCatalogPrefsProvider = DoubleCheck.provider<CatalogPrefs>(SwitchingProvider<CatalogPrefs>(singletonCImpl, 39))
      // CustomerApi (id 41) is another Retrofit-created interface on the shared client.
      this.provideCustomerApiProvider = DoubleCheck.provider<CustomerApi>(SwitchingProvider<CustomerApi>(singletonCImpl, 41))
      this.customerSessionProvider = DoubleCheck.provider<CustomerSession>(SwitchingProvider<CustomerSession>(singletonCImpl, 42))
      // CustomerRepository (id 40) reads the CustomerApi and CustomerSession fields registered
      // just above it.
      this.customerRepositoryProvider = DoubleCheck.provider<CustomerRepository>(SwitchingProvider<CustomerRepository>(singletonCImpl, 40))
      this.dialerRepositoryProvider = DoubleCheck.provider<DialerRepository>(SwitchingProvider<DialerRepository>(singletonCImpl, 43))
      this.exportsRepositoryProvider = DoubleCheck.provider<ExportsRepository>(SwitchingProvider<ExportsRepository>(singletonCImpl, 44))
      this.infraRepositoryProvider = DoubleCheck.provider<InfraRepository>(SwitchingProvider<InfraRepository>(singletonCImpl, 45))
      this.learnRepositoryProvider = DoubleCheck.provider<LearnRepository>(SwitchingProvider<LearnRepository>(singletonCImpl, 46))
      this.salesRepositoryProvider = DoubleCheck.provider<SalesRepository>(SwitchingProvider<SalesRepository>(singletonCImpl, 47))
      this.settingsRepositoryProvider = DoubleCheck.provider<SettingsRepository>(SwitchingProvider<SettingsRepository>(singletonCImpl, 48))
      this.setupRepositoryProvider = DoubleCheck.provider<SetupRepository>(SwitchingProvider<SetupRepository>(singletonCImpl, 49))
    }

    /**
     * Registers the last singleton binding (id 50); it must still run inside the constructor so
     * that supportRepositoryProvider is set before any get().
     */
    private fun initialize3(applicationContextModule: ApplicationContextModule) {
      this.supportRepositoryProvider = DoubleCheck.provider<SupportRepository>(SwitchingProvider<SupportRepository>(singletonCImpl, 50))
    }

    /**
     * Not cached here: each call fetches the database singleton and asks it for the DAO again.
     * checkNotNullFromProvides throws NullPointerException if the accessor returns null. Id 27
     * (ActivityRepository) calls it once, when that repository is first built.
     */
    internal fun activityDao(): ActivityDao {
      val database = provideDatabaseProvider.get()
      return Preconditions.checkNotNullFromProvides(database.activityDao())
    }

    /**
     * Same pattern as activityDao; used only when CallsRepository (id 34) is first built.
     */
    internal fun callLogDao(): CallLogDao {
      val database = provideDatabaseProvider.get()
      return Preconditions.checkNotNullFromProvides(database.callLogDao())
    }

    /**
     * Same pattern; used when CatalogRepository (id 37) is first built.
     */
    internal fun pageCacheDao(): PageCacheDao {
      val database = provideDatabaseProvider.get()
      return Preconditions.checkNotNullFromProvides(database.pageCacheDao())
    }

    /**
     * Same pattern; used when CallbackRepository (id 35) is first built.
     */
    internal fun pendingVoicemailDao(): PendingVoicemailDao {
      val database = provideDatabaseProvider.get()
      return Preconditions.checkNotNullFromProvides(database.pendingVoicemailDao())
    }

    /**
     * Called once with the Application instance to fill its injected fields; the work is done in
     * injectTorriLixApp2.
     */
    override fun injectTorriLixApp(app: TorriLixApp): Unit {
      injectTorriLixApp2(app)
    }

    /**
     * Assigning updateManager forces the whole update chain (ids 1 to 8) to be built right away,
     * and pushManager builds id 21. The worker factory is created fresh, but its worker factories
     * resolve only when a worker is created. The returned app is the same object that was passed
     * in.
     */
    private fun injectTorriLixApp2(app: TorriLixApp): TorriLixApp {
      app.workerFactory = hiltWorkerFactory()
      app.pushManager = pushManagerProvider.get()
      app.updateManager = updateManagerProvider.get()
      return app
    }

    /**
     * Builds a new HiltWorkerFactory on each call around the name-to-provider map below; only the
     * map's providers are cached, not the factory.
     */
    private fun hiltWorkerFactory(): HiltWorkerFactory {
      return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf())
    }

    /**
     * Keys are fully qualified worker class names, and HiltWorkerFactory looks up the requested
     * worker's class name in this map. For example, a request for the UploadWorker name returns
     * uploadWorker_AssistedFactoryProvider, whose first get builds id 9. Renaming or moving a
     * worker class means changing its key string too. The unchecked cast relies on ids 0 and 9
     * returning worker factories. ImmutableMap.of rejects duplicate keys with
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapOfStringAndProviderOfWorkerAssistedFactoryOf(): Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>> {
      // Worker class names map to their assisted factories
      return ImmutableMap.of(
              "me.torrilix.merchant.core.update.UpdateCheckWorker", 
              updateCheckWorker_AssistedFactoryProvider, 
              "me.torrilix.merchant.core.work.UploadWorker", 
              uploadWorker_AssistedFactoryProvider) as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
    }

    /**
     * Returns an empty set, so no binding supplies a value for this setting and the library's
     * default behaviour applies to fragment contexts.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
      return ImmutableSet.of()
    }

    /**
     * Hands out a new builder on each call, tied to this singleton; the caller must set a
     * SavedStateHandleHolder before build.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * Fresh service-scope builder on each call; the caller must supply the Service before build.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder(singletonCImpl)
    }

    /**
     * Exposes the same cached client that Retrofit uses; calling it first builds ids 13 to 20.
     */
    override fun okHttpClient(): OkHttpClient {
      return provideOkHttpClientProvider.get()
    }

    /**
     * One provider class serves every singleton binding: the id picks which constructor get()
     * runs. get() itself builds a new object on each call, and the DoubleCheck or SingleCheck
     * wrapper in the component fields is what makes the result a singleton. Dependencies are read
     * through the component's wrapped fields, so each is still shared.
     */
    public class SwitchingProvider<T>(
      singletonCImpl: SingletonCImpl,
      id: Int) : Provider<T> {
      /**
       * Kept public, so code that holds this provider (the worker factories for ids 0 and 9
       * receive it) can reach the component.
       */
      val singletonCImpl: SingletonCImpl

      /**
       * Fixed at construction. An id with no matching branch is only detected when get() runs,
       * which then throws AssertionError(id).
       */
      private val id: Int

      init {
        this.singletonCImpl = singletonCImpl
        this.id = id
      }

      /**
       * T is decided by whoever constructs the provider, and the cast is unchecked. Pairing an id
       * with the wrong T fails later with ClassCastException at the caller, not here.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        when (id) {
          // The factory keeps the update manager's provider; it resolves nothing at this point.
          0
           -> {
            return ( UpdateCheckWorkerAssistedFactory(singletonCImpl.updateManagerProvider) ) as T
          }

          // Trace for the first updateManager get: id 1 asks for id 2, which asks for id 3, which
          // asks for id 4 and builds UpdateManifestClient. After that, ids 5, 6, 7 and 8 are
          // built, and all six parts are cached for later consumers.
          1
           -> {
            return ( UpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.provideUpdateCheckerProvider.get(),
                ( singletonCImpl.apkDownloaderProvider.get() ),
                singletonCImpl.provideUpdatePrefsProvider.get(),
                ( singletonCImpl.appIntegrityReporterProvider.get() ),
                singletonCImpl.updateNotifierProvider.get()) ) as T
          }

          // UpdateChecker takes the ManifestSource, which is the same object as the cached
          // UpdateManifestClient.
          2
           -> {
            return ( UpdateChecker(singletonCImpl.provideManifestSourceProvider.get()) ) as T
          }

          // Returns the already cached id 4 instance rather than a new one, binding the
          // ManifestSource interface to that one client.
          3
           -> {
            return ( singletonCImpl.updateManifestClientProvider.get() ) as T
          }

          4
           -> {
            return ( UpdateManifestClient() ) as T
          }

          5
           -> {
            return ( ApkDownloader() ) as T
          }

          // UpdatePrefs wraps the app's private "torrilix_update" preferences file; Android
          // returns the same SharedPreferences object for a given name within the process.
          6
           -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            return ( UpdatePrefs(context.getSharedPreferences("torrilix_update", Context.MODE_PRIVATE))
                ) as T
          }

          7
           -> {
            return ( AppIntegrityReporter() ) as T
          }

          // UpdateNotifier gets only the application Context.
          8
           -> {
            return ( UpdateNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) ) as T
          }

          // Same as id 0: the upload worker factory keeps its three providers and builds nothing
          // else here.
          9
           -> {
            return ( UploadWorkerAssistedFactory(singletonCImpl.provideDatabaseProvider, singletonCImpl.provideTorriLixApiProvider, singletonCImpl.appIntegrityReporterProvider) ) as T
          }

          // DataModule builds the database from the application Context; DoubleCheck keeps this
          // the one database for the process.
          10
           -> {
            return ( DataModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                ) as T
          }

          // Retrofit.create builds a proxy for TorriLixApi on the shared Retrofit; ids 28 and 41
          // do the same for ActivityApi and CustomerApi.
          11
           -> {
            return ( singletonCImpl.provideRetrofitProvider.get().create(TorriLixApi::class.java)
                ) as T
          }

          // Retrofit is built around the shared OkHttpClient, so all three API interfaces send
          // requests through one client.
          12
           -> {
            return ( `NetworkModule_ProvideRetrofitFactory`.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get())
                ) as T
          }

          // Argument order follows NetworkModule's method: cookie jar, logging interceptor, auth
          // interceptor, authenticator. The interceptor (18) and authenticator (20) both get the
          // same TokenManager (19), because each fetches it through the cached provider.
          13
           -> {
            return ( `NetworkModule_ProvideOkHttpClientFactory`.provideOkHttpClient(singletonCImpl.provideCookieJarProvider.get(),
                singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.provideAuthInterceptorProvider.get(),
                singletonCImpl.provideTokenAuthenticatorProvider.get()) ) as T
          }

          // The client's CookieJar is the one PersistentCookieJar (id 23) that AuthManager and
          // CustomerSession write to, so the cookies they save and clear are the ones sent.
          14
           -> {
            return ( singletonCImpl.persistentCookieJarProvider.get()
                ) as T
          }

          // SessionStore reads and writes the session prefs built by id 16.
          15
           -> {
            return ( SessionStore(singletonCImpl.provideSessionPrefsProvider.get())
                ) as T
          }

          16
           -> {
            // SessionModule decides the preferences file; only the application Context is passed
            // in.
            return ( `SessionModule_ProvideSessionPrefsFactory`.provideSessionPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                ) as T
          }

          // Built with no arguments, so at this point it has OkHttp's default level, which is
          // NONE.
          17
           -> {
            return ( HttpLoggingInterceptor()
                ) as T
          }

          18
           -> {
            // The interceptor reads tokens from the shared TokenManager on each request it
            // handles.
            return ( AuthInterceptor(singletonCImpl.provideTokenManagerProvider.get())
                ) as T
          }

          19
           -> {
            // TokenManager sits on the DataStore returned by tokenDataStore for the
            // application Context.
            return ( TokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).tokenDataStore)
                ) as T
          }

          20
           -> {
            // The authenticator shares the TokenManager with the interceptor (id 18) and
            // AuthManager (id 22).
            return ( TokenAuthenticator(singletonCImpl.provideTokenManagerProvider.get())
                ) as T
          }

          21
           -> {
            // PushManager needs only the Context; the app, the messaging service and
            // PushStatusViewModel all receive this one instance.
            return ( PushManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) ) as T
          }

          22
           -> {
            // Resolving AuthManager also builds the full network chain (ids 11 to 20) if it does
            // not exist yet, plus the id 23 jar and the failure reporter.
            return ( AuthManager(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.persistentCookieJarProvider.get(),
                ( singletonCImpl.sessionStoreProvider.get() ),
                singletonCImpl.provideTokenManagerProvider.get(),
                singletonCImpl.signInFailureReporterProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
                ) as T
          }

          23
           -> {
            return ( PersistentCookieJar(singletonCImpl.sessionStoreProvider.get()) ) as T
          }

          24
           -> {
            return ( SignInFailureReporter() ) as T
          }

          25
           -> {
            return ( AppLinkBus() ) as T
          }

          26
           -> {
            // Most repositories from here on are built from the shared TorriLixApi, and some also
            // get the shared AppIntegrityReporter.
            return ( AccountRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          27
           -> {
            // The only repository here that takes ActivityApi; activityDao() is called once at
            // this point, and the DAO is kept inside the cached repository.
            return ( ActivityRepository(singletonCImpl.provideActivityApiProvider.get(),
                ( singletonCImpl.activityDao() ), singletonCImpl.sessionStoreProvider.get())
                ) as T
          }

          28
           -> {
            // Resolving ActivityApi builds Retrofit and the client if no earlier binding has built
            // them yet.
            return ( singletonCImpl.provideRetrofitProvider.get().create(ActivityApi::class.java)
                ) as T
          }

          29
           -> {
            return ( AgentSettingsRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          30
           -> {
            return ( AnalyticsRepository(singletonCImpl.provideTorriLixApiProvider.get())
                ) as T
          }

          31
           -> {
            return ( AppointmentsRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          32
           -> {
            return ( BillingRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          33
           -> {
            return ( BridgeRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          34
           -> {
            // CallsRepository also takes the application Context and the CallLogDao, resolved once
            // via callLogDao().
            return ( CallsRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                ( singletonCImpl.callLogDao() ), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          35
           -> {
            // CallbackRepository gets the API and the PendingVoicemailDao.
            return ( CallbackRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                ( singletonCImpl.pendingVoicemailDao() )) ) as T
          }

          36
           -> {
            return ( CasesRepository(singletonCImpl.provideTorriLixApiProvider.get()) ) as T
          }

          37
           -> {
            // CatalogRepository gets the API, the PageCacheDao and the integrity reporter; seven
            // ViewModels share this one instance.
            return ( CatalogRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                ( singletonCImpl.pageCacheDao() ), singletonCImpl.appIntegrityReporterProvider.get())
                ) as T
          }

          38
           -> {
            return ( OnboardingRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          39
           -> {
            // CatalogPrefs sits on the DataStore from catalogDataStore; CreatePage, PagePicker
            // and Products ViewModels share it.
            return ( CatalogPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).catalogDataStore)
                ) as T
          }

          40
           -> {
            // CustomerRepository uses the separate CustomerApi and the CustomerSession (id 42),
            // not TorriLixApi.
            return ( CustomerRepository(singletonCImpl.provideCustomerApiProvider.get(),
                singletonCImpl.customerSessionProvider.get()) ) as T
          }

          41
           -> {
            return ( singletonCImpl.provideRetrofitProvider.get().create(CustomerApi::class.java)
                ) as T
          }

          42
           -> {
            // CustomerSession receives the id 23 jar, the same instance AuthManager holds.
            return ( CustomerSession(singletonCImpl.persistentCookieJarProvider.get()) ) as T
          }

          43
           -> {
            return ( DialerRepository(singletonCImpl.provideTorriLixApiProvider.get()) ) as T
          }

          44
           -> {
            return ( ExportsRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          45
           -> {
            return ( InfraRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          46
           -> {
            return ( LearnRepository(singletonCImpl.provideTorriLixApiProvider.get()) ) as T
          }

          47
           -> {
            return ( SalesRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          48
           -> {
            return ( SettingsRepository(singletonCImpl.provideTorriLixApiProvider.get()) )
                as T
          }

          49
           -> {
            return ( SetupRepository(singletonCImpl.provideTorriLixApiProvider.get()) ) as T
          }

          50
           -> {
            // Last singleton id. Adding a binding means a new field, a new registration with the
            // next id (51), and a branch here; otherwise the first get throws AssertionError(51).
            return ( SupportRepository(singletonCImpl.provideTorriLixApiProvider.get(),
                singletonCImpl.appIntegrityReporterProvider.get()) ) as T
          }

          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Activity-retained scope: holds the singleton reference and a cached lifecycle object, and
   * creates activity components that share both.
   */
  public class ActivityRetainedCImpl(
    singletonCImpl: SingletonCImpl,
    savedStateHandleHolder: SavedStateHandleHolder) : TorriLixApp_HiltComponents.ActivityRetainedC() {
    /**
     * Parent reference passed on to every activity component built from here.
     */
    private val singletonCImpl: SingletonCImpl

    /**
     * Self reference handed to child builders and the lifecycle provider.
     */
    private val activityRetainedCImpl = this

    /**
     * DoubleCheck-wrapped, so each retained component has exactly one lifecycle object, created on
     * first request.
     */
    private var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    /**
     * The singleton reference must be set before the provider is created, because the provider
     * captures it as a constructor argument.
     */
    init {
      this.singletonCImpl = singletonCImpl
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider<ActivityRetainedLifecycle>(SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl,
          activityRetainedCImpl))
    }

    /**
     * Returns the cached lifecycle; the first call creates it through the SwitchingProvider below.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
      return provideActivityRetainedLifecycleProvider.get()
    }

    /**
     * A new ActivityCBuilder on each call, sharing this retained component; the caller must set
     * the Activity before build.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Single-binding variant of the switching provider: its id is always 0, so get() has exactly
     * one real branch.
     */
    public class SwitchingProvider<T>(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl) : Provider<T> {
      private val singletonCImpl: SingletonCImpl

      private val activityRetainedCImpl: ActivityRetainedCImpl

      private val id: Int

      init {
        this.singletonCImpl = singletonCImpl
        this.activityRetainedCImpl = activityRetainedCImpl
        // Hard-wired to 0, which is why the else branch in get() is never reached.
        this.id = 0
      }

      /**
       * Unchecked cast as in the singleton provider; T is the lifecycle type chosen in the
       * constructor.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        when (id) {
          0
           -> {
            // Delegates to the library module's factory; DoubleCheck in the owning field keeps the
            // result per retained component.
            return `ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory`.provideActivityRetainedLifecycle()
                as T
          }

          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * ViewModel scope: one instance per ViewModel creation request. It stores the parent components
   * and the SavedStateHandle, and maps each ViewModel class to a provider that builds it from
   * singleton dependencies.
   */
  public class ViewModelCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle) : TorriLixApp_HiltComponents.ViewModelC() {
    /**
     * Source of every repository and service the ViewModels receive.
     */
    private val singletonCImpl: SingletonCImpl

    private val activityRetainedCImpl: ActivityRetainedCImpl

    /**
     * Read by ids 21, 27, 29 and 30, so those ViewModels get the handle of the request that built
     * this component.
     */
    private val savedStateHandle: SavedStateHandle

    /**
     * Self reference passed to each SwitchingProvider so it can reach savedStateHandle.
     */
    private val viewModelCImpl = this

    /**
     * Like all 40 ViewModel provider fields, this is a bare SwitchingProvider with no caching
     * wrapper: each get() constructs a new ViewModel.
     */
    private lateinit var accountViewModelProvider: Provider<ViewModel>

    private lateinit var activityViewModelProvider: Provider<ViewModel>

    private lateinit var agentSettingsViewModelProvider: Provider<ViewModel>

    private lateinit var analyticsViewModelProvider: Provider<ViewModel>

    private lateinit var appointmentsViewModelProvider: Provider<ViewModel>

    private lateinit var billingViewModelProvider: Provider<ViewModel>

    private lateinit var bridgeViewModelProvider: Provider<ViewModel>

    private lateinit var calendarViewModelProvider: Provider<ViewModel>

    private lateinit var callDetailViewModelProvider: Provider<ViewModel>

    private lateinit var callbackViewModelProvider: Provider<ViewModel>

    private lateinit var callsViewModelProvider: Provider<ViewModel>

    private lateinit var casesViewModelProvider: Provider<ViewModel>

    private lateinit var catalogViewModelProvider: Provider<ViewModel>

    private lateinit var createPageViewModelProvider: Provider<ViewModel>

    private lateinit var createTicketViewModelProvider: Provider<ViewModel>

    private lateinit var csvImportViewModelProvider: Provider<ViewModel>

    private lateinit var customerAppointmentViewModelProvider: Provider<ViewModel>

    private lateinit var customerHomeViewModelProvider: Provider<ViewModel>

    private lateinit var customerSignInViewModelProvider: Provider<ViewModel>

    private lateinit var dialerViewModelProvider: Provider<ViewModel>

    private lateinit var exportsViewModelProvider: Provider<ViewModel>

    private lateinit var importLinkViewModelProvider: Provider<ViewModel>

    private lateinit var infraViewModelProvider: Provider<ViewModel>

    private lateinit var learnViewModelProvider: Provider<ViewModel>

    private lateinit var loginViewModelProvider: Provider<ViewModel>

    private lateinit var navBusViewModelProvider: Provider<ViewModel>

    private lateinit var onboardingViewModelProvider: Provider<ViewModel>

    private lateinit var pageEditViewModelProvider: Provider<ViewModel>

    private lateinit var pagePickerViewModelProvider: Provider<ViewModel>

    private lateinit var productDetailViewModelProvider: Provider<ViewModel>

    private lateinit var productEditViewModelProvider: Provider<ViewModel>

    private lateinit var productsViewModelProvider: Provider<ViewModel>

    private lateinit var pushStatusViewModelProvider: Provider<ViewModel>

    private lateinit var salesViewModelProvider: Provider<ViewModel>

    private lateinit var settingsViewModelProvider: Provider<ViewModel>

    private lateinit var setupViewModelProvider: Provider<ViewModel>

    private lateinit var smsOutboxViewModelProvider: Provider<ViewModel>

    private lateinit var supportViewModelProvider: Provider<ViewModel>

    private lateinit var updateStatusViewModelProvider: Provider<ViewModel>

    private lateinit var updateViewModelProvider: Provider<ViewModel>

    /**
     * Parents and the handle must be assigned before initialize runs, because the providers
     * created there capture viewModelCImpl and read these fields in get().
     */
    init {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.savedStateHandle = savedStateHandle
      initialize(savedStateHandle, viewModelLifecycle)
      initialize2(savedStateHandle, viewModelLifecycle)
    }

    /**
     * Creates providers for ids 0 to 24 without DoubleCheck, so nothing is resolved and nothing is
     * cached here.
     */
    private fun initialize(savedStateHandle: SavedStateHandle,
        viewModelLifecycle: ViewModelLifecycle) {
      this.accountViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)
      this.activityViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1)
      this.agentSettingsViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2)
      this.analyticsViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3)
      this.appointmentsViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4)
      this.billingViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5)
      this.bridgeViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)
      this.calendarViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)
      this.callDetailViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8)
      this.callbackViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9)
      this.callsViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10)
      this.casesViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11)
      this.catalogViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12)
      this.createPageViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13)
      this.createTicketViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14)
      this.csvImportViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15)
      this.customerAppointmentViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16)
      this.customerHomeViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17)
      this.customerSignInViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18)
      this.dialerViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19)
      this.exportsViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20)
      this.importLinkViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21)
      this.infraViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22)
      this.learnViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23)
      this.loginViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24)
    }

    /**
     * Ids 25 to 39; the numbering must match the branches in SwitchingProvider.get and the entries
     * in getHiltViewModelMap.
     */
    private fun initialize2(savedStateHandle: SavedStateHandle,
        viewModelLifecycle: ViewModelLifecycle) {
      this.navBusViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25)
      this.onboardingViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26)
      this.pageEditViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27)
      this.pagePickerViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28)
      this.productDetailViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29)
      this.productEditViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30)
      this.productsViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31)
      this.pushStatusViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32)
      this.salesViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33)
      this.settingsViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34)
      this.setupViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35)
      this.smsOutboxViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36)
      this.supportViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37)
      this.updateStatusViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38)
      this.updateViewModelProvider = SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39)
    }

    /**
     * Builds a map from class-name string to provider, which LazyClassKeyMap resolves to Class
     * keys on lookup. A lookup for AccountViewModel's class, for example, returns
     * accountViewModelProvider, and its get builds id 0. The set of names must equal the one in
     * ActivityCImpl.getViewModelKeys. The map is rebuilt on every call.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      // 40 is only a capacity hint matching the 40 entries; build() throws
      // IllegalArgumentException if the same key name is put twice.
      return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<ViewModel>>(40).apply {
        put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountViewModelProvider)
        put(ActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, activityViewModelProvider)
        put(AgentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
            agentSettingsViewModelProvider)
        put(AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, analyticsViewModelProvider)
        put(AppointmentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
            appointmentsViewModelProvider)
        put(BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, billingViewModelProvider)
        put(BridgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bridgeViewModelProvider)
        put(CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, calendarViewModelProvider)
        put(CallDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, callDetailViewModelProvider)
        put(CallbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, callbackViewModelProvider)
        put(CallsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, callsViewModelProvider)
        put(CasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, casesViewModelProvider)
        put(CatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, catalogViewModelProvider)
        put(CreatePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createPageViewModelProvider)
        put(CreateTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, createTicketViewModelProvider)
        put(CsvImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, csvImportViewModelProvider)
        put(CustomerAppointmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
            customerAppointmentViewModelProvider)
        put(CustomerHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, customerHomeViewModelProvider)
        put(CustomerSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
            customerSignInViewModelProvider)
        put(DialerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dialerViewModelProvider)
        put(ExportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, exportsViewModelProvider)
        put(ImportLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, importLinkViewModelProvider)
        put(InfraViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, infraViewModelProvider)
        put(LearnViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, learnViewModelProvider)
        put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider)
        put(NavBusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, navBusViewModelProvider)
        put(OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onboardingViewModelProvider)
        put(PageEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pageEditViewModelProvider)
        put(PagePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pagePickerViewModelProvider)
        put(ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
            productDetailViewModelProvider)
        put(ProductEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productEditViewModelProvider)
        put(ProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, productsViewModelProvider)
        put(PushStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pushStatusViewModelProvider)
        put(SalesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, salesViewModelProvider)
        put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider)
        put(SetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, setupViewModelProvider)
        put(SmsOutboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, smsOutboxViewModelProvider)
        put(SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, supportViewModelProvider)
        put(UpdateStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, updateStatusViewModelProvider)
        put(UpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, updateViewModelProvider)
      }.build())
    }

    /**
     * Empty, so no ViewModel here is built with assisted injection; all come from
     * getHiltViewModelMap.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
      return ImmutableMap.of()
    }

    /**
     * Switching provider for ViewModels: the id picks the class, and dependencies come from the
     * singleton component or from this ViewModel component's SavedStateHandle.
     */
    public class SwitchingProvider<T>(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      viewModelCImpl: ViewModelCImpl,
      id: Int) : Provider<T> {
      private val singletonCImpl: SingletonCImpl

      private val activityRetainedCImpl: ActivityRetainedCImpl

      private val viewModelCImpl: ViewModelCImpl

      /**
       * Ranges over 0 to 39; any other value throws AssertionError(id) when get() runs.
       */
      private val id: Int

      init {
        this.singletonCImpl = singletonCImpl
        this.activityRetainedCImpl = activityRetainedCImpl
        this.viewModelCImpl = viewModelCImpl
        this.id = id
      }

      /**
       * Each call returns a new ViewModel; its repositories are shared singletons, so two
       * ViewModels of one class see the same repository state.
       */
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        when (id) {
          0
           -> {
            // AccountViewModel gets AccountRepository and the shared AuthManager; resolving
            // AuthManager may build the network chain on first use.
            return AccountViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.authManagerProvider.get()) as T
          }

          1
           -> {
            return ActivityViewModel(singletonCImpl.activityRepositoryProvider.get()) as T
          }

          2
           -> {
            return AgentSettingsViewModel(singletonCImpl.agentSettingsRepositoryProvider.get())
                as T
          }

          3
           -> {
            return AnalyticsViewModel(singletonCImpl.analyticsRepositoryProvider.get()) as T
          }

          4
           -> {
            return AppointmentsViewModel(singletonCImpl.appointmentsRepositoryProvider.get())
                as T
          }

          5
           -> {
            return BillingViewModel(singletonCImpl.billingRepositoryProvider.get()) as T
          }

          6
           -> {
            // BridgeViewModel receives the Application object rather than the plain Context,
            // through the module's provideApplication.
            return BridgeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                singletonCImpl.bridgeRepositoryProvider.get()) as T
          }

          7
           -> {
            // CalendarViewModel, AppointmentsViewModel (id 4) and SmsOutboxViewModel (id 36) all
            // share one AppointmentsRepository.
            return CalendarViewModel(singletonCImpl.appointmentsRepositoryProvider.get()) as T
          }

          8
           -> {
            // The only ViewModel that takes AppIntegrityReporter directly, alongside
            // CallsRepository.
            return CallDetailViewModel(singletonCImpl.callsRepositoryProvider.get(), ( singletonCImpl.appIntegrityReporterProvider.get() ))
                as T
          }

          9
           -> {
            // CallbackViewModel takes the application Context as well as its repository.
            return CallbackViewModel(singletonCImpl.callbackRepositoryProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
          }

          10
           -> {
            return CallsViewModel(singletonCImpl.callsRepositoryProvider.get()) as T
          }

          11
           -> {
            return CasesViewModel(singletonCImpl.casesRepositoryProvider.get()) as T
          }

          12
           -> {
            return CatalogViewModel(singletonCImpl.catalogRepositoryProvider.get()) as T
          }

          13
           -> {
            return CreatePageViewModel(singletonCImpl.onboardingRepositoryProvider.get(),
                singletonCImpl.provideCatalogPrefsProvider.get()) as T
          }

          14
           -> {
            // Uses TorriLixApi directly, with no repository in between.
            return CreateTicketViewModel(singletonCImpl.provideTorriLixApiProvider.get()) as T
          }

          15
           -> {
            return CsvImportViewModel(singletonCImpl.catalogRepositoryProvider.get()) as T
          }

          16
           -> {
            return CustomerAppointmentViewModel(singletonCImpl.customerRepositoryProvider.get())
                as T
          }

          17
           -> {
            return CustomerHomeViewModel(singletonCImpl.customerRepositoryProvider.get()) as T
          }

          18
           -> {
            // Customer sign-in uses both CustomerRepository and the merchant AuthManager.
            return CustomerSignInViewModel(singletonCImpl.customerRepositoryProvider.get(),
                singletonCImpl.authManagerProvider.get()) as T
          }

          19
           -> {
            return DialerViewModel(singletonCImpl.dialerRepositoryProvider.get()) as T
          }

          20
           -> {
            return ExportsViewModel(singletonCImpl.exportsRepositoryProvider.get()) as T
          }

          21
           -> {
            // Takes the SavedStateHandle stored on this component, so its arguments come from the
            // request that built this ViewModel component.
            return ImportLinkViewModel(singletonCImpl.catalogRepositoryProvider.get(),
                viewModelCImpl.savedStateHandle) as T
          }

          22
           -> {
            return InfraViewModel(singletonCImpl.infraRepositoryProvider.get()) as T
          }

          23
           -> {
            return LearnViewModel(singletonCImpl.learnRepositoryProvider.get()) as T
          }

          24
           -> {
            // LoginViewModel shares AuthManager, SignInFailureReporter and AppLinkBus with the
            // rest of the graph, and MainActivity holds the same AppLinkBus.
            return LoginViewModel(singletonCImpl.authManagerProvider.get(), ( singletonCImpl.signInFailureReporterProvider.get() ), singletonCImpl.appLinkBusProvider.get())
                as T
          }

          25
           -> {
            // NavBusViewModel receives the same AppLinkBus instance that MainActivity and
            // LoginViewModel receive.
            return NavBusViewModel(singletonCImpl.appLinkBusProvider.get()) as T
          }

          26
           -> {
            return OnboardingViewModel(singletonCImpl.onboardingRepositoryProvider.get())
                as T
          }

          27
           -> {
            // PageEditViewModel, ProductDetailViewModel (29) and ProductEditViewModel (30) each
            // read this component's SavedStateHandle alongside CatalogRepository.
            return PageEditViewModel(singletonCImpl.catalogRepositoryProvider.get(),
                viewModelCImpl.savedStateHandle) as T
          }

          28
           -> {
            return PagePickerViewModel(singletonCImpl.catalogRepositoryProvider.get(),
                singletonCImpl.provideCatalogPrefsProvider.get()) as T
          }

          29
           -> {
            return ProductDetailViewModel(singletonCImpl.catalogRepositoryProvider.get(),
                viewModelCImpl.savedStateHandle) as T
          }

          30
           -> {
            return ProductEditViewModel(singletonCImpl.catalogRepositoryProvider.get(),
                viewModelCImpl.savedStateHandle) as T
          }

          31
           -> {
            return ProductsViewModel(singletonCImpl.catalogRepositoryProvider.get(),
                singletonCImpl.provideCatalogPrefsProvider.get()) as T
          }

          32
           -> {
            // Gets the PushManager that the app and the messaging service also hold.
            return PushStatusViewModel(singletonCImpl.pushManagerProvider.get()) as T
          }

          33
           -> {
            return SalesViewModel(singletonCImpl.salesRepositoryProvider.get()) as T
          }

          34
           -> {
            return SettingsViewModel(singletonCImpl.settingsRepositoryProvider.get()) as T
          }

          35
           -> {
            return SetupViewModel(singletonCImpl.setupRepositoryProvider.get(), singletonCImpl.authManagerProvider.get())
                as T
          }

          36
           -> {
            return SmsOutboxViewModel(singletonCImpl.appointmentsRepositoryProvider.get())
                as T
          }

          37
           -> {
            return SupportViewModel(singletonCImpl.supportRepositoryProvider.get()) as T
          }

          38
           -> {
            // UpdateStatusViewModel and UpdateViewModel (id 39) both wrap the UpdateManager
            // injected into the app.
            return UpdateStatusViewModel(singletonCImpl.updateManagerProvider.get()) as T
          }

          39
           -> {
            return UpdateViewModel(singletonCImpl.updateManagerProvider.get()) as T
          }

          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Activity scope: injects MainActivity, publishes the ViewModel key set, and builds the
   * fragment, view and ViewModel components that share this activity's parents.
   */
  public class ActivityCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity) : TorriLixApp_HiltComponents.ActivityC() {
    /**
     * Used to resolve MainActivity's fields and passed down to child builders.
     */
    private val singletonCImpl: SingletonCImpl

    private val activityRetainedCImpl: ActivityRetainedCImpl

    /**
     * Self reference passed to fragment and view builders so their components can reach this
     * activity component.
     */
    private val activityCImpl = this

    init {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
    }

    /**
     * Entry for MainActivity injection; the actual assignments are in injectMainActivity2.
     */
    override fun injectMainActivity(activity: MainActivity) {
      injectMainActivity2(activity)
    }

    /**
     * Both fields get singletons, so the activity's AuthManager and AppLinkBus are the same
     * objects that the ViewModels receive. The same activity object is returned.
     */
    private fun injectMainActivity2(activity: MainActivity): MainActivity {
      activity.authManager = singletonCImpl.authManagerProvider.get()
      activity.appLinkBus = singletonCImpl.appLinkBusProvider.get()
      return activity
    }

    /**
     * Flags each ViewModel name as injectable. The names must match the ones in
     * ViewModelCImpl.getHiltViewModelMap, and adding a ViewModel means adding it to both maps. The
     * map is rebuilt on every call.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String, Boolean>(40).apply {
        put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(ActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(AgentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(AnalyticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(AppointmentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(BridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CallDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CallbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CallsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CasesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CreatePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CreateTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CsvImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CustomerAppointmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CustomerHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(CustomerSignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(DialerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(ExportsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(ImportLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(InfraViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(LearnViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(NavBusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(PageEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(PagePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(ProductEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(ProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(PushStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(SalesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(SetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(SmsOutboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(UpdateStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
        put(UpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      }.build()
      )
    }

    /**
     * Returns a new ViewModelCBuilder; both a SavedStateHandle and a ViewModelLifecycle must be
     * set before build.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Pairs a fresh key map with a fresh ViewModelCBuilder. Every ViewModel request through this
     * factory leads to a new ViewModelCImpl.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return `DefaultViewModelFactories_InternalFactoryFactory_Factory`.newInstance(getViewModelKeys(),
          ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }

    /**
     * Fresh builder each call; the fragment component shares this activity component as its
     * parent.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * Fresh view builder tied to this activity component.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder {
      return ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  /**
   * Fragment scope: adds no bindings of its own and defers ViewModel creation to the owning
   * activity component.
   */
  public class FragmentCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl,
    fragment: Fragment) : TorriLixApp_HiltComponents.FragmentC() {
    private val singletonCImpl: SingletonCImpl

    private val activityRetainedCImpl: ActivityRetainedCImpl

    private val activityCImpl: ActivityCImpl

    private val fragmentCImpl = this

    init {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
    }

    /**
     * Delegates, so fragments use the same key set and builder type as their activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * New builder on each call; views created inside a fragment get all four ancestors.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
      return ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl,
          fragmentCImpl)
    }
  }

  /**
   * Scope for views attached inside a fragment; it only stores its ancestors and offers no
   * injections.
   */
  public class ViewWithFragmentCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl,
    fragmentCImpl: FragmentCImpl,
    view: View) : TorriLixApp_HiltComponents.ViewWithFragmentC() {
    private val singletonCImpl: SingletonCImpl

    private val activityRetainedCImpl: ActivityRetainedCImpl

    private val activityCImpl: ActivityCImpl

    private val fragmentCImpl: FragmentCImpl

    private val viewWithFragmentCImpl = this

    init {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
      this.fragmentCImpl = fragmentCImpl
    }
  }

  /**
   * Scope for views attached directly to an activity; it stores its parents and offers no
   * injections.
   */
  public class ViewCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl,
    view: View) : TorriLixApp_HiltComponents.ViewC() {
    private val singletonCImpl: SingletonCImpl

    private val activityRetainedCImpl: ActivityRetainedCImpl

    private val activityCImpl: ActivityCImpl

    private val viewCImpl = this

    init {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
    }
  }

  /**
   * Collects the Activity and then creates the activity component under the given singleton and
   * retained parents.
   */
  public class ActivityCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl) : TorriLixApp_HiltComponents.ActivityC.Builder {
    private var activity: Activity? = null

    /**
     * checkNotNull throws NullPointerException immediately on a null activity, before build is
     * reached.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = Preconditions.checkNotNull(activity)
      return this
    }

    /**
     * Throws IllegalStateException when activity() was never called; otherwise creates a new
     * ActivityCImpl on each call.
     */
    override fun build(): ActivityComponent {
      checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
    }
  }

  /**
   * Collects the two per-ViewModel inputs; both are required at build time.
   */
  public class ViewModelCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl) : TorriLixApp_HiltComponents.ViewModelC.Builder {
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Null-checked on entry; the handle ends up on the ViewModelCImpl for ids 21, 27, 29 and 30.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = Preconditions.checkNotNull(handle)
      return this
    }

    /**
     * Null-checked on entry; required by build even though no ViewModel branch reads it.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
      return this
    }

    /**
     * Each missing input raises IllegalStateException, with the handle checked first; a successful
     * call returns a new ViewModelCImpl.
     */
    override fun build(): ViewModelComponent {
      checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
      checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!, viewModelLifecycle!!)
    }
  }

  /**
   * Collects a View for a view component directly under an activity.
   */
  public class ViewCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl) : TorriLixApp_HiltComponents.ViewC.Builder {
    private var view: View? = null

    /**
     * Rejects a null view with NullPointerException right away.
     */
    override fun view(view: View): ViewComponentBuilder {
      this.view = Preconditions.checkNotNull(view)
      return this
    }

    /**
     * Throws IllegalStateException when no view was set; otherwise creates a new ViewCImpl.
     */
    override fun build(): ViewComponent {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
    }
  }

  /**
   * Same as ViewCBuilder but also carries the owning fragment component.
   */
  public class ViewWithFragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl) : TorriLixApp_HiltComponents.ViewWithFragmentC.Builder {
    private var view: View? = null

    /**
     * Rejects a null view immediately.
     */
    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = Preconditions.checkNotNull(view)
      return this
    }

    /**
     * Requires the view, then creates a ViewWithFragmentCImpl holding all four ancestors.
     */
    override fun build(): ViewWithFragmentComponent {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
    }
  }

  /**
   * Collects the Fragment and creates its component under the given activity component.
   */
  public class FragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl) : TorriLixApp_HiltComponents.FragmentC.Builder {
    private var fragment: Fragment? = null

    /**
     * Null fragments fail here with NullPointerException.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = Preconditions.checkNotNull(fragment)
      return this
    }

    /**
     * Throws IllegalStateException without a fragment; each call returns a new FragmentCImpl.
     */
    override fun build(): FragmentComponent {
      checkNotNull(fragment) { Fragment::class.java.canonicalName + " must be set" }
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
    }
  }

  /**
   * Service scope: fills the messaging service's fields from singletons.
   */
  public class ServiceCImpl(
    singletonCImpl: SingletonCImpl,
    service: Service) : TorriLixApp_HiltComponents.ServiceC() {
    private val singletonCImpl: SingletonCImpl

    private val serviceCImpl = this

    init {
      this.singletonCImpl = singletonCImpl
    }

    /**
     * Entry for TorriLixMessagingService injection; it delegates to the private method below.
     */
    override fun injectTorriLixMessagingService(service: TorriLixMessagingService) {
      injectTorriLixMessagingService2(service)
    }

    /**
     * The service gets the same SessionStore and PushManager as the rest of the app; requesting
     * SessionStore here may build it and the session prefs if nothing else has yet.
     */
    private fun injectTorriLixMessagingService2(service: TorriLixMessagingService): TorriLixMessagingService {
      service.sessionStore = singletonCImpl.sessionStoreProvider.get()
      service.pushManager = singletonCImpl.pushManagerProvider.get()
      return service
    }
  }

  /**
   * Collects the Service and creates a service component under the singleton.
   */
  public class ServiceCBuilder(private val singletonCImpl: SingletonCImpl) :
      TorriLixApp_HiltComponents.ServiceC.Builder {
    private var service: Service? = null

    /**
     * Null service references fail immediately with NullPointerException.
     */
    override fun service(service: Service): ServiceComponentBuilder {
      this.service = Preconditions.checkNotNull(service)
      return this
    }

    /**
     * Throws IllegalStateException when service() was not called; each call returns a new
     * ServiceCImpl.
     */
    override fun build(): ServiceComponent {
      checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
      return ServiceCImpl(singletonCImpl, service!!)
    }
  }

  /**
   * Collects the SavedStateHandleHolder and creates a retained component under this singleton.
   */
  public class ActivityRetainedCBuilder(private val singletonCImpl: SingletonCImpl)
      : TorriLixApp_HiltComponents.ActivityRetainedC.Builder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Null-checked on entry; the holder is required by build.
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder
        {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
      return this
    }

    /**
     * Throws IllegalStateException without a holder; otherwise each call returns a new
     * ActivityRetainedCImpl with its own cached lifecycle.
     */
    override fun build(): ActivityRetainedComponent {
      checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
      return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!)
    }
  }
}
