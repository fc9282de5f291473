/*
 * Reads the page id from a PageEditViewModel and passes it to a one-argument callback, returning
 * kotlin.Unit.INSTANCE.
 */
package me.torrilix.merchant.feature.catalog;

public final class PageTextLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final PageEditViewModel viewModel;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public PageTextLambda(final kotlin.jvm.functions.Function1 callback, final PageEditViewModel viewModel, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                final kotlin.jvm.functions.Function1 function1 = this.callback;
                // getPageId is called on each invoke, so the callback receives the id current at
                // that moment rather than at construction. Id 0 and every other id behave
                // identically.
                final String pageId = this.viewModel.getPageId();
                function1.invoke(pageId);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final kotlin.jvm.functions.Function1 function2 = this.callback;
                final String pageId2 = this.viewModel.getPageId();
                function2.invoke(pageId2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
