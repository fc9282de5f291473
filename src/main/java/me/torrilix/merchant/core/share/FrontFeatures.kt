/*
 * Picks the explainer bullet list for a language: `featuresFor` passes its string to
 * `ShareKit.isSpanish`, which returns true only for a case-insensitive "es" prefix, and returns
 * the Spanish list then and the English list otherwise, null included. Both lists are built once
 * with the object and the same list instance is returned on every call, so callers share it and
 * should not cast and mutate it.
 */
package me.torrilix.merchant.core.share

/**
 * Feature explainer copy (calls/catalog/callbacks/activity/settings) in English and Spanish.
 */
object FrontFeatures {

    /** A single explainer bullet: a leading [emoji], a short [title] label, and the [blurb]. */
    data class Feature(
        val emoji: String,
        val title: String,
        val blurb: String,
    )

    /**
     * The explainer feature list for the requested language. English is the default; Spanish
     * is selected by `disabledFeatures` starting with "es".
     */
    fun featuresFor(disabledFeatures: String?): List<Feature> =
        if (ShareKit.isSpanish(disabledFeatures)) SPANISH_FEATURES else ENGLISH_FEATURES

    /**
     * Five entries in a fixed order: Calls, Catalog, Callbacks, Activity, Settings.
     */
    private val ENGLISH_FEATURES = listOf(
        Feature(
            emoji = "\uD83D\uDCDE", title = "Calls",
            blurb = "Full call logs with transcripts and summaries — see what your AI agent discussed with every caller.",
        ),
        Feature(
            emoji = "\uD83D\uDECD️", title = "Catalog",
            blurb = "Manage your products and collections on the go: add, edit, organize, publish.",
        ),
        Feature(
            emoji = "☎️", title = "Callbacks",
            blurb = "Call customers back straight from the app, with voicemail fallback.",
        ),
        Feature(
            emoji = "\uD83D\uDD14", title = "Activity",
            blurb = "A live activity feed so you never miss a call, callback or sale.",
        ),
        Feature(
            emoji = "⚙️", title = "Settings",
            blurb = "Configure payment gateways and page preferences.",
        ),
    )

    /**
     * Mirrors the English list entry for entry, with the same emojis in the same order, so index i
     * names the same feature in both languages; add or reorder entries in both lists together.
     */
    private val SPANISH_FEATURES = listOf(
        Feature(
            emoji = "\uD83D\uDCDE", title = "Llamadas",
            blurb = "Registros completos de llamadas con transcripciones y resúmenes — mira lo que tu agente de IA habló con cada persona que llamó.",
        ),
        Feature(
            emoji = "\uD83D\uDECD️", title = "Catálogo",
            blurb = "Gestiona tus productos y colecciones donde estés: añade, edita, organiza, publica.",
        ),
        Feature(
            emoji = "☎️", title = "Devoluciones de llamada",
            blurb = "Devuelve las llamadas a tus clientes directamente desde la app, con buzón de voz como alternativa.",
        ),
        Feature(
            emoji = "\uD83D\uDD14", title = "Actividad",
            blurb = "Un feed de actividad en vivo para que nunca pierdas una llamada, una devolución o una venta.",
        ),
        Feature(
            emoji = "⚙️", title = "Ajustes",
            blurb = "Configura pasarelas de pago y preferencias de tu página.",
        ),
    )
}
