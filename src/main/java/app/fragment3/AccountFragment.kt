package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.CardBrand
import app.banking.input.GraphType
import java.math.BigDecimal
import com.apollographql.apollo.api.ResponseField

/**
 * Immutable result of the AccountFragment selection on an Account. Only __typename is non-null,
 * because its field definition is the only one built with optional set to false; every other
 * property may be null when the server omits or nulls it. The nested classes mirror the
 * sub-selections of the query text.
 */
data class AccountFragment(
  val __typename: String,
  val accountCards: List<AccountCard?>?,
  val accountCurrencies: List<AccountCurrency?>?,
  val accountDescription: String?,
  val accountKey: Long?,
  val accountName: String?,
  val accountNameShort: String?,
  val accountNumber: String?,
  val availableAmount: BigDecimal?,
  val availableAmountBaze: BigDecimal?,
  val ccy: String?,
  val clientKey: BigDecimal?,
  val currentBalance: BigDecimal?,
  val detailAccountName: String?,
  val isAccountDefault: Boolean?,
  val isBlocked: Boolean?,
  val isDeposit: Boolean?,
  val isMultiCurrency: Boolean?,
  val mainAccountKey: BigDecimal?,
  val planCode: String?,
  val planType: String?,
  val primaryAccountKey: Long?,
  val printAccountNumber: String?,
  val productItemText: String?,
  val productItemValue: String?,
  val status: String?,
  val subProductCode: String?,
  val subProductName: String?,
  val background: Background?,
  val backgroundGradient: BackgroundGradient?
) {
  /**
   * Each write uses the index of the field's entry in the companion's fields array, so the index
   * in every call must match that array's order. For example, fields[4] is the accountKey
   * definition built with GraphType.LONGGRAPHTYPE. Reordering the array without updating these
   * indices writes values under the wrong field definitions.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(AccountFragment.fields[0], __typename)
    // When accountCards is null, the safe call skips the loop and no items are written. A null
    // element is passed on as a null object, so the list keeps its length and the positions of its
    // elements.
    writer.writeList(AccountFragment.fields[1], accountCards) { value, listItemWriter -> value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller()) }
     }
    writer.writeList(AccountFragment.fields[2], accountCurrencies) { value, listItemWriter ->
        value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller()) }
    }
    writer.writeString(AccountFragment.fields[3], accountDescription)
    // The cast works because fields[4] was built with forCustomType. If that definition changed to
    // a plain forString, this cast would fail at runtime with a ClassCastException. The same holds
    // for every other writeCustom call here.
    writer.writeCustom(AccountFragment.fields[4] as ResponseField.CustomTypeField, accountKey)
    writer.writeString(AccountFragment.fields[5], accountName)
    writer.writeString(AccountFragment.fields[6], accountNameShort)
    writer.writeString(AccountFragment.fields[7], accountNumber)
    writer.writeCustom(AccountFragment.fields[8] as ResponseField.CustomTypeField, availableAmount)
    writer.writeCustom(AccountFragment.fields[9] as ResponseField.CustomTypeField, availableAmountBaze)
    writer.writeString(AccountFragment.fields[10], ccy)
    writer.writeCustom(AccountFragment.fields[11] as ResponseField.CustomTypeField, clientKey)
    writer.writeCustom(AccountFragment.fields[12] as ResponseField.CustomTypeField, currentBalance)
    writer.writeString(AccountFragment.fields[13], detailAccountName)
    // The four Boolean flags are written from nullable values, so a missing flag stays null rather
    // than becoming false.
    writer.writeBoolean(AccountFragment.fields[14], isAccountDefault)
    writer.writeBoolean(AccountFragment.fields[15], isBlocked)
    writer.writeBoolean(AccountFragment.fields[16], isDeposit)
    writer.writeBoolean(AccountFragment.fields[17], isMultiCurrency)
    writer.writeCustom(AccountFragment.fields[18] as ResponseField.CustomTypeField, mainAccountKey)
    writer.writeString(AccountFragment.fields[19], planCode)
    writer.writeString(AccountFragment.fields[20], planType)
    writer.writeCustom(AccountFragment.fields[21] as ResponseField.CustomTypeField, primaryAccountKey)
    writer.writeString(AccountFragment.fields[22], printAccountNumber)
    writer.writeString(AccountFragment.fields[23], productItemText)
    writer.writeString(AccountFragment.fields[24], productItemValue)
    writer.writeString(AccountFragment.fields[25], status)
    writer.writeString(AccountFragment.fields[26], subProductCode)
    writer.writeString(AccountFragment.fields[27], subProductName)
    // A null background or backgroundGradient skips its marshaller and writes a null object for
    // that field.
    writer.writeObject(AccountFragment.fields[28], background?.marshaller())
    writer.writeObject(AccountFragment.fields[29], backgroundGradient?.marshaller())
  }

  /**
   * One entry of the accountCards list: a card brand with a count and an icon string.
   */
  data class AccountCard(
    val __typename: String,
    val cardType: CardBrand?,
    val count: Int?,
    val icon: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AccountFragment.AccountCard.fields[0], __typename)
      // The enum is written as its rawValue string. Reading it back through CardBrand.fromRawValue
      // on the read side restores the same constant.
      writer.writeString(AccountFragment.AccountCard.fields[1], cardType?.rawValue)
      writer.writeInt(AccountFragment.AccountCard.fields[2], count)
      writer.writeString(AccountFragment.AccountCard.fields[3], icon)
    }

    companion object {
      /**
       * Entries here must stay in the order that marshaller and invoke index them: 0 __typename, 1
       * cardType, 2 count, 3 icon.
       */
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("cardType", "cardType", null, true, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forString("icon", "icon", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AccountCard = reader.run {
        // The !! holds because __typename is declared non-optional; a response without it throws a
        // NullPointerException here instead of building a partial card.
        val typename = readString(AccountFragment.AccountCard.fields[0])!!
        // A null cardType string stays null without calling fromRawValue. Only a present string is
        // mapped to a CardBrand.
        val cardType = readString(AccountFragment.AccountCard.fields[1])?.let { CardBrand.fromRawValue(it) }
        val count = readInt(AccountFragment.AccountCard.fields[2])
        val icon = readString(AccountFragment.AccountCard.fields[3])
        AccountCard(
          __typename = typename,
          cardType = cardType,
          count = count,
          icon = icon
        )
      }
    }
  }

  /**
   * One entry of accountCurrencies. It holds no fields of its own beyond __typename; its data
   * comes from the CurrencyAmountFragment spread, kept in fragments.
   */
  data class AccountCurrency(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AccountFragment.AccountCurrency.fields[0], __typename)
       // The fragment's marshaller writes into the same writer, so its fields land beside
       // __typename in this object rather than in a nested one.
       fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val currencyAmountFragment: CurrencyAmountFragment
    ) {
      /**
       * Delegates all field writing to CurrencyAmountFragment's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
         writer.writeFragment(currencyAmountFragment.createMarshaller())
      }

      companion object {
        private val fields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // readFragment is given the fragment's definition and a mapper that builds
          // CurrencyAmountFragment from the same reader. The !! turns a null fragment result into
          // a NullPointerException, so a Fragments value always carries a non-null fragment.
          val currencyAmountFragment = reader.readFragment(
            AccountFragment.AccountCurrency.Fragments.fields[0]) { CurrencyAmountFragment.map(
              reader = it
            ) }!!
          Fragments(
            currencyAmountFragment = currencyAmountFragment
          )
        }
      }
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, and then Fragments reads from this same reader. The fragment's
       * fields are therefore taken from the same response object, not from a child object.
       */
      operator fun invoke(reader: ResponseReader): AccountCurrency = reader.run {
        val typename =
            readString(AccountFragment.AccountCurrency.fields[0])!!
        // this@run names the outer ResponseReader explicitly, because the Fragments
        // constructor-style invoke needs the reader itself.
        val fragments =
            AccountFragment.AccountCurrency.Fragments(
              reader = this@run
            )
        AccountCurrency(
          __typename = typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Object form of the background field. Its content comes from the FileBackground fragment
   * spread, kept in fragments beside __typename.
   */
  data class Background(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AccountFragment.Background.fields[0], __typename)
       fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileBackground: FileBackground
    ) {
      /**
       * Writes through the marshaller property that FileBackground exposes; the fragment's fields
       * land in this same object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
         writer.writeFragment(fileBackground.marshaller)
      }

      companion object {
        private val fields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The lambda builds FileBackground from the reader that readFragment passes in. A null
          // result triggers the !! and throws rather than yielding an empty Fragments.
          val fileBackground = reader.readFragment(
            AccountFragment.Background.Fragments.fields[0]) { FileBackground(
              reader = it
            ) }!!
          Fragments(
            fileBackground = fileBackground
          )
        }
      }
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the FileBackground fragment from the same reader, matching the
       * order in which marshaller writes them.
       */
      operator fun invoke(reader: ResponseReader): Background = reader.run {
        val typename =
            readString(AccountFragment.Background.fields[0])!!
        val fragments =
            AccountFragment.Background.Fragments(
              reader = this@run
            )
        Background(
          __typename = typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Object form of backgroundGradient, built the same way as Background but around the
   * GradientBackground fragment.
   */
  data class BackgroundGradient(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AccountFragment.BackgroundGradient.fields[0], __typename)
       fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val gradientBackground: GradientBackground
    ) {
      /**
       * Writes the GradientBackground fragment into the current writer, so its fields sit beside
       * __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
         writer.writeFragment(gradientBackground.marshaller)
      }

      companion object {
        private val fields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Same contract as Background: a null fragment result throws through the !! instead of
          // producing a Fragments with no gradient.
          val gradientBackground = reader.readFragment(
            AccountFragment.BackgroundGradient.Fragments.fields[0]) { GradientBackground(
              reader = it
            ) }!!
          Fragments(
            gradientBackground = gradientBackground
          )
        }
      }
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename must be present (!!); the gradient fragment is then read from this same reader.
       */
      operator fun invoke(reader: ResponseReader):
          BackgroundGradient = reader.run {
        val typename =
            readString(AccountFragment.BackgroundGradient.fields[0])!!
        val fragments =
            AccountFragment.BackgroundGradient.Fragments(
              reader = this@run
            )
        BackgroundGradient(
          __typename = typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * GraphQL text of this fragment. Its selection order matches the fields array below. It
     * spreads CurrencyAmountFragment, FileBackground and GradientBackground, so any operation
     * document that includes this text must also include those three fragment definitions for the
     * server to accept it.
     */
    val QUERY_DOCUMENT: String =
        "fragment AccountFragment on Account {\n  __typename\n  accountCards {\n    __typename\n    cardType\n    count\n    icon\n  }\n  accountCurrencies {\n    __typename\n    ...CurrencyAmountFragment\n  }\n  accountDescription\n  accountKey\n  accountName\n  accountNameShort\n  accountNumber\n  availableAmount\n  availableAmountBaze\n  ccy\n  clientKey\n  currentBalance\n  detailAccountName\n  isAccountDefault\n  isBlocked\n  isDeposit\n  isMultiCurrency\n  mainAccountKey\n  planCode\n  planType\n  primaryAccountKey\n  printAccountNumber\n  productItemText\n  productItemValue\n  status\n  subProductCode\n  subProductName\n  background {\n    __typename\n    ...FileBackground\n  }\n  backgroundGradient {\n    __typename\n    ...GradientBackground\n  }\n}"

    /**
     * Each entry passes response name, field name, no arguments, the optional flag and no
     * conditions. Only __typename has optional set to false. The position of each entry is the
     * index used by marshaller and invoke, and accountKey and primaryAccountKey are the two Long
     * custom scalars.
     */
    private val fields = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("accountCards", "accountCards", null, true, null),
      ResponseField.forList("accountCurrencies", "accountCurrencies", null, true, null),
      ResponseField.forString("accountDescription", "accountDescription", null, true, null),
      ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null),
      ResponseField.forString("accountName", "accountName", null, true, null),
      ResponseField.forString("accountNameShort", "accountNameShort", null, true, null),
      ResponseField.forString("accountNumber", "accountNumber", null, true, null),
      ResponseField.forCustomType("availableAmount", "availableAmount", null, true,
          GraphType.DECIMAL, null),
      ResponseField.forCustomType("availableAmountBaze", "availableAmountBaze", null, true,
          GraphType.DECIMAL, null),
      ResponseField.forString("ccy", "ccy", null, true, null),
      ResponseField.forCustomType("clientKey", "clientKey", null, true, GraphType.DECIMAL, null),
      ResponseField.forCustomType("currentBalance", "currentBalance", null, true,
          GraphType.DECIMAL, null),
      ResponseField.forString("detailAccountName", "detailAccountName", null, true, null),
      ResponseField.forBoolean("isAccountDefault", "isAccountDefault", null, true, null),
      ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null),
      ResponseField.forBoolean("isDeposit", "isDeposit", null, true, null),
      ResponseField.forBoolean("isMultiCurrency", "isMultiCurrency", null, true, null),
      ResponseField.forCustomType("mainAccountKey", "mainAccountKey", null, true,
          GraphType.DECIMAL, null),
      ResponseField.forString("planCode", "planCode", null, true, null),
      ResponseField.forString("planType", "planType", null, true, null),
      ResponseField.forCustomType("primaryAccountKey", "primaryAccountKey", null, true,
          GraphType.LONGGRAPHTYPE, null),
      ResponseField.forString("printAccountNumber", "printAccountNumber", null, true, null),
      ResponseField.forString("productItemText", "productItemText", null, true, null),
      ResponseField.forString("productItemValue", "productItemValue", null, true, null),
      ResponseField.forString("status", "status", null, true, null),
      ResponseField.forString("subProductCode", "subProductCode", null, true, null),
      ResponseField.forString("subProductName", "subProductName", null, true, null),
      ResponseField.forObject("background", "background", null, true, null),
      ResponseField.forObject("backgroundGradient", "backgroundGradient", null, true, null)
    )

    /**
     * Reads every field in array order and builds the data class. Missing optional fields come
     * back as null; only a missing __typename throws.
     */
    operator fun invoke(reader: ResponseReader): AccountFragment =
        reader.run {
      val typename = readString(AccountFragment.fields[0])!!
      // readList returns null for an absent list. Each element is read as an object through
      // AccountCard's invoke, and a null element stays null in the list.
      val accountCards = readList(AccountFragment.fields[1]) { reader ->
          reader.readObject { reader -> AccountCard(reader) } }
      // Each currency element is decoded by AccountCurrency's invoke, which in turn reads the
      // CurrencyAmountFragment from that element.
      val accountCurrencies = readList(AccountFragment.fields[2]) { reader ->
          reader.readObject { AccountCurrency(it) } }
      val accountDescription = readString(AccountFragment.fields[3])
      // readCustomType converts the raw scalar through the reader's type adapter for the field's
      // GraphType, here LONGGRAPHTYPE. The Long type argument must agree with what that adapter
      // returns.
      val accountKey = readCustomType<Long>(AccountFragment.fields[4] as ResponseField.CustomTypeField)
      val accountName = readString(AccountFragment.fields[5])
      val accountNameShort = readString(AccountFragment.fields[6])
      val accountNumber = readString(AccountFragment.fields[7])
      // The amount fields, clientKey and mainAccountKey use GraphType.DECIMAL and are read as
      // BigDecimal, so the amounts keep their exact decimal digits.
      val availableAmount = readCustomType<BigDecimal>(AccountFragment.fields[8] as ResponseField.CustomTypeField)
      val availableAmountBaze = readCustomType<BigDecimal>(AccountFragment.fields[9] as ResponseField.CustomTypeField)
      val ccy = readString(AccountFragment.fields[10])
      val clientKey = readCustomType<BigDecimal>(AccountFragment.fields[11] as ResponseField.CustomTypeField)
      val currentBalance = readCustomType<BigDecimal>(AccountFragment.fields[12] as ResponseField.CustomTypeField)
      val detailAccountName = readString(AccountFragment.fields[13])
      // Booleans are read as nullable. A null flag means the server sent none and is kept apart
      // from false.
      val isAccountDefault = readBoolean(AccountFragment.fields[14])
      val isBlocked = readBoolean(AccountFragment.fields[15])
      val isDeposit = readBoolean(AccountFragment.fields[16])
      val isMultiCurrency = readBoolean(AccountFragment.fields[17])
      val mainAccountKey = readCustomType<BigDecimal>(AccountFragment.fields[18] as ResponseField.CustomTypeField)
      val planCode = readString(AccountFragment.fields[19])
      val planType = readString(AccountFragment.fields[20])
      val primaryAccountKey = readCustomType<Long>(AccountFragment.fields[21] as ResponseField.CustomTypeField)
      val printAccountNumber = readString(AccountFragment.fields[22])
      val productItemText = readString(AccountFragment.fields[23])
      val productItemValue = readString(AccountFragment.fields[24])
      val status = readString(AccountFragment.fields[25])
      val subProductCode = readString(AccountFragment.fields[26])
      val subProductName = readString(AccountFragment.fields[27])
      // readObject yields null when background is absent; otherwise Background's invoke reads
      // __typename and the FileBackground fragment from that child object.
      val background = readObject<Background>(AccountFragment.fields[28]) { reader ->
          Background(reader)
      }
      // Same as background, but decoded through BackgroundGradient and its GradientBackground
      // fragment.
      val backgroundGradient = readObject<BackgroundGradient>(AccountFragment.fields[29]) { reader ->
          BackgroundGradient(reader)
      }
      // Named arguments tie each local to its property, so a mismatch in read order cannot swap
      // two values of the same type.
      AccountFragment(
        __typename = typename,
        accountCards = accountCards,
        accountCurrencies = accountCurrencies,
        accountDescription = accountDescription,
        accountKey = accountKey,
        accountName = accountName,
        accountNameShort = accountNameShort,
        accountNumber = accountNumber,
        availableAmount = availableAmount,
        availableAmountBaze = availableAmountBaze,
        ccy = ccy,
        clientKey = clientKey,
        currentBalance = currentBalance,
        detailAccountName = detailAccountName,
        isAccountDefault = isAccountDefault,
        isBlocked = isBlocked,
        isDeposit = isDeposit,
        isMultiCurrency = isMultiCurrency,
        mainAccountKey = mainAccountKey,
        planCode = planCode,
        planType = planType,
        primaryAccountKey = primaryAccountKey,
        printAccountNumber = printAccountNumber,
        productItemText = productItemText,
        productItemValue = productItemValue,
        status = status,
        subProductCode = subProductCode,
        subProductName = subProductName,
        background = background,
        backgroundGradient = backgroundGradient
      )
    }
  }
}
