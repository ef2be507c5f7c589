/*
 * A Runnable that acts only when the client's switch state differs from enabled. It then stores
 * flag as the new switch state, copies enabled into the options, applies enabled through the
 * controller with the client's handle and refreshes the client. Any Throwable is printed and
 * swallowed.
 */
package app.map;

import config.ConfigConstants;

public final class StateToggleTask implements Runnable {
    public final LocationClientCore host;
    public final boolean enabled;
    public final boolean flag;

    public StateToggleTask(LocationClientCore host, boolean enabled, boolean flag) {
        this.host = host;
        this.enabled = enabled;
        this.flag = flag;
    }

    @Override
    public final void run() {
        LocationClientCore client = this.host;

        try {
            if (client.switchState.on != this.enabled) {
                // The stored switch state is flag, not enabled, so the two may differ afterwards.
                client.switchState.on = this.flag;
                client.options.enabled = this.enabled;
                client.controller.applySwitch(client.handle, this.enabled);
                client.refresh();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            int code = AppConstants.logLevel;

            try {
                code = ConfigConstants.logLevel;
            } catch (Throwable ignored) {
            }
        }
    }
}
