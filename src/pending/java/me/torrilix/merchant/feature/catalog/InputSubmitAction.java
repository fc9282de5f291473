package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.MutableState;

public final class InputSubmitAction implements P4.a_2 {
    public final boolean $editing;
    public final P4.c_2 $onSubmit;
    public final String $initialValue;
    public final MutableState $text;

    public InputSubmitAction(MutableState text, String initialValue, P4.c_2 onSubmit, boolean editing) {
        this.$editing = editing;
        this.$onSubmit = onSubmit;
        this.$initialValue = initialValue;
        this.$text = text;
    }

    @Override
    public final Object invoke() {
        // While editing, submit the trimmed text; otherwise reset it to the initial value.
        if ($editing) {
            // Submits the Y4.m_2.i1 result of the current text; $text itself keeps its value.
            $onSubmit.invoke(Y4.m_2.i1((String) $text.getValue()).toString());
        } else {
            // Restores $initialValue and discards the edits; $onSubmit is not called.
            $text.setValue($initialValue);
        }
        return B4.q_2.a;
    }
}
