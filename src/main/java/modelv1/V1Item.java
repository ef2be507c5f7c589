package modelv1;

import modelbase.ItemMessage;

/**
 * Item of the version-1 location model.
 */
public class V1Item extends ItemMessage<V1Part> {
    @Override
    public V1Part newPart() {
        return new V1Part();
    }
}
