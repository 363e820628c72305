/*
 * Carries one row of signing data as an Apollo input object with eighteen optional fields and
 * turns it into request input through marshaller(). The marshaller walks the fields in declaration
 * order. For each field whose Input is defined, it writes the value under a key spelled exactly
 * like the property. The two Long fields go through the custom-scalar path. The other sixteen are
 * plain strings, amount included, so any number formatting is left to whoever builds the instance.
 */
package app.banking.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

/**
 * Every field defaults to Input.absent(), which leaves it out of the written output unless explicitly
 * set.
 */
data class SignRowItem(
    val id: Input<Long?> = Input.absent(),
    val referenceKey: Input<Long?> = Input.absent(),
    val subProductCode: Input<String?> = Input.absent(),
    val rule: Input<String?> = Input.absent(),
    val operator: Input<String?> = Input.absent(),
    val signLevel: Input<String?> = Input.absent(),
    val itemType: Input<String?> = Input.absent(),
    val amount: Input<String?> = Input.absent(),
    val benefAcctNo: Input<String?> = Input.absent(),
    val benefAcctBic: Input<String?> = Input.absent(),
    val senderAcctNo: Input<String?> = Input.absent(),
    val senderAcctType: Input<String?> = Input.absent(),
    val docStatus: Input<String?> = Input.absent(),
    val currency: Input<String?> = Input.absent(),
    val billPaymentCategoryName: Input<String?> = Input.absent(),
    val billPaymentServiceName: Input<String?> = Input.absent(),
    val beneficiaryInn: Input<String?> = Input.absent(),
    val nomination: Input<String?> = Input.absent()
) : InputType {
    /**
     * A new anonymous marshaller is built on each call and reads the data class's properties only
     * when marshal runs. Inside it, this@SignRowItem is needed to reach the outer instance rather
     * than the marshaller object.
     */
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Only inputs flagged as defined are written.
            if (this@SignRowItem.id.defined) {
                // id is a Long, so it is written with writeCustom tagged GraphType.LONGGRAPHTYPE,
                // and the writer encodes it with the scalar adapter registered for that type; a
                // defined null id is passed through as null.
                writer.writeCustom("id", GraphType.LONGGRAPHTYPE, this@SignRowItem.id.value)
            }
            if (this@SignRowItem.referenceKey.defined) {
                // referenceKey follows the same custom Long path as id.
                writer.writeCustom("referenceKey", GraphType.LONGGRAPHTYPE, this@SignRowItem.referenceKey.value)
            }
            if (this@SignRowItem.subProductCode.defined) {
                writer.writeString("subProductCode", this@SignRowItem.subProductCode.value)
            }
            if (this@SignRowItem.rule.defined) {
                writer.writeString("rule", this@SignRowItem.rule.value)
            }
            if (this@SignRowItem.operator.defined) {
                writer.writeString("operator", this@SignRowItem.operator.value)
            }
            if (this@SignRowItem.signLevel.defined) {
                writer.writeString("signLevel", this@SignRowItem.signLevel.value)
            }
            if (this@SignRowItem.itemType.defined) {
                writer.writeString("itemType", this@SignRowItem.itemType.value)
            }
            if (this@SignRowItem.amount.defined) {
                // amount is a String, not a number, so a value such as "150.00" is sent exactly as
                // given, with no parsing or rounding here.
                writer.writeString("amount", this@SignRowItem.amount.value)
            }
            if (this@SignRowItem.benefAcctNo.defined) {
                writer.writeString("benefAcctNo", this@SignRowItem.benefAcctNo.value)
            }
            if (this@SignRowItem.benefAcctBic.defined) {
                writer.writeString("benefAcctBic", this@SignRowItem.benefAcctBic.value)
            }
            if (this@SignRowItem.senderAcctNo.defined) {
                writer.writeString("senderAcctNo", this@SignRowItem.senderAcctNo.value)
            }
            if (this@SignRowItem.senderAcctType.defined) {
                writer.writeString("senderAcctType", this@SignRowItem.senderAcctType.value)
            }
            if (this@SignRowItem.docStatus.defined) {
                writer.writeString("docStatus", this@SignRowItem.docStatus.value)
            }
            if (this@SignRowItem.currency.defined) {
                writer.writeString("currency", this@SignRowItem.currency.value)
            }
            if (this@SignRowItem.billPaymentCategoryName.defined) {
                writer.writeString("billPaymentCategoryName", this@SignRowItem.billPaymentCategoryName.value)
            }
            if (this@SignRowItem.billPaymentServiceName.defined) {
                writer.writeString("billPaymentServiceName", this@SignRowItem.billPaymentServiceName.value)
            }
            if (this@SignRowItem.beneficiaryInn.defined) {
                writer.writeString("beneficiaryInn", this@SignRowItem.beneficiaryInn.value)
            }
            if (this@SignRowItem.nomination.defined) {
                // nomination is the last key written. A new field needs both a constructor
                // property and a matching defined-check block here, or it is never sent.
                writer.writeString("nomination", this@SignRowItem.nomination.value)
            }
        }
    }
}
