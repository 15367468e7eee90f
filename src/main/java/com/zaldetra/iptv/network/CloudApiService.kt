/*
 * Retrofit service interface for the cloud API, with no methods declared.
 */
package com.zaldetra.iptv.network

interface CloudApiService
