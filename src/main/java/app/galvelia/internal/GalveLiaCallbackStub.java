/*
 * Receiving end of the service's callback binder: dispatchTransaction maps each incoming
 * transaction code to one GalveLiaCallbacks method and unpacks the parcel in the exact order the
 * sender wrote it. Nearly every case reads a Status first, then at most one payload, then calls
 * BodyBinding.finishRead before handing the decoded values to the handler. The code-to-method
 * mapping exists only in this switch, so a handler is reachable only through the code listed for
 * it here.
 */
package app.galvelia.internal;

import android.os.Bundle;
import android.os.Parcel;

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

public abstract class GalveLiaCallbackStub extends ParcelStubBase implements GalveLiaCallbacks {
   public GalveLiaCallbackStub() {
      super("com.google.android.gms.tapandpay.internal.IGalveLiaServiceCallbacks");
   }

   @Override
   protected final boolean dispatchTransaction(int what, Parcel data, Parcel reply, int flags) {
      switch(what) {
      // Each case reads fields strictly in the order the sender wrote them; a parcel carries no
      // field names, so swapping two reads would misparse every following field.
      case 2:
         // Every case except 10 starts by decoding a Status through BodyBinding.readParcelable
         // with Status.CREATOR.
         Status started = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         // finishRead comes after the last field and before the handler runs, so decoding is
         // complete before any callback code executes.
         BodyBinding.finishRead(data);
         // Handlers are called even when the Status reports a failure, since no case inspects the
         // Status; judging success is left to the handler.
         this.onStarted(started);
         return true;
      // Two-field pattern: a Status, then one parcelable payload. Cases 4, 8, 15, 17, 20, 27, 28,
      // 30, 31, 35, 39, 41, 42, 46, 47, 48, 51 and 53 follow the same shape, each with its own
      // CREATOR.
      case 3:
         Status bundleStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         Bundle bundle = (Bundle)BodyBinding.readParcelable(data, Bundle.CREATOR);
         BodyBinding.finishRead(data);
         // onBundle is the handler that StatusBundleCallback overrides; the Bundle is passed on
         // exactly as decoded.
         this.onBundle(bundleStatus, bundle);
         return true;
      case 4:
         Status walletStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         ProfileData profile = (ProfileData)BodyBinding.readParcelable(data, ProfileData.CREATOR);
         BodyBinding.finishRead(data);
         this.onWalletState(walletStatus, profile);
         return true;
      // Status-only pattern shared by cases 2, 5, 6, 9, 12, 14, 22, 25, 29, 38, 40, 44 and 45: no
      // payload follows the Status.
      case 5:
         Status requestDone = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onRequestDone(requestDone);
         return true;
      case 6:
         Status acknowledged = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onAcknowledged(acknowledged);
         return true;
      // Code numbers are not contiguous: 7 is skipped between 6 and 8, and similar gaps appear at
      // 16, 26, 32 to 34 and 36 to 37.
      case 8:
         Status entryStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         CheckStatus entry = (CheckStatus)BodyBinding.readParcelable(data, CheckStatus.CREATOR);
         BodyBinding.finishRead(data);
         this.onEntry(entryStatus, entry);
         return true;
      case 9:
         Status suspended = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onSuspended(suspended);
         return true;
      // Code 10 carries no fields, so nothing is read and finishRead is not called before onNoop.
      case 10:
         this.onNoop();
         return true;
      // Boolean pattern shared by cases 11, 13, 21 and 49: the flag is read with
      // BodyBinding.readBoolean right after the Status.
      case 11:
         Status flagStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         // The boolean goes through the BodyBinding helper rather than a raw Parcel read, so the
         // sender's boolean encoding has to agree with that helper.
         boolean flag = BodyBinding.readBoolean(data);
         BodyBinding.finishRead(data);
         this.onFlagChanged(flagStatus, flag);
         return true;
      case 12:
         Status cardStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onCardAction(cardStatus);
         return true;
      case 13:
         Status eligibilityStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         boolean eligible = BodyBinding.readBoolean(data);
         BodyBinding.finishRead(data);
         this.onEligibility(eligibilityStatus, eligible);
         return true;
      case 14:
         Status synced = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onSynced(synced);
         return true;
      case 15:
         Status balanceStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         StringUtils amount = (StringUtils)BodyBinding.readParcelable(data, StringUtils.CREATOR);
         BodyBinding.finishRead(data);
         this.onBalance(balanceStatus, amount);
         return true;
      case 17:
         // Codes 17 and 48 both deliver a credential response, but with different payload types,
         // each decoded with its own CREATOR.
         Status credentialStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         RetrieveInAppPaymentCredentialResponse credential = (RetrieveInAppPaymentCredentialResponse)BodyBinding.readParcelable(data, RetrieveInAppPaymentCredentialResponse.CREATOR);
         BodyBinding.finishRead(data);
         this.onCredentialRetrieved(credentialStatus, credential);
         return true;
      // String pattern shared by cases 18, 19, 23, 24 and 43: the string is read directly with
      // Parcel.readString, which yields null if the sender wrote a null string.
      case 18:
         Status secureStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         String id = data.readString();
         BodyBinding.finishRead(data);
         this.onSecureElementId(secureStatus, id);
         return true;
      case 19:
         Status labelStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         String label = data.readString();
         BodyBinding.finishRead(data);
         this.onLabel(labelStatus, label);
         return true;
      case 20:
         Status dataStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         CredentialRequest request = (CredentialRequest)BodyBinding.readParcelable(data, CredentialRequest.CREATOR);
         BodyBinding.finishRead(data);
         this.onCredentialData(dataStatus, request);
         return true;
      case 21:
         // Code 21 here is a callback code and is unrelated to transaction 21 sent by
         // GalveLiaServiceClient; the two binder interfaces have separate code spaces.
         Status activationStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         boolean activation = BodyBinding.readBoolean(data);
         BodyBinding.finishRead(data);
         this.onActivated(activationStatus, activation);
         return true;
      case 22:
         Status updated = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onUpdated(updated);
         return true;
      case 23:
         // Code 23 feeds onTokenized, which StringResultCallback overrides to complete its task
         // with the token string.
         Status tokenizeStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         String token = data.readString();
         BodyBinding.finishRead(data);
         this.onTokenized(tokenizeStatus, token);
         return true;
      case 24:
         Status deviceStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         String deviceId = data.readString();
         BodyBinding.finishRead(data);
         this.onDeviceId(deviceStatus, deviceId);
         return true;
      case 25:
         Status removed = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onRemoved(removed);
         return true;
      case 27:
         Status detailsStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         GetUserDetailsUseCase details = (GetUserDetailsUseCase)BodyBinding.readParcelable(data, GetUserDetailsUseCase.CREATOR);
         BodyBinding.finishRead(data);
         this.onCardDetails(detailsStatus, details);
         return true;
      case 28:
         Status infoStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         TransactionInfo info = (TransactionInfo)BodyBinding.readParcelable(data, TransactionInfo.CREATOR);
         BodyBinding.finishRead(data);
         this.onTransactionInfo(infoStatus, info);
         return true;
      case 29:
         Status readyStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onWalletReady(readyStatus);
         return true;
      case 30:
         Status provisionStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BaseCollector collector = (BaseCollector)BodyBinding.readParcelable(data, BaseCollector.CREATOR);
         BodyBinding.finishRead(data);
         this.onProvisioning(provisionStatus, collector);
         return true;
      case 31:
         Status accountStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         ErrorReporter error = (ErrorReporter)BodyBinding.readParcelable(data, ErrorReporter.CREATOR);
         BodyBinding.finishRead(data);
         this.onAccountStatus(accountStatus, error);
         return true;
      case 35:
         Status summaryStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         AnalyticsHelper summary = (AnalyticsHelper)BodyBinding.readParcelable(data, AnalyticsHelper.CREATOR);
         BodyBinding.finishRead(data);
         this.onCardSummary(summaryStatus, summary);
         return true;
      case 38:
         Status resetStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onReset(resetStatus);
         return true;
      case 39:
         Status settingsStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         Settings settings = (Settings)BodyBinding.readParcelable(data, Settings.CREATOR);
         BodyBinding.finishRead(data);
         this.onSettings(settingsStatus, settings);
         return true;
      case 40:
         Status deleted = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onDeleted(deleted);
         return true;
      case 41:
         Status cardInfoStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         CardInfo cardInfo = (CardInfo)BodyBinding.readParcelable(data, CardInfo.CREATOR);
         BodyBinding.finishRead(data);
         this.onCardInfo(cardInfoStatus, cardInfo);
         return true;
      case 42:
         Status passStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         PassInfo pass = (PassInfo)BodyBinding.readParcelable(data, PassInfo.CREATOR);
         BodyBinding.finishRead(data);
         this.onPassInfo(passStatus, pass);
         return true;
      // Code 43 is the last string case; its nonce may be null, as with the other readString
      // cases.
      case 43:
         Status nonceStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         String nonce = data.readString();
         BodyBinding.finishRead(data);
         this.onNonce(nonceStatus, nonce);
         return true;
      case 44:
         Status cancelled = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onCancelled(cancelled);
         return true;
      case 45:
         Status resumed = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         BodyBinding.finishRead(data);
         this.onResumed(resumed);
         return true;
      case 46:
         Status paymentResultStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         Clock result = (Clock)BodyBinding.readParcelable(data, Clock.CREATOR);
         BodyBinding.finishRead(data);
         this.onPaymentResult(paymentResultStatus, result);
         return true;
      case 47:
         Status methodStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         PaymentMethod method = (PaymentMethod)BodyBinding.readParcelable(data, PaymentMethod.CREATOR);
         BodyBinding.finishRead(data);
         this.onPaymentMethod(methodStatus, method);
         return true;
      case 48:
         // Code 48's payload type is named by its full package path; like every parcelable field,
         // it is decoded with that type's CREATOR.
         Status responseStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         com.google.android.gms.tapandpay.firstparty.c_2 response = (com.google.android.gms.tapandpay.firstparty.c_2)BodyBinding.readParcelable(data, com.google.android.gms.tapandpay.firstparty.c_2.CREATOR);
         BodyBinding.finishRead(data);
         this.onCredentialResponse(responseStatus, response);
         return true;
      case 49:
         Status toggledStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         boolean toggled = BodyBinding.readBoolean(data);
         BodyBinding.finishRead(data);
         this.onToggled(toggledStatus, toggled);
         return true;
      case 50:
         Status cardListStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         // Code 50 reads a whole typed array with Parcel.createTypedArray, so the sender must have
         // written it with the matching typed-array writer; a null array written by the sender
         // comes back as null.
         TokenInfo[] tokens = data.createTypedArray(TokenInfo.CREATOR);
         BodyBinding.finishRead(data);
         // ArrayResultCallback overrides onCardsArray and converts this array to a list before
         // completing its task.
         this.onCardsArray(cardListStatus, tokens);
         return true;
      case 51:
         Status itemStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         FilterViewModel item = (FilterViewModel)BodyBinding.readParcelable(data, FilterViewModel.CREATOR);
         BodyBinding.finishRead(data);
         this.onItem(itemStatus, item);
         return true;
      case 52:
         Status bytesStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         // Code 52 reads a length-prefixed byte array with createByteArray; a negative length,
         // written for a null array, yields null.
         byte[] bytes = data.createByteArray();
         BodyBinding.finishRead(data);
         this.onBytes(bytesStatus, bytes);
         return true;
      case 53:
         // Code 53 is the highest code handled; it delivers a provisioning result as the last
         // parcelable-pattern case.
         Status provisionResultStatus = (Status)BodyBinding.readParcelable(data, Status.CREATOR);
         ProvisionInfo provisionResult = (ProvisionInfo)BodyBinding.readParcelable(data, ProvisionInfo.CREATOR);
         BodyBinding.finishRead(data);
         this.onProvisionResult(provisionResultStatus, provisionResult);
         return true;
      // Unknown codes read nothing from the parcel and report false.
      default:
         return false;
      }
   }
}
