/*
 * Base for dispatchers, which take a block plus a context and decide where the block runs.
 * limitedParallelism wraps any dispatcher in Limited. Limited queues blocks and runs them through
 * the parent inside a bounded number of drain tasks.
 */
package app.core;

import java.util.ArrayDeque;

public abstract class DispatcherBase {
    public abstract void dispatch(DispatchContext context, Runnable block);

    public abstract void dispatchYielding(DispatchContext context, Runnable block);

    public DispatcherBase limitedParallelism(int n) {
        ParallelismChecks.check(n);
        return new Limited(this, n);
    }

    // Runs blocks through the parent, at most n at once; the rest wait in order.
    static final class Limited extends DispatcherBase {
        final DispatcherBase parent;
        final int n;
        final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        int running;

        Limited(DispatcherBase parent, int n) {
            this.parent = parent;
            this.n = n;
        }

        @Override
        public void dispatch(DispatchContext context, Runnable block) {
            synchronized (this) {
                queue.add(block);
                // A new drain starts only while fewer than n are live; otherwise the block waits
                // for a live drain to reach it. With n = 2, three quick dispatches start two
                // drains and queue the third.
                if (running >= n) return;
                running++;
            }
            parent.dispatch(context, this::drain);
        }

        @Override
        public void dispatchYielding(DispatchContext context, Runnable block) {
            dispatch(context, block);
        }

        void drain() {
            while (true) {
                Runnable next;
                synchronized (this) {
                    next = queue.poll();
                    // The empty check and the decrement share the lock with queue.add. A block
                    // added just before this drain quits is therefore either polled here, or its
                    // dispatch sees running below n and starts a new drain.
                    if (next == null) {
                        running--;
                        return;
                    }
                }
                next.run();
            }
        }
    }
}
