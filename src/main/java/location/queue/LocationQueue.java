/*
 * Keeps one shared, newest-first list of at most five accepted locations, plus the latest raw GPS
 * fix. add and addLocation route each incoming AmapLocation. An ExtLocation whose j() is 4 is
 * copied into a fresh ExtLocation with c set to 1 and B set to "1", then offered to addIfSpaced.
 * An ExtLocation with any other j() is dropped, and a non-ExtLocation whose a is "gps" only
 * replaces gpsLocation. addIfSpaced both checks and advances lastLocation and lastAddTime, and all
 * of this state is reached through getInstance.
 */
package location.queue;

import com.amap.location.support.bean.location.AmapLocation;

import app.context.ContextUtils;
import location.ExtLocation;

import java.util.ArrayList;

public final class LocationQueue extends ArrayList {
   public AmapLocation gpsLocation;
   public ExtLocation lastLocation;
   public long lastAddTime;
   public static LocationQueue instance;
   public int maxSize;

   public static synchronized LocationQueue getInstance() {
      if (instance == null) {
         LocationQueue queue = new LocationQueue(5);
         queue.maxSize = 5;
         queue.lastLocation = null;
         // getClass throws NullPointerException when monitor is unset, so in that case no instance
         // is stored.
         ContextUtils.monitor.getClass();
         // Starting the clock at creation makes addIfSpaced reject any point offered within 4 s of
         // the first getInstance call.
         queue.lastAddTime = System.currentTimeMillis();
         instance = queue;
      }

      return instance;
   }

   public LocationQueue(int capacity) {
      super(capacity);
   }

   public final synchronized boolean addLocation(AmapLocation location) {
      if (location instanceof ExtLocation) {
         if (((ExtLocation) location).j() == 4) {
            ExtLocation copy = new ExtLocation();
            copy.a = location.a;
            copy.d = location.d;
            copy.q(location.g);
            copy.p(location.f);
            copy.k = location.k;
            copy.B = "1";

            try {
               copy.c = Integer.parseInt("1");
            } catch (Exception e) {
            }

            return this.addIfSpaced(copy);
         }
      } else if (location != null && "gps".equals(location.a)) {
         this.gpsLocation = location;
      }

      return false;
   }

   @Override
   public final boolean add(Object location) {
      // Every ArrayList.add(Object) call goes through addLocation's filter, and a non-AmapLocation
      // argument fails the cast.
      return this.addLocation((AmapLocation) location);
   }

   // Adds at the head when the position changed and at least 4 s passed, then trims to maxSize.
   public final boolean addIfSpaced(ExtLocation location) {
      if (this.lastLocation != null) {
         int lastLat = (int) (this.lastLocation.f * 1.0E7);
         int lastLng = (int) (this.lastLocation.g * 1.0E7);
         int newLat = (int) (location.f * 1.0E7);
         int newLng = (int) (location.g * 1.0E7);
         if (lastLat == newLat && lastLng == newLng) {
            return false;
         }
      }

      ContextUtils.monitor.getClass();
      long now = System.currentTimeMillis();
      if (now - this.lastAddTime < 4000L) {
         return false;
      } else {
         this.lastAddTime = now;
         // The index form of add is not overridden, so this insert bypasses the filter. With
         // maxSize 5 and six entries afterwards, the loop removes index 5 only.
         this.add(0, location);
         int limit = this.maxSize;
         synchronized (this) {
            if (limit >= 0) {
               int size = this.size();
               if (size > limit) {
                  for (int i = size - 1; i >= 0 && i > limit - 1; i--) {
                     this.remove(i);
                  }
               }
            }
         }

         this.lastLocation = location;
         return true;
      }
   }
}
