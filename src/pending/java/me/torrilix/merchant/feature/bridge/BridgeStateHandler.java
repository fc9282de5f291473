/*
 * Handles bridge answers as a one-argument function; the variant decides both the argument type
 * and what state holds. Variants 0 and 1 take a String and start an answer coroutine in the view
 * model's scope, which is cancelled when the view model is cleared. Other variants take a Boolean
 * confirmation.
 */
package me.torrilix.merchant.feature.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;



import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;


public final class BridgeStateHandler implements Function1 {
    public final int variant;
    public final BridgeViewModel viewModel;
    public final Object state;

    public BridgeStateHandler(BridgeViewModel bridgeViewModel, Object obj, int variant) {
        this.variant = variant;
        this.viewModel = bridgeViewModel;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // For variants 0 and 1, state must be a String. It is passed to the coroutine body
        // together with the argument.
        switch (this.variant) {
            case 0:
                String it = (String) obj;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BridgeViewModel$answer$2$4$1(this.viewModel, (String) this.state, it, null));
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BridgeViewModel$answer$2$7$1(this.viewModel, (String) this.state, it2, null));
                return Unit.INSTANCE;
            default:
                // The argument must be a non-null Boolean, because unboxing null throws.
                boolean confirmed = (Boolean) obj;
                MutableState mutableState = (MutableState) this.state;
                String str = (String) mutableState.getValue();
                // The pending value is cleared whether or not the answer is confirmed. For
                // example, a pending "hi" with false becomes null and nothing is sent, while true
                // sends "hi" to answer.
                mutableState.setValue(null);
                if (confirmed && str != null) {
                    this.viewModel.answer(str);
                }
                return Unit.INSTANCE;
        }
    }
}
