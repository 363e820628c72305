/*
 * Packs a request for one token's intent into a Parcel and back. Callers fill the Builder and call
 * build(). The receiving side gets its copy through CREATOR, which reads the int and then the
 * string in the same order that writeToParcel wrote them.
 */
package paymodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks the wallet service for the intent that shows one token: the token service provider and the
 * issuer's token id.
 */
public final class PaymentIntentRequest implements Parcelable {
   private final int tokenServiceProvider;
   private final String issuerTokenId;

   private PaymentIntentRequest(int tokenServiceProvider, String issuerTokenId) {
      this.tokenServiceProvider = tokenServiceProvider;
      this.issuerTokenId = issuerTokenId;
   }

   @Override
   public int describeContents() {
      // 0 declares that the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Changing this order means changing createFromParcel too, or the fields are read back
      // wrong.
      dest.writeInt(tokenServiceProvider);
      dest.writeString(issuerTokenId);
   }

   public static final Creator<PaymentIntentRequest> CREATOR = new Creator<PaymentIntentRequest>() {
      @Override
      public PaymentIntentRequest createFromParcel(Parcel in) {
         return new PaymentIntentRequest(in.readInt(), in.readString());
      }

      @Override
      public PaymentIntentRequest[] newArray(int size) {
         return new PaymentIntentRequest[size];
      }
   };

   public static final class Builder {
      /**
       * Setters that are never called leave the provider at 0 and the id null, and build() passes
       * both on unchecked.
       */
      private int tokenServiceProvider;
      private String issuerTokenId;

      public Builder setTokenServiceProvider(int tokenServiceProvider) {
         this.tokenServiceProvider = tokenServiceProvider;
         return this;
      }

      public Builder setIssuerTokenId(String issuerTokenId) {
         this.issuerTokenId = issuerTokenId;
         return this;
      }

      public PaymentIntentRequest build() {
         return new PaymentIntentRequest(tokenServiceProvider, issuerTokenId);
      }
   }
}
