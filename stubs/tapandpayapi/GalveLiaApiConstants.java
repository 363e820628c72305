// Stand-in for the entry point of play-services-tapandpay (TapAndPay.getClient), which the
// registry does not serve. It answers like a device without the tap-and-pay wallet service:
// every query fails with API_NOT_CONNECTED, and the flows started on an activity come back to its
// onActivityResult with TAP_AND_PAY_NO_ACTIVE_WALLET (15002).
package tapandpayapi;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import paymodel.PaymentCardRequest;
import paymodel.PaymentIntentRequest;
import paymodel.TokenInfo;

public final class GalveLiaApiConstants {
    /** Result code of a wallet flow when the device has no active wallet. */
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;

    private GalveLiaApiConstants() {
    }

    public static GalveLiaApi getClient(Context context) {
        return new UnavailableClient();
    }

    private static final class UnavailableClient implements GalveLiaApi {

        private static <T> Task<T> unavailable() {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }

        @Override
        public Task<List<TokenInfo>> getCardList() {
            return unavailable();
        }

        @Override
        public Task<String> getTokenId() {
            return unavailable();
        }

        @Override
        public void startCardFlow(Activity activity, PaymentCardRequest paymentCardRequest, int requestCode) {
            answerNoWallet(activity, requestCode);
        }

        @Override
        public void startFlow(Activity activity, int requestCode) {
            answerNoWallet(activity, requestCode);
        }

        @Override
        public Task<PendingIntent> getPaymentIntent(PaymentIntentRequest paymentIntentRequest) {
            return unavailable();
        }

        @Override
        public Task<String> getDeviceId() {
            return unavailable();
        }

        private static void answerNoWallet(Activity activity, int requestCode) {
            PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                result.send(activity, TAP_AND_PAY_NO_ACTIVE_WALLET, null);
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone; there is nobody left to answer.
            }
        }
    }
}
