package app.ipc;

import android.os.IInterface;

/** The remote service's interface as the app's binder proxies (ServiceProxy) present it. */
public interface ServiceApi extends IInterface {
}
