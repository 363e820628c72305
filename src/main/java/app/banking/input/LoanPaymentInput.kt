/*
 * Builds the GraphQL input for a loan payment from loan and account keys, currency, amount and
 * payment type, each optional and absent by default. Its marshaller writes only defined fields.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.math.BigDecimal

data class LoanPaymentInput(
  val loanKey: Input<Long?> = Input.absent(),
  val acctKey: Input<Long?> = Input.absent(),
  val ccy: Input<String?> = Input.absent(),
  val amount: Input<BigDecimal?> = Input.absent(),
  val paymentType: Input<PaymentType?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (loanKey.defined) {
      // Long keys go through the LONGGRAPHTYPE custom scalar rather than writeInt.
      writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey.value)
    }
    if (acctKey.defined) {
      writer.writeCustom("acctKey", GraphType.LONGGRAPHTYPE, acctKey.value)
    }
    if (ccy.defined) {
      writer.writeString("ccy", ccy.value)
    }
    if (amount.defined) {
      // The BigDecimal amount is written through the DECIMAL custom scalar, so its wire form
      // depends on the adapter registered for that type.
      writer.writeCustom("amount", GraphType.DECIMAL, amount.value)
    }
    if (paymentType.defined) {
      // The enum goes out as its raw string; a defined null type writes null.
      writer.writeString("paymentType", paymentType.value?.rawValue)
    }
  }
}
