/*
 * Acts on one product within one collection of a PageEditViewModel, with lambdaId choosing the
 * action. Id 0 moves the product by -1, id 1 by +1, and any other id removes it from the
 * collection.
 */
package me.torrilix.merchant.feature.catalog;

public final class ProductMoveLambda implements kotlin.jvm.functions.Function0 {
    public final PageEditViewModel viewModel;
    public final String collectionId;
    public final EditableProduct product;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    /**
     * This overload always fixes lambdaId at 2, which builds the remove action. It is told apart
     * from the four-argument constructor by parameter order: product comes before collectionId
     * here.
     */
    public ProductMoveLambda(final PageEditViewModel viewModel, final EditableProduct product, final String collectionId) {
        this.lambdaId = 2;
        this.viewModel = viewModel;
        this.collectionId = collectionId;
        this.product = product;
    }

    public ProductMoveLambda(final PageEditViewModel viewModel, final String collectionId, final EditableProduct product, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = viewModel;
        this.collectionId = collectionId;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                // The step is passed first, -1 here and +1 for id 1. The product key is read at
                // invoke time.
                this.viewModel.moveProduct(-1, this.collectionId, this.product.getKey());
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.moveProduct(1, this.collectionId, this.product.getKey());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // This call takes the product key first and the collection id second, the reverse
                // of how moveProduct receives them.
                this.viewModel.removeProductFromCollection(this.product.getKey(), this.collectionId);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
