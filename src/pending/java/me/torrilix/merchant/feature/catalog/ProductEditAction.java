/*
 * A no-argument callback bound to a ProductEditViewModel, whose $variant chooses between a lookup
 * and a save step.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductEditAction implements kotlin.jvm.functions.Function0 {
    public final int $variant;
    public final ProductEditViewModel $model;

    /**
     * The model comes first and the variant last.
     */
    public ProductEditAction(ProductEditViewModel productEditViewModel, int variant) {
        this.$variant = variant;
        this.$model = productEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns the isExistingProduct result; any other value runs checkLoginForSave
        // and returns kotlin.Unit.INSTANCE.
        switch (this.$variant) {
            case 0:
                // The result is returned unchanged, so a variant 0 caller gets the
                // isExistingProduct value itself rather than Unit.
                return ProductEditViewModel.isExistingProduct(this.$model);
            default:
                ProductEditViewModel.checkLoginForSave(this.$model);
                return kotlin.Unit.INSTANCE;
        }
    }
}
