package codecv1;

import modelv1.V1Query;
import outrequest.BaseRequest;

/**
 * A location request in the version-1 model.
 */
public class V1Request extends BaseRequest {
    public V1Query query;
}
