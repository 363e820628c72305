/*
 * Defines a GraphQL query with no variables that fetches the agreementsView object and, under it,
 * a list of items each holding a type name, a key, an optional description and a custom-typed
 * icon. Every parse overload ends in SimpleOperationResponseParser, which calls DataFieldMapper,
 * then Data.map, AgreementsView.map and Result.map in nesting order. The marshallers walk the same
 * tree back out. Each nested class keeps its own RESPONSE_FIELDS array, and both map and
 * marshaller reach its entries by position, so the array order and those indexes must stay in
 * step.
 */
package app.deposit2

import app.banking.input.GraphType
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

class BrileLiaQuery : Query<BrileLiaQuery.Data, BrileLiaQuery.Data, Operation.Variables> {
   @Throws(java.io.IOException::class)
   override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BrileLiaQuery.Data> =
       com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

   /**
    * Wraps the bytes in an okio Buffer and hands it to the BufferedSource overload, so both input
    * forms share one parsing path.
    */
   @Throws(java.io.IOException::class)
   override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BrileLiaQuery.Data> =
       parse(okio.Buffer().write(byteString), scalarTypeAdapters)

   /**
    * Uses ScalarTypeAdapters.DEFAULT, so no caller-supplied adapter takes part in reading the icon
    * custom scalar.
    */
   @Throws(java.io.IOException::class)
   override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<BrileLiaQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

   @Throws(java.io.IOException::class)
   override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<BrileLiaQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

   /**
    * Passing false for autoPersistQueries and true for withQueryDocument sends the full minified
    * document rather than relying on the operation id alone.
    */
   override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


   /**
    * Returns the same fixed identifier on every call; the request composer can send it with the
    * document or in place of it, depending on the flags.
    */
   override fun operationId(): String {
      return "0649bda21fbcc5746b3f15cdbf994edc101e1380afdb3c8409f8f9b2f1b6af9f"
   }

   override fun queryDocument(): String {
      return QUERY_DOCUMENT
   }

   /**
    * The query declares no arguments, so the request carries the shared empty variables object.
    */
   override fun variables(): Operation.Variables {
      return Operation.EMPTY_VARIABLES
   }

   override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      return DataFieldMapper()
   }

   /**
    * Returns its input unchanged, which is why Data fills both the response and wrapped type
    * parameters of Query.
    */
   override fun wrapData(data: BrileLiaQuery.Data?): BrileLiaQuery.Data? {
      return data
   }

   override fun name(): OperationName {
      return OPERATION_NAME
   }

   override fun composeRequestBody(
      scalarTypeAdapters: ScalarTypeAdapters
   ): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
   }

   override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
   ): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
   }

   /**
    * agreementsView is nullable because its field is declared optional, so a null in the response
    * yields Data(null) rather than an error.
    */
   data class Data(val agreementsView: AgreementsView?) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller {
         return ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], agreementsView?.marshaller())
         }
      }

      companion object {
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
               "agreementsView",
               "agreementsView",
               null,
               true,
               null
            )
         )

         /**
          * readObject runs the lambda only for a present object and returns null otherwise,
          * matching the nullable property.
          */
         fun map(reader: ResponseReader): BrileLiaQuery.Data {
            val agreementsView: BrileLiaQuery.AgreementsView? = reader.readObject(
                RESPONSE_FIELDS[0]
            ) { objectReader ->
                BrileLiaQuery.AgreementsView.map(objectReader)
            }
            return BrileLiaQuery.Data(agreementsView)
         }
      }
   }

   /**
    * "result" is the alias the query gives to getBrileLia, so the response key and the
    * Kotlin property differ from the server field name.
    */
   data class AgreementsView(val __typename: String, val result: List<BrileLiaQuery.Result?>?) {
      fun marshaller(): ResponseFieldMarshaller {
         return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The whole list may be null; the lambda then writes nothing for it.
            writer.writeList(RESPONSE_FIELDS[1], result) { list, listItemWriter ->
               // Null entries are written as null objects.
               list?.forEach { item ->
                  listItemWriter.writeObject(item?.marshaller())
               }
            }
         }
      }

      companion object {
         /**
          * Index 0 is __typename and index 1 is the list, which is looked up by its response key
          * "result".
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList(
               "result",
               "getBrileLia",
               null,
               true,
               null
            )
         )

         fun map(reader: ResponseReader): BrileLiaQuery.AgreementsView {
            // The !! throws NullPointerException if the server omits __typename, which the field
            // array declares non-optional.
            val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
            // Each element goes through readObject, so a null entry stays null in the list while
            // present ones are built by Result.map.
            val result: List<BrileLiaQuery.Result?>? = reader.readList(
                RESPONSE_FIELDS[1]
            ) { listItemReader ->
                listItemReader.readObject { objectReader -> BrileLiaQuery.Result.map(objectReader) }
            }
            return BrileLiaQuery.AgreementsView(typename, result)
         }
      }
   }

   data class Result(
      val __typename: String,
      val key: String,
      val description: String?,
      val icon: String?
   ) {
      fun marshaller(): ResponseFieldMarshaller {
         return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], key)
            writer.writeString(RESPONSE_FIELDS[2], description)
            // The cast holds only because index 3 is built by forCustomType; reordering the array
            // would make it throw ClassCastException.
            writer.writeCustom(
               RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
               icon
            )
         }
      }

      companion object {
         /**
          * __typename and key are declared non-optional and description and icon optional,
          * matching the !! use in map.
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("key", "key", null, false, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forCustomType(
               "icon",
               "icon",
               null,
               true,
               GraphType.ICONSETTINGITEM,
               null
            )
         )

         fun map(reader: ResponseReader): BrileLiaQuery.Result {
            val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
            val key: String = reader.readString(RESPONSE_FIELDS[1])!!
            val description: String? = reader.readString(RESPONSE_FIELDS[2])
            // The icon is decoded through the adapter bound to GraphType.ICONSETTINGITEM and is
            // expected to come out as a String.
            val icon: String? = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
            return BrileLiaQuery.Result(typename, key, description, icon)
         }
      }
   }

   /**
    * Root mapper handed to the response parser; it starts the recursive descent at Data.
    */
   class DataFieldMapper : ResponseFieldMapper<BrileLiaQuery.Data> {
      override fun map(responseReader: ResponseReader): BrileLiaQuery.Data {
         return BrileLiaQuery.Data.map(responseReader)
      }
   }

   companion object {
      /**
       * Minified once when the class loads; the query aliases getBrileLia as result, which is why
       * AgreementsView uses that key.
       */
      private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
         "query getBrileLia {\n  agreementsView {\n    __typename\n    result: getBrileLia {\n      __typename\n      key\n      description\n      icon\n    }\n  }\n}"
      )

      /**
       * The name matches the operation name written in the query document.
       */
      private val OPERATION_NAME: OperationName = object : OperationName {
         override fun name(): String {
            return "getBrileLia"
         }
      }
   }
}
