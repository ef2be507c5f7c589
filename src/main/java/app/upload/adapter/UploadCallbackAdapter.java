package app.upload.adapter;

import java.util.List;
import java.util.function.Consumer;

/**
 * Either hands an uploader's completion to a callback (owner an Uploader, target the callback), or
 * collects the parts of a multipart upload into target (a list) as it is given each part.
 */
public class UploadCallbackAdapter implements Consumer<Object> {
    public final Object owner;
    public final Object target;

    public UploadCallbackAdapter(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object part) {
        if (target instanceof List && part != null) {
            ((List<Object>) target).add(part);
        }
    }
}
