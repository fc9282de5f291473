/*
 * Bundles five small support-screen callbacks into one Function0 chosen by mode. Modes 0 to 3
 * write a category string into a Compose MutableState, and any other mode starts the view model's
 * list load inside its viewModelScope.
 */
package me.torrilix.merchant.feature.support;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;



import androidx.compose.runtime.MutableState;


public final class SupportActions implements Function0 {
    public final int mode;
    /**
     * Has to be a MutableState for modes 0 to 3 and a SupportViewModel for every other mode; a
     * mismatch throws ClassCastException in invoke().
     */
    public final Object target;

    public SupportActions(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // Starts with an empty context and the default start mode, so loadList runs as a
                // coroutine tied to the view model's scope and this callback returns without
                // waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope((SupportViewModel)this.target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SupportViewModel$loadList$1((SupportViewModel)this.target, null));
                return Unit.INSTANCE;
            }
            // Modes 1 and 3 store feature, and modes 0 and 2 store problem.
            case 3: {
                ((MutableState)this.target).setValue("feature");
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableState)this.target).setValue("problem");
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableState)this.target).setValue("feature");
                return Unit.INSTANCE;
            }
            case 0: {
                ((MutableState)this.target).setValue("problem");
                return Unit.INSTANCE;
            }
        }
    }
}
