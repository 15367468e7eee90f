/*
 * Row types for the EPG program and sync state tables; equality compares every field.
 */
package com.zaldetra.iptv.data.local.entity

data class EpgProgramEntity(val id: Long, val channelId: String, val title: String, val description: String?, val startTime: Long, val stopTime: Long, val updatedAt: Long)

data class SyncStateEntity(val key: String, val lastSyncTime: Long)
