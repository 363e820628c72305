/*
 * Builds the "activateCard" GraphQL mutation for the Apollo runtime. It sends three variables and
 * turns the JSON reply into nested data classes. The request body is built by
 * OperationRequestBodyComposer, which reads the variables from variableValues. Every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and walks down
 * through Data, BusinessCardsMutation, ActivateCard and Fragments. Each class's map and
 * createMarshaller index its own FIELDS array by position, so entry order and reader calls must
 * stay in step.
 */
package app.cards.activation

import app.banking.input.ScaConfirmationModel
import app.fragment3.CardOperationResult
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * The three constructor values are the only state that varies between instances, and equals,
 * hashCode and toString are all built from them.
 */
class ActivateCardMutation(
  val pan2: String,
  val cardLast4: String,
  val scaConfirmation: ScaConfirmationModel
) : Mutation<ActivateCardMutation.Data, ActivateCardMutation.Data, Operation.Variables> {
  /**
   * Composes with autoPersistQueries false, the full query document included, and the default
   * scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    // Each name written here must match a variable declared in QUERY_DOCUMENT. scaConfirmation is
    // written as a nested input object through its own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("pan2", pan2)
          writer.writeString("cardLast4", cardLast4)
          writer.writeObject("scaConfirmation", scaConfirmation.marshaller())
        }

    // LinkedHashMap keeps insertion order, so the map iterates pan2, cardLast4, scaConfirmation.
    // scaConfirmation is stored as the model object itself, not in marshalled form.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["pan2"] = this@ActivateCardMutation.pan2
      this["cardLast4"] = this@ActivateCardMutation.cardLast4
      this["scaConfirmation"] = this@ActivateCardMutation.scaConfirmation
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }


  @Throws(java.io.IOException::class)

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ActivateCardMutation.Data> =

      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual parsing.
   */
  @Throws(java.io.IOException::class)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ActivateCardMutation.Data> =

      parse(okio.Buffer().write(byteString), scalarTypeAdapters)


  /**
   * Same as the two-argument form, with ScalarTypeAdapters.DEFAULT filled in.
   */
  @Throws(java.io.IOException::class)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ActivateCardMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Throws(java.io.IOException::class)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ActivateCardMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parser calls this mapper for the top-level "data" object, and it hands straight off to
   * Data.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data =
        Data.map(responseReader)
  }

  override fun variables(): Operation.Variables = variableValues

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped type, so it is passed through unchanged, including null.
   */
  override fun wrapData(
    data: Data?
  ): Data? = data

  /**
   * Only the three variables are compared, so two instances built with equal inputs are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivateCardMutation) return false
    if (pan2 != other.pan2) return false
    if (cardLast4 != other.cardLast4) return false
    if (scaConfirmation != other.scaConfirmation) return false
    return true
  }

  /**
   * Combines the same three fields as equals with the usual multiplier 31, which keeps hashCode
   * consistent with equality.
   */
  override fun hashCode(): Int {
    var result = pan2.hashCode()
    result = 31 * result + cardLast4.hashCode()
    result = 31 * result + scaConfirmation.hashCode()
    return result
  }

  /**
   * A constant that is returned unchanged for every instance, whatever the variables are.
   */
  override fun operationId(): String =
      "87b79655c313609e8cd858cf270a1ab0e721143d87438117a3e20e0e0c2c4abc"

  /**
   * Prints every variable value verbatim, including pan2 and scaConfirmation.
   */
  override fun toString(): String =
      "ActivateCardMutation(pan2=$pan2, cardLast4=$cardLast4, scaConfirmation=$scaConfirmation)"

  /**
   * Root of the response. businessCardsMutation is declared nullable in FIELDS, so a null or
   * missing value is kept as null, and the marshaller then writes null.
   */
  data class Data(
    val businessCardsMutation: BusinessCardsMutation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], businessCardsMutation?.createMarshaller())
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("businessCardsMutation", "businessCardsMutation", null, true,
          null)
          )

      /**
       * readObject only calls the lambda for a non-null JSON object, so null input gives
       * Data(null).
       */
      fun map(reader: ResponseReader): Data = reader.run {
        Data(
            businessCardsMutation = readObject<BusinessCardsMutation>(FIELDS[0]) {
          BusinessCardsMutation.map(it)
        }
        )
      }
    }
  }

  /**
   * Middle level of the reply. It carries a mandatory __typename and an optional activateCard
   * result.
   */
  data class BusinessCardsMutation(
    val __typename: String,
    val activateCard: ActivateCard?
  ) {
    fun createMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], activateCard?.createMarshaller())
      }
    }

    companion object {
      /**
       * The arguments of activateCard are given as Variable references by name, which ties this
       * field to the operation's variables rather than to inline values.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("activateCard", "activateCard", mapOf<String,
            Any>("pan2" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pan2"),
          "cardLast4" to mapOf<String, Any>("kind" to "Variable", "variableName" to "cardLast4"),
          "scaConfirmation" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "scaConfirmation")), true, null)
          )

      /**
       * FIELDS marks __typename as non-null, and the !! throws a NullPointerException if the
       * server omits it.
       */
      fun map(reader: ResponseReader): BusinessCardsMutation = reader.run {
        BusinessCardsMutation(
            __typename = readString(FIELDS[0])!!,
            activateCard = readObject<ActivateCard>(FIELDS[1]) {
          ActivateCard.map(it)
        }
        )
      }
    }
  }

  /**
   * Holds the result type name together with the fields of the CardOperationResult fragment.
   */
  data class ActivateCard(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun createMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The fragment's marshaller writes into the same writer, so its fields land in this object
        // rather than in a nested one.
        fragments.createMarshaller().marshal(writer)
      }
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Fragments.map receives this same reader, so the fragment fields are read from the
       * activateCard object itself.
       */
      fun map(reader: ResponseReader): ActivateCard = reader.run {
        ActivateCard(
            __typename = readString(FIELDS[0])!!,
            fragments = Fragments.Companion.map(
                this)
        )
      }
    }

    data class Fragments(
      val cardOperationResult: CardOperationResult
    ) {
      fun createMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(cardOperationResult.marshaller())
        }
      }

      companion object {
        /**
         * forFragment on __typename lets the reader decide from the type name whether the fragment
         * applies.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * readFragment returns null when the fragment does not apply, and the !! then turns that
         * case into a NullPointerException.
         */
        fun map(reader: ResponseReader): Fragments =
            reader.run {
          val cardOperationResult = readFragment<CardOperationResult>(FIELDS[0]) {
            CardOperationResult.map(it)
          }
          Fragments(
              cardOperationResult = cardOperationResult!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returned by name() and identifies the operation as "activateCard".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "activateCard"
    }

    /**
     * ${'$'} yields a literal $ inside the Kotlin raw string. trimMargin strips the leading |
     * margins, and minify then compacts the text. The fragment selects __typename, message,
     * resultCode, resultStatus and status on MutationResult.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
        |mutation activateCard(${'$'}pan2: String!, ${'$'}cardLast4: String!, ${'$'}scaConfirmation: SCAConfirmationModel!) {
        |  businessCardsMutation {
        |    __typename
        |    activateCard(pan2: ${'$'}pan2, cardLast4: ${'$'}cardLast4, scaConfirmation: ${'$'}scaConfirmation) {
        |      __typename
        |      ... CardOperationResult
        |    }
        |  }
        |}
        |fragment CardOperationResult on MutationResult {
        |  __typename
        |  message
        |  resultCode
        |  resultStatus
        |  status
        |}
        """.trimMargin())
  }
}
