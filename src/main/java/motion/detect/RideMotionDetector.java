/*
 * Judges whether fixes look like riding from a distance-thinned history. On the first update it
 * reads osdsize and osdmindis from ConfigHolder, passing the current 10 and 76. Each update stores
 * a fix only if it lies beyond minDistance of the last stored fix. It then recomputes detected by
 * scanning for four consecutive points moving steadily away from the first.
 */
package motion.detect;

import com.amap.location.support.bean.location.AmapLocation;

import app.context.ContextUtils;

import config.ConfigHolder;
import config.ConfigReader;

import java.util.LinkedList;

public final class RideMotionDetector implements MotionDetector {
   public final LinkedList history = new LinkedList();
   public boolean detected;
   public int maxSize = 10;
   public int minDistance = 76;
   public boolean configLoaded;

   @Override
   public final synchronized void update(AmapLocation location) {
      if (!this.configLoaded) {
         ConfigReader reader = ConfigHolder.instance;
         this.maxSize = reader.getInt(this.maxSize, "osdsize");
         this.minDistance = reader.getInt(this.minDistance, "osdmindis");
         this.configLoaded = true;
      }

      // Trimming before adding lets history reach maxSize + 1. With maxSize 10, an eleventh entry
      // triggers a poll on the next update, and the add brings the size back to 11.
      if (this.history.size() > this.maxSize) {
         this.history.poll();
      }

      AmapLocation last = (AmapLocation) this.history.peekLast();
      if (last == null || location.h(last) > this.minDistance) {
         this.history.add(location);
      }

      ContextUtils.monitor.getClass();
      // Only windows whose first point has d within the last 600000 of wall-clock time count.
      long windowStart = System.currentTimeMillis() - 600000L;
      if (this.history.size() > 3) {
         boolean found = false;
         // Look for four recent points that move steadily away from the first one.
         for (int i = 0; i < this.history.size() - 3; i++) {
            if (((AmapLocation) this.history.get(i)).d >= windowStart) {
               double lastStep = ((AmapLocation) this.history.get(i + 3)).h((AmapLocation) this.history.get(i + 2));
               double fullSpan = ((AmapLocation) this.history.get(i + 3)).h((AmapLocation) this.history.get(i));
               double middleStep = ((AmapLocation) this.history.get(i + 2)).h((AmapLocation) this.history.get(i + 1));
               double firstStep = ((AmapLocation) this.history.get(i + 1)).h((AmapLocation) this.history.get(i));
               double middleSpan = ((AmapLocation) this.history.get(i + 2)).h((AmapLocation) this.history.get(i));
               // Points on a line at 0, 100, 200 and 300 give a middleSpan of 200, which beats
               // steps of 100. They give a fullSpan of 300, which beats 200 and the last step of
               // 100, so found is set.
               if (middleSpan > firstStep && middleSpan > middleStep && fullSpan > middleSpan && fullSpan > lastStep) {
                  found = true;
                  break;
               }
            }
         }

         // detected is recomputed on every update, even when the new fix was not stored.
         this.detected = found;
      } else {
         this.detected = false;
      }

   }

   @Override
   public final synchronized boolean isDetected() {
      return this.detected;
   }

   @Override
   public final synchronized void reset() {
      // configLoaded stays true, so the limits are not reread.
      this.detected = false;
      this.history.clear();
   }
}
