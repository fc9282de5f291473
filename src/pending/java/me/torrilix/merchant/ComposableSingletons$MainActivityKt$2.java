/*
 * Stateless Compose lambda body that renders TorriLixMerchantTheme with lambda_1 as its content,
 * so NavGraph is drawn inside the theme. It uses the same skip rule as lambda 1: when the low two
 * bits of changed equal 2 and the composer is skipping, it jumps to the group end. Otherwise it
 * traces the call only while tracing is active.
 */
package me.torrilix.merchant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import me.torrilix.merchant.core.ui.ThemeKt;

final class ComposableSingletons$MainActivityKt$2 implements Function2 {
    public static final ComposableSingletons$MainActivityKt$2 INSTANCE = new ComposableSingletons$MainActivityKt$2();

    public ComposableSingletons$MainActivityKt$2() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1750495694, intValue, -1, "me.torrilix.merchant.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:40)");
            }
            // lambda_1 wraps ComposableSingletons$MainActivityKt$1.INSTANCE, so the theme's
            // content is the NavGraph body.
            ThemeKt.TorriLixMerchantTheme(false, false, ComposableSingletons$MainActivityKt.lambda_1, composer2, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
