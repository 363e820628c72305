/*
 * Gathers the details of an application (personal and contact data, account, brand, segment,
 * device, merchant and terminal information) as optional Input fields and writes them out as named
 * input fields. The marshal method checks each field's defined flag in declaration order and picks
 * a writer call by the field's Kotlin type. Strings go through writeString, Long and BigDecimal go
 * through writeCustom with a GraphType constant, and Boolean and Int use their own methods. Unlike
 * the bus offer filter, the inner types here are declared non-nullable.
 */
package app.banking.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.math.BigDecimal
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

/**
 * Every field defaults to Input.absent(), and only fields whose defined flag is set are written, so untouched
 * fields are left out of the output.
 */
data class OpayApplicationInput(
    val firstName: Input<String> = Input.absent(),
    val lastName: Input<String> = Input.absent(),
    val phoneNumber: Input<String> = Input.absent(),
    val emailAddress: Input<String> = Input.absent(),
    val webPageUrl: Input<String> = Input.absent(),
    val accountKey: Input<Long> = Input.absent(),
    val accountNumber: Input<String> = Input.absent(),
    val comment: Input<String> = Input.absent(),
    val brandName: Input<String> = Input.absent(),
    val brandNameInt: Input<String> = Input.absent(),
    val segmentName: Input<String> = Input.absent(),
    val segmentValue: Input<String> = Input.absent(),
    val mcc: Input<String> = Input.absent(),
    val gcDeviceType: Input<String> = Input.absent(),
    val mobileFlag: Input<Boolean> = Input.absent(),
    val merchantId: Input<BigDecimal> = Input.absent(),
    val terminalCount: Input<Int> = Input.absent(),
    val city: Input<String> = Input.absent(),
) : InputType {
    /**
     * Inside the anonymous object, names such as firstName resolve to the outer instance's
     * properties, because the object declares no members with those names.
     */
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // The order of these checks sets the order of the written keys; for example, if only
            // firstName and city are defined, firstName is written first and city last.
            if (firstName.defined) writer.writeString("firstName", firstName.value)
            if (lastName.defined) writer.writeString("lastName", lastName.value)
            if (phoneNumber.defined) writer.writeString("phoneNumber", phoneNumber.value)
            if (emailAddress.defined) writer.writeString("emailAddress", emailAddress.value)
            if (webPageUrl.defined) writer.writeString("webPageUrl", webPageUrl.value)
            // Long and BigDecimal values go through writer.writeCustom with an explicit GraphType, unlike
            // strings, which use writer.writeString.
            if (accountKey.defined) writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey.value)
            if (accountNumber.defined) writer.writeString("accountNumber", accountNumber.value)
            if (comment.defined) writer.writeString("comment", comment.value)
            if (brandName.defined) writer.writeString("brandName", brandName.value)
            if (brandNameInt.defined) writer.writeString("brandNameInt", brandNameInt.value)
            if (segmentName.defined) writer.writeString("segmentName", segmentName.value)
            if (segmentValue.defined) writer.writeString("segmentValue", segmentValue.value)
            if (mcc.defined) writer.writeString("mcc", mcc.value)
            if (gcDeviceType.defined) writer.writeString("gcDeviceType", gcDeviceType.value)
            // Booleans use writer.writeBoolean and Int uses writer.writeInt, so changing a field's type means
            // changing the writer call too.
            if (mobileFlag.defined) writer.writeBoolean("mobileFlag", mobileFlag.value)
            // The BigDecimal is handed to writeCustom along with GraphType.DECIMAL, so the writer
            // converts it with whatever handling goes with that type.
            if (merchantId.defined) writer.writeCustom("merchantId", GraphType.DECIMAL, merchantId.value)
            // If terminalCount is defined as 3, terminalCount 3 is written; if it is left absent,
            // the key is skipped.
            if (terminalCount.defined) writer.writeInt("terminalCount", terminalCount.value)
            // A property added to the constructor also needs a matching line here, or it will
            // never be written, even when it is defined.
            if (city.defined) writer.writeString("city", city.value)
        }
    }
}
