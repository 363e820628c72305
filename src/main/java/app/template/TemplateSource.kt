/*
 * Describes where a new template comes from: copied from a document operation, or an existing
 * template chosen by id. Each subclass writes only its own payload to the Parcel and supplies its
 * own CREATOR for reading it back.
 */
package app.template

import android.os.Parcel
import android.os.Parcelable
import app.transaction.DocumentOperation

sealed class TemplateSource : Parcelable {
    class CopyDocumentSource(
        val copyDocumentParameters: DocumentOperation
    ) : TemplateSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            // writeParcelable records the operation's class name with its data, so reading it back
            // needs a class loader that can find that class.
            out.writeParcelable(
                copyDocumentParameters,
                flags
            )
        }

        class CopyDocumentSourceCreator :
            Parcelable.Creator<CopyDocumentSource> {
            override fun createFromParcel(parcel: Parcel): CopyDocumentSource {
                return CopyDocumentSource(
                    copyDocumentParameters = parcel.readParcelable(CopyDocumentSource::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<CopyDocumentSource?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CopyDocumentSource> =
                CopyDocumentSourceCreator()
        }
    }

    class TemplateId(
        val templateId: Long
    ) : TemplateSource() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            // Only the id is written, and TemplateIdCreator reads back exactly this one long.
            out.writeLong(templateId)
        }

        class TemplateIdCreator : Parcelable.Creator<TemplateId> {
            override fun createFromParcel(parcel: Parcel): TemplateId {
                return TemplateId(templateId = parcel.readLong())
            }

            override fun newArray(size: Int): Array<TemplateId?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TemplateId> = TemplateIdCreator()
        }
    }
}
