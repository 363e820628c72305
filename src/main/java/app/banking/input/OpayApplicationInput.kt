package app.banking.input

import a3.f_2
import a3.g_2
import java.math.BigDecimal
import y2.l_2
import y2.m_2

/**
 * Every field defaults to l_2.c.a(), and only fields whose b flag is set are written, so untouched
 * fields are left out of the output.
 */
data class OpayApplicationInput(
    val firstName: l_2<String> = l_2.c.a(),
    val lastName: l_2<String> = l_2.c.a(),
    val phoneNumber: l_2<String> = l_2.c.a(),
    val emailAddress: l_2<String> = l_2.c.a(),
    val webPageUrl: l_2<String> = l_2.c.a(),
    val accountKey: l_2<Long> = l_2.c.a(),
    val accountNumber: l_2<String> = l_2.c.a(),
    val comment: l_2<String> = l_2.c.a(),
    val brandName: l_2<String> = l_2.c.a(),
    val brandNameInt: l_2<String> = l_2.c.a(),
    val segmentName: l_2<String> = l_2.c.a(),
    val segmentValue: l_2<String> = l_2.c.a(),
    val mcc: l_2<String> = l_2.c.a(),
    val gcDeviceType: l_2<String> = l_2.c.a(),
    val mobileFlag: l_2<Boolean> = l_2.c.a(),
    val merchantId: l_2<BigDecimal> = l_2.c.a(),
    val terminalCount: l_2<Int> = l_2.c.a(),
    val city: l_2<String> = l_2.c.a(),
) : m_2 {
    override fun marshaller(): f_2 = object : f_2 {
        override fun marshal(writer: g_2) {
            if (firstName.b) writer.a("firstName", firstName.a)
            if (lastName.b) writer.a("lastName", lastName.a)
            if (phoneNumber.b) writer.a("phoneNumber", phoneNumber.a)
            if (emailAddress.b) writer.a("emailAddress", emailAddress.a)
            if (webPageUrl.b) writer.a("webPageUrl", webPageUrl.a)
            // Long and BigDecimal values go through writer.c with an explicit GraphType, unlike
            // strings, which use writer.a.
            if (accountKey.b) writer.c("accountKey", GraphType.LONGGRAPHTYPE, accountKey.a)
            if (accountNumber.b) writer.a("accountNumber", accountNumber.a)
            if (comment.b) writer.a("comment", comment.a)
            if (brandName.b) writer.a("brandName", brandName.a)
            if (brandNameInt.b) writer.a("brandNameInt", brandNameInt.a)
            if (segmentName.b) writer.a("segmentName", segmentName.a)
            if (segmentValue.b) writer.a("segmentValue", segmentValue.a)
            if (mcc.b) writer.a("mcc", mcc.a)
            if (gcDeviceType.b) writer.a("gcDeviceType", gcDeviceType.a)
            // Booleans use writer.g and Int uses writer.b, so changing a field's type means
            // changing the writer call too.
            if (mobileFlag.b) writer.g("mobileFlag", mobileFlag.a)
            if (merchantId.b) writer.c("merchantId", GraphType.DECIMAL, merchantId.a)
            if (terminalCount.b) writer.b("terminalCount", terminalCount.a)
            if (city.b) writer.a("city", city.a)
        }
    }
}
