/*
 * Wraps an OkHttp Dispatcher and keeps the per-host request limit in a field that starts at the
 * dispatcher's own value.
 */
package app.core;

import okhttp3.Dispatcher;

public final class RequestDispatcher {
    public final int kind;
    public final Dispatcher dispatcher = new Dispatcher();
    /**
     * Writing this field alone changes nothing; promoteAndExecute must be called to hand the value
     * to the dispatcher.
     */
    public int maxRequestsPerHost = dispatcher.getMaxRequestsPerHost();

    public RequestDispatcher(int kind) {
        this.kind = kind;
    }

    public void promoteAndExecute() {
        // The real dispatcher promotes waiting calls against the new limit.
        dispatcher.setMaxRequestsPerHost(maxRequestsPerHost);
    }
}
