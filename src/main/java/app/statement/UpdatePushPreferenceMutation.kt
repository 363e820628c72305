/*
 * Defines a GraphQL mutation for the Apollo Android runtime that sends a numeric category and a
 * boolean status, and maps the reply into nested immutable result types. The operation class holds
 * the two inputs and exposes them through a Variables object. It hands request-body composition
 * and response parsing to Apollo's helpers. Parsing enters through responseFieldMapper, which
 * calls Data.invoke; that reads cibMutationMobile, then updatePushPreference, then the
 * operationResult fragment. Each nested type keeps a private fields array in its companion, and
 * its reader and marshaller index into that array in the same order.
 */
package app.statement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import app.fragment3.OperationResult
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Equality and hashing use only category and status, so two instances built from the same inputs
 * compare equal and hash alike.
 */
class UpdatePushPreferenceMutation(val category: Long, val status: Boolean) : Mutation<UpdatePushPreferenceMutation.Data, UpdatePushPreferenceMutation.Data, Operation.Variables> {
  /**
   * Every other parse overload ends here; SimpleOperationResponseParser reads the JSON reply and
   * builds Data through this operation's responseFieldMapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePushPreferenceMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePushPreferenceMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar in the reply is read with the default
   * adapters only.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UpdatePushPreferenceMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<UpdatePushPreferenceMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text; it matches the overload below when that one is given the default adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  /**
   * Returns a fixed id string that the Apollo runtime can send instead of the query text when
   * persisted queries are used.
   */
  override fun operationId(): String {
    return "ae433d02dac4ef266761f66186b648c8a920c983c8802a8553527b9decae6035"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Lets the caller choose the persisted-query flag, whether the query text is included, and which
   * scalar adapters encode the variables.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Both the response type and the wrapped type are Data, so the parsed value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Parsing starts here: the reader is positioned at the reply's data object and handed to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpdatePushPreferenceMutation) {
      return false
    }
    return category == other.category
            && status == other.status
  }

  /**
   * For example, category 5 and status true give 5L.hashCode() = 5, then 5 * 31 + 1 = 156.
   */
  override fun hashCode(): Int {
    var hash = category.hashCode()
    hash = hash * 31 + (if (status) 1 else 0)
    return hash
  }

  override fun toString(): String {
    return "UpdatePushPreferenceMutation(category=$category, status=$status)"
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on each call; its keys must match the $category and $status names
      // declared in QUERY_DOCUMENT.
      val _m = mutableMapOf<String, Any?>()
      _m["category"] = this@UpdatePushPreferenceMutation.category
      _m["status"] = this@UpdatePushPreferenceMutation.status
      return _m
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("category", GraphType.LONGGRAPHTYPE, this@UpdatePushPreferenceMutation.category)
        writer.writeBoolean("status", this@UpdatePushPreferenceMutation.status)
      }
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Result of the updatePushPreference field: its __typename plus the fields supplied by the
   * operationResult fragment.
   */
  class UpdatePushPreference(
        val typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    // The fragment writes into the same writer after the typename, mirroring
                    // invoke, which reads the typename and then the fragment from the same reader.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdatePushPreference) return false
            val that = other as UpdatePushPreference
            if (typename != that.typename) return false
            if (fragments != that.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "UpdatePushPreference(__typename=$typename, fragments=$fragments)"
        }
        /**
         * Holds the fragment spreads selected on updatePushPreference, here only operationResult.
         */
        class Fragments(
              val operationResult: OperationResult,
          ) {
              fun marshaller(): ResponseFieldMarshaller {
                  return object : ResponseFieldMarshaller {
                      override fun marshal(writer: ResponseWriter) {
                          // writeFragment lets OperationResult write its own fields inline at this
                          // object level rather than under a nested key.
                          writer.writeFragment(operationResult.marshaller())
                      }
                  }
              }

              override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is Fragments) return false
                  val that = other as Fragments
                  if (operationResult != that.operationResult) return false
                  return true
              }

              override fun hashCode(): Int {
                  return operationResult.hashCode()
              }

              override fun toString(): String {
                  return "Fragments(operationResult=$operationResult)"
              }
              companion object {
                  private val fields = arrayOf(
                      ResponseField.forFragment("__typename", "__typename", null),
                  )

                  operator fun invoke(reader: ResponseReader): Fragments {
                      // If readFragment returns null, the !! throws a NullPointerException, so a
                      // reply without the fragment data fails to parse.
                      val operationResult = reader.readFragment(fields[0]) { r -> OperationResult.invoke(r) }
                      return Fragments(operationResult!!)
                  }
              }
          }
      companion object {
          private val fields = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null),
          )

          /**
           * The typename is required (!!), and the fragment data is read from the same reader, not
           * from a child object.
           */
          operator fun invoke(reader: ResponseReader): UpdatePushPreference {
              val typename = reader.readString(fields[0])!!
              val fragments = Fragments.invoke(reader)
              return UpdatePushPreference(typename, fragments)
          }
      }
  }
  /**
   * The cibMutationMobile object, which holds the nullable result of the updatePushPreference
   * call.
   */
  class CibMutationMobile(
          val typename: String,
          val updatePushPreference: UpdatePushPreference?,
      ) {
          fun marshaller(): ResponseFieldMarshaller {
              return object : ResponseFieldMarshaller {
                  override fun marshal(writer: ResponseWriter) {
                      writer.writeString(fields[0], typename)
                      val field = fields[1]
                      val preference = updatePushPreference
                      // A null preference is written as a null value for the field, which the
                      // field definition marks as optional.
                      writer.writeObject(field, preference?.marshaller())
                  }
              }
          }

          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is CibMutationMobile) return false
              val that = other as CibMutationMobile
              if (typename != that.typename) return false
              if (updatePushPreference != that.updatePushPreference) return false
              return true
          }

          override fun hashCode(): Int {
              var i = typename.hashCode() * 31
              val preference = updatePushPreference
              // For example, a typename hash of 10 with a null preference gives 10 * 31 + 0 = 310.
              i += if (preference != null) preference.hashCode() else 0
              return i
          }

          override fun toString(): String {
              return "CibMutationMobile(__typename=$typename, updatePushPreference=$updatePushPreference)"
          }
          companion object {
              /**
               * The argument map marks category and status as Variable references whose
               * variableName keys match the valueMap entries. The true flag makes
               * updatePushPreference optional.
               */
              private val fields = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forObject(
                      "updatePushPreference",
                      "updatePushPreference",
                      mapOf(
                          "category" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "category",
                          ),
                          "status" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "status",
                          ),
                      ),
                      true,
                      null,
                  ),
              )

              operator fun invoke(reader: ResponseReader): CibMutationMobile {
                  val typename = reader.readString(fields[0])!!
                  // readObject yields null when the reply's field is null, and then no
                  // UpdatePushPreference is built.
                  val updatePushPreference = reader.readObject(fields[1]) { r ->
                          UpdatePushPreference.invoke(r)
                      }
                  return CibMutationMobile(typename, updatePushPreference)
              }
          }
      }
  /**
   * Root of the reply. cibMutationMobile is nullable, so a reply whose top-level field is null
   * still parses to a Data instance.
   */
  class Data(
              val cibMutationMobile: CibMutationMobile?,
          ) : Operation.Data {
              override fun marshaller(): ResponseFieldMarshaller {
                  return object : ResponseFieldMarshaller {
                      override fun marshal(writer: ResponseWriter) {
                          val field = fields[0]
                          val mobile = cibMutationMobile
                          writer.writeObject(field, mobile?.marshaller())
                      }
                  }
              }

              override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is Data) return false
                  val that = other as Data
                  if (cibMutationMobile != that.cibMutationMobile) return false
                  return true
              }

              override fun hashCode(): Int {
                  // A null cibMutationMobile hashes to 0, the same as the Data of any other null
                  // reply.
                  return cibMutationMobile?.hashCode() ?: 0
              }

              override fun toString(): String {
                  return "Data(cibMutationMobile=$cibMutationMobile)"
              }
              companion object {
                  private val fields = arrayOf(
                      ResponseField.forObject("cibMutationMobile", "cibMutationMobile", null, true, null),
                  )

                  operator fun invoke(reader: ResponseReader): Data {
                      val cibMutationMobile = reader.readObject(fields[0]) { r ->
                              CibMutationMobile.invoke(r)
                          }
                      return Data(cibMutationMobile)
                  }
              }
          }

  companion object {

    /**
     * ${'$'} produces a literal $ inside the raw string, trimMargin strips everything up to each
     * leading |, and minify compacts the whitespace. The fragment definition must stay in the
     * document because the selection spreads ...operationResult.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation UpdatePushPreferenceMutation(${'$'}category: LongGraphType!, ${'$'}status : Boolean!) {
        |  cibMutationMobile {
        |    __typename
        |    updatePushPreference(category : ${'$'}category, status : ${'$'}status) {
        |      __typename
        |      ...operationResult
        |    }
        |  }
        |}
        |fragment operationResult on MutationResult {
        |  __typename
        |  resultStatus
        |}
        """.trimMargin())

    /**
     * The name returned here is the same string as the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "UpdatePushPreferenceMutation"
      }
    }
  }

}
