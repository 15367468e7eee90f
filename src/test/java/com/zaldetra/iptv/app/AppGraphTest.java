/*
 * Checks the application's singleton component under Robolectric: each listed provider must give
 * one cached instance whose class matches what SingletonFactory builds for the same index.
 * View-model-like types come from factory kind 1 and are new on every call, while still holding
 * the shared singletons. A second test drives the sync worker as a suspending call through a
 * hand-built continuation chain, then reads the stored state back through the DAO. Capture is the
 * end of each chain and blocks the test thread until a result arrives.
 */
package com.zaldetra.iptv.app;

import static org.junit.Assert.*;

import app.core.*;
import com.zaldetra.iptv.app.DaggerBmcIptvApp_HiltComponents_SingletonC.SingletonCImpl;
import com.zaldetra.iptv.data.local.entity.SyncStateEntity;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    /**
     * Taken from the running application, so both tests use the app's own graph rather than a
     * freshly built one.
     */
    private final SingletonCImpl c = ((BmcIptvApp) RuntimeEnvironment.getApplication()).singletonComponent();

    /**
     * Records whatever resumeWith receives and opens a one-shot latch, letting synchronous test
     * code wait for suspended work.
     */
    static class Capture implements ContinuationRef {
        final CountDownLatch latch = new CountDownLatch(1);
        Object value;

        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

        public void resumeWith(Object result) { value = result; latch.countDown(); }

        Object await() throws Exception {
            // Fails the test after 9 seconds instead of hanging if nothing ever resumes.
            assertTrue(latch.await(9, TimeUnit.SECONDS));
            return value;
        }
    }

    @Test
    public void everyCaseBuildsOverTheSharedSingletons() {
        // Array positions must match the factory's kind-0 indices: the loop compares p[i] with
        // SingletonFactory(c, i, 0), and the casts below rely on 1, 9, 14, 15 and 22.
        Supplier[] p = {c.getProvideOkHttpClientProvider(), c.getProvideStreamingOkHttpClientProvider(),
            c.getProvideSignedCdnCacheInterceptorProvider(), c.getLogManagerProvider(), c.getDeviceIdentityManagerProvider(),
            c.getProvideCloudApiServiceProvider(), c.getGeoManagerProvider(), c.getAppDatabaseProvider(),
            c.getCredentialsManagerProvider(), c.getLocalDataManagerProvider(), c.getSyncWorkerProvider(),
            c.getProvideSyncApiServiceProvider(), c.getSyncManagerProvider(), c.getXtreamApiServiceProvider(),
            c.getServerManagerProvider(), c.getSessionManagerProvider(), c.getDefaultEnrollmentStrategyProvider(),
            c.getLiveRepositoryProvider(), c.getMoviesRepositoryProvider(), c.getSeriesRepositoryProvider(),
            c.getPreviewChannelHelperProvider(), c.getMovieCacheProvider(), c.getFavoritesRepositoryProvider(),
            c.getWatchEventManagerProvider(), c.getNoOpLoginStrategyProvider(), c.getPlayerManagerProvider(),
            c.getPlaybackProgressRepositoryProvider(), c.getUpdateManagerProvider(), c.getEnrollmentManagerProvider()};
        for (int i = 0; i < p.length; i++) {
            Object o = p[i].get();
            // Two calls returning the same object shows the provider caches its instance.
            assertSame(o, p[i].get());
            assertEquals(new SingletonFactory(c, i, 0).get().getClass(), o.getClass());
        }
        ServerManager server = (ServerManager) p[14].get();
        assertSame(p[15].get(), server.getSessionManager());
        // 300000 ms is five minutes of read timeout on the streaming client.
        assertEquals(300000, ((HttpClient) p[1].get()).readTimeoutMillis());
        assertSame(c.getProfileManagerProvider().get(), ((FavoritesRepository) p[22].get()).getProfileManager());
        assertSame(c.getSyncRepositoryProvider().get(), ((LocalDataManager) p[9].get()).getSyncRepository());

        Class<?>[] viewModels = {HomeScreenViewModel.class, LiveScreenViewModel.class, LoginViewModel.class,
            MoviesScreenViewModel.class, PlaybackController.class, AccountRepository.class, SeriesListLoader.class,
            ContentLoader.class, AppStartupController.class, EpgRepository.class};
        // Kind 1 indices 0 to 9 follow the order of viewModels, and each get() must build a
        // distinct object.
        for (int i = 0; i < viewModels.length; i++) {
            Object o = new SingletonFactory(c, i, 1).get();
            assertTrue(viewModels[i].isInstance(o));
            assertNotSame(o, new SingletonFactory(c, i, 1).get());
        }
        // Index 2 with kind 5 also yields a LoginViewModel, wired to the same ServerManager
        // singleton.
        assertSame(server, ((LoginViewModel) new SingletonFactory(c, 2, 5).get()).getServerManager());
        // 29 is one past the last kind-0 index (0 to 28) and 10 one past the last kind-1 index;
        // both must raise AssertionError.
        assertThrows(AssertionError.class, () -> new SingletonFactory(c, 29, 0).get());
        assertThrows(AssertionError.class, () -> new SingletonFactory(c, 10, 1).get());
    }

    @Test
    public void syncWorkerSuspendsResumesAndStoresItsTime() throws Exception {
        SyncWorker worker = (SyncWorker) c.getSyncWorkerProvider().get();
        Capture done = new Capture();
        // Continuation standing for the caller of doWork; invokeSuspend returns its input
        // unchanged, and done is expected to receive the SyncStateEntity.
        BaseContinuation caller = new BaseContinuation(done) {
            public Object invokeSuspend(Object result) { return result; }
        };
        long before = System.currentTimeMillis();
        // Returning the suspension marker means the result arrives later through caller, so the
        // test waits on done instead of using this return value.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), worker.doWork(caller));
        SyncStateEntity stored = (SyncStateEntity) done.await();
        // The stored time is taken after before was read, so it can be no smaller.
        assertTrue(stored.getLastSyncTime() >= before);
        Capture read = new Capture();
        // getState also completes through a continuation; equality with the entity passed to done
        // shows that entity was written.
        c.syncStateDao().getState(stored.getKey(), read);
        assertEquals(stored, read.await());

        // Setting labelBits to 1 resumes the worker's continuation as if at its first suspension
        // point; a failure result there must rethrow the very same exception object.
        SyncContinuation resumed = new SyncContinuation(worker, caller);
        resumed.labelBits = 1;
        RuntimeException boom = new IllegalStateException();
        assertSame(boom, assertThrows(RuntimeException.class, () -> resumed.invokeSuspend(ResultKt.createFailure(boom))));
    }
}
