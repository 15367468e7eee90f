/*
 * Plain JUnit tests of the coroutine plumbing: BackgroundDispatcher's threads and parallelism
 * limit, ClearFlagSuspendLambda's order of setting a flag and emitting, and CallRunner and
 * ResumableCall resuming a completion. Sink is a completion that records the result and the
 * delivering thread in a future, so tests can wait with a timeout instead of sleeping. runOn does
 * the same for a raw dispatch call.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class RuntimeTest {
    static final class Sink implements Resumable {
        final CompletableFuture<Object> value = new CompletableFuture<>();
        volatile Thread thread;

        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

        /**
         * The thread is recorded before the future completes. Once value.get returns, the volatile
         * thread field is therefore already set.
         */
        public void resumeWith(Object result) {
            thread = Thread.currentThread();
            value.complete(result);
        }
    }

    static Thread runOn(java.util.function.Consumer<Runnable> dispatch) throws Exception {
        CompletableFuture<Thread> f = new CompletableFuture<>();
        dispatch.accept(() -> f.complete(Thread.currentThread()));
        return f.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void dispatcherRunsBlocksOnPoolThreadsAndLimitsParallelism() throws Exception {
        BackgroundDispatcher d = BackgroundDispatcher.INSTANCE;
        // Both plain and yielding dispatch run blocks on pool daemon threads, never on the test
        // thread.
        for (Thread t : new Thread[] {runOn(r -> d.dispatch(null, r)), runOn(r -> d.dispatchYielding(null, r))}) {
            assertNotSame(Thread.currentThread(), t);
            assertTrue(t.isDaemon());
        }
        DispatcherBase limited = d.limitedParallelism(2);
        AtomicInteger now = new AtomicInteger(), max = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(8);
        // Eight 30 ms tasks go through a view limited to 2. The peak of the running counter must
        // be exactly 2, proving both that the limit holds and that it is reached.
        for (int i = 0; i < 8; i++) {
            limited.dispatch(null, () -> {
                max.accumulateAndGet(now.incrementAndGet(), Math::max);
                try { Thread.sleep(30); } catch (InterruptedException e) { throw new RuntimeException(e); }
                now.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(2, max.get());
        // Asking for the full MAX_PARALLELISM returns the dispatcher itself, while 0 is rejected
        // with this exact message.
        assertSame(d, d.limitedParallelism(SchedulerConfig.MAX_PARALLELISM));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> d.limitedParallelism(0));
        assertEquals("Expected positive parallelism level, but got 0", e.getMessage());
    }

    @Test
    public void clearFlagLambdaSetsFlagBeforeEmitAndRethrowsFailure() {
        boolean[] seen = new boolean[1];
        StateHolder[] h = new StateHolder[1];
        // The collector reads the flag at the moment a value is emitted. seen being true therefore
        // proves the lambda set the flag before emitting to the target.
        h[0] = new StateHolder(v -> seen[0] = h[0].flag);
        ClearFlagSuspendLambda lambda = new ClearFlagSuspendLambda(h[0], null);
        assertSame(UnitValue.INSTANCE, lambda.invoke("x", new Sink()));
        assertTrue(seen[0]);

        h[0].flag = false;
        IllegalStateException boom = new IllegalStateException("boom");
        // A failure result is rethrown as the same exception object, and the flag is not set on
        // that path.
        assertSame(boom, assertThrows(IllegalStateException.class,
                () -> lambda.invokeSuspend(ResultKt.createFailure(boom))));
        assertFalse(h[0].flag);
    }

    @Test
    public void resumableCallSuspendsResumesOnDispatcherAndRethrowsFailure() throws Exception {
        Sink sink = new Sink();
        // run returns COROUTINE_SUSPENDED at once, then later resumes the sink with
        // UnitValue.INSTANCE from a daemon thread.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), CallRunner.run(null, 0L, sink));
        assertSame(UnitValue.INSTANCE, sink.value.get(5, TimeUnit.SECONDS));
        assertTrue(sink.thread.isDaemon());

        sink = new Sink();
        IllegalStateException boom = new IllegalStateException("boom");
        // ResumableCall passes a failure through unchanged, so throwOnFailure rethrows the
        // original exception object.
        new ResumableCall(sink).resumeWith(ResultKt.createFailure(boom));
        Object got = sink.value.get(5, TimeUnit.SECONDS);
        assertSame(boom, assertThrows(IllegalStateException.class, () -> Results.throwOnFailure(got)));
    }
}
