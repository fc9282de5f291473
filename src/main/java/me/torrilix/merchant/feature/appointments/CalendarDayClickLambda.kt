package me.torrilix.merchant.feature.appointments

// Selects the tapped calendar day, if it has a date.
internal class CalendarDayClickLambda(
    private val day: CalDay,
    private val viewModel: CalendarViewModel,
) : () -> Unit {

    override fun invoke() {
        // Tapping a day whose date is null does nothing.
        val tapped = day.date ?: return
        viewModel.selectDate(tapped)
    }
}
