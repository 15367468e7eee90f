/*
 * Startup activity that obtains an AppStartupController in onCreate through SplashSupplier. The
 * application object must implement ComponentHost, or the cast throws ClassCastException. The
 * companion's static accessors build objects with SingletonFactory called directly, using a third
 * argument of 1, rather than through the component's memoizing providers.
 */
package com.zaldetra.iptv.ui.splash

import android.app.Activity
import android.os.Bundle
import app.core.AppStartupController
import app.core.ComponentHost
import app.core.LoginViewModel
import app.core.SplashSupplier
import com.zaldetra.iptv.app.SingletonFactory

class SplashActivity : Activity() {
    lateinit var controller: AppStartupController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is only available after onCreate; reading the lateinit field earlier
        // throws.
        controller = SplashSupplier(application as ComponentHost, 0).invoke() as AppStartupController
    }

    /**
     * The indices 8 and 2 here are used together with third argument 1, so they need not match the
     * component's provider numbering, which uses 0.
     */
    companion object {
        @JvmStatic
        fun startupController(host: ComponentHost) = SingletonFactory(host.singletonComponent(), 8, 1).get() as AppStartupController

        @JvmStatic
        fun loginViewModel(host: ComponentHost) = SingletonFactory(host.singletonComponent(), 2, 1).get() as LoginViewModel
    }
}
