/*
 * Defines a GraphQL query with no variables that asks the server for signing permissions for
 * applications, bulk files, payments and transfers, and turns the JSON reply into nested Kotlin
 * objects with read-only properties. Parsing starts at responseFieldMapper, which calls
 * Data.parse. Each type's parse reads its fields through one shared ResponseReader in the order of
 * its RESPONSE_FIELDS array and hands each child object to the next type's parse. The four leaf
 * types read their own __typename and then let their Fragments class read the
 * SigningPermissionObject fragment from the same reader. Each marshaller walks the same tree back
 * into a writer using the same array indices, so the arrays, the parse order and the query text
 * must stay in step.
 */
package app.dalbeza

import app.fragment3.SigningPermissionObject
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Implements Query with Data as both the raw and the wrapped result type. The class has no
 * properties, so one instance can serve any number of requests.
 */
class SigningPermissionsQuery : Query<SigningPermissionsQuery.Data, SigningPermissionsQuery.Data, Operation.Variables> {
  /**
   * Parses a full response body from a stream. SimpleOperationResponseParser reads it with this
   * query's responseFieldMapper, so the object tree it builds is rooted at Data.parse. Read
   * failures surface as IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SigningPermissionsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so that the stream overload does the actual parsing, and
   * both entry points share one code path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SigningPermissionsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next one are shortcuts that pass ScalarTypeAdapters.DEFAULT, so a body
   * parsed through them gets no custom scalar adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SigningPermissionsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SigningPermissionsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same as calling the three-argument overload with autoPersistQueries false, withQueryDocument
   * true and the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT
  /**
   * Identity mapping: the wrapped result is the same Data object, and null data stays null.
   */
  override fun wrapData(data: Data?): Data? = data
  /**
   * The query declares no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
  /**
   * Entry point when a response is parsed. The mapper gets a reader on the top-level data object
   * and delegates to Data.parse, which walks the rest of the tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.parse(responseReader)
  }
  override fun name(): OperationName = OPERATION_NAME
  /**
   * Uses the caller's scalar adapters but keeps automatic persisted queries off and the query text
   * included, matching the no-argument overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Full-control overload. Callers choose both flags; the other two overloads fix them to false
   * and true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean,
      withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response. signableObjectsView is nullable because its field is declared optional,
   * so a null value in the reply gives Data(null) rather than an error.
   */
  data class Data (
    val signableObjectsView: SignableObjectsView?
  ) : Operation.Data {
    // Uses the same RESPONSE_FIELDS entry as parse, so the key that is written matches the key
    // that is read. A null view is handed on as a null marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], signableObjectsView?.marshaller())
    }

    companion object {
      /**
       * The arguments to forObject are the response key, the schema field name, the field
       * arguments (none), whether the value may be null (true here) and the type conditions
       * (none).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("signableObjectsView",
              "signableObjectsView", null, true, null)
      )

      /**
       * Reads the single root field and, when it is not null, hands the nested reader to
       * SignableObjectsView.parse.
       */
      fun parse(reader: ResponseReader): Data = with(reader) {
        val signableObjectsView = reader.readObject<SignableObjectsView>(RESPONSE_FIELDS[0]) { reader ->
          SignableObjectsView.parse(reader)
        }
        Data(
            signableObjectsView = signableObjectsView
        )
      }
    }
  }

  /**
   * The object that holds the permissions. Its result property comes from the response key result,
   * which the query document declares as an alias of signableObjectTypePermissions.
   */
  data class SignableObjectsView (
    val __typename: String,
    val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], result?.marshaller())
    }

    companion object {
      /**
       * Index 1 pairs the response name result with the field name signableObjectTypePermissions.
       * This entry and the alias in QUERY_DOCUMENT must be changed together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forObject("result", "signableObjectTypePermissions",
              null, true, null)
      )

      fun parse(reader: ResponseReader): SignableObjectsView = with(reader) {
        // __typename is declared non-optional, so !! throws NullPointerException on a null value
        // instead of building an object without a type name.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val result = reader.readObject<Result>(RESPONSE_FIELDS[1]) { reader ->
          Result.parse(reader)
        }
        SignableObjectsView(
            __typename = __typename,
            result = result
        )
      }
    }
  }

  /**
   * Holds one optional permission object for each signable object type. Each of the four is read
   * and null-checked on its own. For example, a reply where only payment is null gives a Result
   * whose payment is null, while application, bulkFile and transfer are parsed normally.
   */
  data class Result (
    val __typename: String,
    val application: Application?,
    val bulkFile: BulkFile?,
    val payment: Payment?,
    val transfer: Transfer?
  ) {
    /**
     * Writes __typename and then the four objects in array order. Index i here must be the same
     * field as index i in parse.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], application?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], bulkFile?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], payment?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], transfer?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forObject("application", "application", null,
              true, null),
          ResponseField.forObject("bulkFile", "bulkFile", null,
              true, null),
          ResponseField.forObject("payment", "payment", null, true,
              null),
          ResponseField.forObject("transfer", "transfer", null,
              true, null)
      )

      /**
       * Reads strictly in RESPONSE_FIELDS order: __typename first, then application, bulkFile,
       * payment and transfer, each through its own type's parse.
       */
      fun parse(reader: ResponseReader): Result = with(reader) {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val application = reader.readObject<Application>(RESPONSE_FIELDS[1]) { reader ->
          Application.parse(reader)
        }
        val bulkFile = reader.readObject<BulkFile>(RESPONSE_FIELDS[2]) { reader ->
          BulkFile.parse(reader)
        }
        val payment = reader.readObject<Payment>(RESPONSE_FIELDS[3]) { reader ->
          Payment.parse(reader)
        }
        val transfer = reader.readObject<Transfer>(RESPONSE_FIELDS[4]) { reader ->
          Transfer.parse(reader)
        }
        Result(
            __typename = __typename,
            application = application,
            bulkFile = bulkFile,
            payment = payment,
            transfer = transfer
        )
      }
    }
  }

  /**
   * Permission entry for applications. Apart from __typename it has no fields of its own; the
   * permission data lives in fragments, which wraps the SigningPermissionObject fragment read from
   * the same JSON object.
   */
  data class Application (
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment marshaller write into the same writer, so the
     * fragment's fields end up beside __typename in one object rather than under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forString("__typename", "__typename", null,
              false, null)
      )

      /**
       * Reads __typename first and then passes the same reader, not a child reader, to
       * Fragments.parse, because the fragment's fields belong to this same JSON object.
       */
      fun parse(reader: ResponseReader): Application = with(reader) {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.parse(reader)
        Application(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    /**
     * Wraps the shared fragment type, so the application, bulkFile, payment and transfer entries
     * all expose their permission data as the same SigningPermissionObject class.
     */
    data class Fragments (
      val signingPermissionObject: SigningPermissionObject
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(signingPermissionObject.marshaller())
      }

      companion object {
        /**
         * A single entry marked as a fragment, with no type conditions (the null argument).
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the fragment through SigningPermissionObject.map on the current reader. Because
         * of !!, a null result from readFragment throws NullPointerException, so a leaf object is
         * never created without its permission data.
         */
        fun parse(reader: ResponseReader): Fragments = with(reader) {
          val signingPermissionObject: SigningPermissionObject =
              reader.readFragment<SigningPermissionObject>(RESPONSE_FIELDS[0]) { reader ->
                SigningPermissionObject.map(reader)
              }!!
          Fragments(
              signingPermissionObject = signingPermissionObject
          )
        }
      }
    }
  }

  /**
   * Same shape, parsing and marshalling as Application: __typename plus a Fragments wrapper read
   * from the same object. Keep it in step with Application, Payment and Transfer, which repeat
   * this structure.
   */
  data class BulkFile (
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forString("__typename", "__typename", null,
              false, null)
      )

      fun parse(reader: ResponseReader): BulkFile = with(reader) {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Like Application, this shares the reader with Fragments.parse, so the fragment reads
        // from the bulk file's own JSON object.
        val fragments: Fragments = Fragments.parse(reader)
        BulkFile(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    data class Fragments (
      val signingPermissionObject: SigningPermissionObject
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(signingPermissionObject.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments = with(reader) {
          val signingPermissionObject: SigningPermissionObject =
              reader.readFragment<SigningPermissionObject>(RESPONSE_FIELDS[0]) { reader ->
                SigningPermissionObject.map(reader)
              }!!
          Fragments(
              signingPermissionObject = signingPermissionObject
          )
        }
      }
    }
  }

  /**
   * Permission entry for payments, built the same way as Application and BulkFile.
   */
  data class Payment (
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forString("__typename", "__typename", null,
              false, null)
      )

      fun parse(reader: ResponseReader): Payment = with(reader) {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.parse(reader)
        Payment(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    data class Fragments (
      val signingPermissionObject: SigningPermissionObject
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(signingPermissionObject.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments = with(reader) {
          val signingPermissionObject: SigningPermissionObject =
              reader.readFragment<SigningPermissionObject>(RESPONSE_FIELDS[0]) { reader ->
                SigningPermissionObject.map(reader)
              }!!
          Fragments(
              signingPermissionObject = signingPermissionObject
          )
        }
      }
    }
  }

  /**
   * Permission entry for transfers, the last of the four types with the same structure.
   */
  data class Transfer (
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forString("__typename", "__typename", null,
              false, null)
      )

      fun parse(reader: ResponseReader): Transfer = with(reader) {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.parse(reader)
        Transfer(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    data class Fragments (
      val signingPermissionObject: SigningPermissionObject
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(signingPermissionObject.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments = with(reader) {
          val signingPermissionObject: SigningPermissionObject =
              reader.readFragment<SigningPermissionObject>(RESPONSE_FIELDS[0]) { reader ->
                SigningPermissionObject.map(reader)
              }!!
          Fragments(
              signingPermissionObject = signingPermissionObject
          )
        }
      }
    }
  }

  /**
   * Constants shared by all instances. The query text defines the SigningPermissionObject fragment
   * after the query because each of the four spreads needs that definition in the same document.
   * The fragment's canSign and objectsCount fields are read by SigningPermissionObject.map, not in
   * this class.
   */
  companion object {
    /**
     * Returned by operationId() and held in the companion, so every instance reports the same
     * value.
     */
    const val OPERATION_ID: String = "dc7edd2347a2237e311fd3a6928cecca12692bd68467077466cb1f94f856f880"

    // Minified GraphQL document sent with the request
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetSigningPermissionsQuery {
        |  signableObjectsView {
        |    __typename
        |    result: signableObjectTypePermissions {
        |      __typename
        |      application {
        |        __typename
        |        ... SigningPermissionObject
        |      }
        |      bulkFile {
        |        __typename
        |        ... SigningPermissionObject
        |      }
        |      payment {
        |        __typename
        |        ... SigningPermissionObject
        |      }
        |      transfer {
        |        __typename
        |        ... SigningPermissionObject
        |      }
        |    }
        |  }
        |}
        |fragment SigningPermissionObject on SignableObjectTypePermission {
        |  __typename
        |  canSign
        |  objectsCount
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(). Its text matches the query name GetSigningPermissionsQuery in
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSigningPermissionsQuery"
    }
  }
}
