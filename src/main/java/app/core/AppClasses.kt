/*
 * Declares the app's managers, repositories and view models only by their constructor
 * dependencies. Each class keeps its collaborators as public read-only properties and has no
 * behaviour of its own. The dependencies form a graph without cycles, so an object can be built
 * only after everything it takes exists. Classes with no parameters (SyncRepository,
 * EnrollmentStrategy, ProfileManager, NoOpLoginStrategy) and the Context-only ones can be built
 * first. CloudApiService, WatchEventManager, the DAOs and HttpClient come from outside. None of
 * these are data classes, so two instances compare by identity.
 */
package app.core

import android.content.Context
import com.zaldetra.iptv.app.UpdateManager
import com.zaldetra.iptv.data.local.dao.FavoriteDao
import com.zaldetra.iptv.data.local.dao.LiveDao
import com.zaldetra.iptv.data.local.dao.PlaybackProgressDao
import com.zaldetra.iptv.data.local.dao.ProfileDao
import com.zaldetra.iptv.network.CloudApiService
import com.zaldetra.iptv.network.WatchEventManager

/**
 * Needs a DeviceIdentityManager first, and ServerManager in turn needs this LogManager.
 */
class LogManager(val context: Context, val deviceIdentityManager: DeviceIdentityManager, val cloudApiService: CloudApiService)
class DeviceIdentityManager(val context: Context)
/**
 * GeoManager, the API service and PlayerManager each take the app's HttpClient, an OkHttpClient
 * subclass; whether they share one instance is up to whoever builds them.
 */
class GeoManager(val context: Context, val okHttpClient: HttpClient)
class CredentialsManager(val context: Context)
class LocalDataManager(val context: Context, val credentialsManager: CredentialsManager, val profileDao: ProfileDao, val favoriteDao: FavoriteDao, val playbackProgressDao: PlaybackProgressDao, val syncRepository: SyncRepository, val syncManager: SyncManager)
/**
 * LocalDataManager and AppStartupController take a SyncRepository and a SyncManager as separate
 * arguments, and the constructors do not relate the two.
 */
class SyncManager(val syncRepository: SyncRepository)
class SyncRepository
/**
 * Declared before ServerManager but built after it, since it takes a ServerManager, which itself
 * needs LogManager and SessionManager.
 */
class XtreamApiService(val okHttpClient: HttpClient, val serverManager: ServerManager)
class ServerManager(val logManager: LogManager, val sessionManager: SessionManager)
/**
 * SessionManager and EnrollmentManager take the same collaborators except CredentialsManager,
 * which only SessionManager holds.
 */
class SessionManager(val context: Context, val deviceIdentityManager: DeviceIdentityManager, val cloudApiService: CloudApiService, val credentialsManager: CredentialsManager, val enrollmentStrategy: EnrollmentStrategy)
class EnrollmentStrategy
class EnrollmentManager(val context: Context, val deviceIdentityManager: DeviceIdentityManager, val cloudApiService: CloudApiService, val enrollmentStrategy: EnrollmentStrategy)
/**
 * The content repositories all hang off the API service, ServerManager and CredentialsManager;
 * only LiveRepository also takes a DAO.
 */
class LiveRepository(val xtreamApiService: XtreamApiService, val liveDao: LiveDao, val serverManager: ServerManager, val credentialsManager: CredentialsManager)
class MoviesRepository(val xtreamApiService: XtreamApiService, val serverManager: ServerManager, val credentialsManager: CredentialsManager)
class SeriesRepository(val xtreamApiService: XtreamApiService, val serverManager: ServerManager, val credentialsManager: CredentialsManager)
/**
 * EpgRepository takes a LiveRepository, so the live repository is built first.
 */
class EpgRepository(val liveRepository: LiveRepository, val credentialsManager: CredentialsManager, val xtreamApiService: XtreamApiService)
class AccountRepository(val xtreamApiService: XtreamApiService, val credentialsManager: CredentialsManager)
/**
 * FavoritesRepository and PlaybackProgressRepository share a shape: a DAO plus CredentialsManager,
 * ProfileManager and SyncManager.
 */
class FavoritesRepository(val favoriteDao: FavoriteDao, val credentialsManager: CredentialsManager, val profileManager: ProfileManager, val syncManager: SyncManager)
class PlaybackProgressRepository(val playbackProgressDao: PlaybackProgressDao, val credentialsManager: CredentialsManager, val profileManager: ProfileManager, val syncManager: SyncManager)
class PreviewChannelHelper(val context: Context, val credentialsManager: CredentialsManager)
class MovieCacheManager(val context: Context)
class ProfileManager
class NoOpLoginStrategy
class PlayerManager(val context: Context, val okHttpClient: HttpClient)
/**
 * PlaybackController needs a SeriesRepository, and with it the whole API chain above, besides the
 * player and progress pieces.
 */
class PlaybackController(val playerManager: PlayerManager, val credentialsManager: CredentialsManager, val serverManager: ServerManager, val playbackProgressDao: PlaybackProgressDao, val profileManager: ProfileManager, val watchEventManager: WatchEventManager, val seriesRepository: SeriesRepository, val syncManager: SyncManager)
class ContentLoader(val context: Context, val credentialsManager: CredentialsManager, val favoritesRepository: FavoritesRepository, val playbackProgressRepository: PlaybackProgressRepository, val profileManager: ProfileManager, val deviceIdentityManager: DeviceIdentityManager, val geoManager: GeoManager)
class SeriesListLoader(val seriesRepository: SeriesRepository, val favoriteDao: FavoriteDao, val playbackProgressDao: PlaybackProgressDao, val credentialsManager: CredentialsManager, val profileManager: ProfileManager, val syncManager: SyncManager)
/**
 * AppStartupController takes the widest set, including EnrollmentManager and SessionManager, so it
 * can be built only once nearly every other manager exists.
 */
class AppStartupController(val credentialsManager: CredentialsManager, val updateManager: UpdateManager, val enrollmentManager: EnrollmentManager, val sessionManager: SessionManager, val logManager: LogManager, val xtreamApiService: XtreamApiService, val serverManager: ServerManager, val geoManager: GeoManager, val deviceIdentityManager: DeviceIdentityManager, val enrollmentStrategy: EnrollmentStrategy, val syncRepository: SyncRepository, val syncManager: SyncManager)
/**
 * The view models take repositories and, in several cases, DAOs directly; none depends on another
 * view model.
 */
class HomeScreenViewModel(val context: Context, val liveRepository: LiveRepository, val moviesRepository: MoviesRepository, val seriesRepository: SeriesRepository, val credentialsManager: CredentialsManager, val playbackProgressDao: PlaybackProgressDao, val profileManager: ProfileManager, val previewChannelHelper: PreviewChannelHelper, val movieCacheManager: MovieCacheManager)
class LiveScreenViewModel(val liveRepository: LiveRepository, val favoritesRepository: FavoritesRepository, val xtreamApiService: XtreamApiService, val credentialsManager: CredentialsManager, val watchEventManager: WatchEventManager)
class LoginViewModel(val xtreamApiService: XtreamApiService, val serverManager: ServerManager, val credentialsManager: CredentialsManager, val deviceIdentityManager: DeviceIdentityManager, val logManager: LogManager, val enrollmentStrategy: EnrollmentStrategy, val noOpLoginStrategy: NoOpLoginStrategy, val sessionManager: SessionManager)
class MoviesScreenViewModel(val moviesRepository: MoviesRepository, val favoriteDao: FavoriteDao, val playbackProgressDao: PlaybackProgressDao, val credentialsManager: CredentialsManager, val profileManager: ProfileManager, val syncManager: SyncManager)
