/*
 * Carries one Bluetooth device observation as public, serializable fields. The constructor stamps
 * the wall-clock and since-boot times only when ContextUtils.monitor is set, and otherwise leaves
 * both at 0. toString prints every field for logs.
 */
package bluetooth.device;

import android.os.SystemClock;

import app.context.ContextUtils;

import java.io.Serializable;

public class AmapBluetoothDevice implements Serializable {
   private static final long serialVersionUID = 1L;
   public static final int IBEACON_TYPE = 10;
   public long mac;
   public String name;
   public int type;
   public int mainDeviceType;
   public int subDeviceType;
   public boolean bonded;
   public boolean connected;
   /**
    * rssi starts at 127 rather than 0, and nothing in this class changes it.
    */
   public int rssi = 127;
   public long systemTickTime;
   public long systemUtcTime;

   public AmapBluetoothDevice() {
      if (ContextUtils.monitor != null) {
         this.systemUtcTime = System.currentTimeMillis();
         this.systemTickTime = SystemClock.elapsedRealtime();
      }

   }

   public String toString() {
      return "AmapBluetoothDevice{name=" + this.name + ", mac=" + this.mac + ", bonded=" + this.bonded + ", connected=" + this.connected + ", type=" + this.type + ", rssi=" + this.rssi + ", mainDeviceType=" + this.mainDeviceType + ", subDeviceType=" + this.subDeviceType + ", systemUtcTime=" + this.systemUtcTime + ", systemTickTime=" + this.systemTickTime + '}';
   }
}
