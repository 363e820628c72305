/*
 * Carries one card's push-provisioning data as a Parcelable; the constructor is private, so
 * instances come from Builder or from CREATOR. writeToParcel writes the six fields in a fixed
 * order and CREATOR reads them back in that same order, so the two must change together.
 */
package paymodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tapandpay.issuer.UserAddress;

/**
 * Push-provisioning request for one card: the issuer's opaque payment card, the card network and
 * token service provider, the name and last digits shown in the wallet and the holder's address.
 */
public final class PaymentCardRequest implements Parcelable {
   private final byte[] opaquePaymentCard;
   private final int network;
   private final int tokenServiceProvider;
   private final String displayName;
   private final String lastDigits;
   private final UserAddress userAddress;

   private PaymentCardRequest(byte[] opaquePaymentCard, int network, int tokenServiceProvider,
         String displayName, String lastDigits, UserAddress userAddress) {
      this.opaquePaymentCard = opaquePaymentCard;
      this.network = network;
      this.tokenServiceProvider = tokenServiceProvider;
      this.displayName = displayName;
      this.lastDigits = lastDigits;
      this.userAddress = userAddress;
   }

   @Override
   public int describeContents() {
      // Zero means none of the fields holds a file descriptor.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Write order is byte array, two ints, two strings, address; swapping the two int writes
      // would silently swap network and token service provider on the reading side.
      dest.writeByteArray(opaquePaymentCard);
      dest.writeInt(network);
      dest.writeInt(tokenServiceProvider);
      dest.writeString(displayName);
      dest.writeString(lastDigits);
      // Writes the address's class name before its contents, so a null address round-trips as
      // null.
      dest.writeParcelable(userAddress, flags);
   }

   public static final Creator<PaymentCardRequest> CREATOR = new Creator<PaymentCardRequest>() {
      @Override
      public PaymentCardRequest createFromParcel(Parcel in) {
         // Java evaluates these arguments left to right, which is what makes the reads follow the
         // write order; the loader of UserAddress is given so its class can be found when reading.
         return new PaymentCardRequest(in.createByteArray(), in.readInt(), in.readInt(), in.readString(),
               in.readString(), in.readParcelable(UserAddress.class.getClassLoader()));
      }

      @Override
      public PaymentCardRequest[] newArray(int size) {
         // Gives an array of nulls of the requested length.
         return new PaymentCardRequest[size];
      }
   };

   /**
    * Does no checking: an unset int stays 0 and an unset reference stays null, and build passes
    * them on as they are.
    */
   public static final class Builder {
      private byte[] opaquePaymentCard;
      private int network;
      private int tokenServiceProvider;
      private String displayName;
      private String lastDigits;
      private UserAddress userAddress;

      public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
         this.opaquePaymentCard = opaquePaymentCard;
         return this;
      }

      public Builder setNetwork(int network) {
         this.network = network;
         return this;
      }

      public Builder setTokenServiceProvider(int tokenServiceProvider) {
         this.tokenServiceProvider = tokenServiceProvider;
         return this;
      }

      public Builder setDisplayName(String displayName) {
         this.displayName = displayName;
         return this;
      }

      public Builder setLastDigits(String lastDigits) {
         this.lastDigits = lastDigits;
         return this;
      }

      public Builder setUserAddress(UserAddress userAddress) {
         this.userAddress = userAddress;
         return this;
      }

      /**
       * Each call makes a new request from the builder's current values, so one builder can
       * produce several requests.
       */
      public PaymentCardRequest build() {
         return new PaymentCardRequest(opaquePaymentCard, network, tokenServiceProvider, displayName,
               lastDigits, userAddress);
      }
   }
}
