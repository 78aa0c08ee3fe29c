/*
 * Base binder client holding a remote binder and its interface descriptor. A caller gets a data
 * parcel from obtainParcelWithToken, fills it, then calls transactForParcel or transactForVoid.
 * Both of those recycle the data parcel on every outcome. transactForParcel returns the reply,
 * which the caller then owns and must recycle; on a runtime failure the reply is recycled here.
 */
package location.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected final Parcel transactForParcel(int code, Parcel data) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flag 0 makes this a two-way call that blocks until the reply arrives.
                this.binder.transact(code, data, obtain, 0);
                // readException rethrows any exception the remote side wrote into the reply, so a
                // remote failure surfaces in this process.
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable th) {
            // A RemoteException from transact passes through unchanged instead of being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    protected final void transactForVoid(int code, Parcel data) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(code, data, obtain, 0);
                obtain.readException();
            } finally {
                data.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected ServiceProxy(IBinder binder2, String descriptor2) {
        this.binder = binder2;
        this.descriptor = descriptor2;
    }

    protected final Parcel obtainParcelWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
