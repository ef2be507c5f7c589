package outrequest;

import query.LocationQuery;
import types.ApiVersion;
import types.ResultCode;

/**
 * An encoded-to-be location request: the query's id and configuration, and the encoding result.
 */
public abstract class BaseRequest {
    public String requestId;
    public LocationQuery.Config config;
    public ResultCode code = ResultCode.SuccessCode;

    /**
     * The protocol version of the configuration; null without one.
     */
    public ApiVersion getVersion() {
        return config == null ? null : (ApiVersion) config.version;
    }
}
