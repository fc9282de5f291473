/*
 * Content-type function that ignores its item and returns null for every input.
 */
package me.torrilix.merchant.feature.appointments

private object NullContentTypeLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
