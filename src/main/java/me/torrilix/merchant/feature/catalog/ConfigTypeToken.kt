/*
 * Captures the Map<String, Any?> type so Gson can deserialize config objects.
 */
package me.torrilix.merchant.feature.catalog

import com.google.gson.reflect.TypeToken

internal class ConfigTypeToken : TypeToken<Map<String, Any?>>()
