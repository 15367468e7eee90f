/*
 * Deferred factory for splash-screen dependencies. Kind 0 returns the startup controller for the
 * host, and any other kind returns the login view model.
 */
package app.core;

import com.zaldetra.iptv.ui.splash.SplashActivity;

public final class SplashSupplier implements NullaryFunction {
    public final int kind;
    public final ComponentHost host;

    public SplashSupplier(ComponentHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SplashActivity.startupController(this.host);
            default:
                return SplashActivity.loginViewModel(this.host);
        }
    }
}
