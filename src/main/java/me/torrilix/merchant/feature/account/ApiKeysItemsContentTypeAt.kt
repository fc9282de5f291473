/*
 * Adapts a per-item content-type function to lookup by list index.
 */
package me.torrilix.merchant.feature.account

class ApiKeysItemsContentTypeAt(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
