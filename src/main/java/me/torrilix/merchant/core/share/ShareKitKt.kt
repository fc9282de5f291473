@file:JvmName("ShareKitKt")

package me.torrilix.merchant.core.share

import android.content.Context
import android.content.Intent

/**
 * Opens the platform share sheet with the text of [spec]; the subject is only attached when
 * present.
 */
fun Context.share(spec: ShareKit.ShareSpec) {
    val shareIntent = Intent(ShareKit.ACTION_SEND).apply {
        type = spec.type
        putExtra(Intent.EXTRA_TEXT, spec.text)
        if (spec.subject != null) putExtra(Intent.EXTRA_SUBJECT, spec.subject)
    }

    // The chooser shows the app picker, titled chooserTitle, every time instead of using a
    // remembered default.
    startActivity(Intent.createChooser(shareIntent, spec.chooserTitle))
}
