/*
 * Collects the data for a card order in one mutable object that acts as ClientForm, PhoneForm,
 * DeliveryForm and DetailsHolder at once, and can be carried in an Android Parcel. The interface
 * members read and write the form's own fields, often under different names, so a change made
 * through one interface is seen through the others. The as* methods hand out this same instance
 * typed as one interface, and the apply* methods pass such a view to the matching helper.
 * writeToParcel and the Parcel constructor share one field order that must be kept in step.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains all needed data to order a card.
 */
data class OrderCardApplicationForm(
    val orderCardType: CardType,
    val ammCard: AmmCard,
    var ammClientInfo: ClientInfo? = null,
    var orderType: OrderType? = null,
    var mainAcctKey: Long? = null,
    var mainAcctNo: String? = null,
    var mainCcy: String? = null,
    var deliveryPhone: PhoneInfo? = null,
    var nameOnCard: String? = null,
    private var cityPlace: DeliveryPlace? = null,
    private var districtPlace: DeliveryPlace? = null,
    private var branchPlace: DeliveryPlace? = null,
    private var csFlag: Boolean? = null,
    private var csDistrictPlace: DeliveryPlace? = null,
    var csAddress: String? = null,
    var csFeeAmount: FeeAmount? = null,
    private var insurance: InsuranceType? = null,
    private var isUrgency: Boolean? = null,
) : ClientForm,
    PhoneForm,
    DeliveryForm,
    DetailsHolder,
    Parcelable {

    /**
     * Reports orderType, the same field that setRecipientInfo assigns.
     */
    override fun getRecipient(): OrderType? = orderType
    /**
     * Backed by ammClientInfo, which is also a public property, so both names read and write one
     * value.
     */
    override var clientInfo: ClientInfo?
        get() = ammClientInfo
        set(obj) {
            ammClientInfo = obj
        }

    override fun setRecipientInfo(obj: OrderType?) {
        orderType = obj
    }

    /**
     * Stores the given id in mainAcctKey, since the form has no separate order-id field.
     */
    override fun setOrderId(obj: Long?) {
        mainAcctKey = obj
    }

    /**
     * Writes into mainCcy, so text passed here is what the parcel later carries in the mainCcy
     * slot.
     */
    override fun setComment(obj: String?) {
        mainCcy = obj
    }

    /**
     * This String overload fills mainAcctNo, while the PhoneInfo overload below fills
     * deliveryPhone. Which one runs depends on the argument's static type.
     */
    override fun setPhone(obj: String?) {
        mainAcctNo = obj
    }

    override fun setPhone(obj: PhoneInfo?) {
        deliveryPhone = obj
    }

    /**
     * Stores into nameOnCard.
     */
    override fun setContactValue(obj: String?) {
        nameOnCard = obj
    }

    /**
     * The four DeliveryPlace properties each map to a different private field: pickupPlace to
     * districtPlace, deliveryPlace to branchPlace, defaultPlace to csDistrictPlace and targetPlace
     * to cityPlace.
     */
    override var pickupPlace: DeliveryPlace?
        get() = districtPlace
        set(obj) {
            districtPlace = obj
        }

    override var deliveryPlace: DeliveryPlace?
        get() = branchPlace
        set(obj) {
            branchPlace = obj
        }

    override var defaultPlace: DeliveryPlace?
        get() = csDistrictPlace
        set(obj) {
            csDistrictPlace = obj
        }

    override var targetPlace: DeliveryPlace?
        get() = cityPlace
        set(obj) {
            cityPlace = obj
        }

    /**
     * Stores into csFeeAmount, which is also public.
     */
    override fun setFee(obj: FeeAmount?) {
        csFeeAmount = obj
    }

    /**
     * Stores into csAddress.
     */
    override fun setDistrictName(obj: String?) {
        csAddress = obj
    }

    /**
     * Backed by csFlag. Null means the value was never set, and the parcel keeps null apart from
     * false.
     */
    override var urgencyAllowed: Boolean?
        get() = csFlag
        set(obj) {
            csFlag = obj
        }

    /**
     * Backed by the private isUrgency field, not by csFlag.
     */
    override var canChangeRoute: Boolean?
        get() = isUrgency
        set(obj) {
            isUrgency = obj
        }

    /**
     * Exposes the private insurance field as the DetailsHolder details.
     */
    override var details: InsuranceType?
        get() = insurance
        set(obj) {
            insurance = obj
        }

    /**
     * Returns this same object, so changes made through the returned view change this form.
     */
    fun asAddressDetails(): DeliveryForm = this

    fun asClientForm(): ClientForm = this

    fun asPhoneForm(): PhoneForm = this

    fun asDeliveryForm(): DeliveryForm = this

    fun asDetailsHolder(): DetailsHolder = this

    /**
     * Calls the DeliveryForm helper's reset with the given form; applyDeliveryDetails below makes
     * the same call.
     */
    fun applyAddressDetails(details: DeliveryForm) {
        with(DeliveryForm.DeliveryFormHelper) { reset(details) }
    }

    fun applyCardDetails(details: ClientForm) {
        with(ClientForm.ClientFormHelper) { reset(details) }
    }

    fun applyContactDetails(details: PhoneForm) {
        with(PhoneForm.PhoneFormHelper) { reset(details) }
    }

    fun applyDeliveryDetails(details: DeliveryForm) {
        with(DeliveryForm.DeliveryFormHelper) { reset(details) }
    }

    /**
     * Unlike the other apply methods, this passes both this form and the given holder to the
     * defaults object.
     */
    fun applyCsDetails(details: DetailsHolder) {
        DetailsHolder.DetailsHolderDefaults.resetDetails(this, details)
    }

    // Re-applies every form section from this form itself.
    fun applyAllDetails() {
        // Each as* call returns this, so every helper receives this form. The DeliveryForm helper
        // runs twice, at the first and fourth steps.
        applyAddressDetails(asAddressDetails())
        applyContactDetails(asPhoneForm())
        applyCardDetails(asClientForm())
        applyDeliveryDetails(asDeliveryForm())
        applyCsDetails(asDetailsHolder())
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. The first string must be a
     * CardType constant name: a null string fails the !! check, and an unknown name makes valueOf
     * throw. ammCard is read with no flag because it is non-null.
     */
    constructor(parcel: Parcel) : this(
        CardType.valueOf(parcel.readString()!!),
        AmmCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            ClientInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            OrderType.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            PhoneInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            DeliveryPlace.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            DeliveryPlace.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            DeliveryPlace.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // A nullable Boolean takes two ints: the presence flag already read, then 1 for true
            // or 0 for false.
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            DeliveryPlace.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            FeeAmount.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            InsuranceType.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    ) {
    }

    /**
     * Returns 0, declaring no file descriptors in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nullable field that is not a String gets a leading int: 0 for null, or 1 followed by
     * its data. Strings go straight to writeString. Example: csFlag = false writes 1 then 0, while
     * csFlag = null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCardType.name)
        // Written without a presence flag, since ammCard cannot be null.
        ammCard.writeToParcel(parcel, flags)
        val ammClientInfo: ClientInfo? = ammClientInfo
        if (ammClientInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ammClientInfo.writeToParcel(parcel, flags)
        }
        val orderType: OrderType? = orderType
        if (orderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderType.writeToParcel(parcel, flags)
        }
        val mainAcctKey: Long? = mainAcctKey
        if (mainAcctKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(mainAcctKey)
        }
        parcel.writeString(mainAcctNo)
        parcel.writeString(mainCcy)
        val deliveryPhone: PhoneInfo? = deliveryPhone
        if (deliveryPhone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryPhone.writeToParcel(parcel, flags)
        }
        parcel.writeString(nameOnCard)
        val cityPlace: DeliveryPlace? = cityPlace
        if (cityPlace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cityPlace.writeToParcel(parcel, flags)
        }
        val districtPlace: DeliveryPlace? = districtPlace
        if (districtPlace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            districtPlace.writeToParcel(parcel, flags)
        }
        val branchPlace: DeliveryPlace? = branchPlace
        if (branchPlace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branchPlace.writeToParcel(parcel, flags)
        }
        val csFlag: Boolean? = csFlag
        if (csFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (csFlag) 1 else 0)
        }
        val csDistrictPlace: DeliveryPlace? = csDistrictPlace
        if (csDistrictPlace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            csDistrictPlace.writeToParcel(parcel, flags)
        }
        parcel.writeString(csAddress)
        val csFeeAmount: FeeAmount? = csFeeAmount
        if (csFeeAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            csFeeAmount.writeToParcel(parcel, flags)
        }
        val insurance: InsuranceType? = insurance
        if (insurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            insurance.writeToParcel(parcel, flags)
        }
        val isUrgency: Boolean? = isUrgency
        if (isUrgency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUrgency) 1 else 0)
        }
    }

    /**
     * createFromParcel defers to the Parcel constructor, and newArray returns an array of nulls of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OrderCardApplicationForm> {
        override fun createFromParcel(parcel: Parcel): OrderCardApplicationForm {
            return OrderCardApplicationForm(parcel)
        }

        override fun newArray(size: Int): Array<OrderCardApplicationForm?> {
            return arrayOfNulls(size)
        }
    }
}
