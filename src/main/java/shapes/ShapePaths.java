package shapes;

import android.graphics.Path;

/** Scratch path shapes are built into before being copied. */
public final class ShapePaths {
    public static final Path sharedPath = new Path();

    private ShapePaths() {
    }
}
