/*
 * Each call relies on the pairing fixed at construction. The target and both arguments are cast
 * without checks, so a kind that does not match its target fails with an exception when invoked,
 * not when built. Kind 0 builds the path by concatenation, so "a" and "b" give "product/a/b",
 * while kinds 1 and 2 get it from Routes.productPath. The fallback passes a nullable Int and a
 * String to record.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.calls.CallsRepository

/**
 * Two-argument callback; [kind] 0–2 navigate [target] to a product route,
 * any other kind forwards the arguments to a [CallsRepository].
 */
class RouteAction(
  private val target: Any?,
  private val kind: Int,
) : (Any?, Any?) -> Unit {
  override fun invoke(first: Any?, second: Any?) {
    when (kind) {
      0 -> {
        val pageId = first as String
        val productKey = second as String
        val route = "product/" + pageId + "/" + productKey
        (target as NavHostController).navigate(route)
      }
      1 -> {
        val pageId = first as String
        val productKey = second as String
        val route = Routes.productPath(pageId, productKey)
        (target as NavHostController).navigate(route)
      }
      2 -> {
        val pid = first as String
        val productKey = second as String
        val route = Routes.productPath(pid, productKey)
        (target as NavHostController).navigate(route)
      }
      else -> {
        val value = first as Int?
        val text = second as String
        (target as CallsRepository).record(value, text)
      }
    }
  }
}
