/*
 * Face-effect init callback with empty success and failure handlers, so both outcomes are ignored.
 */
package app.startup;

import com.calnorel.facebeauty.FBEffect;

public final class NoOpFaceInitCallback implements FBEffect.InitCallback {
    @Override
    public final void onInitFailure() {
    }

    @Override
    public final void onInitSuccess() {
    }
}
