package modelv2;

import modelbase.ItemMessage;

/**
 * Item of the version-2 location model.
 */
public class V2Item extends ItemMessage<V2Part> {
    @Override
    public V2Part newPart() {
        return new V2Part();
    }
}
