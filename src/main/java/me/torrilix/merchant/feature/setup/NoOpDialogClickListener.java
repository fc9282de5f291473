/*
 * Dialog click listener whose onClick ignores both the dialog and the button index and does
 * nothing.
 */
package me.torrilix.merchant.feature.setup;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
