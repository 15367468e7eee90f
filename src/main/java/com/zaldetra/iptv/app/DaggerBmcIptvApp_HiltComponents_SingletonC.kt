/*
 * Holds the application's singleton component: one lazily built provider per binding, plus DAO
 * accessors on top of the shared database. Every numbered provider wraps SingletonFactory in
 * MemoizingSupplier, with its own index and a third argument of 0. Nothing is therefore built
 * until the first get, and declaration order is not build order. The companion exposes the context
 * module as a static method for Java callers.
 */
package com.zaldetra.iptv.app

import app.core.MemoizingSupplier
import app.core.ProfileManager
import app.core.SyncRepository
import com.zaldetra.iptv.data.local.AppDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule

class DaggerBmcIptvApp_HiltComponents_SingletonC {
    class SingletonCImpl(val applicationContextModule: ApplicationContextModule) {
        /**
         * MemoizingSupplier caches the first successful get and calls the factory again after a
         * thrown exception. A failed build is therefore retried on the next get, while a
         * successful one is shared by every later caller. The index alone selects which binding
         * SingletonFactory builds.
         */
        private fun provider(index: Int) = MemoizingSupplier(SingletonFactory(this, index, 0))

        val provideOkHttpClientProvider = provider(0)
        val provideStreamingOkHttpClientProvider = provider(1)
        val provideSignedCdnCacheInterceptorProvider = provider(2)
        val logManagerProvider = provider(3)
        val deviceIdentityManagerProvider = provider(4)
        val provideCloudApiServiceProvider = provider(5)
        val geoManagerProvider = provider(6)
        val appDatabaseProvider = provider(7)
        val credentialsManagerProvider = provider(8)
        val localDataManagerProvider = provider(9)
        val syncWorkerProvider = provider(10)
        val provideSyncApiServiceProvider = provider(11)
        val syncManagerProvider = provider(12)
        val xtreamApiServiceProvider = provider(13)
        val serverManagerProvider = provider(14)
        val sessionManagerProvider = provider(15)
        val defaultEnrollmentStrategyProvider = provider(16)
        val liveRepositoryProvider = provider(17)
        val moviesRepositoryProvider = provider(18)
        val seriesRepositoryProvider = provider(19)
        val previewChannelHelperProvider = provider(20)
        val movieCacheProvider = provider(21)
        val favoritesRepositoryProvider = provider(22)
        val watchEventManagerProvider = provider(23)
        val noOpLoginStrategyProvider = provider(24)
        val playerManagerProvider = provider(25)
        val playbackProgressRepositoryProvider = provider(26)
        val updateManagerProvider = provider(27)
        val enrollmentManagerProvider = provider(28)
        // No case builds these two: the component makes them itself.
        val profileManagerProvider = MemoizingSupplier { ProfileManager() }
        val syncRepositoryProvider = MemoizingSupplier { SyncRepository() }

        /**
         * Each DAO accessor resolves the single memoized AppDatabase and asks it for a new DAO
         * object. DAOs obtained at different times therefore all wrap that one database's
         * connection. The first call builds the database through provider 7.
         */
        private fun db() = appDatabaseProvider.get() as AppDatabase
        fun liveDao() = db().liveDao()
        fun profileDao() = db().profileDao()
        fun favoriteDao() = db().favoriteDao()
        fun playbackProgressDao() = db().playbackProgressDao()
        fun syncStateDao() = db().syncStateDao()

        companion object {
            @JvmStatic
            fun applicationContextModule(component: SingletonCImpl) = component.applicationContextModule
        }
    }
}
