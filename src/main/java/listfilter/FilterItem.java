package listfilter;

import kotlin.jvm.functions.Function1;

/**
 * An entry that passes when its predicate accepts the filter context.
 */
public class FilterItem implements ListItem {
    public final Function1<FilterContext, Boolean> predicate;

    public FilterItem(Function1<FilterContext, Boolean> predicate) {
        this.predicate = predicate;
    }
}
