/*
 * Typed proxy for the remote service. Each request method writes the interface token, any request
 * parcelable, and then the callback binder, and sends them under a fixed transaction code. Results
 * come back through the callbacks object rather than through the reply parcel, which is only
 * checked for an exception.
 */
package app.galvelia.internal;

import android.os.IBinder;
import android.os.Parcel;

import paymodel.PaymentCardRequest;
import paymodel.PaymentIntentRequest;

public final class GalveLiaServiceClient extends ServiceProxyBase {
   GalveLiaServiceClient(IBinder binder) {
      super(binder, "com.google.android.gms.tapandpay.internal.IGalveLiaService");
   }

   /**
    * Sends code 21 with only the callback binder; codes 30, 29 and 74 below use the same
    * single-argument form.
    */
   public final void requestStatus(GalveLiaCallbacks callbacks) {
      Parcel parcel = this.obtainParcel();
      BodyBinding.writeInterface(parcel, callbacks);
      this.transactAndRead(21, parcel);
   }

   public final void requestState(GalveLiaCallbacks callbacks) {
      Parcel parcel = this.obtainParcel();
      BodyBinding.writeInterface(parcel, callbacks);
      this.transactAndRead(30, parcel);
   }

   public final void requestCardList(GalveLiaCallbacks callbacks) {
      Parcel parcel = this.obtainParcel();
      BodyBinding.writeInterface(parcel, callbacks);
      this.transactAndRead(29, parcel);
   }

   public final void requestInfo(GalveLiaCallbacks callbacks) {
      Parcel parcel = this.obtainParcel();
      BodyBinding.writeInterface(parcel, callbacks);
      this.transactAndRead(74, parcel);
   }

   /**
    * Argument order is part of the wire format: the request must be written before the callback
    * binder, matching what the service reads for code 28.
    */
   public final void requestCardDetails(PaymentCardRequest request, GalveLiaCallbacks callbacks) {
      Parcel parcel = this.obtainParcel();
      BodyBinding.writeParcelable(parcel, request);
      BodyBinding.writeInterface(parcel, callbacks);
      this.transactAndRead(28, parcel);
   }

   public final void requestPaymentIntent(PaymentIntentRequest request, GalveLiaCallbacks callbacks) {
      Parcel parcel = this.obtainParcel();
      BodyBinding.writeParcelable(parcel, request);
      BodyBinding.writeInterface(parcel, callbacks);
      this.transactAndRead(79, parcel);
   }
}
