/*
 * Moves or removes an entry at a fixed index on a PageEditViewModel, with lambdaId choosing the
 * action. Ids 0 and 1 shift a collection one slot down or up, and any other id removes a training
 * note.
 */
package me.torrilix.merchant.feature.catalog;

public final class PageItemMoveLambda implements kotlin.jvm.functions.Function0 {
    public final PageEditViewModel viewModel;
    public final int index;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    public PageItemMoveLambda(final PageEditViewModel viewModel, final int index, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                final int index = this.index;
                // The target index is one less, so index 3 moves to 2. For index 0 the target is
                // -1, and whatever happens then is left to moveCollection.
                this.viewModel.moveCollection(index, index - 1);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final int index = this.index;
                this.viewModel.moveCollection(index, index + 1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The same index field serves this branch, so here it refers to a training note
                // rather than a collection.
                this.viewModel.removeTrainingNote(this.index);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
