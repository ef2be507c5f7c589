/*
 * Proxy for ServiceApi that hands the binder and token straight to RemoteProxy.
 */
package app.ipc;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class ServiceProxy extends RemoteProxy implements ServiceApi {
    public ServiceProxy(IBinder remote, String token) { super(remote, token); }
}
