/*
 * Draw callback that paints the recorder's amplitude samples as vertically centered bars, one
 * sample per slot of width/48, with the oldest sample on the left.
 */
package me.torrilix.merchant.feature.callback


import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.max

private const val WAVE_BARS = 48

/** Rolling live-amplitude waveform for the voicemail recorder — centered bars, newest on the right. */
internal class WaveformDrawer(
    private val levels: SnapshotStateList<Float>,
    private val color: Color,
) : (DrawScope) -> Unit {
        override fun invoke(scope: DrawScope) {
            if (levels.isEmpty()) return
            val barW = scope.size.width / WAVE_BARS
            val gap = 1f
            // At most the newest 48 samples are drawn. With fewer samples, the bars start at the
            // left edge and leave the right side empty.
            val shown = levels.drop(max(0, levels.size - WAVE_BARS))
            shown.forEachIndexed { idx, amp ->
                val h = (scope.size.height * amp).coerceAtLeast(3f)
                val x = idx * barW + gap
                val y = (scope.size.height - h) / 2f
                // Each bar loses a 1 px gap on each side and is never narrower than 1 px.
                scope.drawRect(
                    color = color,
                    topLeft = Offset(x, y),
                    size = Size((barW - 2 * gap).coerceAtLeast(1f), h),
                )
            }
        }
    }
