/*
 * Picks one behaviour per instance from the integer kind given at construction: kinds 0 to 19 pull
 * list keys or row lists out of models, or build customer rows from loosely typed maps, and kinds
 * 20 to 28 set up navigation pops. Each even route kind builds a new instance of the next odd kind
 * for its inner popUpTo block. Every cast is unchecked per kind, so a value of the wrong type
 * throws ClassCastException. The result is Any?, so callers cast it back themselves.
 */
package me.torrilix.merchant.feature.catalog

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import me.torrilix.merchant.feature.customer.CustomerAppointment
import me.torrilix.merchant.feature.customer.CustomerCallRow
import me.torrilix.merchant.feature.customer.CustomerCallsResponse
import me.torrilix.merchant.feature.customer.CustomerProductRow
import me.torrilix.merchant.feature.customer.CustomerProductsResponse
import me.torrilix.merchant.feature.customer.CustomerVoicemailRow
import me.torrilix.merchant.feature.customer.CustomerVoicemailsResponse
import me.torrilix.merchant.feature.customer.firstLongValue
import me.torrilix.merchant.feature.customer.firstStringValue
import me.torrilix.merchant.feature.learn.LearnArticleRef
import me.torrilix.merchant.feature.learn.LearnCategory
import me.torrilix.merchant.feature.sales.Purchase
import me.torrilix.merchant.feature.settings.AgentToggle
import me.torrilix.merchant.feature.settings.ExportJob
import me.torrilix.merchant.feature.support.SupportMessage
import me.torrilix.merchant.feature.support.SupportTicket

// Key selectors, row mappers and navigation option blocks, chosen by [kind].
class ModelMapper(private val kind: Int) : (Any) -> Any? {
    override fun invoke(v: Any): Any? = when (kind) {
        0 -> (v as EditableCollection).id
        1 -> (v as EditableProduct).key
        2 -> (v as CustomerAppointment).id
        3 -> (v as CustomerCallRow).id
        4 -> (v as CustomerVoicemailRow).id
        5 -> {
            val p = v as CustomerProductRow
            // The key joins id and price, so id "p1" with price "9.99" gives "p19.99", and a null
            // price gives plain "p1".
            p.id + (p.price ?: "")
        }
        6 -> (v as CustomerProductsResponse).products
        7 -> {
            val m = v as Map<String, Any?>
            // If none of the three id keys holds a string, the mapper returns null instead of a
            // row.
            val id = m.firstStringValue("id", "product_id", "productId") ?: return null
            CustomerProductRow(id, m.firstStringValue("name", "product_name"), m.firstStringValue("price"), m.firstStringValue("photo_url", "photo", "image"), m.firstStringValue("url"), m.firstStringValue("viewed_at", "viewedAt", "ts"))
        }
        8 -> (v as CustomerCallsResponse).calls
        9 -> {
            val m = v as Map<String, Any?>
            // A missing id gives null. For duration, duration_ms wins; otherwise duration_seconds
            // is scaled, so 42 becomes 42000, and the value is null when both keys are absent.
            m.firstStringValue("id")?.let { id ->
                CustomerCallRow(id, m.firstStringValue("business_name", "page_title", "page_slug"), m.firstStringValue("started_at", "created_at", "start_at"), m.firstStringValue("summary"), m.firstStringValue("outcome"), m.firstLongValue("duration_ms") ?: m.firstLongValue("duration_seconds")?.let { d -> d * 1000L })
            }
        }
        10 -> (v as CustomerVoicemailsResponse).voicemails
        11 -> {
            val m = v as Map<String, Any?>
            // Examples for the read flag: the number 2 reads as true, "TRUE" reads as true, "yes"
            // reads as false, and it falls back to false when neither key holds a usable type.
            // duration_seconds is narrowed to Int.
            m.firstStringValue("id")?.let { id ->
                // The first key holding a Boolean, Number or String decides the read flag.
                CustomerVoicemailRow(id, m.firstStringValue("transcript"), m.firstStringValue("created_at"), m.firstLongValue("duration_seconds")?.toInt(), m.firstStringValue("business_name", "page_title", "page_slug"), listOf("read_by_customer", "read").firstNotNullOfOrNull { k -> when (val x = m[k]) { is Boolean -> x; is Number -> x.toInt() != 0; is String -> x == "1" || x.equals("true", true); else -> null } } ?: false)
            }
        }
        12 -> (v as LearnCategory).slug
        // When the slug is null the key falls back to the title, then to an empty string.
        13 -> with(v as LearnArticleRef) { slug ?: title.orEmpty() }
        14 -> (v as Purchase).id
        15 -> with(v as ExportJob) { id ?: createdAt.orEmpty() }
        16 -> (v as AgentToggle).key
        // Only checks that the value is a String, since the cast throws otherwise, and yields
        // Unit.
        17 -> { (v as String); Unit }
        18 -> (v as SupportTicket).id
        // With no id, the key is the string form of createdAt's hash.
        19 -> with(v as SupportMessage) { id ?: createdAt.hashCode().toString() }
        // Each even route kind passes the next odd kind as its options block. That block sets inclusive to
        // true.
        20 -> { (v as NavOptionsBuilder).popUpTo("login") { ModelMapper(21).invoke(this) }; Unit }
        21 -> { (v as PopUpToBuilder).inclusive = true; Unit }
        22 -> { (v as NavOptionsBuilder).popUpTo("onboarding") { ModelMapper(23).invoke(this) }; Unit }
        23 -> { (v as PopUpToBuilder).inclusive = true; Unit }
        24 -> { (v as NavOptionsBuilder).popUpTo("onboarding/create") { ModelMapper(25).invoke(this) }; Unit }
        25 -> { (v as PopUpToBuilder).inclusive = true; Unit }
        26 -> { (v as NavOptionsBuilder).popUpTo("customer-login") { ModelMapper(27).invoke(this) }; Unit }
        27 -> { (v as PopUpToBuilder).inclusive = true; Unit }
        // Kind 29 has no branch of its own, so it falls through to else, which sets inclusive.
        28 -> { (v as NavOptionsBuilder).popUpTo("customer-home") { ModelMapper(29).invoke(this) }; Unit }
        else -> { (v as PopUpToBuilder).inclusive = true; Unit }
    }
}
