/*
 * One month of year and month number, with weeks as nullable rows of CalDay lists.
 */
package me.torrilix.merchant.feature.appointments

data class CalMonth(
    val year: Int,
    val month: Int,
    val weeks: List<List<CalDay>>?,
)
