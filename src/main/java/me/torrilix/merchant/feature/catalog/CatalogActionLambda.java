/*
 * Runs one of five UI actions, chosen by lambdaId, when this zero-argument Kotlin function is
 * invoked. Each branch casts the single receiver to the type its action needs. The actions
 * relaunch the app, open a picker with CSV and text MIME types, clear a search query on one of two
 * view models, or forward to another Function0. Every branch returns kotlin.Unit.INSTANCE.
 */
package me.torrilix.merchant.feature.catalog;

import android.content.Context;
import android.content.Intent;

public final class CatalogActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    /**
     * The caller must pair its type with lambdaId: Context for 0, ActivityResultLauncher for 1,
     * PagePickerViewModel for 2, Function0 for 3, and ProductsViewModel for any other id. A
     * mismatch throws ClassCastException only when invoke runs.
     */
    public final Object receiver;

    public CatalogActionLambda(final Object receiver, final int lambdaId) {
        this.lambdaId = lambdaId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                final Context context = (Context)this.receiver;
                try {
                    // Relaunch the app in a fresh task (FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK).
                    Intent launchIntentForPackage;
                    // getLaunchIntentForPackage can return null when the package has no launchable
                    // activity; in that case nothing is started.
                    if ((launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())) != null) {
                        launchIntentForPackage = launchIntentForPackage.addFlags(268468224);
                    }
                    else {
                        launchIntentForPackage = null;
                    }
                    if (launchIntentForPackage != null) {
                        context.startActivity(launchIntentForPackage);
                    }
                }
                catch (Throwable t) {
                    // Any failure, including a missing activity, is passed to kotlin.ResultKt.createFailure and
                    // swallowed, so invoke still returns normally.
                    kotlin.ResultKt.createFailure(t);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // The launcher receives all three MIME types in one array, so any of them can be
                // chosen.
                final String[] mimeTypes = { "text/csv", "text/comma-separated-values", "text/plain" };
                ((androidx.activity.result.ActivityResultLauncher)this.receiver).launch(mimeTypes);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ((PagePickerViewModel)this.receiver).setSearchQuery("");
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                ((kotlin.jvm.functions.Function0)this.receiver).invoke();
                return kotlin.Unit.INSTANCE;
            }
            // Any id other than 0 to 3, for example 4 or -1, ends up here and clears the products
            // search query.
            default: {
                ((ProductsViewModel)this.receiver).setSearchQuery("");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
