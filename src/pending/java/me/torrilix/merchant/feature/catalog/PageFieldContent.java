/*
 * Captures the arguments of one autosaveField call and replays that call each time invoke runs
 * with a Composer, so the field can be drawn again with the same inputs. The constructor stores
 * all eleven values in final fields. invoke passes them back in the same order, with the received
 * Composer inserted as the tenth argument.
 */
package me.torrilix.merchant.feature.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Holds every autosaveField argument so invoke can repeat the identical call later.
 */
public final class PageFieldContent implements kotlin.jvm.functions.Function2 {
    public final String $value;
    public final kotlin.jvm.functions.Function1 $onChange;
    public final String $hint;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $minLines;
    public final int $maxLines;
    public final String $placeholder;
    /**
     * The change bitmask is never modified, so every replay starts its flag adjustment from the
     * same stored value.
     */
    public final int $changed;
    /**
     * Filled from the constructor's defaults parameter and passed as autosaveField's last
     * argument.
     */
    public final int $default;

    public PageFieldContent(String value, kotlin.jvm.functions.Function1 onChange, String hint, kotlin.jvm.functions.Function0 onAction, Modifier modifier, boolean enabled, int minLines, int maxLines, String placeholder, int changed, int defaults) {
        this.$value = value;
        this.$onChange = onChange;
        this.$hint = hint;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$placeholder = placeholder;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; a wrong type throws
        // ClassCastException, and a null second argument fails on unboxing.
        Composer c = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only $changed gets bit 0 set, e.g. 8 becomes 9; $default is passed through unchanged.
        PageSectionsKt.autosaveField($value, $onChange, $hint, $onAction, $modifier, $enabled, $minLines, $maxLines, $placeholder, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return kotlin.Unit.INSTANCE;
    }
}
