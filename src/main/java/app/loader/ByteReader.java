package app.loader;

import android.content.Context;

/** The loader reading whole byte sources in a context; kind tells the source. */
public class ByteReader extends Loader {
    public final Context context;
    public final int kind;

    public ByteReader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
