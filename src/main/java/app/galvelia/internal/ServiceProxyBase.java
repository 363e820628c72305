/*
 * Client-side binder proxy base. Subclasses get a parcel from obtainParcel, append their
 * arguments, then pass it to transactAndRead, which sends it, checks the reply for a remote
 * exception and recycles both parcels.
 */
package app.galvelia.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxyBase implements IInterface {
   private final IBinder binder;
   private final String descriptor;

   protected final Parcel obtainParcel() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   /**
    * Runs a synchronous transaction (flags 0); the request parcel is recycled here, so callers
    * must not reuse it after this call.
    */
   protected final void transactAndRead(int transact, Parcel request) {
      try {
         Parcel reply = Parcel.obtain();

         try {
            this.binder.transact(transact, request, reply, 0);
            reply.readException();
         } finally {
            request.recycle();
            reply.recycle();
         }
      } catch (RemoteException e) {
         throw rethrowUnchecked(e);
      }
   }

   protected ServiceProxyBase(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = "com.google.android.gms.tapandpay.internal.IGalveLiaService";
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   // Rethrows the remote failure without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is erased at run time, so this cast is not checked and the RemoteException leaves
      // unchanged, without being wrapped.
      throw (T) thrown;
   }
}
