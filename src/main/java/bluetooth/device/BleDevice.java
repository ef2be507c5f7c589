/*
 * Extends the device record with raw bytes and a txPower that, like rssi, starts at 127. toString
 * uses the AmapBLEDevice label and adds txPower to the parent's fields.
 */
package bluetooth.device;

public class BleDevice extends AmapBluetoothDevice {
   public byte[] bytes;
   public int txPower = 127;

   public String toString() {
      return "AmapBLEDevice{, name=" + this.name + ", mac=" + this.mac + ", bonded=" + this.bonded + ", connected=" + this.connected + ", rssi=" + this.rssi + ", txPower=" + this.txPower + ", type=" + this.type + ", mainDeviceType=" + this.mainDeviceType + ", subDeviceType=" + this.subDeviceType + ", systemUtcTime=" + this.systemUtcTime + ", systemTickTime=" + this.systemTickTime + '}';
   }
}
