/*
 * Builds the optional purpose fields of a GraphQL input; both default to absent, so a bare
 * PurposeInput() writes no fields at all.
 */
package app.loan6

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.math.BigDecimal
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input

data class PurposeInput(
  val purposeCode: Input<String> = Input.absent(),
  val purposeAmount: Input<BigDecimal> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (purposeCode.defined) {
      writer.writeString("purposeCode", purposeCode.value)
    }
    if (purposeAmount.defined) {
      // The amount goes through the DECIMAL scalar adapter, like the other BigDecimal amounts
      // here.
      writer.writeCustom("purposeAmount", CustomScalar.DECIMAL, purposeAmount.value)
    }
  }
}
