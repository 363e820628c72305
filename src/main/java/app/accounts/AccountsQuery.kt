/*
 * Defines a GraphQL query with no variables that fetches an accounts view and its list of
 * accounts, with each account's fields supplied by the shared account fragment. The Apollo runtime
 * calls composeRequestBody to build the request and then parse, which goes through
 * responseFieldMapper so that Data.fromResponse reads the response top down through AccountsView,
 * OpayMmsAccount and Fragments. Each nested class keeps a companion selections array, and its
 * fromResponse and marshaller both index into that array, so reading and writing use the same
 * field descriptors in the same order. marshaller walks the same tree in reverse to write a Data
 * back out.
 */
package app.accounts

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
import app.fragment3.Account
import okio.ByteString

class AccountsQuery : Query<AccountsQuery.Data, AccountsQuery.Data, Operation.Variables> {
  /**
   * Default body includes the query document text, has automatic persisted queries off and uses
   * the default scalar adapters, which matches the three-argument overload called with false and
   * true.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)




  /**
   * Main parse path. The ByteString overloads copy their input into an okio Buffer and end up
   * here, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsQuery.Data> =

      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  @Throws(java.io.IOException::class)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsQuery.Data> =

      parse(okio.Buffer().write(byteString), scalarTypeAdapters)


  @Throws(java.io.IOException::class)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Throws(java.io.IOException::class)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Fixed identifier returned as is; the body composer can send it when automatic persisted
   * queries are requested.
   */
  override fun operationId(): String {
    return "7bc44c5daed98874c2e4bf6b988ad04cd735873ead707d2259b9332ae6d574b1"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Data and wrapped data are the same type, so parsed data, null included, passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * The query declares no variables, so the shared empty set is returned and the request carries
   * none.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      Data.fromResponse(it)
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  data class Data(
    val accountsView: AccountsView?
  ) : Operation.Data {
    /**
     * When accountsView is null, a null marshaller is passed for selections[0] instead of the
     * field being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
        writer->
        writer.writeObject(selections[0], accountsView?.marshaller())
      }
    }

    companion object {
      /**
       * fromResponse and marshaller both read index 0; the fourth argument true marks accountsView
       * as optional.
       */
      val selections: Array<ResponseField> = arrayOf(
        ResponseField.forObject("accountsView", "accountsView", null, true, null)
      )

      /**
       * readObject runs the lambda only when the field holds an object, so a JSON null gives a
       * Data with a null accountsView.
       */
      fun fromResponse(reader: ResponseReader): Data {
       return Data(reader.readObject<AccountsView>(selections[0]) {
          reader->
          AccountsView.fromResponse(reader)
       })
      }
    }
  }

  /**
   * __typename must be non-null, while the accounts list and each element in it may be null.
   */
  data class AccountsView(
    val __typename: String,
    val opayMmsAccounts: List<OpayMmsAccount?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
        writer->
        writer.writeString(selections[0], __typename)
        // A null list skips the loop, but null elements inside a non-null list are still written
        // as null objects, which keeps list length and positions.
        writer.writeList(selections[1], opayMmsAccounts) { `val`, listItemWriter->
          if (`val` != null)
          for (account in `val`) {
            listItemWriter.writeObject(account?.marshaller())

          }
        }
      }
    }

    companion object {
      val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("opayMmsAccounts", "opayMmsAccounts", null, true, null)
      )

      /**
       * The !! throws a NullPointerException when __typename is missing or null, and each list
       * element is built by OpayMmsAccount.fromResponse.
       */
      fun fromResponse(reader: ResponseReader): AccountsView {
       return AccountsView(reader.readString(selections[0])!!,
       reader.readList<OpayMmsAccount>(selections[1]) { listReader->
           listReader.readObject<OpayMmsAccount> {
                reader->
               OpayMmsAccount.fromResponse(reader)
           }
       })
      }
    }
  }

  data class OpayMmsAccount(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
        writer->
        writer.writeString(selections[0], __typename)
       // The fragment writes into the same writer, so its fields land beside __typename in one
       // object rather than in a nested one.
       fragments.marshaller().marshal(writer)

      }
    }

    companion object {
      val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader because the fragment's fields sit at the same level
       * as this object's __typename.
       */
      fun fromResponse(reader: ResponseReader): OpayMmsAccount {
       return OpayMmsAccount(reader.readString(selections[0])!!,
       Fragments.fromResponse(reader))
      }
    }

    data class Fragments(
      val account: Account
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke {
          writer->
          writer.writeFragment(account.marshaller())
        }
      }

      companion object {
        val selections: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException, so every OpayMmsAccount
         * that is built carries an Account.
         */
        fun fromResponse(reader: ResponseReader): Fragments {
         return Fragments(reader.readFragment<Account>(selections[0]) {
              reader->
             Account.invoke(reader)
         }!!)
        }
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "opayMmsAccounts"
      }
    }

    /**
     * Minified once when the companion is initialised. The text must cover every field the parsers
     * read, and each spread fragment must be defined in it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query opayMmsAccounts {\n" +
        "  accountsView {\n" +
        "    __typename\n" +
        "    opayMmsAccounts {\n" +
        "      __typename\n" +
        "      ...account\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment account on Account {\n" +
        "  __typename\n" +
        "  accountDescription\n" +
        "  accountKey\n" +
        "  clientKey\n" +
        "  currentBalance\n" +
        "  detailAccountName\n" +
        "  accountNameShort\n" +
        "  availableAmount\n" +
        "  printAccountNumber\n" +
        "  ccy\n" +
        "  productItemText\n" +
        "  productItemValue\n" +
        "  status\n" +
        "  subProductName\n" +
        "  accountName\n" +
        "  accountNumber\n" +
        "  mainAccountKey\n" +
        "  printAccountNumber\n" +
        "  accountDescription\n" +
        "  isAccountDefault\n" +
        "  isBlocked\n" +
        "  isDeposit\n" +
        "  accountCurrencies {\n" +
        "    __typename\n" +
        "    ...accountsCurrencyAmount\n" +
        "  }\n" +
        "  background {\n" +
        "    __typename\n" +
        "    ...FileBackground\n" +
        "  }\n" +
        "}\n" +
        "fragment accountsCurrencyAmount on CurrencyAmount {\n" +
        "  __typename\n" +
        "  currency\n" +
        "  amount\n" +
        "  accountKey\n" +
        "  accountNumber\n" +
        "  availableAmount\n" +
        "  isBlocked\n" +
        "}\n" +
        "fragment FileBackground on BackgroundSettingItem {\n" +
        "  __typename\n" +
        "  userFile\n" +
        "  defaultFile\n" +
        "  themeTypeEnum\n" +
        "}")
  }
}
