package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * The request parcel is recycled on every path. The reply is recycled only when a
     * RuntimeException or RemoteException escapes; otherwise the caller owns it and must recycle it.
     */
    public final Parcel handleTransact(Parcel data, int method) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(method, data, reply, 0);
            // Rethrows any exception the remote side wrote, before the reply reaches the caller.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
