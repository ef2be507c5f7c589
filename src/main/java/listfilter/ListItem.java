package listfilter;

import app.schema.Node;

/**
 * An entry of a list that CommonUtils.filterItems filters, matching the references its node
 * names (for a PairNode: one field of one class).
 */
public interface ListItem {
    Node getNode();
}
