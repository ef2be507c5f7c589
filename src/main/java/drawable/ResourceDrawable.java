package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.resource.OsdMessage;

/** A bitmap resource handed out as a drawable made with resources. */
public final class ResourceDrawable extends OsdMessage {
    public final Resources resources;
    public final OsdMessage source;

    public ResourceDrawable(Resources resources, OsdMessage source) {
        this.resources = resources;
        this.source = source;
    }

    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) source.get());
    }
}
