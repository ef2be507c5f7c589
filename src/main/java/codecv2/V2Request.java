package codecv2;

import modelv2.V2Query;
import outrequest.BaseRequest;

/**
 * A location request in the version-2 model.
 */
public class V2Request extends BaseRequest {
    public V2Query query;
}
