/*
 * Stateless Compose lambda body that draws NavGraph. Composer and change flags arrive as untyped
 * objects and are cast on entry. When nothing changed and the composer can skip, the body returns
 * at once, and tracing wraps the call only while a trace is running.
 */
package me.torrilix.merchant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import me.torrilix.merchant.ui.NavGraphKt;

final class ComposableSingletons$MainActivityKt$1 implements Function2 {
    public static final ComposableSingletons$MainActivityKt$1 INSTANCE = new ComposableSingletons$MainActivityKt$1();

    public ComposableSingletons$MainActivityKt$1() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // With changed = 6, 6 & 3 = 2, so if the composer is skipping the previous output is kept
        // and NavGraph is not called. With changed = 1, 1 & 3 = 1, so the body always runs.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1800681704, intValue, -1, "me.torrilix.merchant.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:41)");
            }
            NavGraphKt.NavGraph(null, composer2, 0);
            // The end-trace check mirrors the start-trace check, so events stay paired only if
            // both stay conditioned the same way.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
