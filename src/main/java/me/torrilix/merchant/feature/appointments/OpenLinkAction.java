/*
 * Wraps one of two click actions around a string link. Selector 0 opens the link with an
 * ACTION_VIEW Intent through a Context, and any other selector hands it to a Function1 callback.
 * Each constructor fixes the selector and stores what its branch later casts context to.
 */
package me.torrilix.merchant.feature.appointments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;


public final class OpenLinkAction implements Function0 {
    public final int selector;
    public final Object context;
    public final String link;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // context is cast to Context only on this branch, and the constructor that sets
                // selector 0 is the one that stores a Context there.
                Context appContext = (Context) this.context;
                String link = this.link;
                // Parsing and startActivity both sit inside the try. When no app handles the URI,
                // or anything else throws, the Throwable goes to ResultKt.createFailure instead of escaping the
                // click.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    appContext.startActivity(intent);
                } catch (Throwable t) {
                    ResultKt.createFailure(t);
                }
                return Unit.INSTANCE;
            // Selector 1 from the callback constructor lands here, and the link is passed to the
            // callback unchanged, without parsing.
            default:
                ((Function1) this.context).invoke(this.link);
                return Unit.INSTANCE;
        }
    }

    public OpenLinkAction(Function1 callback, String link) {
        this.selector = 1;
        this.context = callback;
        this.link = link;
    }

    public OpenLinkAction(ColumnScopeInstance columnScopeInstance, Context context, String link) {
        this.selector = 0;
        this.context = context;
        this.link = link;
    }
}
