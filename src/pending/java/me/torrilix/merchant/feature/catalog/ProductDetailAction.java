package me.torrilix.merchant.feature.catalog;

public final class ProductDetailAction implements P4.a_2 {
    public final int $variant;
    public final P4.e_2 $onNavigate;
    public final ProductDetailViewModel $model;

    public ProductDetailAction(P4.e_2 onNavigate, ProductDetailViewModel productDetailViewModel, int variant) {
        this.$variant = variant;
        this.$onNavigate = onNavigate;
        this.$model = productDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // Both variants make the same call, passing the page id first and the product key second.
        switch (this.$variant) {
            case 0:
                this.$onNavigate.invoke(this.$model.pageIdOrEmpty(), this.$model.productKeyOrEmpty());
                return B4.q_2.a;
            default:
                this.$onNavigate.invoke(this.$model.pageIdOrEmpty(), this.$model.productKeyOrEmpty());
                return B4.q_2.a;
        }
    }
}
