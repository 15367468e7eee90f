/*
 * Application subclass that builds the singleton dependency component once in onCreate and hands
 * it out through ComponentHost. Because the field is lateinit, calling singletonComponent before
 * onCreate throws UninitializedPropertyAccessException.
 */
package com.zaldetra.iptv.app

import android.app.Application
import app.core.ComponentHost
import com.zaldetra.iptv.app.DaggerBmcIptvApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule

class BmcIptvApp : Application(), ComponentHost {
    private lateinit var component: SingletonCImpl

    override fun onCreate() {
        super.onCreate()
        component = SingletonCImpl(ApplicationContextModule(this))
    }

    override fun singletonComponent() = component
}
