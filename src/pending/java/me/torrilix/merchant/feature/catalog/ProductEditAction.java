package me.torrilix.merchant.feature.catalog;

public final class ProductEditAction implements P4.a_2 {
    public final int $variant;
    public final ProductEditViewModel $model;

    public ProductEditAction(ProductEditViewModel productEditViewModel, int variant) {
        this.$variant = variant;
        this.$model = productEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns the isExistingProduct result; any other value runs checkLoginForSave
        // and returns B4.q_2.a.
        switch (this.$variant) {
            case 0:
                return ProductEditViewModel.isExistingProduct(this.$model);
            default:
                ProductEditViewModel.checkLoginForSave(this.$model);
                return B4.q_2.a;
        }
    }
}
