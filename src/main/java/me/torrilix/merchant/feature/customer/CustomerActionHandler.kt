package me.torrilix.merchant.feature.customer

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

/**
 * Click handler shared by the appointment and home screens. [kind] 0 rejects the
 * proposed time and 1 cancels the appointment, both after hiding the dialog whose
 * visibility [target] holds; any other kind signs out, passing [target] as `onDone`.
 */
internal class CustomerActionHandler(
    val viewModel: ViewModel,
    val target: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * The casts are unchecked, so a mismatched kind, target or viewModel throws ClassCastException
     * at click time, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The dialog is hidden before the call, so it closes even if reject fails.
            0 -> {
                (target as MutableState<Boolean>).value = false
                (viewModel as CustomerAppointmentViewModel).reject()
            }
            1 -> {
                (target as MutableState<Boolean>).value = false
                (viewModel as CustomerAppointmentViewModel).cancel()
            }
            else -> (viewModel as CustomerHomeViewModel).signOut(target as () -> Unit)
        }
    }
}
