/*
 * Forwards each NMEA sentence and its timestamp to registered listeners through dispatchEvent with
 * event code 1. It registers itself with the locator provider only while at least one listener
 * exists. createRequest wraps each callback in a SignalListener.
 */
package geo.gnss;

import app.context.ContextUtils;
import util.LocationUtil;
import dispatch.ListenerRequest;
import dispatch.ListenerTask;
import looper.LooperHolder;
import gnss.NmeaCallback;
import provider.DimLocatorProvider;
import signal.SignalListener;

/**
 * 事件监听
 */
public final class GnssNmeaListener extends ListenerTask implements NmeaCallback {

	@Override
	public final void onNmea(long timestamp, String nmea) {
		if(!LocationUtil.isValid(nmea)) {
			if(nmea.contains("GGA")) {
			}
		}

		// notify原始nmea
		int timeHigh = (int)(timestamp >> 32);
		int timeLow = (int)timestamp;
		dispatchEvent(1, timeHigh, timeLow, nmea);
	}

	@Override
	public final ListenerRequest createRequest(Object nmeaCallback, LooperHolder looper) {
		return new SignalListener((NmeaCallback)nmeaCallback, looper, 4);
	}

	@Override
	public final void updateRegistration() {
		// registered takes the result of addNmeaListener2, so a failed add leaves it false and a
		// later call tries again. Unregistering happens only when the count falls to zero while
		// registered.
		if(getListenerCount() > 0 && !registered) {
			//注册
			registered = DimLocatorProvider.instance.addNmeaListener2(this, ContextUtils.writer);
		} else if(getListenerCount() == 0 && registered) {
			// 注销
			registered = false;
			DimLocatorProvider.instance.removeNmeaListener2(this);
		}

	}
}
