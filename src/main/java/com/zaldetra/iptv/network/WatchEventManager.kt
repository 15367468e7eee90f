/*
 * Holds the device identity manager and an HTTP client, with no behavior of its own.
 */
package com.zaldetra.iptv.network

import app.core.DeviceIdentityManager
import app.core.HttpClient

class WatchEventManager(val deviceIdentityManager: DeviceIdentityManager, val okHttpClient: HttpClient)
