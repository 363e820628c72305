// Stand-in for the entry point of play-services-tapandpay (TapAndPay.getClient), which the
// registry does not serve. It answers like a device whose tap-and-pay wallet is active, without
// rebuilding the wallet: the wallet id and the device id are made once for the process, and the
// card list holds, for this process, a token for each card the app pushed through startCardFlow
// (its network, token service provider and last digits as the request gave them). The flows
// started on an activity end at once, and the result goes back to that activity's
// onActivityResult on the main looper with RESULT_OK, as the platform returns a result to the
// activity that started the flow. There is no wallet app to show a token in, so the intent that
// would open one is not available.
package tapandpayapi;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import paymodel.PaymentCardRequest;
import paymodel.PaymentIntentRequest;
import paymodel.TokenInfo;

public final class GalveLiaApiConstants {
    private static final String WALLET_ID = UUID.randomUUID().toString();
    private static final String DEVICE_ID = UUID.randomUUID().toString();
    /** The tokens of the cards added to the wallet in this process. */
    private static final List<TokenInfo> TOKENS = new CopyOnWriteArrayList<>();

    private GalveLiaApiConstants() {
    }

    public static GalveLiaApi getClient(Context context) {
        return new ActiveWalletClient();
    }

    private static final class ActiveWalletClient implements GalveLiaApi {

        @Override
        public Task<List<TokenInfo>> getCardList() {
            return Tasks.forResult(new ArrayList<>(TOKENS));
        }

        @Override
        public Task<String> getTokenId() {
            return Tasks.forResult(WALLET_ID);
        }

        @Override
        public void startCardFlow(Activity activity, PaymentCardRequest paymentCardRequest, int requestCode) {
            // The wallet reads the request as it comes over the binder: opaque card, network,
            // provider, display name, last digits, address.
            Parcel request = Parcel.obtain();
            Parcel token = Parcel.obtain();
            try {
                paymentCardRequest.writeToParcel(request, 0);
                request.setDataPosition(0);
                request.createByteArray();
                int network = request.readInt();
                int tokenServiceProvider = request.readInt();
                request.readString();
                String lastDigits = request.readString();
                token.writeString(UUID.randomUUID().toString());
                token.writeString(lastDigits);
                token.writeInt(network);
                token.writeInt(tokenServiceProvider);
                token.setDataPosition(0);
                TokenInfo added = TokenInfo.CREATOR.createFromParcel(token);
                // A card already in the wallet gets the new token in place of its old one.
                TOKENS.removeIf(kept -> kept.getFpanLastFour().equals(lastDigits) && kept.getNetwork() == network
                        && kept.getTokenServiceProvider() == tokenServiceProvider);
                TOKENS.add(added);
            } finally {
                request.recycle();
                token.recycle();
            }
            answer(activity, requestCode, Activity.RESULT_OK);
        }

        @Override
        public void startFlow(Activity activity, int requestCode) {
            // The wallet is already active, so creating it ends at once.
            answer(activity, requestCode, Activity.RESULT_OK);
        }

        @Override
        public Task<PendingIntent> getPaymentIntent(PaymentIntentRequest paymentIntentRequest) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }

        @Override
        public Task<String> getDeviceId() {
            return Tasks.forResult(DEVICE_ID);
        }

        /** Hands the flow's result to the activity that started it, on the main looper. */
        private static void answer(Activity activity, int requestCode, int resultCode) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (activity.isDestroyed()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, new Intent());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
