/*
 * Switch change listener that passes the new value, page id and toggle to the view model's
 * onToggle.
 */
package me.torrilix.merchant.feature.settings

import me.torrilix.merchant.core.network.PageDto

internal class SwitchChangeLambda(
    private val page: PageDto,
    private val viewModel: AgentSettingsViewModel,
    private val toggle: AgentToggle,
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        // A page with a null id returns early, so the change never reaches the view model.
        val pageId: String = page.id ?: return

        viewModel.onToggle(pageId, toggle, enable)
    }
}
