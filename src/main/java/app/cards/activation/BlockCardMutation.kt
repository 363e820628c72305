/*
 * Builds an Apollo GraphQL mutation that blocks a card and parses the result the server sends
 * back. The two constructor inputs feed the variables object, and the request-body and parse
 * methods hand the work to Apollo helpers. Parsing starts at responseFieldMapper and goes down
 * through Data, BusinessCardsMutation, BlockCard and Fragments to the CardOperationResult
 * fragment. Each nested class has a marshaller that writes its fields back in the same order as
 * its selections array, so parse and marshal stay in step.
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

class BlockCardMutation(
  val card: CardBlockUnblockInput,
  val scaConfirmation: Input<ScaConfirmationModel>
) : Mutation<BlockCardMutation.Data, BlockCardMutation.Data, Operation.Variables> {
  /**
   * The default body sets autoPersistQueries to false and withQueryDocument to true, so the full
   * minified document goes out with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Only this overload lets the caller choose both flags; the other two fix them at false and
   * true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override
        fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // card is not nullable and is always written, which matches the required $card variable
          // in the document.
          writer.writeObject(
            "card", card.marshaller()
          )
          // the optional input is only written when it was set
          if (scaConfirmation.defined) {
            // A defined Input whose value is null writes an explicit null object, while an Input
            // that is not defined leaves the key out.
            writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
          }
        }
      }

    public override
        // LinkedHashMap keeps insertion order, so card always comes before scaConfirmation; the
        // presence rule is the same as in the marshaller.
        fun valueMap(): Map<String, Any?> = LinkedHashMap<String,
        Any?>().apply {
          put("card", this@BlockCardMutation.card)
          if (this@BlockCardMutation.scaConfirmation.defined) {
            put("scaConfirmation", this@BlockCardMutation.scaConfirmation.value)
          }
        }
    }



  /**
   * Every parse overload ends here: the ByteString forms wrap the bytes in a Buffer, and the forms
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BlockCardMutation.Data> =

      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  @Throws(java.io.IOException::class)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BlockCardMutation.Data> =

      parse(okio.Buffer().write(byteString), scalarTypeAdapters)


  @Throws(java.io.IOException::class)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<BlockCardMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Throws(java.io.IOException::class)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<BlockCardMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)







  override fun name(): OperationName = operationName

  override fun queryDocument(): String = document
  /**
   * The root mapper hands the reader to Data.parse, which starts the walk down the nested classes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.parse(responseReader)
  }
  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the operation data and the wrapped type, so the data is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Equality and hash depend on both inputs; for example, a card hash of 2 and a scaConfirmation
   * hash of 5 give 2 * 31 + 5 = 67.
   */
  override fun equals(other: Any?): Boolean = this === other || other is BlockCardMutation && card == other.card && scaConfirmation == other.scaConfirmation

  override fun hashCode(): Int = card.hashCode() * 31 + scaConfirmation.hashCode()

  /**
   * This fixed identifier is returned as it stands; nothing here computes it.
   */
  override fun operationId(): String =
      "140edabd33bb6209295f41f2933e5985f555ff9a87b954cd6e78f794f9adf053"

  override fun toString(): String = "BlockCardMutation(card=${card}, scaConfirmation=${scaConfirmation})"

  class Data(
    val businessCardsMutation: BlockCardMutation.BusinessCardsMutation?
  ) : Operation.Data {
    override
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // A null businessCardsMutation writes a null object under the only selection.
          writer.writeObject(selections[0], businessCardsMutation?.marshaller())
        }
      }

    companion object DataCompanion {
       /**
        * The fourth argument, true, marks businessCardsMutation as optional, so a null value in
        * the response is allowed.
        */
       val selections: Array<ResponseField> = arrayOf(ResponseField.forObject("businessCardsMutation",
          "businessCardsMutation", null, true, null))
        fun parse(reader: ResponseReader): Data {
          val businessCardsMutation: BusinessCardsMutation? = reader.readObject(
            selections[0]) { reader ->
            BusinessCardsMutation.parse(reader)
          }
          return Data(businessCardsMutation)
        }
      }

    override fun equals(other: Any?): Boolean = this === other || other is Data && businessCardsMutation == other.businessCardsMutation

    override fun hashCode(): Int = businessCardsMutation.hashCode()

    override fun toString(): String = "Data(businessCardsMutation=${businessCardsMutation})"
  }

  class BusinessCardsMutation(
    val __typename: String,
    val blockCard: BlockCardMutation.BlockCard?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      // __typename is written first and blockCard second, the same order as their indexes in
      // selections.
      writer.writeString(selections[0], __typename)
       val blockCardField = selections[1]
      writer.writeObject( blockCardField, blockCard?.marshaller())
    }
  }

    companion object BusinessCardsMutationCompanion {
      /**
       * The blockCard field passes variable references named card and scaConfirmation as
       * arguments, so they resolve against the operation's variables and not against literal
       * values.
       */
      val selections: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forObject("blockCard", "blockCard", mapOf<String,
          Any?>("card" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "card"),
          "scaConfirmation" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
          "scaConfirmation")), true, null))
      fun parse(reader: ResponseReader): BusinessCardsMutation {
        // __typename is declared non-optional, so !! throws NullPointerException if the reader
        // returns null.
        val typename: String = reader.readString(selections[0])!!
        val blockCard: BlockCard? = reader.readObject(selections[1]) { reader ->
          BlockCard.parse(reader) }
        return BusinessCardsMutation(typename, blockCard)
      }
    }

    override fun equals(other: Any?): Boolean = this === other || other is BusinessCardsMutation && __typename == other.__typename && blockCard == other.blockCard

    override fun hashCode(): Int = __typename.hashCode() * 31 + (blockCard?.hashCode() ?: 0)

    override fun toString(): String = "BusinessCardsMutation(__typename=${__typename}, blockCard=${blockCard})"

  }

  class BlockCard(
    val __typename: String,
    val fragments: Fragments
  ) {
   fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      val typenameField = selections[0]
      writer.writeString(typenameField, __typename)
      // The fragment's fields go into the same writer right after __typename, not under a nested
      // key.
      fragments.marshaller().marshal(writer)
    }
  }

   override fun equals(other: Any?): Boolean = this === other ||other is BlockCard && __typename == other.__typename && fragments ==
        other.fragments

  override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()

   override fun toString(): String = "BlockCard(__typename=${__typename}, fragments=${fragments})"

  companion object BlockCardCompanion {
      /**
       * Both parse and the marshaller use only selections[0].
       */
      val selections: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
      fun parse(reader: ResponseReader): BlockCard {
        val typename: String = reader.readString(selections[0])!!
        // Fragments.parse reads from the same reader at BlockCard level, because the query spreads
        // the fragment's fields inline.
        val fragments: Fragments = Fragments.parse(reader)
        return BlockCard(typename, fragments)
      }
    }

   class Fragments(
      val cardOperationResult: CardOperationResult
    ){

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(cardOperationResult.marshaller())
    }

    companion object FragmentsCompanion {
       /**
        * The fragment selection is keyed on __typename, and readFragment hands the reader to
        * CardOperationResult.map.
        */
       val selections: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename",
          null))
       fun parse(reader: ResponseReader): Fragments {
        // !! turns a null fragment result into a NullPointerException, so parsing the BlockCard
        // fails and no partial object is returned.
        val cardOperationResult: CardOperationResult =
          reader.readFragment(
            selections[0]) { reader ->
              CardOperationResult.map(reader)
        }!!
        return Fragments(cardOperationResult)
      }
    }

     override fun equals(other: Any?): Boolean = this === other || other is Fragments && cardOperationResult == other.cardOperationResult

     override fun hashCode(): Int = cardOperationResult.hashCode()

     override fun toString(): String = "Fragments(cardOperationResult=${cardOperationResult})"

    }
  }

  companion object BlockCardMutationCompanion {
     /**
      * The document is minified once when the companion loads. It declares $card as required and
      * $scaConfirmation as optional, which is why only scaConfirmation is guarded by defined. The
      * fragment selects message, resultCode, resultStatus and status on MutationResult.
      */
     val document: String =
         QueryDocumentMinifier.minify("mutation blockCard(\$card: CardBlockUnblockInput!, \$scaConfirmation: SCAConfirmationModel) {\n  businessCardsMutation {\n    __typename\n    blockCard(card: \$card, scaConfirmation: \$scaConfirmation) {\n      __typename\n      ... CardOperationResult\n    }\n  }\n}\nfragment CardOperationResult on MutationResult {\n  __typename\n  message\n  resultCode\n  resultStatus\n  status\n}")

     /**
      * The name returned here matches the mutation name in the document.
      */
     val operationName: OperationName = object : OperationName {
       override fun name(): String = "blockCard"
     }
  }
}
