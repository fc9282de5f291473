/*
 * Either shares an app invitation or opens a link in another app, as a Function0. The two-argument
 * constructor shares. The constructor that takes a column scope opens the URL and does not keep
 * the scope.
 */
package me.torrilix.merchant.feature.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;



import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import me.torrilix.merchant.core.share.ShareKit;
import me.torrilix.merchant.core.share.ShareKitKt;


public final class ShareOrOpenLinkAction implements Function0 {
    public final int variant;
    public final Context context;
    public final String url;

    public ShareOrOpenLinkAction(Context context, String str) {
        this.variant = 0;
        this.context = context;
        this.url = str;
    }

    public ShareOrOpenLinkAction(ColumnScopeInstance columnScopeInstance, Context context, String str) {
        this.variant = 1;
        this.context = context;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // In the share path, the URL is used only to pick the language of the message and
                // of the chooser title, through ShareKit.isSpanish.
                String str = ShareKit.isSpanish(this.url)
                        ? "Descarga RingDesk \u2014 el tel\u00e9fono de tu negocio que se contesta solo: https://ringdesk.example/android"
                        : "Get RingDesk \u2014 your business phone that answers itself: https://ringdesk.example/android";
                String str2 = ShareKit.isSpanish(this.url) ? "Compartir RingDesk" : "Share RingDesk";
                ShareKitKt.share(this.context, new ShareKit.ShareSpec(str, "RingDesk", str2));
                return Unit.INSTANCE;
            default:
                Context context = this.context;
                String link = this.url;
                // Parsing and starting the view activity sit inside a catch of any Throwable. The
                // failure is wrapped with ResultKt.createFailure and the result is not used, so a
                // bad link or a missing handler ends without any visible error.
                try {
                    Uri uri = Uri.parse(link);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
        }
    }
}
