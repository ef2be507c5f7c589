/*
 * Common contract for the car, ride and OSD detectors: feed in fixes, query the result, clear the
 * state.
 */
package motion.detect;

import com.amap.location.support.bean.location.AmapLocation;

public interface MotionDetector {
   void update(AmapLocation location);

   boolean isDetected();

   void reset();
}
