/*
 * Holds one GNSS epoch: a clock reading, its satellite measurements, a tick time, a Unix time and
 * an upload flag. The solver reads the newest event's clock and measurements, passes tickTime to
 * native calls, and orders batch work by unixTimeMillis.
 */
package gnss3;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import measurement.GnssMeasurement;

import java.io.Serializable;
import java.util.List;

/**
* GNSS 觀測數據包裝類
 * 用來暫存 GNSS 的原始量測資料（衛星觀測量 + GNSS 時鐘資訊）。
*/
public final class GnssMeasurementsEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 是否要上傳資料
	 */
	public boolean isUpLoad;
	/**
	 * 對應時間
	 * 目前時間（tick 時間）
	 */
	public long tickTime;
	/**
	 * 衛星觀測數據
	 */
	public List<GnssMeasurement> measurementList;
	/** 
	 * GNSS時鐘資訊
	 */
	public AmapGnssClock clock;
	/**
	 * GNSS測量時間
	 */
	public long unixTimeMillis;

	 // 產生字串描述，方便日誌列印觀測到的資料	
	@Override
	public final String toString() {
		// clock and measurementList must be non-null, or a NullPointerException is thrown; each
		// measurement gets its own line.
		StringBuilder logBuilder = new StringBuilder("[ AmapGnssMeasurementsEvent:\n\n");
		logBuilder.append(clock.toString());
		logBuilder.append("\n");

		for (GnssMeasurement measurement : measurementList) {
			logBuilder.append(measurement.toString());
			logBuilder.append("\n");
		}
		logBuilder.append("]");

		return logBuilder.toString();
	}
}
