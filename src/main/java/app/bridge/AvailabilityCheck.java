/*
 * Tells whether sensor data can be used: true when the shared provider is batching, otherwise only
 * when it is calibrated; also holds a shared comparator in mode 0.
 */
package app.bridge;

import app.context.ContextUtils;
import provider.SensorListProvider;

public abstract class AvailabilityCheck {

   public static final MultiComparator defaultComparator = new MultiComparator(0);

   public static boolean isAvailable() {
      ContextUtils.analyzer.getSensorRegistry();
      SensorListProvider provider = SensorListProvider.instance;
      if(!provider.isBatching()) {
         ContextUtils.analyzer.getSensorRegistry();
         if(!provider.isCalibrated()) {
            return false;
         }
      }

      return true;
   }

}
