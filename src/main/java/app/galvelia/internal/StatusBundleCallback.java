/*
 * Completes a task from the bundle callback: if status.J() holds, Status.g is reported in place of
 * the received status, and status.C() is passed along as the result.
 */
package app.galvelia.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import apicall.ResultNotifier;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusBundleCallback extends ResultCallback {
   final TaskCompletionSource callback;

   StatusBundleCallback(GalveLiaClient client, TaskCompletionSource callback) {
      this.callback = callback;
   }

   @Override
   public final void onBundle(Status status, Bundle bundle) {
      ResultNotifier.completeTask(status.J() ? Status.g : status, status.C(), this.callback);
   }
}
