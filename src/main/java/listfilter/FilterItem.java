package listfilter;

import app.schema.Node;
import kotlin.jvm.functions.Function1;

/**
 * An entry that passes when its predicate accepts the filter context; node names the references
 * it matches.
 */
public class FilterItem implements ListItem {
    public final Node node;
    public final Function1<FilterContext, Boolean> predicate;

    public FilterItem(Node node, Function1<FilterContext, Boolean> predicate) {
        this.node = node;
        this.predicate = predicate;
    }

    @Override
    public Node getNode() {
        return node;
    }
}
