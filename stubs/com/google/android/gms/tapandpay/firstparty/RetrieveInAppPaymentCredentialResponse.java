// Stand-in for com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse
// from play-services-tapandpay, which the registry does not serve: the Parcelable answer of the
// wallet service to an in-app payment credential request, kept as the raw credential bytes.
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

public final class RetrieveInAppPaymentCredentialResponse implements Parcelable {
    private final byte[] credential;

    private RetrieveInAppPaymentCredentialResponse(byte[] credential) {
        this.credential = credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(credential);
    }

    public static final Creator<RetrieveInAppPaymentCredentialResponse> CREATOR =
            new Creator<RetrieveInAppPaymentCredentialResponse>() {
                @Override
                public RetrieveInAppPaymentCredentialResponse createFromParcel(Parcel in) {
                    return new RetrieveInAppPaymentCredentialResponse(in.createByteArray());
                }

                @Override
                public RetrieveInAppPaymentCredentialResponse[] newArray(int size) {
                    return new RetrieveInAppPaymentCredentialResponse[size];
                }
            };
}
