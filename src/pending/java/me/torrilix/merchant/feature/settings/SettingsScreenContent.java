/*
 * A Function2 that calls SettingsScreen again with the view model, callback and flags captured at
 * construction. Compose passes the Composer as the first argument; the second argument is never
 * read. Both variant branches perform the same call.
 */
package me.torrilix.merchant.feature.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Lambda class that recomposes the settings screen with the captured arguments.
public final class SettingsScreenContent implements Function2 {
    public final int variant;
    public final SettingsViewModel viewModel;
    public final Function0 content;
    public final int flags;

    public SettingsScreenContent(SettingsViewModel viewModel, Function0 content, int flags, int variant) {
                this.variant = variant;
        this.viewModel = viewModel;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
                switch (this.variant) { case 0:
        {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest bit of the changed mask before updateChangedFlags adjusts it.
        // For example, a captured flags value of 6 becomes 7, and 7 stays 7.
        SettingsScreenKt.SettingsScreen(this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
 default: 
 {
        Composer composer = (Composer) composerArg;
        SettingsScreenKt.SettingsScreen(this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
 }
 }

}
