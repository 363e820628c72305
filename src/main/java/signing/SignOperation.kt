/*
 * Models a signing step in one of two forms. An ScaOperation carries what a verification for a
 * ScaService needs, and a ConfirmOperation carries resulting data. Each variant is Parcelable
 * through its own CREATOR, and both depend on ParcelValueHelper.writeAnyValue and readAnyValue
 * being used as a matched pair for their untyped contents.
 */
package signing

import android.os.Parcel
import android.os.Parcelable
import app.common.ParcelValueHelper
import java.util.HashMap
import sca.verification.ScaVerificationDialogFragment

sealed class SignOperation<out R> : Parcelable {

    data class ScaOperation<out R>(
        val scaService: ScaService,
        val operationData: HashMap<String, Any>,
        val digipassType: ScaVerificationDialogFragment.DigipassType,
        val enableOperationDataFragmentation: Boolean
    ) :
        SignOperation<R>() {

        override fun describeContents(): Int = 0

        /**
         * The write order is enum name, operation data map, digipassType and then the
         * fragmentation flag as an int. createFromParcel reads in the same order, so the two must
         * always change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(scaService.name)
            ParcelValueHelper.writeAnyValue(operationData, parcel, flags = flags)
            writeParcelable(digipassType, flags)
            writeInt(if (enableOperationDataFragmentation) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ScaOperation<*>> {
            /**
             * The type argument R is not written to the parcel, so a restored operation is built
             * as ScaOperation<Any>. operationData is cast unchecked to HashMap<String, Any>, and
             * digipassType is read with this class's loader and then cast.
             */
            override fun createFromParcel(parcel: Parcel): ScaOperation<*> = with(parcel) {
                ScaOperation<Any>(
                    scaService = ScaService.valueOf(readString()!!),
                    operationData = ParcelValueHelper.readAnyValue(parcel) as HashMap<String, Any>,
                    digipassType = readParcelable<Parcelable>(ScaOperation::class.java.classLoader) as ScaVerificationDialogFragment.DigipassType,
                    enableOperationDataFragmentation = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ScaOperation<*>?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the data of a completed operation. Only data is parcelled, so the whole parcel body is
     * whatever writeAnyValue emits for it, and reading needs no other field.
     */
    internal data class ConfirmOperation<out R>(
        val data: R
    ) : SignOperation<R>() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelValueHelper.writeAnyValue(data, parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<ConfirmOperation<*>> {
            override fun createFromParcel(parcel: Parcel): ConfirmOperation<*> {
                return ConfirmOperation(ParcelValueHelper.readAnyValue(parcel))
            }

            override fun newArray(size: Int): Array<ConfirmOperation<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
