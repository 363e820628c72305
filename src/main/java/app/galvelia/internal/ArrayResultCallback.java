/*
 * Completes a task when the service answers with an array of token records, turning the array into
 * a list before the status and list reach the shared completion helper.
 */
package app.galvelia.internal;

import com.google.android.gms.common.api.Status;

import apicall.ResultNotifier;
import paymodel.TokenInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ArrayResultCallback extends ResultCallback {
   final TaskCompletionSource callback;
   ArrayResultCallback(GalveLiaClient client, TaskCompletionSource callback) {
      this.callback = callback;
   }

   @Override
   public final void onCardsArray(Status status, TokenInfo[] tokens) {
      ResultNotifier.completeTask(status, DashboardSection.toList(tokens), this.callback);
   }
}
