/*
 * One action type shared by the appointment and home screens: the mode decides which view model
 * class the stored reference is cast to and which operation runs on it.
 */
package me.torrilix.merchant.feature.customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class ViewModelAction implements Function0 {

    // 0 confirms and 1 accepts an appointment, any other value reloads the home screen
    public final int mode;
    public final ViewModel viewModel;

    public ViewModelAction(ViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Modes 0 and 1 need a CustomerAppointmentViewModel and any other mode needs a
                // CustomerHomeViewModel; a mismatched pair fails with ClassCastException on
                // invoke.
                CustomerAppointmentViewModel appointmentViewModel = (CustomerAppointmentViewModel) this.viewModel;
                // runAction receives the message for this action together with the confirm
                // coroutine body.
                appointmentViewModel.runAction("Attendance confirmed \u2014 thank you!", new CustomerAppointmentViewModel$confirm$1(appointmentViewModel, null));
                return Unit.INSTANCE;
            }
            case 1: {
                CustomerAppointmentViewModel appointmentViewModel = (CustomerAppointmentViewModel) this.viewModel;
                appointmentViewModel.runAction("New time accepted.", new CustomerAppointmentViewModel$accept$1(appointmentViewModel, null));
                return Unit.INSTANCE;
            }
            default: {
                CustomerHomeViewModel homeViewModel = (CustomerHomeViewModel) this.viewModel;
                // The reload runs in the view model's own scope, so it is cancelled when the view
                // model is cleared, not when the screen leaves composition.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CustomerHomeViewModel$load$1(homeViewModel, null));
                return Unit.INSTANCE;
            }
        }
    }

}
