/*
 * Serves as a no-argument click handler that opens an article by its slug, running the call in a
 * coroutine on the view model's scope.
 */
package me.torrilix.merchant.feature.learn

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LearnArticleOpenAction(
    private val viewModel: LearnViewModel,
    private val article: LearnArticleRef,
) : () -> Unit {
    override fun invoke() {
        // Articles without a slug cannot be opened.
        val slug = article.slug ?: return
        viewModel.viewModelScope.launch {
            viewModel.openArticle(slug, article)
        }
    }
}
