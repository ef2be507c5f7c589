package app.moments.adapter;

import app.support.ItemFilter;
import app.upload.UploadSession;

/**
 * array must be an UploadSession[] of length at least 1. Each match is written to index 0,
 * overwriting any earlier match.
 */
public final class StatusFilter implements ItemFilter {

    public final Object array;

    public StatusFilter(Object array) {
        this.array = array;
    }

    @Override // app.support.ItemFilter
    public final boolean matches(Object element) {
        UploadSession uploadSession = (UploadSession) element;
        // Only sessions in the first two status states are captured into the holder array.
        int ordinal = uploadSession.status.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            return false;
        }
        ((UploadSession[]) this.array)[0] = uploadSession;
        return true;
    }
}
