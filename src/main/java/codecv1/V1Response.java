package codecv1;

import modelv1.V1Body;
import response.BaseResponse;

/**
 * A location answer in the version-1 model.
 */
public class V1Response extends BaseResponse {
    public V1Body body;
}
