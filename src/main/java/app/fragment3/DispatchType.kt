/*
 * Maps the dispatchType GraphQL fragment between an Apollo response and an immutable DispatchType
 * value. The companion's fields array drives both directions. invoke reads each entry by its index
 * to build the object, and marshaller writes the properties back against the same indices, so the
 * array, both methods and FRAGMENT_DEFINITION must change together. Only __typename is required
 * and the other five fields may be null. maxAmount travels as a DECIMAL custom scalar and is held
 * as BigDecimal.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import java.math.BigDecimal

/**
 * GraphQL fragment `dispatchType` on type `DispatchType`.
 */
public data class DispatchType(
  public val __typename: String,
  public val dispatchTypeKey: String?,
  public val dispatchTypeName: String?,
  public val maxAmount: BigDecimal?,
  public val dispatchTypeInfoText: String?,
  public val dispatchTypeDescription: String?
) {
  /**
   * The getter builds a new marshaller on every access, and it writes the six values in the same
   * order as fields.
   */
  public val marshaller: ResponseFieldMarshaller
    get() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], dispatchTypeKey)
      writer.writeString(fields[2], dispatchTypeName)
      // maxAmount is a custom DECIMAL scalar, so it needs the cast to CustomTypeField and the typed writer
      // call instead of the plain string one.
      writer.writeCustom(fields[3] as ResponseField.CustomTypeField, maxAmount)
      writer.writeString(fields[4], dispatchTypeInfoText)
      writer.writeString(fields[5], dispatchTypeDescription)
    }

  public companion object {
    /**
     * Index order here drives both invoke and marshaller. The fourth argument of forString and
     * forCustomType marks whether a field may be null, and it is false only for __typename.
     */
    public val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("dispatchTypeKey", "dispatchTypeKey", null, true, null),
      ResponseField.forString("dispatchTypeName", "dispatchTypeName", null, true, null),
      ResponseField.forCustomType("maxAmount", "maxAmount", null, true, GraphType.DECIMAL, null),
      ResponseField.forString("dispatchTypeInfoText", "dispatchTypeInfoText", null, true, null),
      ResponseField.forString("dispatchTypeDescription", "dispatchTypeDescription",
          null, true, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment dispatchType on DispatchType {
        |  __typename
        |  dispatchTypeKey
        |  dispatchTypeName
        |  maxAmount
        |  dispatchTypeInfoText
        |  dispatchTypeDescription
        |}
        """.trimMargin()

    public operator fun invoke(reader: ResponseReader): DispatchType {
      // The !! throws if the response lacks __typename, which matches its non-optional entry at
      // index 0.
      val __typename = reader.readString(fields[0])!!
      val dispatchTypeKey = reader.readString(fields[1])
      val dispatchTypeName = reader.readString(fields[2])
      val maxAmount = reader.readCustomType<BigDecimal>(fields[3] as ResponseField.CustomTypeField)
      val dispatchTypeInfoText = reader.readString(fields[4])
      val dispatchTypeDescription = reader.readString(fields[5])
      return DispatchType(
        __typename = __typename,
        dispatchTypeKey = dispatchTypeKey,
        dispatchTypeName = dispatchTypeName,
        maxAmount = maxAmount,
        dispatchTypeInfoText = dispatchTypeInfoText,
        dispatchTypeDescription = dispatchTypeDescription
      )
    }
  }
}
