/*
 * Base Binder for the service side of an interface. The constructor registers this object as the
 * local interface for the descriptor, and onTransact passes calls on to handleTransact, which
 * subclasses override; the default returns false, meaning unhandled.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransact(Parcel reply, int method) {
        return false;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int method, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION (16777215) are system transactions and go to
        // Binder first. Codes in the user range must carry the matching interface token, or
        // enforceInterface throws.
        if (method > 16777215) {
            if (super.onTransact(method, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransact(reply, method);
    }
}
