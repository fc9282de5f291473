package me.torrilix.merchant.feature.cases

import me.torrilix.merchant.core.ui.HtmlSection
import me.torrilix.merchant.core.ui.toPlainText
import me.torrilix.merchant.core.ui.toPlainTextSections
import me.torrilix.merchant.core.network.NetworkModule

/**
 * A heading matches only when it equals one of these exactly after trimming; supporting another
 * language means adding to all four sets.
 */
private val PERSON_HEADINGS = setOf("La persona", "The person", "О человеке")
private val SITUATION_HEADINGS = setOf("La situación", "The situation", "Ситуация")
private val STEPS_HEADINGS = setOf("El camino que siguió", "The path they followed", "Путь, который был пройден")
private val OUTCOME_HEADINGS = setOf("El resultado", "The outcome", "Результат")

/**
 * Maps a published page's HTML into a structured use case, or null when the page is blank or is
 * not a use case (no "situation" section).
 */
fun buildPageCase(html: String, url: String): PageCase? {
    if (html.isBlank()) return null
    val sections = toPlainTextSections(html)
    // A page with no situation section is not a use case.
    val situation = sections.findSectionText(SITUATION_HEADINGS) ?: return null
    // Drops bullets, numbering and blank lines, e.g. "• 2) Call back" becomes "Call back".
    val steps = sections.findSectionText(STEPS_HEADINGS)?.lines()
        ?.map { it.trim().removePrefix("•").trim().replace(Regex("^\\d+[.)]\\s*"), "") }
        ?.filter { it.isNotEmpty() }
        ?: emptyList()
    // Searches the raw HTML, so the marker counts anywhere in the page.
    val isSample = html.contains("Ejemplo típico") ||
        html.contains("Typical example") ||
        html.contains("Типичный пример")
    val slug = slugFromUrl(url)
    // Falls back to the slug when there is no h1 or it is empty.
    val title = Regex("(?is)<h1[^>]*>(.*?)</h1>").find(html)?.groupValues?.get(1)
        ?.toPlainText()?.trim()?.takeIf { it.isNotEmpty() } ?: slugFromUrl(url)
    return PageCase(
        slug = slug,
        title = title,
        personSketch = sections.findSectionText(PERSON_HEADINGS),
        situation = situation,
        steps = steps,
        outcome = sections.findSectionText(OUTCOME_HEADINGS),
        source = if (isSample) "sample" else "real-call",
        url = url,
    )
}

/** First section whose heading matches one of [headings] (trimmed). */
fun List<HtmlSection>.findSectionText(headings: Set<String>): String? =
    firstOrNull { it.heading.trim() in headings }?.body?.trim()?.takeIf { it.isNotEmpty() }

/** `<loc>` URLs from a sitemap.xml body, de-duplicated, order preserved. */
fun parseSitemapUrls(xml: String): List<String> {
    if (xml.isBlank()) return emptyList()
    return Regex("<loc>\\s*([^<]+?)\\s*</loc>")
        .findAll(xml)
        .map { it.groupValues[1].trim() }
        .filter { it.isNotEmpty() }
        .distinct()
        .toList()
}

/** Slug — the last path segment of a URL. */
fun slugFromUrl(url: String): String =
    url.substringBefore('?').trimEnd('/').substringAfterLast('/')

/** Public sitemap URL of a published page. */
fun sitemapUrl(slug: String): String = "${NetworkModule.ORIGIN}/sites/$slug/sitemap.xml"
