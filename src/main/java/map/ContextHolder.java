package map;

import android.content.Context;

import java.lang.ref.WeakReference;

/** A weak hold on the context a map component was created with. */
public class ContextHolder {
    public final WeakReference<Context> contextRef;

    public ContextHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
