/*
 * Completes a task with the string delivered by the tokenize callback (code 23), passing the
 * received status and string unchanged to the shared completion helper.
 */
package app.galvelia.internal;

import com.google.android.gms.common.api.Status;

import apicall.ResultNotifier;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StringResultCallback extends ResultCallback {
   final TaskCompletionSource callback;
   StringResultCallback(GalveLiaClient client, TaskCompletionSource callback) {
      this.callback = callback;
   }

   @Override
   public final void onTokenized(Status status, String token) {
      ResultNotifier.completeTask(status, token, this.callback);
   }
}
