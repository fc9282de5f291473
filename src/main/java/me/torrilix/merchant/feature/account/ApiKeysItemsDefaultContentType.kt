package me.torrilix.merchant.feature.account

// Default content type of a lazy list item: none.
object ApiKeysItemsDefaultContentType : (Any?) -> Any? {
  /**
   * Returns null for every item, so no item gets its own type.
   */
  override fun invoke(it: Any?): Any? = null
}
