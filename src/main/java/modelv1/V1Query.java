package modelv1;

import modelbase.QueryMessage;

/**
 * Query of the version-1 location model.
 */
public class V1Query extends QueryMessage<V1Device> {
    @Override
    public V1Device newDevice() {
        return new V1Device();
    }
}
