/*
 * Composable helper that returns a no-argument action built from the current Android Context. The
 * action is cached in composition, so recompositions get back the same CatalogActionLambda
 * instance until the context changes. Replace groups wrap the work, and tracing runs only while a
 * trace is in progress.
 */
package me.torrilix.merchant.feature.catalog;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class CatalogNavigationKt {
    public static final kotlin.jvm.functions.Function0 rememberGoLogin(Composer composer) {
        Object goLogin;
        composer.startReplaceGroup(1121361862);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1121361862, 0, -1, "me.torrilix.merchant.feature.catalog.rememberGoLogin (CatalogNavigation.kt:21)");
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(1427425039);
        // A new lambda, with variant argument 0, is built when the context differs from the last
        // composition or nothing has been remembered yet; otherwise the stored one is reused.
        boolean changed = composer.changed(context);
        Object obj = composer.rememberedValue();
        if (changed || obj == Composer.Companion.getEmpty()) {
            goLogin = new CatalogActionLambda(context, 0);
            composer.updateRememberedValue(goLogin);
        } else {
            goLogin = obj;
        }
        kotlin.jvm.functions.Function0 goLoginAction = (kotlin.jvm.functions.Function0) goLogin;
        // The inner group closes before the trace ends, and the outer group closes last, so every
        // start has a matching end in nested order.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return goLoginAction;
    }
}
