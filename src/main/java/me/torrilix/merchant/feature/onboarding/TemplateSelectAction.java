/*
 * Click handler that passes its captured PageTemplate to the onSelect callback. The 0 branch and
 * the default branch make the same call, so the classId given at construction never changes the
 * result.
 */
package me.torrilix.merchant.feature.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TemplateSelectAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onSelect;
    public final PageTemplate $template;

    public TemplateSelectAction(Function1 onSelect, PageTemplate pageTemplate, int classId) {
        this.$r8$classId = classId;
        this.$onSelect = onSelect;
        this.$template = pageTemplate;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                this.$onSelect.invoke(this.$template);
                return Unit.INSTANCE;
            }
            default: {
                this.$onSelect.invoke(this.$template);
                return Unit.INSTANCE;
            }
        }
    }
}
