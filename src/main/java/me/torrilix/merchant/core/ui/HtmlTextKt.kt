package me.torrilix.merchant.core.ui

import java.util.regex.Pattern

/**
 * The backreference makes the closing tag match the opening name. The lazy match ends at the first
 * closing tag, and DOT_MATCHES_ALL lets it span lines.
 */
private val SCRIPT_STYLE = Regex(
    "<(script|style)[^>]*>.*?</\\1>",
    setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL),
)
private val COMMENTS = Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL)
private val LINE_BREAKS = Regex(
    "<br\\s*/?>|</p>|</div>|</h[1-6]>|</tr>|</section>|</article>",
    RegexOption.IGNORE_CASE,
)
private val LIST_ITEMS = Regex("<li[^>]*>", RegexOption.IGNORE_CASE)
private val HEADINGS = Regex("<h([1-6])[^>]*>", RegexOption.IGNORE_CASE)
private val ANY_TAG = Regex("<[^>]+>")

/**
 * Splits [html] into sections on h2 headings; text before the first h2 and chunks without a
 * closing h2 become unlabelled sections.
 */
fun toPlainTextSections(html: String): List<HtmlSection> {
    if (html.isBlank()) return emptyList()
    // Comments are removed first, so an h2 inside a comment cannot start a section.
    val stripped = html.replace(COMMENTS, "").replace(SCRIPT_STYLE, "")

    val pattern = java.util.regex.Pattern.compile("(?i)<h2[^>]*>")
    val matcher = pattern.matcher(stripped)
    if (!matcher.find()) {
        val body = stripped.toPlainText()
        return if (body.isBlank()) emptyList() else listOf(HtmlSection("", body))
    }

    val ranges = ArrayList<String>(10)
    var lastEnd = 0
    do {
        // Each piece runs from the end of one h2 opening tag to the start of the next. For
        // example, "<p>A</p><h2>T</h2>B" gives ["<p>A</p>", "T</h2>B"].
        ranges.add(stripped.subSequence(lastEnd, matcher.start()).toString())
        lastEnd = matcher.end()
    } while (matcher.find())
    ranges.add(stripped.subSequence(lastEnd, stripped.length).toString())

    // ranges[0] = text before any h2 (intro); ranges[1..] hold the heading text, the
    // closing-h2 tag and then the section body.
    if (ranges.size == 1) {
        val body = stripped.toPlainText()
        return if (body.isBlank()) emptyList() else listOf(HtmlSection("", body))
    }

    val out = ArrayList<HtmlSection>()
    val intro = ranges[0].toPlainText()
    if (intro.isNotBlank()) out.add(HtmlSection("", intro))

    val closingH2 = "</h2>"
    for (i in 1 until ranges.size) {
        val rendered = ranges[i]
        val closeIndex = rendered.indexOf(closingH2, ignoreCase = true)
        if (closeIndex < 0) {
            val body = rendered.toPlainText()
            if (body.isNotBlank()) out.add(HtmlSection("", body))
            continue
        }
        val headingPart = rendered.substring(0, closeIndex)
        val heading = headingPart.toPlainText().trim()
        val bodyPart = rendered.substring(closeIndex + "</h2>".length)
        val body = bodyPart.toPlainText()
        // Headed sections are kept even with a blank body, unlike unlabelled ones.
        out.add(HtmlSection(heading, body))
    }
    return out
}

/**
 * Converts HTML to plain text: strips comments, scripts, styles and tags, turns list items and
 * block ends into line breaks, decodes common and numeric entities and normalises whitespace.
 */
fun String.toPlainText(): String {
    if (isBlank()) return ""
    val cleaned = replace(COMMENTS, "").replace(SCRIPT_STYLE, "")
    val noTags = cleaned
        .replace(HEADINGS, "\n\n")
        .replace(LIST_ITEMS, "\n• ")
        .replace(LINE_BREAKS, "\n")
        .replace(ANY_TAG, "")
        // Named entities; &amp; is decoded last so it cannot create new entities.
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&apos;", "'")
        .replace("&nbsp;", " ")
    // Runs after tag stripping, so "&#60;" becomes a literal "<" and is never parsed as a tag. It
    // also runs before &amp; decoding, so "&amp;#60;" ends as the text "&#60;".
    val withNumericEntities = Regex("&#(\\d+);").replace(noTags) { match ->
        // Group 1 is the decimal digits portion. Falls back to the original token on bad input.
        val code = match.groupValues.getOrNull(1)?.toIntOrNull() ?: return@replace match.value
        if (!Character.isValidCodePoint(code)) return@replace match.value
        String(Character.toChars(code))
    }
    val named = withNumericEntities
        .replace("&amp;", "&")
        .lines()
        .map { it.trim() }
        .joinToString("\n")
    // Collapses runs of blank lines to a single one, e.g. "a\n\n\n\nb" becomes "a\n\nb".
    return named.replace(Pattern.compile("\n{3,}").toRegex(), "\n\n").trim()
}
