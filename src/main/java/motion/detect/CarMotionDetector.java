/*
 * Judges whether a stream of location fixes looks like driving. update appends each fix to a
 * history of at most 30, which is cleared on a gap over 120000 in d. It re-evaluates detected only
 * when more than 10 fixes span over 60000 and over 20000 has passed since the last evaluation. The
 * evaluation picks four spaced samples and accepts either mostly long jumps between them or steady
 * growth in distance. All methods lock on the instance, so isDetected and reset never see a
 * half-done update.
 */
package motion.detect;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class CarMotionDetector implements MotionDetector {
   public final LinkedList history = new LinkedList();
   public long lastCheckTime = 0L;
   public boolean detected;

   @Override
   public final synchronized void update(AmapLocation location) {
      // d is used as a millisecond time and is compared with the newest stored fix.
      if (this.history.size() > 0 && location.d - ((AmapLocation) this.history.peekLast()).d > 120000L) {
         this.history.clear();
      }

      if (this.history.size() >= 30) {
         this.history.poll();
      }

      this.history.add(location);
      long minSpacing = 20000L;
      // lastCheckTime advances only when four samples are found, so a failed pick lets the very
      // next fix try again.
      if (location.d - this.lastCheckTime > minSpacing && this.history.size() > 10 && ((AmapLocation) this.history.peekLast()).d - ((AmapLocation) this.history.peekFirst()).d > 60000L) {
         Iterator iterator = this.history.iterator();
         int typeThreeCount = 0;
         while (iterator.hasNext()) {
            if (((AmapLocation) iterator.next()).c == 3) {
               typeThreeCount++;
            }
         }

         // Example: 20 of 30 fixes with c equal to 3 gives 0.667, so sampling keeps only c == 3
         // fixes. 18 of 30 gives exactly 0.6, so sampling keeps the other fixes.
         double ratio = (float) typeThreeCount / this.history.size();
         boolean mostlyTypeThree = ratio > 0.6;

         // Pick up to 4 samples, newest first, spaced at least 20 s apart and of the dominant kind.
         ArrayList samples = new ArrayList();
         // i stops above 1, so the two oldest fixes are never sampled. Spacing is checked before
         // kind, and the loop ends once four samples are taken.
         for (int i = this.history.size() - 1; i > 1; i--) {
            if (samples.size() <= 0 || ((AmapLocation) samples.get(samples.size() - 1)).d - ((AmapLocation) this.history.get(i)).d >= minSpacing) {
               if ((((AmapLocation) this.history.get(i)).c == 3) == mostlyTypeThree) {
                  samples.add(this.history.get(i));
               }

               if (samples.size() >= 4) {
                  break;
               }
            }
         }

         // Because the loop breaks at four, samples.size() is exactly 4 inside this block. With
         // fewer samples, detected keeps its previous value.
         if (samples.size() > 3) {
            int farCount = 0;
            for (int i = 1; i < samples.size(); i++) {
               double distance = ((AmapLocation) samples.get(i)).h((AmapLocation) samples.get(i - 1));
               if (distance > 200.0) {
                  farCount++;
               } else if (samples.size() > 3 && mostlyTypeThree && distance < 30.0) {
                  farCount = 0;
                  break;
               }
            }

            // Half of 4 is 2, so steps of 250, 40 and 300 set detected.
            if (farCount >= samples.size() / 2) {
               this.detected = true;
            } else if (samples.size() >= 3) {
               boolean allApart = true;
               for (int i = 1; i < samples.size(); i++) {
                  if (((AmapLocation) samples.get(i)).h((AmapLocation) samples.get(i - 1)) < 50.0) {
                     allApart = false;
                     break;
                  }
               }

               boolean result = false;
               check: {
                  if (allApart) {
                     int count = samples.size() - 1;
                     double[] fromStart = new double[count];
                     for (int i = 0; i < count; i++) {
                        fromStart[i] = ((AmapLocation) samples.get(i + 1)).h((AmapLocation) samples.get(0));
                     }

                     // steps[0] stays 0, and only steps from index 1 are compared.
                     double[] steps = new double[count];
                     for (int i = 1; i < count; i++) {
                        steps[i] = ((AmapLocation) samples.get(i + 1)).h((AmapLocation) samples.get(i));
                     }

                     // The distance from the first sample must keep growing.
                     for (int i = 1; i < count; i++) {
                        double distance = fromStart[i];
                        // Samples run newest first. Each older sample must lie farther from the
                        // newest one than the previous sample did, and farther than its own step.
                        // A break leaves result false.
                        if (distance < fromStart[i - 1] || distance < steps[i]) {
                           break check;
                        }
                     }
                  }

                  // This line is reached only when no break happened, so result equals allApart.
                  result = allApart;
               }

               this.detected = result;
            } else {
               this.detected = false;
            }

            this.lastCheckTime = location.d;
         }
      }
   }

   @Override
   public final synchronized boolean isDetected() {
      return this.detected;
   }

   @Override
   public final synchronized void reset() {
      this.history.clear();
      this.lastCheckTime = 0L;
      this.detected = false;
   }
}
