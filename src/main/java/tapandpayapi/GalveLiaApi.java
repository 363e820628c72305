package tapandpayapi;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

import java.util.List;

import paymodel.PaymentCardRequest;
import paymodel.PaymentIntentRequest;
import paymodel.TokenInfo;

/**
 * Client of the device's tap-and-pay wallet service. The queries answer through tasks; the flows
 * started on an activity answer through its onActivityResult with the given request code.
 */
public interface GalveLiaApi {
   /** Cards tokenized in the active wallet. */
   Task<List<TokenInfo>> getCardList();

   /** Id of the active wallet. */
   Task<String> getTokenId();

   /** Starts adding (push-provisioning) the card of the request to the wallet. */
   void startCardFlow(Activity activity, PaymentCardRequest paymentCardRequest, int requestCode);

   /** Starts creating a wallet. */
   void startFlow(Activity activity, int requestCode);

   /** Intent that opens the wallet's view of the token in the request. */
   Task<PendingIntent> getPaymentIntent(PaymentIntentRequest paymentIntentRequest);

   /** Stable id of this device in the wallet service. */
   Task<String> getDeviceId();
}
