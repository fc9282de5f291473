/*
 * Suspending effect body that asks the account view model to load infra keys whenever it runs.
 */
package me.torrilix.merchant.feature.account

import kotlinx.coroutines.CoroutineScope

private class ApiKeysScreenLoadEffect(
  private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.loadInfraKeys()
  }
}
