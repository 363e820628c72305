package app.galvelia.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.d_2;

import java.util.List;

import paymodel.PaymentCardRequest;
import paymodel.PaymentIntentRequest;
import paymodel.TokenInfo;
import tapandpayapi.GalveLiaApi;
import tapandpayapi.GalveLiaApiConstants;
import tapandpayapi.GalveLiaFilters;
import com.google.android.gms.tasks.Task;

/**
 * Each call builds a request with a call object and a numeric method key, and some also set a
 * required feature, then submits it through k.
 */
public final class GalveLiaClient extends b_2 implements GalveLiaApi {
   public GalveLiaClient(Context context) {
      super(context, GalveLiaApiConstants.API, a_2.d_2.T2, com.google.android.gms.common.api.b_2.a_2.c);
   }

   @Override
   public final Task<List<TokenInfo>> getCardList() {
      // Needs the card-list feature from the service; 2163 is the method key for this call.
      Task task = this.k(d_2.a().b(new BaseActivity(this)).d(GalveLiaFilters.FEATURE_CARD_LIST).e(2163).a());
      return task;
   }

   @Override
   public final Task<String> getTokenId() {
      Task task = this.k(d_2.a().b(new TokenIdCall(this)).e(2103).a());
      return task;
   }

   @Override
   public final void startCardFlow(Activity activity, PaymentCardRequest paymentCardRequest, int requestCode) {
      // The returned task is dropped; the outcome reaches the activity through requestCode
      // instead.
      this.k(d_2.a().b(new BusOfferQueryData(paymentCardRequest, activity, requestCode)).e(2106).a());
   }

   @Override
   public final void startFlow(Activity activity, int requestCode) {
      this.k(d_2.a().b(new ServiceCallAdapter(activity, requestCode)).e(2112).a());
   }

   @Override
   public final Task<PendingIntent> getPaymentIntent(PaymentIntentRequest paymentIntentRequest) {
      // Needs the payment-intent feature; the feature is set after the method key here, the
      // reverse of getCardList.
      Task task = this.k(d_2.a().b(new BusinessLoanPrepaymentViewModel(this, paymentIntentRequest)).e(2160).d(GalveLiaFilters.FEATURE_PAYMENT_INTENT).a());
      return task;
   }

   @Override
   public final Task<String> getDeviceId() {
      Task task = this.k(d_2.a().b(new DeviceIdCall(this)).e(2109).a());
      return task;
   }
}
