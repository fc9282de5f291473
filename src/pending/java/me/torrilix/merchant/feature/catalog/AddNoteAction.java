/*
 * Button action for the page editor; the mode chosen at construction decides which of two edits
 * runs against the view model and the shared text state.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddNoteAction implements Function0 {

    // 0 assigns the "no collection" entry, any other value submits the typed note
    public final int mode;
    public final PageEditViewModel model;
    public final MutableState state;

    public AddNoteAction(PageEditViewModel model, MutableState state, int mode) {
        this.mode = mode;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The fixed key is passed as the collection value, together with the same state.
                PageScreenKt.assignCollection(model, this.state, "__sin_coleccion__");
                return Unit.INSTANCE;
            default:
                MutableState state = this.state;
                String str = (String) state.getValue();
                // The text is read before the state is cleared, so the model receives what was
                // typed; an empty field is still passed on, because nothing here checks it.
                model.addTrainingNote(str);
                state.setValue("");
                return Unit.INSTANCE;
        }
    }

}
