/*
 * Holds two composable lambdas, each created once when the class loads from its function singleton
 * and keyed by the same number its trace call uses. lambda_2 renders the theme with lambda_1 as
 * content.
 */
package me.torrilix.merchant;

import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();

    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1800681704, false, ComposableSingletons$MainActivityKt$1.INSTANCE);

    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1750495694, false, ComposableSingletons$MainActivityKt$2.INSTANCE);
}
