package app.location2;

import locator.Listener;

public abstract class BaseLocator extends Listener {
    public long timer;

    /**
     * New locators start not running, with a timer default of 1000.
     */
    public BaseLocator() {
        this.running = false;
        this.timer = 1000L;
    }
}
