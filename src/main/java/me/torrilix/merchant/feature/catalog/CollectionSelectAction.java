/*
 * Click action for choosing a collection: invoking it writes either the chosen collection or only
 * its id into one Compose state, depending on the mode fixed at construction.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollectionSelectAction implements Function0 {

    // 0 stores the collection itself, any other value stores its id
    public final int mode;
    public final EditableCollection collection;
    public final MutableState state;

    public CollectionSelectAction(EditableCollection collection, MutableState state, int mode) {
        this.mode = mode;
        this.collection = collection;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                state.setValue(collection);
                return Unit.INSTANCE;
            default:
                // From here on the state holds a String rather than an EditableCollection, so code
                // that reads it must expect the type that matches the mode.
                String id = collection.getId();
                state.setValue(id);
                return Unit.INSTANCE;
        }
    }

}
