package me.torrilix.merchant.feature.support

import kotlin.jvm.internal.Lambda

/** Content type shared by every ticket row. */
object DefaultContentType : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null

}
