/*
 * A no-argument navigation callback that reads the page id and product key from a
 * ProductDetailViewModel and passes both to $onNavigate, then returns Unit.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductDetailAction implements kotlin.jvm.functions.Function0 {
    public final int $variant;
    public final kotlin.jvm.functions.Function2 $onNavigate;
    public final ProductDetailViewModel $model;

    /**
     * The variant comes last, after the callback and the model.
     */
    public ProductDetailAction(kotlin.jvm.functions.Function2 onNavigate, ProductDetailViewModel productDetailViewModel, int variant) {
        this.$variant = variant;
        this.$onNavigate = onNavigate;
        this.$model = productDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // Both variants make the same call, passing the page id first and the product key second.
        switch (this.$variant) {
            case 0:
                // Both values are read from the model each time invoke runs, so each navigation
                // uses the model's current state rather than values captured at construction.
                this.$onNavigate.invoke(this.$model.pageIdOrEmpty(), this.$model.productKeyOrEmpty());
                return kotlin.Unit.INSTANCE;
            default:
                this.$onNavigate.invoke(this.$model.pageIdOrEmpty(), this.$model.productKeyOrEmpty());
                return kotlin.Unit.INSTANCE;
        }
    }
}
