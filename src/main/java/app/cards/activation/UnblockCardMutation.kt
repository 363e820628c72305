/*
 * Builds the GraphQL mutation that unblocks a card, with an optional SCA confirmation, and turns
 * the server's reply back into typed objects. The two constructor inputs feed the variables
 * object, which the request body composer serializes next to the minified query document. On the
 * way back, the parse overloads pass the bytes to Apollo's parser, which calls ResponseMapper.
 * Parsing then descends through Data, BusinessCardsMutation, UnblockCard and Fragments until it
 * reaches the CardOperationResult fragment. Each nested marshaller writes the same shape in
 * reverse, and operations and results are compared by value.
 */
package app.cards.activation

import app.banking.input.CardBlockUnblockInput
import app.banking.input.ScaConfirmationModel
import app.fragment3.CardOperationResult
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Operations are compared by their two inputs, so two mutations built from equal card and
 * confirmation inputs are equal and hash alike.
 */
public class UnblockCardMutation(
  public val card: CardBlockUnblockInput,
  public val scaConfirmation: Input<ScaConfirmationModel>,
) : Mutation<UnblockCardMutation.Data, UnblockCardMutation.Data, Operation.Variables> {
  /**
   * Delegates to the shared response parser, which reads the JSON body and builds Data through
   * this operation's responseFieldMapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<UnblockCardMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the same stream-based parser handles them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<UnblockCardMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so no custom scalar mapping applies to the response.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UnblockCardMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<UnblockCardMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text without the persisted-query flag and uses default scalar adapters,
   * the same as composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT).
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Fixed constant returned whatever the variables are, so every instance of this mutation reports
   * the same value.
   */
  public override fun operationId(): String =
      "51b83903f460cc6d04d44d064dd6ed78bd6e536f4b8d4384d9c8d520c163bf8f"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Transient keeps this anonymous object, which captures card and scaConfirmation, out of Java
   * serialization of the operation; it is created once per instance and returned by variables().
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, so callers can change it without affecting this operation.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["card"] = card
      // An absent Input leaves the key out, while a defined null stores an explicit null; for
      // example Input.absent() yields only card, but Input.fromNullable(null) yields card plus
      // scaConfirmation mapped to null.
      if (scaConfirmation.defined) {
        result["scaConfirmation"] = scaConfirmation.value
      }
      return result
    }

    // Writes the same variables as valueMap, in the same order, into the JSON variables of the
    // request body.
    public override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        public override fun marshal(writer: InputFieldWriter) {
          writer.writeObject("card", card.marshaller())
          // Follows the same absent-versus-null rule as valueMap; a defined but null value reaches
          // writeObject with a null marshaller.
          if (scaConfirmation.defined) {
            writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
          }
        }
      }
    }
  }

  public override fun variables(): Operation.Variables = variables

  /**
   * Returns a new stateless mapper on each call, and parsing starts at Data.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  /**
   * Data is both the raw and the wrapped result type, so the parsed value is returned unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Prepare the [ByteString] instance which represents the request body for current operation
   *
   *
   * @param autoPersistQueries True if Auto persisted queries enabled and server support them
   * @param withQueryDocument True if need to add [QUERY_DOCUMENT] into created
   * [ByteString]
   * @param scalarTypeAdapters Custom scalar adapters to use for variables serialization
   * @return [ByteString] instance which describe request body
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Prepare the [ByteString] instance which represents the request body for current operation
   *
   *
   * @param scalarTypeAdapters Custom scalar adapters to use for variables serialization
   * @return [ByteString] instance which describe request body
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  public override fun toString(): String =
      "UnblockCardMutation(card=$card, scaConfirmation=$scaConfirmation)"

  /**
   * Combines the two input hashes with the usual multiply-by-31 step, over the same fields that
   * equals compares.
   */
  public override fun hashCode(): Int {
    var result = card.hashCode()
    result = result * 31 + scaConfirmation.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnblockCardMutation) return false

    if (card != other.card) return false
    if (scaConfirmation != other.scaConfirmation) return false

    return true
  }

  /**
   * Result of the unblockCard field, holding its GraphQL type name and the CardOperationResult
   * fragment fields, which sit in the same JSON object.
   */
  public class UnblockCard(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + fragments.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnblockCard) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    public override fun toString(): String =
        "UnblockCard(__typename=$__typename, fragments=$fragments)"

    public fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          // The type name is written first, and then the fragment writes its fields into this same
          // object rather than into a nested one.
          writer.writeString(selections[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    public companion object {
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun parse(reader: ResponseReader): UnblockCard {
        // A missing or null __typename makes the not-null assertion throw, so parsing fails
        // instead of producing an UnblockCard without a type.
        val __typename = reader.readString(selections[0])!!
        // Fragments are read from the same object, not from a nested field
        val fragments = Fragments.parse(reader)
        return UnblockCard(__typename, fragments)
      }
    }

    /**
     * Holds the parsed CardOperationResult fragment; it has no __typename of its own and reads
     * from its parent's object.
     */
    public class Fragments(
      public val cardOperationResult: CardOperationResult,
    ) {
      public override fun hashCode(): Int = cardOperationResult.hashCode()

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (cardOperationResult != other.cardOperationResult) return false

        return true
      }

      public override fun toString(): String = "Fragments(cardOperationResult=$cardOperationResult)"

      public fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          public override fun marshal(writer: ResponseWriter) {
            val cardOperationResultFieldWriter = cardOperationResult.marshaller()
            // writeFragment gives the current writer to the fragment's marshaller, so the
            // fragment's fields land in the enclosing object.
            writer.writeFragment(cardOperationResultFieldWriter)
          }
        }
      }

      public companion object {
        private val selections: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        public fun parse(reader: ResponseReader): Fragments {
          // The reader runs CardOperationResult.map on the current object; a null result fails the
          // not-null assertion, so every parsed UnblockCard carries a fragment.
          val cardOperationResult = reader.readFragment(selections[0]) { reader -> CardOperationResult.map(reader)
              }!!
          return Fragments(cardOperationResult)
        }
      }
    }
  }

  /**
   * Wrapper object that holds the mutation field; unblockCard is nullable, so a reply can contain
   * the wrapper without a result.
   */
  public class BusinessCardsMutation(
    public val __typename: String,
    public val unblockCard: UnblockCard?,
  ) {
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null unblockCard contributes 0, so two wrappers with the same type name and no result
      // hash alike.
      result = result * 31 + (unblockCard?.hashCode() ?: 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BusinessCardsMutation) return false

      if (__typename != other.__typename) return false
      if (unblockCard != other.unblockCard) return false

      return true
    }

    public override fun toString(): String =
        "BusinessCardsMutation(__typename=$__typename, unblockCard=$unblockCard)"

    public fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          writer.writeString(selections[0], __typename)
          // A null unblockCard gives writeObject a null marshaller.
          writer.writeObject(selections[1], unblockCard?.marshaller())
        }
      }
    }

    public companion object {
      /**
       * The argument map binds the unblockCard field's card and scaConfirmation arguments to the
       * operation variables of the same names, and the true flag marks the field as optional.
       */
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("unblockCard", "unblockCard",
            mapOf<String, Any>(
          "card" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "card"
          ), 
          "scaConfirmation" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "scaConfirmation"
          )
        ), true, null)
      )

      public fun parse(reader: ResponseReader): BusinessCardsMutation {
        val __typename = reader.readString(selections[0])!!
        // readObject runs the lambda only when the field holds an object; otherwise unblockCard
        // stays null.
        val unblockCard = reader.readObject(selections[1]) { reader -> UnblockCard.parse(reader) }
        return BusinessCardsMutation(__typename, unblockCard)
      }
    }
  }

  /**
   * Root of the parsed response; businessCardsMutation is nullable, so a reply whose
   * businessCardsMutation is null parses to Data(null).
   */
  public class Data(
    public val businessCardsMutation: BusinessCardsMutation?,
  ) : Operation.Data {
    public override fun hashCode(): Int = businessCardsMutation?.hashCode() ?: 0

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (businessCardsMutation != other.businessCardsMutation) return false

      return true
    }

    public override fun toString(): String =
        "Data(businessCardsMutation=$businessCardsMutation)"

    /**
     * Starts the reverse path, writing the root field through the nested marshallers down to the
     * fragment.
     */
    public override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        public override fun marshal(writer: ResponseWriter) {
          writer.writeObject(selections[0], businessCardsMutation?.marshaller())
        }
      }
    }

    public companion object {
      /**
       * Selects a single root field, which takes no arguments and is marked optional.
       */
      private val selections: Array<ResponseField> = arrayOf(
          ResponseField.forObject("businessCardsMutation", "businessCardsMutation",
              null, true, null)
          )

      /**
       * Entry point of response parsing, called by ResponseMapper for each reply.
       */
      public fun parse(reader: ResponseReader): Data {
        val businessCardsMutation = reader.readObject(selections[0]) { reader -> BusinessCardsMutation.parse(reader) }
        return Data(businessCardsMutation)
      }
    }
  }

  public class ResponseMapper : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
  }

  private companion object {
    /**
     * Built once for the class; minify collapses the whitespace, and each ${'$'} yields a literal
     * dollar sign, because a bare $ would start a Kotlin string template. The CardOperationResult
     * fragment definition is included so that the spread inside unblockCard resolves within the
     * same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation unblockCard(${'$'}card: CardBlockUnblockInput!, ${'$'}scaConfirmation: SCAConfirmationModel) {\n  businessCardsMutation {\n    __typename\n    unblockCard(card: ${'$'}card, scaConfirmation: ${'$'}scaConfirmation) {\n      __typename\n      ... CardOperationResult\n    }\n  }\n}\nfragment CardOperationResult on MutationResult {\n  __typename\n  message\n  resultCode\n  resultStatus\n  status\n}"
        )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          public override fun name(): String = "unblockCard"
        }
  }
}
