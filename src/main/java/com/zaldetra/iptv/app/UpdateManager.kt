/*
 * Holds a Context, the cloud API service and an HTTP client, and has no behavior of its own.
 */
package com.zaldetra.iptv.app

import android.content.Context
import app.core.HttpClient
import com.zaldetra.iptv.network.CloudApiService

class UpdateManager(val context: Context, val cloudApiService: CloudApiService, val okHttpClient: HttpClient)
