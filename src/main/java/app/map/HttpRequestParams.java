/*
 * Describes a request whose mode selects how payload supplies the URL, the body and the headers.
 * Modes 0 and 1 cast payload to a String and use it for both. Any other mode reads the context
 * field of a MultiBinder payload. Only mode 1 sends a User-Agent header, and modes 1 and 2 return
 * no post parameters.
 */
package app.map;

import app.dao.MultiBinder;

import java.util.Hashtable;
import java.util.Map;

public final class HttpRequestParams extends RequestBase {
    public Object payload;
    public final int mode;

    public HttpRequestParams() {
        this.mode = 1;
        this.payload = null;
    }

    public HttpRequestParams(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Map getHeaders() {
        if (this.mode == 1) {
            Hashtable headers = new Hashtable<>(32);
            headers.put("User-Agent", "MAC=channel:amapapi");
            return headers;
        }
        return null;
    }

    @Override
    public final String getContent() {
        // In modes other than 0 and 1, a null payload yields null content instead of a failed
        // cast.
        return this.mode == 0 ? (String) this.payload : (this.mode == 1 ? (String) this.payload : (this.payload != null ? (String) ((MultiBinder) this.payload).context : null));
    }

    @Override
    public final String getUrl() {
        return this.mode == 0 ? (String) this.payload : (this.mode == 1 ? (String) this.payload : this.getContent());
    }

    @Override
    public Map getPostParams() {
        return this.mode == 1 || this.mode == 2 ? null : super.getPostParams();
    }
}
