/*
 * Content observer that reacts to any watched setting change by asking its SystemPhoneProvider
 * owner for a state check under message code 7, one second later.
 */
package location.system;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {

    public final SystemPhoneProvider owner;

    public SettingsObserver(SystemPhoneProvider owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        SystemPhoneProvider.scheduleStateCheck(this.owner, 7);
    }
}
