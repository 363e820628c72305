/*
 * Runs one service call for a flow started from an activity. accept takes the connected client,
 * fetches its service proxy and asks it for the card list, passing a CardType built from the
 * stored activity and request code as the callback receiver.
 */
package app.galvelia.internal;

import android.app.Activity;

import apicall.ResultAcceptor;
import gmsclient.ClientContext;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceCallAdapter implements ResultAcceptor {
   public final Activity activity;
   public final int requestCode;

   @Override
   public final void accept(Object client, Object completion) {
      Activity activity = this.activity;
      int requestCode = this.requestCode;
      ClientContext serviceClient = (CertEncoder)client;
      TaskCompletionSource taskSource = (TaskCompletionSource)completion;
      client = serviceClient.getService();
      ((GalveLiaServiceClient)client).requestCardList(new CardType(activity, requestCode));
   }

   public ServiceCallAdapter(Activity activity, int requestCode) {
      this.activity = activity;
      this.requestCode = requestCode;
   }
}
