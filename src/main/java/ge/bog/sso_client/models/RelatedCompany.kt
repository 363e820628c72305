/*
 * Describes a related client company with optional strong-auth settings, writes it to a Parcel
 * field by field, and decodes its Base64 icon into a Bitmap on demand. The nullable Boolean and
 * enum fields are written with an int presence flag ahead of the value so the creator can restore
 * null. The creator must read fields in exactly the order they are written.
 */
package ge.bog.sso_client.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.lang.ref.SoftReference
import sso.type.StrongAuthMethod

data class RelatedCompany(
    val clientKey: String? = null,
    val clientName: String? = null,
    val clientIcon: String? = null,
    val isStrongAuthRequired: Boolean? = null,
    val strongAuthMethod: StrongAuthMethod? = null,
): Parcelable {
    // Decoded icon, kept only softly so it can be reclaimed under memory pressure
    @Transient
    private var cachedBitmap: SoftReference<Bitmap?>? = null

    /**
     * Decodes only on the first access that finds no cache. clientIcon must be non-null or the !!
     * throws, and Base64.decode throws on malformed input. If the bytes are not an image,
     * decodeByteArray yields null and the getter returns null.
     */
    val clientIconBitmap: Bitmap?
        get() {
            if (cachedBitmap == null) {
                val decodedString = Base64.decode(clientIcon!!, Base64.DEFAULT)
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                cachedBitmap = SoftReference(decodedByte)
            }
            return cachedBitmap?.get()
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(clientKey)
            writeString(clientName)
            writeString(clientIcon)

            // Example: true is written as 1,1, false as 1,0, and null as a single 0.
            if (isStrongAuthRequired != null) {
                writeInt(1)
                writeInt(if (isStrongAuthRequired) 1 else 0)
            } else {
                writeInt(0)
            }

            // The enum is stored by its name. valueOf in the creator throws if the name is
            // unknown, so renaming a StrongAuthMethod constant breaks reading parcels written
            // before the rename.
            if (strongAuthMethod != null) {
                writeInt(1)
                writeString(strongAuthMethod.name)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RelatedCompany> {
        override fun createFromParcel(parcel: Parcel): RelatedCompany {
            return RelatedCompany(
                clientKey = parcel.readString(),
                clientName = parcel.readString(),
                clientIcon = parcel.readString(),
                isStrongAuthRequired = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                strongAuthMethod = if (parcel.readInt() == 0) {
                    null
                } else {
                    StrongAuthMethod.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<RelatedCompany?> = arrayOfNulls(size)
    }
}
