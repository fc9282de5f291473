package me.torrilix.merchant.feature.catalog

import com.google.gson.Gson

/**
 * One shared Gson instance is reused for every parse.
 */
private val gson = Gson()

/** Reads a loosely typed flag: `true`, `1`, `"1"` or `"true"` (any case). */
fun isTruthy(value: Any?): Boolean = when (value) {
    is Boolean -> value
    is Number -> value.toInt() == 1
    is String -> value == "1" || value.equals("true", ignoreCase = true)
    else -> false
}

/** Collections of a config map, skipping entries without an id, ordered by sort order. */
fun Map<String, Any?>.parseCollections(): List<EditableCollection> {
    // A missing or non-list "collections" value gives an empty list.
    val items = this["collections"] as? List<*> ?: return emptyList()
    return items.mapNotNull { item ->
        val map = item as? Map<*, *>
        // Gson reads untyped JSON numbers as Double, so a numeric id 5 becomes "5.0".
        val id = map?.get("id")?.toString()
        if (map != null && id != null) {
            EditableCollection(
                id,
                map["name"]?.toString() ?: "",
                (map["sort_order"] as? Number)?.toInt() ?: 0,
                isTruthy(map["hidden"]),
            )
        } else {
            null
        }
    }.sortedBy { it.sortOrder }
}

/** Parses a config JSON object; blank or malformed input yields an empty map. */
fun parseConfigJson(json: String?): Map<String, Any?> {
    if (json.isNullOrBlank()) return emptyMap()
    // Any parse failure, including JSON that is not an object, yields an empty map.
    return runCatching {
        val type = ConfigTypeToken().type
        gson.fromJson<Map<String, Any?>>(json, type) ?: emptyMap()
    }.getOrDefault(emptyMap())
}

/**
 * Products of a config map. Products without an id get a client id from their position;
 * the whole product object is kept as raw data.
 */
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.parseProducts(): List<EditableProduct> {
    val items = this["products"] as? List<*> ?: return emptyList()
    return items.mapIndexedNotNull { index, item ->
        val map = item as? Map<*, *> ?: return@mapIndexedNotNull null
        val serverId = map["id"]?.toString()
        val collectionIds = (map["collection_ids"] as? List<*>)
            ?.mapNotNull { it?.toString() }
            ?.toSet()
            ?: emptySet()
        // Without a server id the key comes from the list position, such as "idx:2", so it shifts
        // if earlier entries move. The whole source map is kept as raw data.
        EditableProduct(
            serverId ?: "idx:$index",
            serverId,
            map["name"]?.toString() ?: map["title"]?.toString() ?: "",
            map["price"]?.toString(),
            map["description"]?.toString(),
            collectionIds,
            map as Map<String, Any?>,
        )
    }
}
