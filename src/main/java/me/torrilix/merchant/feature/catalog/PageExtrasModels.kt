package me.torrilix.merchant.feature.catalog

// ── Multi-language ──────────────────────────────────────────

val SUPPORTED_LANGUAGES = listOf(
    SupportedLanguage("es", "Español"),
    SupportedLanguage("en", "English"),
    SupportedLanguage("fr", "Français"),
    SupportedLanguage("pt", "Português"),
    SupportedLanguage("de", "Deutsch"),
    SupportedLanguage("it", "Italiano"),
    SupportedLanguage("nl", "Nederlands"),
    SupportedLanguage("pl", "Polski"),
    SupportedLanguage("ru", "Русский"),
    SupportedLanguage("zh", "中文"),
    SupportedLanguage("ja", "日本語"),
    SupportedLanguage("ko", "한국어"),
    SupportedLanguage("ar", "العربية"),
    SupportedLanguage("hi", "हिन्दी"),
)

/**
 * Reads a loosely typed flag: booleans as-is, numbers as non-zero,
 * strings as "1" or "true" (any case). Anything else yields [default].
 */
fun parseBoolean(value: Any?, default: Boolean): Boolean = when (value) {
    is Boolean -> value
    is Number -> value.toInt() != 0
    is String -> value == "1" || value.equals("true", ignoreCase = true)
    else -> default
}

/**
 * Display label for a language code, or the code itself when it is not
 * a supported language.
 */
fun languageName(code: String): String =
    SUPPORTED_LANGUAGES.firstOrNull { it.code == code }?.label ?: code

/**
 * Reads the `default_language` field if it names a supported language.
 * Otherwise falls back to the first supported entry of `languages`,
 * and to "en" when there is none.
 */
fun Map<String, Any?>.extractDefaultLanguage(): String {
    val raw = this["default_language"] as? String
    // A supported default wins even when it is not listed in languages.
    if (raw != null && SUPPORTED_LANGUAGES.any { it.code == raw }) {
        return raw
    }
    // Example: default_language "xx" with languages ["xx", "fr", "en"] gives "fr"; no usable
    // entries gives "en".
    return extractLanguages().firstOrNull() ?: "en"
}

/**
 * Whitelist the languages list to only the codes we know how to
 * render a label for, without duplicates and in their original order.
 */
fun Map<String, Any?>.extractLanguages(): List<String> {
    // A missing or non-list value counts as no languages.
    val raw = this["languages"] as? List<*> ?: return emptyList()
    // LinkedHashSet drops repeats but keeps first-seen order, so [null, "fr", 5, "fr", "en"]
    // becomes ["fr", "en"].
    return LinkedHashSet(
        raw.mapNotNull { it?.toString() }
            .filter { code -> SUPPORTED_LANGUAGES.any { it.code == code } }
    ).toList()
}
