package me.torrilix.merchant.feature.catalog;

/**
 * Passes the view model's page id to the callback. Both ids behave the same.
 */
public final class PageTextLambda implements P4.a_2 {
    public final P4.c_2 callback;
    public final PageEditViewModel viewModel;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public PageTextLambda(final P4.c_2 callback, final PageEditViewModel viewModel, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                final P4.c_2 function1 = this.callback;
                // The page id is read when invoked, so a change after construction is seen.
                final String pageId = this.viewModel.getPageId();
                function1.invoke(pageId);
                return B4.q_2.a;
            }
            default: {
                final P4.c_2 function2 = this.callback;
                final String pageId2 = this.viewModel.getPageId();
                function2.invoke(pageId2);
                return B4.q_2.a;
            }
        }
    }
}
