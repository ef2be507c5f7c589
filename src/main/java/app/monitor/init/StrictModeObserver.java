/*
 * An empty ViolationSubject.Observer, which OlympicInitializer installs for strict-mode
 * violations.
 */
package app.monitor.init;

import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

public final class StrictModeObserver implements ViolationSubject.Observer {
}
