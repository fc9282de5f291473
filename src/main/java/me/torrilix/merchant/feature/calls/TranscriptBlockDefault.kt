/*
 * Content-type function that returns null for any item, including null.
 */
package me.torrilix.merchant.feature.calls

internal object TranscriptBlockDefault : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
