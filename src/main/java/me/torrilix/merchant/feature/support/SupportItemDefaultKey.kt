/*
 * Key function that returns null for every item passed in.
 */
package me.torrilix.merchant.feature.support

private object SupportItemDefaultKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
