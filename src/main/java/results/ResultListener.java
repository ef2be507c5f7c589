package results;

import http.Request;
import responses.Response;

/**
 * Told the data a request produced.
 */
public interface ResultListener {
    void onResult(Request request, Response response, ResultData result);
}
