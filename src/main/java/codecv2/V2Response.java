package codecv2;

import modelv2.V2Body;
import response.BaseResponse;

/**
 * A location answer in the version-2 model.
 */
public class V2Response extends BaseResponse {
    public V2Body body;
}
