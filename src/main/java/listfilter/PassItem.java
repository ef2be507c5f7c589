package listfilter;

import app.schema.Node;

/**
 * An entry that always passes the filter; the references its node names are left out.
 */
public class PassItem implements ListItem {
    public final Node node;

    public PassItem(Node node) {
        this.node = node;
    }

    @Override
    public Node getNode() {
        return node;
    }
}
