package me.torrilix.merchant.feature.appointments;

import W1.E_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import B4.q_2;
import P4.a_2;
import P4.c_2;

/**
 * Selector 0 opens the link in another app via ACTION_VIEW. Selector 1 hands the string to the
 * stored callback.
 */
public final class OpenLinkAction implements a_2 {
    public final int selector;
    public final Object context;
    public final String link;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                Context appContext = (Context) this.context;
                String link = this.link;
                // Parsing and startActivity both sit inside the try. When no app handles the URI,
                // or anything else throws, the Throwable goes to E_2.i instead of escaping the
                // click.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    appContext.startActivity(intent);
                } catch (Throwable t) {
                    E_2.i(t);
                }
                return q_2.a;
            default:
                ((c_2) this.context).invoke(this.link);
                return q_2.a;
        }
    }

    public OpenLinkAction(c_2 callback, String link) {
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
