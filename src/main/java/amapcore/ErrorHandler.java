package amapcore;

import responses.ErrorInfo;

/**
 * Receives the first failure of a request.
 */
public interface ErrorHandler {
    void onFailure(ErrorInfo errorInfo);
}
