package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.MutableState;

public final class InputSubmitAction implements kotlin.jvm.functions.Function0 {
    public final boolean $editing;
    public final kotlin.jvm.functions.Function1 $onSubmit;
    public final String $initialValue;
    public final MutableState $text;

    public InputSubmitAction(MutableState text, String initialValue, kotlin.jvm.functions.Function1 onSubmit, boolean editing) {
        this.$editing = editing;
        this.$onSubmit = onSubmit;
        this.$initialValue = initialValue;
        this.$text = text;
    }

    @Override
    public final Object invoke() {
        // While editing, submit the trimmed text; otherwise reset it to the initial value.
        if ($editing) {
            // Submits the kotlin.text.StringsKt.trim result of the current text; $text itself keeps its value.
            $onSubmit.invoke(kotlin.text.StringsKt.trim((String) $text.getValue()).toString());
        } else {
            // Restores $initialValue and discards the edits; $onSubmit is not called.
            $text.setValue($initialValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
