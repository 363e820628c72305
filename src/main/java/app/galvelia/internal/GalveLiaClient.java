/*
 * Public entry point for the API. Each method wraps a call object in a TaskApiCall tagged with a
 * numeric method key, sometimes also with a required feature, and submits it with doRead. The call
 * object later runs against the connected service and completes the returned Task.
 */
package app.galvelia.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import java.util.List;

import paymodel.PaymentCardRequest;
import paymodel.PaymentIntentRequest;
import paymodel.TokenInfo;
import tapandpayapi.GalveLiaApi;
import tapandpayapi.GalveLiaApiConstants;
import tapandpayapi.GalveLiaFilters;
import com.google.android.gms.tasks.Task;

public final class GalveLiaClient extends GoogleApi implements GalveLiaApi {
   public GalveLiaClient(Context context) {
      super(context, GalveLiaApiConstants.API, Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
   }

   @Override
   public final Task<List<TokenInfo>> getCardList() {
      // The card list call also declares FEATURE_CARD_LIST, so it depends on the service offering
      // that feature.
      Task task = this.doRead(TaskApiCall.builder().run(new BaseActivity(this)).setFeatures(GalveLiaFilters.FEATURE_CARD_LIST).setMethodKey(2163).build());
      return task;
   }

   @Override
   public final Task<String> getTokenId() {
      Task task = this.doRead(TaskApiCall.builder().run(new TokenIdCall(this)).setMethodKey(2103).build());
      return task;
   }

   @Override
   public final void startCardFlow(Activity activity, PaymentCardRequest paymentCardRequest, int requestCode) {
      // The Task returned by doRead is dropped, so callers get no completion signal from this
      // method; the activity and requestCode travel inside the call object instead.
      this.doRead(TaskApiCall.builder().run(new BusOfferQueryData(paymentCardRequest, activity, requestCode)).setMethodKey(2106).build());
   }

   @Override
   public final void startFlow(Activity activity, int requestCode) {
      this.doRead(TaskApiCall.builder().run(new ServiceCallAdapter(activity, requestCode)).setMethodKey(2112).build());
   }

   @Override
   public final Task<PendingIntent> getPaymentIntent(PaymentIntentRequest paymentIntentRequest) {
      // Declares FEATURE_PAYMENT_INTENT in addition to method key 2160.
      Task task = this.doRead(TaskApiCall.builder().run(new BusinessLoanPrepaymentViewModel(this, paymentIntentRequest)).setMethodKey(2160).setFeatures(GalveLiaFilters.FEATURE_PAYMENT_INTENT).build());
      return task;
   }

   @Override
   public final Task<String> getDeviceId() {
      Task task = this.doRead(TaskApiCall.builder().run(new DeviceIdCall(this)).setMethodKey(2109).build());
      return task;
   }
}
