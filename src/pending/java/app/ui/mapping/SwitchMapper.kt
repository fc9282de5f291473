/*
 * A function object whose behavior is fixed by caseIndex at construction: each call casts the
 * argument to the type that case expects and returns a flag, id, label or piece of text. Many
 * cases pull an id from an entity, falling back to other fields and then to the empty string.
 * Others test cookies, map entries or story paths, turn regex matches into text, or capitalize or
 * translate words. A wrong argument type throws ClassCastException, and any index outside 0–28
 * falls to the EditableProduct case.
 */
package app.ui.mapping

import okhttp3.Cookie
import me.torrilix.merchant.core.network.PageDto
import me.torrilix.merchant.core.network.TranscriptTurnDto
import me.torrilix.merchant.feature.account.AccountSection
import me.torrilix.merchant.feature.account.InfraKeyRow
import me.torrilix.merchant.feature.account.TransactionRow
import me.torrilix.merchant.feature.activity.ActivityEvent
import me.torrilix.merchant.feature.activity.formatLabel
import me.torrilix.merchant.feature.analytics.AnalyticsTopPageDto
import me.torrilix.merchant.feature.appointments.Appointment
import me.torrilix.merchant.feature.appointments.CalAppointment
import me.torrilix.merchant.feature.appointments.SmsOutboxItem
import me.torrilix.merchant.feature.bridge.BridgePageState
import me.torrilix.merchant.feature.bridge.BridgeRing
import me.torrilix.merchant.feature.calls.CallProduct
import me.torrilix.merchant.feature.calls.CommunicationDto
import me.torrilix.merchant.feature.catalog.CatalogViewModel
import me.torrilix.merchant.feature.catalog.EditableProduct
import me.torrilix.merchant.feature.catalog.PageOption

class SwitchMapper(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Ignores the argument and returns Unit.
        0 -> Unit
        // Checks the type only and returns the same object.
        1 -> p1 as MappedValue
        // Exact, case-sensitive comparison of the cookie name.
        2 -> (p1 as Cookie).name == "cp_cust"
        // A value that is not a List throws instead of returning false.
        3 -> ((p1 as Map.Entry<*, *>).value as List<*>).isEmpty()
        // Heading level from the match: levels 1-2 get a blank line, deeper ones a single break.
        4 -> if (((p1 as MatchResult).groupValues[1].toIntOrNull() ?: 2) <= 2) "\n\n" else "\n"
        5 -> {
            // Numeric character reference; invalid code points become an empty string.
            val code = (p1 as MatchResult).groupValues[1].toIntOrNull()
            if (code != null) {
                // Character.toChars throws for negative code points or ones above 0x10FFFF, such
                // as 1114112, and runCatching turns that into the empty string.
                runCatching { String(Character.toChars(code)) }.getOrDefault("")
            } else {
                ""
            }
        }
        6 -> (p1 as AccountSection).id
        7 -> (p1 as InfraKeyRow).key.id
        8 -> (p1 as TransactionRow).id
        9 -> {
            // The key must be a String; for example, value 3 yields formatLabel(key) followed by
            // ": 3".
            val (key, value) = p1 as Map.Entry<*, *>
            "${formatLabel(key as String)}: $value"
        }
        10 -> {
            val word = p1 as String
            // Only the first character changes, so "ana" becomes "Ana"; an empty word is returned
            // unchanged.
            if (word.length > 0) word[0].uppercaseChar() + word.substring(1) else word
        }
        11 -> (p1 as ActivityEvent).id
        12 -> {
            val dto = p1 as AnalyticsTopPageDto
            // When both id and slug are null, the result is "", so all such pages produce the same
            // value.
            dto.id ?: dto.slug ?: ""
        }
        13 -> (p1 as Appointment).id
        14 -> {
            val appointment = p1 as CalAppointment
            appointment.id ?: appointment.uid ?: ""
        }
        15 -> (p1 as SmsOutboxItem).id
        16 -> {
            val ring = p1 as BridgeRing
            ring.id ?: ring.callId ?: ""
        }
        17 -> (p1 as BridgePageState).pageId
        // The "discussed-" and "browsed-" prefixes keep one product from giving the same string in
        // cases 18 and 19.
        18 -> "discussed-${(p1 as CallProduct).id}"
        19 -> "browsed-${(p1 as CallProduct).id}"
        20 -> {
            // Index 3 with null text gives "3-0"; turns with the same index and text give the same
            // string.
            val turn = p1 as TranscriptTurnDto
            "${turn.index ?: 0}-${turn.text?.hashCode() ?: 0}"
        }
        21 -> {
            val dto = p1 as CommunicationDto
            // With no id, this uses the hash of externalId, or 0 (the hash of "") when that is
            // null too.
            dto.id ?: (dto.externalId ?: "").hashCode().toString()
        }
        22 -> {
            val dto = p1 as PageDto
            dto.id ?: dto.slug ?: ""
        }
        // The regex must have a capture group, or this throws.
        23 -> (p1 as MatchResult).groupValues[1]
        // Only text after the first ".me" counts, so a string without it gives no segments and
        // false; "/p/stories/9?a=1" gives p, stories, 9, which matches the three-segment form.
        24 -> {
            // A story link has the path /stories/<id> or /<page>/stories/<id> (also "historias").
            val segments = (p1 as String).substringAfter(".me", "").substringBefore('?').trimEnd('/')
                .split('/')
                .filter { it.length > 0 }
            (segments.size == 2 && (segments[0] == "stories" || segments[0] == "historias")) ||
                (segments.size == 3 && (segments[1] == "stories" || segments[1] == "historias"))
        }
        // A non-String argument throws.
        25 -> p1 as String
        26 -> (p1 as CatalogViewModel.PageItem).id
        // Known field names map to Spanish labels, and any other name is returned unchanged.
        27 -> when (val field = p1 as String) {
            "description" -> "descripción"
            "name" -> "nombre"
            "image" -> "foto"
            "price" -> "precio"
            else -> field
        }
        28 -> (p1 as PageOption).id
        else -> "m_none_${(p1 as EditableProduct).id}"
    }
}
