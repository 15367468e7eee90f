/*
 * Delays, then resumes a coroutine. On first entry it wraps the caller's continuation in a
 * ResumableCall, schedules that call to resume after delayMillis, and reports suspension. On
 * re-entry it hands back the stored result.
 */
package app.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CallRunner {
    // Compiled form of a suspend fun that delays, then returns the value it is resumed with.
    public static Object run(SuspendScope scope, long delayMillis, ContinuationRef completion) {
        if (completion instanceof ResumableCall call && call.label < 0) {
            // Clearing the sign bit restores the plain label, so 1 | Integer.MIN_VALUE goes back
            // to 1; a stored failure is rethrown instead of being returned.
            call.label &= Integer.MAX_VALUE;
            Results.throwOnFailure(call.result);
            return call.result;
        }
        ResumableCall call = new ResumableCall(completion);
        call.scope = scope;
        call.label = 1;
        // When the delay ends, the delayed executor passes the resume to BackgroundDispatcher, so
        // the continuation resumes with Unit on the default scheduler.
        CompletableFuture.delayedExecutor(delayMillis, TimeUnit.MILLISECONDS, r -> BackgroundDispatcher.INSTANCE.dispatch(null, r))
                .execute(() -> call.resumeWith(UnitValue.INSTANCE));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
