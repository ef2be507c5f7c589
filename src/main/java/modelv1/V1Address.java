package modelv1;

import modelbase.AddressMessage;

/**
 * Address of the version-1 location model.
 */
public class V1Address extends AddressMessage<V1Poi> {
    @Override
    public V1Poi newPoi() {
        return new V1Poi();
    }
}
