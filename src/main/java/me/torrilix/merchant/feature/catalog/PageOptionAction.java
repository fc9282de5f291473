/*
 * No-argument click action that hands the id of a captured PageOption to a selection callback and
 * returns Unit; a $variant code fixed at construction picks the switch branch.
 */
package me.torrilix.merchant.feature.catalog;

public final class PageOptionAction implements kotlin.jvm.functions.Function0 {
    public final PageOption $option;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final int $variant;

    public PageOptionAction(PageOption pageOption, kotlin.jvm.functions.Function1 onSelect, int variant) {
        this.$variant = variant;
        this.$option = pageOption;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        int variant = this.$variant;
        Object unit = kotlin.Unit.INSTANCE;
        PageOption pageOption = this.$option;
        kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
        // Every branch behaves the same, so any $variant, for example 0, 1 or 7 (which takes the
        // default branch), gives one onSelect call with the option's id when the option is
        // non-null, and no call when it is null.
        switch (variant) {
            case 0:
                if (pageOption != null) {
                    String id = pageOption.getId();
                    onSelect.invoke(id);
                }
                break;
            case 1:
                if (pageOption != null) {
                    String id2 = pageOption.getId();
                    onSelect.invoke(id2);
                }
                break;
            default:
                if (pageOption != null) {
                    String id3 = pageOption.getId();
                    onSelect.invoke(id3);
                }
                break;
        }
        // kotlin.Unit.INSTANCE is returned whether or not $onSelect ran.
        return unit;
    }
}
