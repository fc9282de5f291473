/*
 * Builds the contents of one lazy list for two screens, chosen by kind: the page picker (kind 0)
 * and the product list (kind 1). Both kinds add a header item first and then one keyed item per
 * list entry, with each row rendered by a composable built over the same list. The product kind
 * also adds an empty-state item when it has no products. The private constructor stores subject,
 * option and extra in a different order for each screen; the public constructors fix the kind and
 * that order, so invoke's casts hold only for instances built through them.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.mapping.SwitchMapper

class CatalogListContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val subject: Any?,
    private val option: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Product list: kind 1, the view model stored as subject, the page as option, and the action
     * callback as extra.
     */
    constructor(
        onProductAction: kotlin.jvm.functions.Function2<*, *, *>,
        products: List<*>,
        page: PageOption,
        viewModel: ProductsViewModel,
    ) : this(1, products, viewModel, page, onProductAction)

    /**
     * Page picker: kind 0, the header click stored as subject, the page click as option, and the
     * view model as extra, which is the opposite order to the product constructor.
     */
    constructor(
        pages: List<*>,
        onHeaderClick: Function0<Any?>,
        viewModel: PagePickerViewModel,
        onPageClick: Function0<Any?>,
    ) : this(0, pages, onHeaderClick, onPageClick, viewModel)

    override fun invoke(p1: Any?): Any? {
        // Both kinds cast the argument to LazyListScope before branching, so a non-scope argument
        // fails for either kind.
        val scope = p1 as LazyListScope
        when (kind) {
            0 -> {
                val onHeaderClick = subject as Function0<Any?>
                // The header is added before the pages, so it stays at the top of the list.
                scope.item(
                    content = composableLambdaInstance(
                        583916741,
                        true,
                        PagePickerHeader(onHeaderClick)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                // Page keys come from SwitchMapper(28); a repeated key throws when Compose lays
                // out the list.
                val keySelector = SwitchMapper(28) as (Any?) -> Any
                val pages = items
                val viewModel = extra as PagePickerViewModel
                val onPageClick = option as Function0<Any?>
                scope.items(
                    count = pages.size,
                    key = { index -> keySelector(pages[index]) },
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        PagePickerItemsContent(pages, viewModel, onPageClick)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }

            else -> {
                val viewModel = subject as ProductsViewModel
                scope.item(
                    content = composableLambdaInstance(
                        -2043217621,
                        true,
                        ProductsHeader(viewModel)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                val products = items
                // An empty list shows the header and then the empty state; the items call below
                // then adds nothing because count is zero.
                if (products.isEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(
                            -1985603024,
                            true,
                            ProductsEmptyState(viewModel)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                // Product keys come from CatalogKeySelectors(1) and must be unique across all
                // products.
                val keySelector = CatalogKeySelectors(1) as (Any?) -> Any
                val page = option as PageOption
                val onProductAction = extra as kotlin.jvm.functions.Function2<*, *, *>
                scope.items(
                    count = products.size,
                    key = { index -> keySelector(products[index]) },
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ProductsItemsContent(onProductAction, products, page, viewModel)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
        return Unit
    }
}
