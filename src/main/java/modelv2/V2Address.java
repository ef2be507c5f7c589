package modelv2;

import modelbase.AddressMessage;

/**
 * Address of the version-2 location model.
 */
public class V2Address extends AddressMessage<V2Poi> {
    @Override
    public V2Poi newPoi() {
        return new V2Poi();
    }
}
