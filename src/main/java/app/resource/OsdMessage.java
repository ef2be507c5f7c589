package app.resource;

import com.bumptech.glide.load.engine.Resource;

/**
 * A decoded image resource as the app's transcoders hand it on (a Glide resource): get gives the
 * object; the size counts for the memory cache only when a subclass knows it.
 */
public abstract class OsdMessage implements Resource<Object> {
    @Override
    public abstract Object get();

    @Override
    public Class<Object> getResourceClass() {
        return Object.class;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void recycle() {
    }
}
