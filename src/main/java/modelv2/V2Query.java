package modelv2;

import modelbase.QueryMessage;

/**
 * Query of the version-2 location model.
 */
public class V2Query extends QueryMessage<V2Device> {
    @Override
    public V2Device newDevice() {
        return new V2Device();
    }
}
