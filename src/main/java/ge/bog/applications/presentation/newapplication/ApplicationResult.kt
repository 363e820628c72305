/*
 * Models the outcome of a new-application flow as a sealed family of Parcelable results so it can
 * be passed between Android components. The base class requires a status and a message, and
 * supplies null or empty defaults for the optional fields, which each subclass overrides only when
 * it carries them. Every subclass writes its own fields in writeToParcel and reads them back in
 * its CREATOR in exactly the same order. Adding, removing or reordering a field on one side
 * without the other shifts every later read. hasEvvaViaPage and hasSignRows read the overridden
 * values, so they give the right answer for any subtype.
 */
package ge.bog.applications.presentation.newapplication

import analytics.AnalyticsEvent
import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationResult.OperationResultStatus
import app.order.OrderCardApplicationForm
import app.base.model.EvvaViaPage
import signing.SignRow

sealed class ApplicationResult : Parcelable {

    /**
     * Written to the parcel as the enum name and restored with valueOf, so a name that no longer
     * matches a constant makes valueOf throw IllegalArgumentException on read.
     */
    abstract val operationStatus: OperationResultStatus
    abstract val operationMessage: String

    /**
     * The casts give these open properties nullable types, so subclasses that don't override them
     * report null. PosApplication also keeps the empty signRows, so its hasSignRows is false.
     */
    open val feedbackWarningMessage = null as String?
    open val feedbackInfoMessage = null as String?
    open val additionalDetails = null as List<Pair<String, String>>?
    open val appKey = null as Long?
    open val signRows = emptyList<SignRow>()
    open val evvaViaPage = null as EvvaViaPage?

    data class Default(
        override val operationStatus: OperationResultStatus,
        override val operationMessage: String,
        override val feedbackWarningMessage: String?,
        override val feedbackInfoMessage: String?,
        override val additionalDetails: List<Pair<String, String>>?,
        override val appKey: Long?,
        override val signRows: List<SignRow>,
        override val evvaViaPage: EvvaViaPage?,
        val signAnalyticsEvent: AnalyticsEvent?
    ) : ApplicationResult(), Parcelable {

        // Returns 0 because no field carries a file descriptor; the other subclasses do the same.
        override fun describeContents(): Int {
            return 0
        }

        // Parcel layout: status name, message, warning, info, a details block, an appKey block, a
        // count-prefixed signRows list, evvaViaPage, then the analytics event. createFromParcel
        // below reads them in this order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operationStatus.name)
            parcel.writeString(operationMessage)
            parcel.writeString(feedbackWarningMessage)
            parcel.writeString(feedbackInfoMessage)
            // A 0/1 presence flag comes before the list so that null can be told apart from an
            // empty list. For example, null writes [0], and listOf("a" to "b") writes [1, 1,
            // pair], with each kotlin.Pair stored as a Serializable.
            if (additionalDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(additionalDetails.size)
                additionalDetails.forEach { parcel.writeSerializable(it) }
            }
            // writeLong cannot represent null, so a 0/1 flag tells the reader whether a long
            // follows.
            if (appKey == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(appKey)
            }
            // The list is non-nullable, so only a count is written, with no presence flag, and the
            // reader uses it to know how many parcelables to read.
            parcel.writeInt(signRows.size)
            signRows.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeSerializable(evvaViaPage)
            parcel.writeParcelable(signAnalyticsEvent, flags)
        }

        // Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
        // lookup requires.
        companion object CREATOR : Parcelable.Creator<Default> {

            override fun createFromParcel(parcel: Parcel): Default {
                // The status and message are non-null in the constructor, so a null string read
                // here throws NullPointerException rather than building an invalid result.
                val operationStatus = OperationResultStatus.valueOf(parcel.readString()!!)
                val operationMessage = parcel.readString()!!
                val feedbackWarningMessage = parcel.readString()
                val feedbackInfoMessage = parcel.readString()
                // Reads the presence flag first and the size only when the flag is non-zero,
                // mirroring writeToParcel.
                val additionalDetails = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The element cast is unchecked, so a stored Pair is accepted whatever its
                    // element types, and a mismatch only fails later when an element is used as a
                    // String.
                    val size = parcel.readInt()
                    (0 until size).map { parcel.readSerializable() as Pair<String, String> }
                }
                val appKey = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                val signRows = parcel.let {
                    val count = it.readInt()
                    // The count is only a capacity hint; repeat performs the actual count reads,
                    // and the !! makes a null row throw.
                    buildList(count) {
                        repeat(count) {
                            add(parcel.readParcelable<SignRow>(Default::class.java.classLoader)!!)
                        }
                    }
                }
                // readSerializable can return null, which matches the nullable evvaViaPage
                // field.
                val evvaViaPage = parcel.readSerializable() as EvvaViaPage?
                val signAnalyticsEvent = parcel.readParcelable<AnalyticsEvent>(Default::class.java.classLoader)

                // Arguments are passed positionally in constructor order, so reordering the
                // constructor parameters would silently swap values of the same type.
                return Default(
                    operationStatus,
                    operationMessage,
                    feedbackWarningMessage,
                    feedbackInfoMessage,
                    additionalDetails,
                    appKey,
                    signRows,
                    evvaViaPage,
                    signAnalyticsEvent
                )
            }

            /**
             * Arrays hold nullable elements because Android fills them after allocation.
             */
            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only the status, the message and a nullable package string, so the base defaults
     * leave the evvaViaPage and signRows helpers false for this type.
     */
    data class PosApplication(
        override val operationStatus: OperationResultStatus,
        override val operationMessage: String,
        val playStoreAppPkg: String?
    ) : ApplicationResult(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operationStatus.name)
            parcel.writeString(operationMessage)
            parcel.writeString(playStoreAppPkg)
        }

        companion object CREATOR : Parcelable.Creator<PosApplication> {

            override fun createFromParcel(parcel: Parcel): PosApplication {
                return PosApplication(
                    OperationResultStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PosApplication?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same count-prefixed signRows encoding as Default, without the optional fields.
     */
    data class OpenAccount(
        override val operationStatus: OperationResultStatus,
        override val operationMessage: String,
        override val signRows: List<SignRow>,
    ) : ApplicationResult(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operationStatus.name)
            parcel.writeString(operationMessage)
            parcel.writeInt(signRows.size)
            signRows.forEach { parcel.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<OpenAccount> {

            override fun createFromParcel(parcel: Parcel): OpenAccount {
                return OpenAccount(
                    OperationResultStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.let {
                        val count = it.readInt()
                        buildList(count) {
                            repeat(count) {
                                add(parcel.readParcelable<SignRow>(OpenAccount::class.java.classLoader)!!)
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<OpenAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OrderCard(
        override val operationStatus: OperationResultStatus,
        override val operationMessage: String,
        override val signRows: List<SignRow>,
        val applicationForm: OrderCardApplicationForm,
    ) : ApplicationResult(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operationStatus.name)
            parcel.writeString(operationMessage)
            parcel.writeInt(signRows.size)
            signRows.forEach { parcel.writeParcelable(it, flags) }
            // The form is written inline through its own writeToParcel instead of writeParcelable,
            // so no class name is stored and the reader must call OrderCardApplicationForm.CREATOR
            // directly as the last step.
            applicationForm.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<OrderCard> {

            override fun createFromParcel(parcel: Parcel): OrderCard {
                // The reads follow the write order, and the form must come last because it takes
                // up the rest of this object's data.
                return OrderCard(
                    OperationResultStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.let {
                        val count = it.readInt()
                        buildList(count) {
                            repeat(count) {
                                add(parcel.readParcelable<SignRow>(OrderCard::class.java.classLoader)!!)
                            }
                        }
                    },
                    OrderCardApplicationForm.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OrderCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Relies on the overridden property, so only a Default built with a page returns true.
     */
    fun hasEvvaViaPage(): Boolean {
        return evvaViaPage != null
    }

    /**
     * True only when at least one row exists. PosApplication always returns false because it keeps
     * the empty default.
     */
    fun hasSignRows(): Boolean {
        return signRows.isNotEmpty()
    }
}
