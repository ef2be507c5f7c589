/*
 * One Comparator class whose mode is fixed at construction and picks one of sixteen orderings over
 * location, view, integer, Bluetooth, Wi-Fi, ranked, pair and file objects. Each call casts both
 * arguments to the type its mode expects, so a list must only be sorted with an instance whose
 * mode matches its element type. Some modes sort ascending, oldest or smallest first. Others swap
 * the arguments to sort descending, newest or strongest first.
 */
package app.bridge;

import android.view.View;

import app.rank.RankedItem;
import app.signal.SignalScorer;

import bluetooth.device.AmapBluetoothDevice;
import cell.LocationInfo;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;
import wifiinfo.WifiRecord;

public final class MultiComparator implements Comparator {

   /**
    * Any value outside 0 to 14 falls through to the file ordering of mode 15.
    */
   public final int mode;

   public MultiComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.mode) {
      case 0:
         return Long.compare(((LocationInfo)first).getTimestamp(), ((LocationInfo)second).getTimestamp());
      case 1:
         // Top offsets are subtracted, so views higher on screen come first.
         return ((View)first).getTop() - ((View)second).getTop();
      case 2:
         return Integer.compare((Integer)first, (Integer)second);
      case 3:
         // The arguments are swapped, so the device with the larger tick time sorts first. Mode 4
         // likewise puts the strongest rssi first.
         return Long.compare(((AmapBluetoothDevice)second).systemTickTime, ((AmapBluetoothDevice)first).systemTickTime);
      case 4:
         return Integer.compare(((AmapBluetoothDevice)second).rssi, ((AmapBluetoothDevice)first).rssi);
      case 5:
         return Long.compare(((WifiRecord)second).lastUpdateUtcMills, ((WifiRecord)first).lastUpdateUtcMills);
      case 6:
         return Integer.compare(((WifiRecord)second).rssi, ((WifiRecord)first).rssi);
      case 7:
         return Integer.compare(((RankedItem)second).rank, ((RankedItem)first).rank);
      case 8:
         // Params sources are all treated as equal.
         return 0;
      case 9:
         return Integer.compare(((WifiRecord)second).rssi, ((WifiRecord)first).rssi);
      case 10:
         return Long.compare(((LocationInfo)first).getTimestamp(), ((LocationInfo)second).getTimestamp());
      case 11:
         return Integer.compare(((WifiRecord)second).rssi, ((WifiRecord)first).rssi);
      case 12: {
         String firstLabel = (String)((Pair)first).getFirst();
         String secondLabel = (String)((Pair)second).getFirst();
         // Labels sort in natural string order with a null label first; for example, null against
         // "a" gives -1. Identical references, including two nulls, compare equal.
         return firstLabel == secondLabel ? 0 : (firstLabel == null ? -1 : (secondLabel == null ? 1 : firstLabel.compareTo(secondLabel)));
      }
      case 13:
         return ((WifiRecord)second).rssi - ((WifiRecord)first).rssi;
      case 14: {
         LocationInfo firstInfo = (LocationInfo)first;
         LocationInfo secondInfo = (LocationInfo)second;
         // Newest update comes first. On a tie, the stronger signal wins, then the higher
         // SignalScorer score. For example, with equal times and strengths 99 and -80, 99 becomes
         // -999, so the -80 entry sorts first.
         int result = Long.compare(secondInfo.lastUpdateUtcMills, firstInfo.lastUpdateUtcMills);
         if(result == 0) {
            // A strength of 99 sorts below every other value.
            int secondStrength = secondInfo.signalStrength;
            if(secondStrength == 99) {
               secondStrength = -999;
            }

            int firstStrength = firstInfo.signalStrength;
            if(firstStrength == 99) {
               firstStrength = -999;
            }

            result = Integer.compare(secondStrength, firstStrength);
         }

         if(result == 0) {
            result = Integer.compare(SignalScorer.score(secondInfo), SignalScorer.score(firstInfo));
         }

         return result;
      }
      case 15:
      default: {
         File firstFile = (File)first;
         File secondFile = (File)second;
         // Null files sort before any real file. Otherwise older last-modified times come first.
         if(firstFile == null && secondFile == null) {
            return 0;
         } else if(firstFile == null) {
            return -1;
         } else if(secondFile == null) {
            return 1;
         } else if(firstFile == secondFile) {
            return 0;
         } else {
            return firstFile.lastModified() < secondFile.lastModified()?-1:(firstFile.lastModified() == secondFile.lastModified()?0:1);
         }
      }
      }
   }
}
