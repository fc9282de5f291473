/*
 * Composable restart lambda that calls PageSectionsKt.flagRow again with the title, value, checked
 * flag, change callback, hint and enabled flag captured when it was created.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PageInputContent implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final String $value;
    public final boolean $checked;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $hint;
    public final boolean $enabled;
    public final int $changed;

    public PageInputContent(String title, String value, boolean checked, kotlin.jvm.functions.Function1 onValueChange, String hint, boolean enabled, int changed) {
        this.$title = title;
        this.$value = value;
        this.$checked = checked;
        this.$onValueChange = onValueChange;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed, so a null there throws NullPointerException. The
        // captured $changed is passed with its lowest bit set, through updateChangedFlags.
        PageSectionsKt.flagRow($title, $value, $checked, $onValueChange, $hint, $enabled, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
