/*
 * Holds a request owner, a key, a code and a cache editor, and turns an onError callback into a
 * ResolveContext posted on the owner's handler, where ResolveCallback later reads these fields
 * back through the context's forward reference.
 */
package gnss2;

import app.common.MultiTypeHandler;
import app.estimate.CacheEditor;
import app.locationmain.RequestTask;
import app.utils.LocationHelper;
import resolve.ResolveContext;

public final class ForwardCallback extends LocationHelper {
    public final String code;
    public final CacheEditor holder;
    public final String key;
    public final RequestTask owner;

    public ForwardCallback(RequestTask owner, String key, String code, CacheEditor holder) {
        this.owner = owner;
        this.key = key;
        this.code = code;
        this.holder = holder;
    }

    @Override
    public final void onError(int errorCode, String message) {
        ((MultiTypeHandler) owner.handler).post2(
                new ResolveContext(this, errorCode, message)
        );
    }
}
