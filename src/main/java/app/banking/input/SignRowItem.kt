package app.banking.input

import a3.f_2
import a3.g_2
import y2.l_2
import y2.m_2

/**
 * Every field defaults to l_2.c.a(), which leaves it out of the written output unless explicitly
 * set.
 */
data class SignRowItem(
    val id: l_2<Long?> = l_2.c.a(),
    val referenceKey: l_2<Long?> = l_2.c.a(),
    val subProductCode: l_2<String?> = l_2.c.a(),
    val rule: l_2<String?> = l_2.c.a(),
    val operator: l_2<String?> = l_2.c.a(),
    val signLevel: l_2<String?> = l_2.c.a(),
    val itemType: l_2<String?> = l_2.c.a(),
    val amount: l_2<String?> = l_2.c.a(),
    val benefAcctNo: l_2<String?> = l_2.c.a(),
    val benefAcctBic: l_2<String?> = l_2.c.a(),
    val senderAcctNo: l_2<String?> = l_2.c.a(),
    val senderAcctType: l_2<String?> = l_2.c.a(),
    val docStatus: l_2<String?> = l_2.c.a(),
    val currency: l_2<String?> = l_2.c.a(),
    val billPaymentCategoryName: l_2<String?> = l_2.c.a(),
    val billPaymentServiceName: l_2<String?> = l_2.c.a(),
    val beneficiaryInn: l_2<String?> = l_2.c.a(),
    val nomination: l_2<String?> = l_2.c.a()
) : m_2 {
    /**
     * Field names written here are wire keys and must match the expected input names exactly,
     * independent of the Kotlin property names.
     */
    override fun marshaller(): f_2 = object : f_2 {
        override fun marshal(writer: g_2) {
            // Only inputs flagged as defined are written.
            if (this@SignRowItem.id.b) {
                // id and referenceKey go through the custom Long graph type rather than as plain
                // strings.
                writer.c("id", GraphType.LONGGRAPHTYPE, this@SignRowItem.id.a)
            }
            if (this@SignRowItem.referenceKey.b) {
                writer.c("referenceKey", GraphType.LONGGRAPHTYPE, this@SignRowItem.referenceKey.a)
            }
            if (this@SignRowItem.subProductCode.b) {
                writer.a("subProductCode", this@SignRowItem.subProductCode.a)
            }
            if (this@SignRowItem.rule.b) {
                writer.a("rule", this@SignRowItem.rule.a)
            }
            if (this@SignRowItem.operator.b) {
                writer.a("operator", this@SignRowItem.operator.a)
            }
            if (this@SignRowItem.signLevel.b) {
                writer.a("signLevel", this@SignRowItem.signLevel.a)
            }
            if (this@SignRowItem.itemType.b) {
                writer.a("itemType", this@SignRowItem.itemType.a)
            }
            // amount is carried as a string, so no numeric formatting or rounding happens here.
            if (this@SignRowItem.amount.b) {
                writer.a("amount", this@SignRowItem.amount.a)
            }
            if (this@SignRowItem.benefAcctNo.b) {
                writer.a("benefAcctNo", this@SignRowItem.benefAcctNo.a)
            }
            if (this@SignRowItem.benefAcctBic.b) {
                writer.a("benefAcctBic", this@SignRowItem.benefAcctBic.a)
            }
            if (this@SignRowItem.senderAcctNo.b) {
                writer.a("senderAcctNo", this@SignRowItem.senderAcctNo.a)
            }
            if (this@SignRowItem.senderAcctType.b) {
                writer.a("senderAcctType", this@SignRowItem.senderAcctType.a)
            }
            if (this@SignRowItem.docStatus.b) {
                writer.a("docStatus", this@SignRowItem.docStatus.a)
            }
            if (this@SignRowItem.currency.b) {
                writer.a("currency", this@SignRowItem.currency.a)
            }
            if (this@SignRowItem.billPaymentCategoryName.b) {
                writer.a("billPaymentCategoryName", this@SignRowItem.billPaymentCategoryName.a)
            }
            if (this@SignRowItem.billPaymentServiceName.b) {
                writer.a("billPaymentServiceName", this@SignRowItem.billPaymentServiceName.a)
            }
            if (this@SignRowItem.beneficiaryInn.b) {
                writer.a("beneficiaryInn", this@SignRowItem.beneficiaryInn.a)
            }
            if (this@SignRowItem.nomination.b) {
                writer.a("nomination", this@SignRowItem.nomination.a)
            }
        }
    }
}
