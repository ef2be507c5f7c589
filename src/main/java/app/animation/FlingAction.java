package app.animation;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import mapmsg.MapMessage;

/**
 * Map fling: for duration ms the map centre glides against the finger's velocity (screen px/s),
 * slowing down as style interpolates. init takes the start centre from the map state; each frame
 * the message is applied to moves the centre to where the fling has got to.
 */
public class FlingAction extends MapMessage {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean started;
    public int duration;
    public AnimationStyle style;
    public float velocityX;
    public float velocityY;
    public long startTime;
    public double centerX;
    public double centerY;
    public double perPixel;

    /** Records the map centre and scale the fling starts from. */
    public void init(GLMapState state) {
        IPoint center = state.c();
        this.centerX = center.x;
        this.centerY = center.y;
        // map pixels are screen pixels at zoom 20
        this.perPixel = Math.pow(2.0, 20.0 - state.d());
    }

    @Override
    public void apply(GLMapState state) {
        long now = android.os.SystemClock.uptimeMillis();
        if (!started) {
            started = true;
            startTime = now;
        }
        float fraction = duration <= 0 ? 1.0f : Math.min(1.0f, (now - startTime) / (float) duration);
        float done = style != null ? style.interpolate(fraction) : fraction;
        // with a velocity v decaying over the duration, the total glide is v * duration / 2
        double distanceX = velocityX * duration / 2000.0 * done * perPixel;
        double distanceY = velocityY * duration / 2000.0 * done * perPixel;
        state.j(centerX - distanceX, centerY - distanceY);
        if (fraction >= 1.0f) {
            finished = true;
        }
    }
}
