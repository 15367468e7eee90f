/*
 * Builds one object on request, chosen by a pair of numbers fixed when the factory is created.
 * get() branches first on group and then on caseIndex. Each branch either calls a constructor
 * directly or configures a builder (an HTTP client, a Retrofit service, a database) and returns
 * what it builds. Every dependency a branch needs is pulled from the shared component, through its
 * provider fields or its DAO methods, so the component decides which instance each dependent
 * receives. An index pair with no branch ends in an AssertionError that carries caseIndex.
 */
package com.zaldetra.iptv.app

import android.content.Context
import app.core.ContentLoader
import app.core.SignatureInterceptor
import app.core.HttpConnectionPool
import app.core.LogManager
import app.core.AppStartupController
import app.core.DeviceIdentityManager
import app.core.SeriesListLoader
import app.core.HeaderInterceptor
import app.core.ServerManager
import app.core.HttpClientBuilder
import app.core.MovieCacheManager
import app.core.SessionManager
import app.core.HttpProtocols
import app.core.HttpClient
import app.core.LiveRepository
import app.core.FavoritesRepository
import app.core.PlaybackController
import app.core.InstanceProvider
import app.core.NoOpLoginStrategy
import app.core.HomeScreenViewModel
import app.core.LiveScreenViewModel
import app.core.EnrollmentManager
import app.core.LocalDataManager
import app.core.LoginViewModel
import app.core.RoomFactory
import app.core.MoviesRepository
import app.core.SyncManager
import app.core.MoviesScreenViewModel
import app.core.EnrollmentStrategy
import app.core.PlaybackProgressRepository
import app.core.DurationConverter
import app.core.GeoManager
import app.core.DatabaseBuilder
import app.core.PreviewChannelHelper
import app.core.EpgRepository
import app.core.XtreamApiService
import app.core.ProfileManager
import app.core.DiskCache
import app.core.CredentialsManager
import app.core.SyncRepository
import app.core.SyncWorker
import app.core.RequestDispatcher
import app.core.PlayerManager
import app.core.AccountRepository
import app.core.MediaTypeFactory
import app.core.JsonConfigurer
import app.core.SeriesRepository

import com.zaldetra.iptv.app.DaggerBmcIptvApp_HiltComponents_SingletonC.SingletonCImpl
import com.zaldetra.iptv.data.local.AppDatabase
import com.zaldetra.iptv.network.CloudApiService
import com.zaldetra.iptv.network.SyncApiService
import com.zaldetra.iptv.network.WatchEventManager
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import retrofit2.Retrofit

/**
 * group and caseIndex are read-only, so a given factory always takes the same branch. get() keeps
 * no cache of its own and runs that branch again on every call. The return type is Any, so callers
 * must cast the result, the same way the branches below cast each provider's get() result; a wrong
 * type fails with a ClassCastException at the cast.
 */
class SingletonFactory(val component: SingletonCImpl, val caseIndex: Int, val group: Int) : InstanceProvider<Any> {
    override fun get(): Any {
        // Only group 0 selects the first table, whose cases run from 0 to 28. Every other group
        // value, negative ones included, selects the second table, whose cases run from 0 to 9.
        return when (group) {
            // Group 0 builds the singletons, any other group builds the screen view models
            0 -> when (caseIndex) {
                // The general-purpose client: 15 s to connect, 30 s to read and 15 s to write.
                // Responses are cached on disk under the app's cache directory, and one header
                // interceptor is added. The call timeout is not touched, so it stays at the
                // builder's default.
                0 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component))
                    val builder = HttpClientBuilder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(15L, unit)
                    builder.readTimeout(30L, unit)
                    // The write timeout is assigned as a millisecond field instead of through a
                    // setter, so the 15 seconds are converted before assignment.
                    builder.writeTimeoutMillis = DurationConverter.toMillis(15L, unit)
                    // The cache lives in an "http_cache" folder inside context.cacheDir. The
                    // system may clear that directory, which only costs cached responses.
                    builder.cache = DiskCache(File(context.cacheDir, "http_cache"))
                    builder.protocols(HttpProtocols.DEFAULT)
                    builder.interceptors.add(HeaderInterceptor(2))
                    HttpClient(builder)
                }
                // A second client for long transfers. Its read timeout is 300 s, ten times the 30
                // s of case 0. It also gets its own dispatcher, its own connection pool and an
                // extra interceptor fetched from the component before the builder is made.
                1 -> {
                    val cdnCacheInterceptor = component.provideSignedCdnCacheInterceptorProvider.get() as SignatureInterceptor
                    val builder = HttpClientBuilder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(20L, unit)
                    builder.readTimeout(300L, unit)
                    builder.writeTimeoutMillis = DurationConverter.toMillis(20L, unit)
                    // Unlike case 0, this client sets the call timeout explicitly, from a
                    // zero-second duration.
                    builder.callTimeoutMillis = DurationConverter.toMillis(0L, unit)
                    val dispatcher = RequestDispatcher(0)
                    // The per-host limit of 10 is written while holding the dispatcher's monitor,
                    // so other threads that lock the same object see the new value.
                    synchronized(dispatcher) {
                        dispatcher.maxRequestsPerHost = 10
                    }
                    // Called after the lock is released and after the limit is set, so it runs
                    // with the limit of 10 already in place.
                    dispatcher.promoteAndExecute()
                    builder.dispatcher = dispatcher
                    builder.protocols(HttpProtocols.DEFAULT)
                    builder.connectionPool = HttpConnectionPool(60L, unit)
                    // Interceptors run in list order, so the signature interceptor comes before
                    // HeaderInterceptor(3). Swapping these two adds would change which one sees
                    // the request first.
                    builder.interceptors.add(cdnCacheInterceptor)
                    builder.interceptors.add(HeaderInterceptor(3))
                    HttpClient(builder)
                }
                2 -> SignatureInterceptor()
                // Resolving this branch first resolves the device identity manager and the cloud
                // service through their providers, so building a LogManager can build both of them
                // too.
                3 -> LogManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.deviceIdentityManagerProvider.get() as DeviceIdentityManager, component.provideCloudApiServiceProvider.get() as CloudApiService)
                4 -> DeviceIdentityManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)))
                5 -> {
                    val okHttpClient = component.provideOkHttpClientProvider.get() as HttpClient
                    val json = Json(builderAction = JsonConfigurer(3))
                    // Retrofit rejects a base URL whose path does not end in a slash. Relative
                    // endpoint paths in the service interface are resolved against this root.
                    val builder = Retrofit.Builder().baseUrl("https://cloud.example/").client(okHttpClient)
                    // The converter factory is tied to the JSON instance configured just above.
                    // create() returns an implementation of the CloudApiService interface that
                    // sends its calls through the general client.
                    builder.addConverterFactory(json.asConverterFactory(MediaTypeFactory.parse("application/json"))).build().create(CloudApiService::class.java)
                }
                6 -> GeoManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.provideOkHttpClientProvider.get() as HttpClient)
                7 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component))
                    val builder: DatabaseBuilder = RoomFactory.databaseBuilder(context, AppDatabase::class.java, "bmc_iptv_db")
                    // The migrations are registered as one-step links from 1_2 through 7_8. For
                    // example, a database stored at version 5 is brought up by running 5_6, 6_7
                    // and 7_8 in turn. A new schema version needs its own step added to this list.
                    builder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8)
                    // build() is declared with a broader type, so its result is cast to
                    // AppDatabase.
                    builder.build() as AppDatabase
                }
                8 -> CredentialsManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)))
                // DAOs come from component methods, not from provider fields, so each call asks
                // the component again for profileDao(), favoriteDao() and playbackProgressDao().
                9 -> LocalDataManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.credentialsManagerProvider.get() as CredentialsManager, component.profileDao(), component.favoriteDao(), component.playbackProgressDao(), component.syncRepositoryProvider.get() as SyncRepository, component.syncManagerProvider.get() as SyncManager)
                10 -> SyncWorker(component.provideSyncApiServiceProvider.get() as SyncApiService, component.syncStateDao(), component.favoriteDao(), component.playbackProgressDao(), component.profileDao(), component.credentialsManagerProvider.get() as CredentialsManager, component.deviceIdentityManagerProvider.get() as DeviceIdentityManager)
                11 -> {
                    val okHttpClient = component.provideOkHttpClientProvider.get() as HttpClient
                    // Same Retrofit setup as case 5 with the same client, but the JSON instance is
                    // configured through JsonConfigurer(2) instead of 3, and the interface created
                    // is SyncApiService.
                    val json = Json(builderAction = JsonConfigurer(2))
                    val builder = Retrofit.Builder().baseUrl("https://cloud.example/").client(okHttpClient)
                    builder.addConverterFactory(json.asConverterFactory(MediaTypeFactory.parse("application/json"))).build().create(SyncApiService::class.java)
                }
                12 -> SyncManager(component.syncRepositoryProvider.get() as SyncRepository)
                13 -> XtreamApiService(component.provideOkHttpClientProvider.get() as HttpClient, component.serverManagerProvider.get() as ServerManager)
                // Building a ServerManager first requires a LogManager and a SessionManager. That
                // in turn pulls the device identity, cloud service, credentials and enrollment
                // strategy providers.
                14 -> ServerManager(component.logManagerProvider.get() as LogManager, component.sessionManagerProvider.get() as SessionManager)
                15 -> SessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.deviceIdentityManagerProvider.get() as DeviceIdentityManager, component.provideCloudApiServiceProvider.get() as CloudApiService, component.credentialsManagerProvider.get() as CredentialsManager, component.defaultEnrollmentStrategyProvider.get() as EnrollmentStrategy)
                16 -> EnrollmentStrategy()
                17 -> LiveRepository(component.xtreamApiServiceProvider.get() as XtreamApiService, component.liveDao(), component.serverManagerProvider.get() as ServerManager, component.credentialsManagerProvider.get() as CredentialsManager)
                18 -> MoviesRepository(component.xtreamApiServiceProvider.get() as XtreamApiService, component.serverManagerProvider.get() as ServerManager, component.credentialsManagerProvider.get() as CredentialsManager)
                19 -> SeriesRepository(component.xtreamApiServiceProvider.get() as XtreamApiService, component.serverManagerProvider.get() as ServerManager, component.credentialsManagerProvider.get() as CredentialsManager)
                20 -> PreviewChannelHelper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.credentialsManagerProvider.get() as CredentialsManager)
                21 -> MovieCacheManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)))
                22 -> FavoritesRepository(component.favoriteDao(), component.credentialsManagerProvider.get() as CredentialsManager, component.profileManagerProvider.get() as ProfileManager, component.syncManagerProvider.get() as SyncManager)
                23 -> WatchEventManager(component.deviceIdentityManagerProvider.get() as DeviceIdentityManager, component.provideOkHttpClientProvider.get() as HttpClient)
                24 -> NoOpLoginStrategy()
                // This is the only branch here that takes the streaming client provider; every
                // other branch that needs a client uses the general one.
                25 -> PlayerManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.provideStreamingOkHttpClientProvider.get() as HttpClient)
                26 -> PlaybackProgressRepository(component.playbackProgressDao(), component.credentialsManagerProvider.get() as CredentialsManager, component.profileManagerProvider.get() as ProfileManager, component.syncManagerProvider.get() as SyncManager)
                27 -> UpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.provideCloudApiServiceProvider.get() as CloudApiService, component.provideOkHttpClientProvider.get() as HttpClient)
                28 -> EnrollmentManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.deviceIdentityManagerProvider.get() as DeviceIdentityManager, component.provideCloudApiServiceProvider.get() as CloudApiService, component.defaultEnrollmentStrategyProvider.get() as EnrollmentStrategy)
                else -> throw AssertionError(caseIndex)
            }
            else -> when (caseIndex) {
                // Nine dependencies are resolved, in argument order, each time this view model is
                // built. The repositories among them follow the Xtream service and server manager
                // chains shown in cases 13 and 14.
                0 -> HomeScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.liveRepositoryProvider.get() as LiveRepository, component.moviesRepositoryProvider.get() as MoviesRepository, component.seriesRepositoryProvider.get() as SeriesRepository, component.credentialsManagerProvider.get() as CredentialsManager, component.playbackProgressDao(), component.profileManagerProvider.get() as ProfileManager, component.previewChannelHelperProvider.get() as PreviewChannelHelper, component.movieCacheProvider.get() as MovieCacheManager)
                1 -> LiveScreenViewModel(component.liveRepositoryProvider.get() as LiveRepository, component.favoritesRepositoryProvider.get() as FavoritesRepository, component.xtreamApiServiceProvider.get() as XtreamApiService, component.credentialsManagerProvider.get() as CredentialsManager, component.watchEventManagerProvider.get() as WatchEventManager)
                // The login model receives both the default enrollment strategy and the no-op
                // login strategy, along with the session manager that itself depends on that
                // enrollment strategy.
                2 -> LoginViewModel(component.xtreamApiServiceProvider.get() as XtreamApiService, component.serverManagerProvider.get() as ServerManager, component.credentialsManagerProvider.get() as CredentialsManager, component.deviceIdentityManagerProvider.get() as DeviceIdentityManager, component.logManagerProvider.get() as LogManager, component.defaultEnrollmentStrategyProvider.get() as EnrollmentStrategy, component.noOpLoginStrategyProvider.get() as NoOpLoginStrategy, component.sessionManagerProvider.get() as SessionManager)
                3 -> MoviesScreenViewModel(component.moviesRepositoryProvider.get() as MoviesRepository, component.favoriteDao(), component.playbackProgressDao(), component.credentialsManagerProvider.get() as CredentialsManager, component.profileManagerProvider.get() as ProfileManager, component.syncManagerProvider.get() as SyncManager)
                // Playback combines the player manager (the one built on the streaming client)
                // with progress, profile, watch-event, series and sync dependencies.
                4 -> PlaybackController(component.playerManagerProvider.get() as PlayerManager, component.credentialsManagerProvider.get() as CredentialsManager, component.serverManagerProvider.get() as ServerManager, component.playbackProgressDao(), component.profileManagerProvider.get() as ProfileManager, component.watchEventManagerProvider.get() as WatchEventManager, component.seriesRepositoryProvider.get() as SeriesRepository, component.syncManagerProvider.get() as SyncManager)
                5 -> AccountRepository(component.xtreamApiServiceProvider.get() as XtreamApiService, component.credentialsManagerProvider.get() as CredentialsManager)
                6 -> SeriesListLoader(component.seriesRepositoryProvider.get() as SeriesRepository, component.favoriteDao(), component.playbackProgressDao(), component.credentialsManagerProvider.get() as CredentialsManager, component.profileManagerProvider.get() as ProfileManager, component.syncManagerProvider.get() as SyncManager)
                7 -> ContentLoader(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(component)), component.credentialsManagerProvider.get() as CredentialsManager, component.favoritesRepositoryProvider.get() as FavoritesRepository, component.playbackProgressRepositoryProvider.get() as PlaybackProgressRepository, component.profileManagerProvider.get() as ProfileManager, component.deviceIdentityManagerProvider.get() as DeviceIdentityManager, component.geoManagerProvider.get() as GeoManager)
                // This branch resolves twelve providers, the widest set in this factory. Building
                // it can therefore trigger construction of the update, enrollment, session, geo
                // and sync objects together.
                8 -> AppStartupController(component.credentialsManagerProvider.get() as CredentialsManager, component.updateManagerProvider.get() as UpdateManager, component.enrollmentManagerProvider.get() as EnrollmentManager, component.sessionManagerProvider.get() as SessionManager, component.logManagerProvider.get() as LogManager, component.xtreamApiServiceProvider.get() as XtreamApiService, component.serverManagerProvider.get() as ServerManager, component.geoManagerProvider.get() as GeoManager, component.deviceIdentityManagerProvider.get() as DeviceIdentityManager, component.defaultEnrollmentStrategyProvider.get() as EnrollmentStrategy, component.syncRepositoryProvider.get() as SyncRepository, component.syncManagerProvider.get() as SyncManager)
                // EPG data is built on top of the live repository plus credentials and the Xtream
                // service, not on a DAO of its own.
                9 -> EpgRepository(component.liveRepositoryProvider.get() as LiveRepository, component.credentialsManagerProvider.get() as CredentialsManager, component.xtreamApiServiceProvider.get() as XtreamApiService)
                else -> throw AssertionError(caseIndex)
            }
        }
    }
}
