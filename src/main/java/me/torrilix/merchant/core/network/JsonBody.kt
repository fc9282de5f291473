package me.torrilix.merchant.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

/**
 * Gson that keeps null values when serializing.
 */
private val jsonBodyGson: Gson = GsonBuilder()
    .serializeNulls()
    .create()

/**
 * Converts a map to a [LinkedHashMap] of its top-level [JsonElement]s.
 */
fun Map<*, *>.toJsonMap(): LinkedHashMap<String, JsonElement> {
    // serializeNulls keeps null values as JsonNull, e.g. mapOf("a" to null, "b" to 1) gives
    // {"a":null,"b":1}.
    val root = jsonBodyGson.toJsonTree(this)
    if (!root.isJsonObject) {
        error("Not a JSON Object: $root")
    }
    // LinkedHashMap keeps the JSON object's key order.
    return root.asJsonObject.entrySet().associateTo(LinkedHashMap()) { (k, v) ->
        k to v
    }
}

/** [Map.toJsonMap] in the call form most repositories use. */
@JvmName("toJsonMapOf")
fun toJsonMap(map: Map<*, *>): LinkedHashMap<String, JsonElement> = map.toJsonMap()
