/*
 * Mutable holder for one camera frame: color and preview sizes, a ByteBuffer of data and an index.
 */
package app.camera;

import java.nio.ByteBuffer;

public final class CameraData {
    public int mColorWidth;
    public int mColorHeight;
    public int mPreviewWidth;
    public int mPreviewHeight;
    public ByteBuffer mData;
    public int mIndex;

    @Override
    public final String toString() {
        // Prints fixed values for frame mode, depth size and mirror, which have no fields here,
        // and leaves out mData and mIndex.
        return new StringBuilder("CameraData{, mColorWidth=").append(mColorWidth)
                .append(", mColorHeight=").append(mColorHeight)
                .append(", mColorFrameMode=0, mDepthWidth=0, mDepthHeight=0, mPreviewWidth=").append(mPreviewWidth)
                .append(", mPreviewHeight=").append(mPreviewHeight)
                .append(", mMirror=false}").toString();
    }
}
