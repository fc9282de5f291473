/*
 * Wraps one of two composable calls as a Function2 that Compose invokes with a Composer and a
 * boxed changed-flags Integer. Kind 0 draws AudioPlaybackKt.AudioPlayerBar, and any other kind
 * draws ProductImageKt.ProductImage. Both branches pass the same stored modifier, firstText and
 * secondText. The incoming changed argument is only unboxed and its value is dropped, so the
 * stored changed value alone drives the flags.
 */
package me.torrilix.merchant.feature.callback;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import me.torrilix.merchant.feature.catalog.ProductImageKt;

public final class MediaComposeLambda implements kotlin.jvm.functions.Function2 {
    // 0 renders the audio player bar, anything else the product image
    public final int kind;
    public final String firstText;
    public final Modifier modifier;
    public final String secondText;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // OR-ing in 1 sets the force-recompose bit before the stored flags are passed
                // down.
                int audioChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                // AudioPlayerBar takes the flags and Composer first, then the modifier and the two
                // strings in field order.
                AudioPlaybackKt.AudioPlayerBar(audioChangedFlags, (Composer) composerArg, this.modifier, this.firstText, this.secondText);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                int imageChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
                String secondText = this.secondText;
                ProductImageKt.ProductImage(imageChangedFlags, (Composer) composerArg, this.modifier, this.firstText, secondText);
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order picks the branch: (String, Modifier, String) gives kind 0, and the other
     * constructor gives kind 1.
     */
    public MediaComposeLambda(String firstText, Modifier modifier, String secondText, int changed) {
        this.kind = 0;
        this.firstText = firstText;
        this.modifier = modifier;
        this.secondText = secondText;
        this.changed = changed;
    }

    /**
     * Holds the same parameter types as the first constructor, with the second String moved ahead
     * of the Modifier so the two signatures differ; each field still gets the argument of the same
     * name.
     */
    public MediaComposeLambda(String firstText, String secondText, Modifier modifier, int changed) {
        this.kind = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.modifier = modifier;
        this.changed = changed;
    }
}
