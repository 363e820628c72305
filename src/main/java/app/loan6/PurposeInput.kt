package app.loan6

import graphqlinternal.VariablesMarshaller
import java.math.BigDecimal
import graphqlapi.InputType
import graphqlapi.OptionalInput

data class PurposeInput(
  val purposeCode: OptionalInput<String> = OptionalInput.absent(),
  val purposeAmount: OptionalInput<BigDecimal> = OptionalInput.absent()
) : InputType {
  /**
   * Each field is written only when present, so an all-absent input marshals to an empty object.
   */
  override fun marshaller(): VariablesMarshaller = VariablesMarshaller { writer ->
    if (purposeCode.present) {
      writer.writeString("purposeCode", purposeCode.value)
    }
    if (purposeAmount.present) {
      // Amount uses the DECIMAL scalar to keep exact precision.
      writer.writeCustom("purposeAmount", CustomScalar.DECIMAL, purposeAmount.value)
    }
  }
}
