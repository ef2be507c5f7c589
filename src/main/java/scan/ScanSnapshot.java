package scan;

import java.util.ArrayList;
import java.util.List;

import cellinfo.LocationInfo;
import wifiinfo.WifiRecord;

/**
 * What one scan saw: the cells (current and earlier ones), the wifi access points with the
 * connected one, the bluetooth devices, the network operator, and when the wifi and bluetooth
 * lists were updated (elapsed-realtime ms).
 */
public class ScanSnapshot {
    public String networkOperator;
    public List cells = new ArrayList();
    public List<LocationInfo> historyCells = new ArrayList<>();
    public WifiRecord mainWifi;
    public List wifis = new ArrayList();
    public long wifiUpdateSystemTime;
    public List bluetooths = new ArrayList();
    public long bluetoothUpdateSystemTime;
}
