/*
 * Continuation state for SyncWorker.doWork, keeping the key, entity and last result across
 * suspensions. On resume it stores the result, sets the top bit of labelBits and calls doWork
 * again with itself.
 */
package app.core;

import com.zaldetra.iptv.data.local.entity.SyncStateEntity;

public final class SyncContinuation extends BaseContinuation {
        public String key;
        public SyncStateEntity entity;
        public Object result;
        public int labelBits;
        public final SyncWorker owner;

        public SyncContinuation(SyncWorker owner, BaseContinuation continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.labelBits |= Integer.MIN_VALUE;
            return this.owner.doWork(this);
        }
    }
