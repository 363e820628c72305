package paymodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card token in the wallet, as the wallet service sends it: the issuer's token id, the last
 * four digits of the card number, the card network and the token service provider.
 */
public final class TokenInfo implements Parcelable {
   private final String issuerTokenId;
   private final String fpanLastFour;
   private final int network;
   private final int tokenServiceProvider;

   private TokenInfo(String issuerTokenId, String fpanLastFour, int network, int tokenServiceProvider) {
      this.issuerTokenId = issuerTokenId;
      this.fpanLastFour = fpanLastFour;
      this.network = network;
      this.tokenServiceProvider = tokenServiceProvider;
   }

   public String getIssuerTokenId() {
      return issuerTokenId;
   }

   public String getFpanLastFour() {
      return fpanLastFour;
   }

   public int getNetwork() {
      return network;
   }

   public int getTokenServiceProvider() {
      return tokenServiceProvider;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(issuerTokenId);
      dest.writeString(fpanLastFour);
      dest.writeInt(network);
      dest.writeInt(tokenServiceProvider);
   }

   public static final Creator<TokenInfo> CREATOR = new Creator<TokenInfo>() {
      @Override
      public TokenInfo createFromParcel(Parcel in) {
         return new TokenInfo(in.readString(), in.readString(), in.readInt(), in.readInt());
      }

      @Override
      public TokenInfo[] newArray(int size) {
         return new TokenInfo[size];
      }
   };
}
