/*
 * Launches SplashActivity through its full lifecycle and checks that its startup controller was
 * wired from the application's single component: the same session and sync managers, and an update
 * manager whose context is the application itself.
 */
package com.zaldetra.iptv.app;

import static org.junit.Assert.assertSame;

import app.core.AppStartupController;
import com.zaldetra.iptv.ui.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashHoldsControllerBuiltByTheAppComponent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        BmcIptvApp app = (BmcIptvApp) splash.getApplication();
        DaggerBmcIptvApp_HiltComponents_SingletonC.SingletonCImpl c = app.singletonComponent();
        AppStartupController controller = splash.getController();
        // A second call returns the same component, so every comparison below is against one
        // graph.
        assertSame(c, app.singletonComponent());
        assertSame(c.getSessionManagerProvider().get(), controller.getSessionManager());
        assertSame(c.getSyncManagerProvider().get(), controller.getSyncManager());
        assertSame(app, controller.getUpdateManager().getContext());
    }
}
