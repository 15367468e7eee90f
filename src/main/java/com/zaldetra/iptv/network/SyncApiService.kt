/*
 * Retrofit service interface for the sync API, with no methods declared.
 */
package com.zaldetra.iptv.network

interface SyncApiService
