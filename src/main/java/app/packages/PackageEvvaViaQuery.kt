package app.packages

import a3.f_2
import a3.g_2
import a3.k_2
import a3.m_2
import a3.n_2
import app.banking.input.GraphType
import java.util.Date
import t70.h_2
import y2.o
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

/**
 * Two queries with the same packageName are equal and hash alike, which lets a cache treat them as
 * the same request.
 */
class PackageEvvaViaQuery(val packageName: String) : q_2<PackageEvvaViaQuery.Data, PackageEvvaViaQuery.Data, o.c_2> {
   
   class Data(
      val packagesView: PackagesView?
   ) : o.b_2 {
      override fun marshaller(): n_2 {
         return object : n_2 {
            override fun marshal(writer: a3.p_2) {
               writer.c(fields[0], packagesView?.marshaller())
            }
         }
      }
      
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is Data) return false
         
         if (packagesView != other.packagesView) {
            return false
         }
         return true
      }
      
      override fun hashCode(): Int {
         var result = packagesView?.hashCode() ?: 0
         return result
      }
      
      override fun toString(): String {
         return "Data(packagesView=$packagesView)"
      }
      
      companion object {
         // Response fields, in the order they are read and written.
         private val fields: Array<s_2> = arrayOf(s_2.g.g("packagesView", "packagesView", null, true, null))
         
         fun read(reader: a3.o): Data {
            // A null packagesView in the response gives Data with a null packagesView; the lambda
            // runs only for a present object.
            return Data(reader.f(fields[0]) { reader -> PackagesView.read(reader) })
         }
      }
   }
   
   class PackagesView(
      val __typename: String,
      val packageEvvaVia: PackageEvvaVia?
   ) {
      fun marshaller(): n_2 {
         return object : n_2 {
            override fun marshal(writer: a3.p_2) {
               writer.f(fields[0], __typename)
               writer.c(fields[1], packageEvvaVia?.marshaller())
            }
         }
      }
      
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is PackagesView) return false
         
         if (__typename != other.__typename) {
            return false
         }
         if (packageEvvaVia != other.packageEvvaVia) {
            return false
         }
         return true
      }
      
      override fun hashCode(): Int {
         var result = __typename.hashCode()
         result = 31 * result + (packageEvvaVia?.hashCode() ?: 0)
         return result
      }
      
      override fun toString(): String {
         return "PackagesView(__typename=$__typename, packageEvvaVia=$packageEvvaVia)"
      }
      
      companion object {
         // packageEvvaVia takes the query's packageName variable as its argument.
         private val fields: Array<s_2> = arrayOf(s_2.g.h("__typename", "__typename", null, false, null), s_2.g.g("packageEvvaVia", "packageEvvaVia", kotlin.collections.mapOf("packageName" to mapOf("kind" to "Variable", "variableName" to "packageName")), true, null))
         
         fun read(reader: a3.o): PackagesView {
            // __typename is non-null in the schema, so a missing value fails here with a
            // NullPointerException; a null packageEvvaVia skips the nested read.
            return PackagesView(reader.j(fields[0])!!, reader.f(fields[1]) { reader -> PackageEvvaVia.read(reader) })
         }
      }
   }
   
   class PackageEvvaVia(
      val __typename: String,
      val title: String?,
      val date: Date?,
      val text: String?
   ) {
      fun marshaller(): n_2 {
         return object : n_2 {
            override fun marshal(writer: a3.p_2) {
               writer.f(fields[0], __typename)
               writer.f(fields[1], title)
               // The date needs the custom-scalar writer, so its field is cast to s_2.d_2; writing
               // it with the plain string writer would skip the adapter.
               writer.e(fields[2] as s_2.d_2, date)
               writer.f(fields[3], text)
            }
         }
      }
      
      override fun equals(other: Any?): Boolean {
         if (this === other) return true
         if (other !is PackageEvvaVia) return false
         
         if (__typename != other.__typename) {
            return false
         }
         if (title != other.title) {
            return false
         }
         if (date != other.date) {
            return false
         }
         if (text != other.text) {
            return false
         }
         return true
      }
      
      /**
       * Null fields hash as 0, so an object with every optional field null hashes only by
       * __typename.
       */
      override fun hashCode(): Int {
         var result = __typename.hashCode()
         result = 31 * result + (title?.hashCode() ?: 0)
         result = 31 * result + (date?.hashCode() ?: 0)
         result = 31 * result + (text?.hashCode() ?: 0)
         return result
      }
      
      override fun toString(): String {
         return "PackageEvvaVia(__typename=$__typename, title=$title, date=$date, text=$text)"
      }
      
      companion object {
         // The date field is a custom scalar and goes through the custom type adapters.
         private val fields: Array<s_2> = arrayOf(s_2.g.h("__typename", "__typename", null, false, null), s_2.g.h("title", "title", null, true, null), s_2.g.b("date", "date", null, true, GraphType.DATETIMEOFFSET, null), s_2.g.h("text", "text", null, true, null))
         
         fun read(reader: a3.o): PackageEvvaVia {
            // The fields are read in the same order as the fields array; the date goes through the
            // adapter registered for GraphType.DATETIMEOFFSET.
            return PackageEvvaVia(reader.j(fields[0])!!, reader.j(fields[1]), reader.c<Date>(fields[2] as s_2.d_2), reader.j(fields[3]))
         }
      }
   }
   
   @Transient
   private val variables = object : o.c_2 {
      // The key "packageName" must match the $packageName variable in queryDocument and in the
      // field argument of PackagesView.
      override fun valueMap(): Map<String, Any> {
         return mutableMapOf<String, Any>().also {
            it.put("packageName", packageName)
         }
      }
      
      override fun marshaller(): f_2 {
         return object : f_2 {
            override fun marshal(writer: g_2) {
               writer.a("packageName", packageName)
            }
         }
      }
   }
   
   override fun operationId(): String {
      // This id names the query when the request is sent as a persisted query, so it must change
      // whenever queryDocument changes.
      return "e158642819c3cdee0315837541b0db4fbbfc9a2b4646bf1fccaa3682f5b92908"
   }
   
   override fun queryDocument(): String {
      return queryDocument
   }
   
   /**
    * The operation's data type and its wrapped type are the same, so the parsed data is returned
    * unchanged.
    */
   override fun wrapData(data: Data): Data {
      return data
   }
   
   override fun composeRequestBody(scalarTypeAdapters: u_2): h_2 {
      // The default body sends the full query document and does not ask for persisted-query
      // handling.
      return a3.h_2.a(this, false, true, scalarTypeAdapters)
   }
   
   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u_2): h_2 {
      return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
   }
   
   override fun variables(): o.c_2 {
      return variables
   }
   
   override fun name(): p_2 {
      return operationName
   }
   
   override fun responseFieldMapper(): m_2<Data> {
      return object : m_2<Data> {
         override fun map(responseReader: a3.o): Data {
            return Data.read(responseReader)
         }
      }
   }
   
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PackageEvvaViaQuery) return false
      
      if (packageName != other.packageName) {
         return false
      }
      return true
   }
   
   override fun hashCode(): Int {
      return packageName.hashCode()
   }
   
   override fun toString(): String {
      return "PackageEvvaViaQuery(packageName=$packageName)"
   }
   
   companion object {
      /**
       * The text must match the fields arrays of the nested classes; adding a field here without a
       * matching entry leaves it unread.
       */
      private val queryDocument: String = k_2.a("query packageEvvaVia(\$packageName:String!) {\n  packagesView {\n    __typename\n    packageEvvaVia(packageName: \$packageName) {\n      __typename\n      title\n      date\n      text\n    }\n  }\n}")
      
      private val operationName: p_2 = object : p_2 {
         override fun name(): String {
            return "packageEvvaVia"
         }
      }
   }
}
