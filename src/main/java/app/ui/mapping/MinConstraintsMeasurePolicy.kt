/*
 * Measure policy that places no children and sizes the layout to the smallest width and height the
 * incoming constraints permit.
 */
package app.ui.mapping

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object MinConstraintsMeasurePolicy : MeasurePolicy {
    /**
     * Loose constraints have zero minimums, so they produce a zero-sized layout whatever the
     * children need.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult = layout(
        width = constraints.minWidth,
        height = constraints.minHeight,
    ) {
        // Places no children.
    }
}
