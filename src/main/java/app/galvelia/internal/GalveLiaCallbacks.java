/*
 * Callback interface the remote service calls back into. Most methods take a Status first and then
 * at most one payload, which may be a parcelable, a string, a boolean, a byte array or an array of
 * token records.
 */
package app.galvelia.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;

import passes.PassInfo;
import paydata.AnalyticsHelper;
import paydata.BaseCollector;
import paydata.CardInfo;
import paydata.CheckStatus;
import paydata.Clock;
import paydata.ErrorReporter;
import paydata.FilterViewModel;
import paydata.GetUserDetailsUseCase;
import paydata.ProfileData;
import paydata.Settings;
import paydata.StringUtils;
import paydata.TransactionInfo;
import paymethods.PaymentMethod;
import paymodel.CredentialRequest;
import paymodel.ProvisionInfo;
import paymodel.TokenInfo;

/**
 * One method per callback code dispatched by GalveLiaCallbackStub. Adding or reordering methods
 * here does not change the wire codes; those live in the stub's switch.
 */
public interface GalveLiaCallbacks extends IInterface {
   /**
    * Code 2; like the other status-only callbacks it gets no payload, so success or failure must
    * be judged from the Status.
    */
   void onStarted(Status status);

   /**
    * Delivered for code 3; StatusBundleCallback overrides this one.
    */
   void onBundle(Status status, Bundle bundle);

   void onWalletState(Status status, ProfileData profile);

   void onRequestDone(Status status);

   void onAcknowledged(Status status);

   void onEntry(Status status, CheckStatus entry);

   void onSuspended(Status status);

   /**
    * The only callback without a Status; the stub invokes it for code 10 without reading any data.
    */
   void onNoop();

   void onFlagChanged(Status status, boolean flag);

   void onCardAction(Status status);

   void onEligibility(Status status, boolean eligible);

   void onSynced(Status status);

   void onBalance(Status status, StringUtils amount);

   void onCredentialRetrieved(Status status, RetrieveInAppPaymentCredentialResponse credential);

   void onSecureElementId(Status status, String id);

   void onLabel(Status status, String label);

   void onCredentialData(Status status, CredentialRequest request);

   void onActivated(Status status, boolean activation);

   void onUpdated(Status status);

   /**
    * Delivered for code 23; StringResultCallback completes its task with this string.
    */
   void onTokenized(Status status, String token);

   void onDeviceId(Status status, String deviceId);

   void onRemoved(Status status);

   void onCardDetails(Status status, GetUserDetailsUseCase details);

   void onTransactionInfo(Status status, TransactionInfo info);

   void onWalletReady(Status status);

   void onProvisioning(Status status, BaseCollector collector);

   void onAccountStatus(Status status, ErrorReporter error);

   void onCardSummary(Status status, AnalyticsHelper summary);

   void onReset(Status status);

   void onSettings(Status status, Settings settings);

   void onDeleted(Status status);

   void onCardInfo(Status status, CardInfo cardInfo);

   void onPassInfo(Status status, PassInfo pass);

   void onNonce(Status status, String nonce);

   void onCancelled(Status status);

   void onResumed(Status status);

   void onPaymentResult(Status status, Clock result);

   void onPaymentMethod(Status status, PaymentMethod method);

   void onCredentialResponse(Status status, com.google.android.gms.tapandpay.firstparty.c_2 response);

   void onToggled(Status status, boolean toggled);

   /**
    * Delivered for code 50; ArrayResultCallback turns the array into a list for its task.
    */
   void onCardsArray(Status status, TokenInfo[] tokens);

   void onItem(Status status, FilterViewModel item);

   /**
    * Code 52; the array is built with createByteArray, so it may be null if the sender wrote a
    * null array.
    */
   void onBytes(Status status, byte[] bytes);

   void onProvisionResult(Status status, ProvisionInfo provisionResult);
}
