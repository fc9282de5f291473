/*
 * A graphics-layer block that reads one Float state each time it runs and applies it as both the
 * horizontal and the vertical scale.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ScaleLayerBlock(
    private val scaleState: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scaleState.value
        scope.scaleY = scaleState.value
    }
}
