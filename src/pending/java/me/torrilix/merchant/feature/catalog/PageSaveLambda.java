/*
 * Selects or removes one collection on a PageEditViewModel and updates a shared MutableState.
 * Which constructor is used decides the action.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.MutableState;

public final class PageSaveLambda implements kotlin.jvm.functions.Function0 {
    public final EditableCollection collection;
    public final PageEditViewModel viewModel;
    public final MutableState state;
    // Selects which lambda body invoke() runs.
    public final int lambdaId;

    /**
     * Taking collection first sets lambdaId to 0, the select action. The other constructor takes
     * viewModel first and sets lambdaId to 1, so swapping the argument order changes what invoke
     * does.
     */
    public PageSaveLambda(final EditableCollection collection, final PageEditViewModel viewModel, final MutableState state) {
        this.lambdaId = 0;
        this.collection = collection;
        this.viewModel = viewModel;
        this.state = state;
    }

    public PageSaveLambda(final PageEditViewModel viewModel, final EditableCollection collection, final MutableState state) {
        this.lambdaId = 1;
        this.viewModel = viewModel;
        this.collection = collection;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                final String id = this.collection.getId();
                // The collection id is read on invoke. Selection is delegated to
                // PageScreenKt.selectCollection, which receives the view model and the state.
                PageScreenKt.selectCollection(this.viewModel, this.state, id);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final String id = this.collection.getId();
                // The collection is removed first and the state is then set to null, so the state
                // is cleared only after removeCollection returns normally.
                this.viewModel.removeCollection(id);
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
