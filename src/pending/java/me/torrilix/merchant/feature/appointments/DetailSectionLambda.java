package me.torrilix.merchant.feature.appointments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import B4.q_2;
import P4.a_2;
import P4.e_2;
import me.torrilix.merchant.feature.update.UpdateStatusSectionKt;

/**
 * Restart lambda for two single-callback sections. Selector 0 draws the text link and any other
 * value draws the update status section.
 */
public final class DetailSectionLambda implements e_2 {
    public final int selector;
    public final int flags;
    public final a_2 content;

    public DetailSectionLambda(int flags, int selector, a_2 content) {
        this.selector = selector;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int selector = this.selector;
        Composer composer = (Composer) arg1;
        Integer num = (Integer) arg2;
        switch (selector) {
            case 0: {
                // getClass only throws NullPointerException when the second argument is null. Its
                // value is not otherwise used.
                num.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppointmentDetailScreenKt.TextButtonLink(content, composer, changed);
                return q_2.a;
            }
            default: {
                num.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                UpdateStatusSectionKt.UpdateStatusSection(content, composer, changed);
                return q_2.a;
            }
        }
    }
}
