package me.torrilix.merchant.feature.account

// Default content type for section items: none.
object SectionDefaultContentType : Function1<AccountSection, Any?> {
    /**
     * Null for every section, so all sections share one content type.
     */
    override fun invoke(it: AccountSection): Any? = null
}
