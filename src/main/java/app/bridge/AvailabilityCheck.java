package app.bridge;

import app.context.ContextUtils;
import provider.SensorListProvider;

public abstract class AvailabilityCheck {

   public static final MultiComparator defaultComparator = new MultiComparator(0);

   /**
    * Returns true when the provider is batching, or else when it is calibrated. The values from
    * analyzer.get() are not used.
    */
   public static boolean isAvailable() {
      ContextUtils.analyzer.get();
      SensorListProvider provider = SensorListProvider.instance;
      if(!provider.isBatching()) {
         ContextUtils.analyzer.get();
         if(!provider.isCalibrated()) {
            return false;
         }
      }

      return true;
   }

}
