package me.torrilix.merchant.core.integrity

import me.torrilix.merchant.core.network.PageDto

/** Cross-checks between what the server says about a page and what its config holds. */
object IntegrityChecks {
    /** Products in the page's config (config.products), 0 when the config has none. */
    fun countProducts(page: PageDto): Int = (page.config?.get("products") as? List<*>)?.size ?: 0
}
