package me.torrilix.merchant.feature.appointments

// Gives every item the same (null) content type.
private object NullKeyLambda : Function1<Any?, Any?> {
    /**
     * The argument is ignored, so null and non-null items get the same result.
     */
    override fun invoke(item: Any?): Any? = null
}
