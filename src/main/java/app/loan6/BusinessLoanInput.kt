/*
 * Carries one business loan request and writes it as GraphQL input variables, with amount sent
 * through the DECIMAL custom scalar.
 */
package app.loan6

import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import java.math.BigDecimal
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input as OptionalInput

data class BusinessLoanInput(
  val loanType: String,
  val currency: OptionalInput<String>,
  val amount: BigDecimal,
  val term: Int,
  val revenueId: String,
  val profitId: String
) : InputType {
  override fun marshaller(): VariablesMarshaller = VariablesMarshaller { writer ->
    writer.writeString("loanType", loanType)
    // Only a defined currency is written; an absent one omits the key, while a defined null value
    // is still written.
    if (currency.defined) {
      writer.writeString("currency", currency.value)
    }
    writer.writeCustom("amount", CustomScalar.DECIMAL, amount)
    writer.writeInt("term", term)
    writer.writeString("revenueId", revenueId)
    writer.writeString("profitId", profitId)
  }
}
