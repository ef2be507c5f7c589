/*
 * Final iBeacon form of the BLE record, adding uuid, major, minor and a distance as plain public
 * fields. Its toString lists these beacon fields first, then txPower and every inherited field.
 */
package bluetooth.device;

public final class IBeaconDevice extends BleDevice {
   public String uuid;
   public int major;
   public int minor;
   public double distance;

   public final String toString() {
      return "AmapIBeaconDevice{uuid=" + this.uuid + ", major=" + this.major + ", minor=" + this.minor + ", name=" + this.name + ", mac=" + this.mac + ", bonded=" + this.bonded + ", connected=" + this.connected + ", rssi=" + this.rssi + ", txPower=" + this.txPower + ", distance=" + this.distance + ", type=" + this.type + ", mainDeviceType=" + this.mainDeviceType + ", subDeviceType=" + this.subDeviceType + ", systemUtcTime=" + this.systemUtcTime + ", systemTickTime=" + this.systemTickTime + '}';
   }
}
