/*
 * Holds one account record read from a GraphQL response through Apollo's ResponseReader and
 * written back through a ResponseFieldMarshaller. The companion's FIELDS array ties each
 * constructor property to a response field by position. The companion's invoke reads fields 0 to
 * 21 in order, and marshaller writes them in the same order, so FIELDS, the constructor, invoke
 * and marshaller must change together. The nested AccountCurrency and Background types each hold a
 * non-null typename plus a Fragments holder. That holder hands reading and writing to
 * AccountsCurrencyAmount or FileBackground. equals, hashCode and toString cover every property, so
 * two instances built from identical data compare equal.
 */
package app.fragment3

import java.math.BigDecimal
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField

/**
 * Property order here matches the FIELDS indices and the positional constructor call at the end of
 * invoke. Only typename is non-null; every other property may be null when the response omits it
 * or sends null.
 */
class Account(
        val typename: String,
        val accountDescription: String?,
        val accountKey: Long?,
        val clientKey: BigDecimal?,
        val currentBalance: BigDecimal?,
        val detailAccountName: String?,
        val accountNameShort: String?,
        val availableAmount: BigDecimal?,
        val printAccountNumber: String?,
        val ccy: String?,
        val productItemText: String?,
        val productItemValue: String?,
        val status: String?,
        val subProductName: String?,
        val accountName: String?,
        val accountNumber: String?,
        val mainAccountKey: BigDecimal?,
        val isAccountDefault: Boolean?,
        val isBlocked: Boolean?,
        val isDeposit: Boolean?,
        val accountCurrencies: List<AccountCurrency?>?,
        val background: Background?) {
    /**
     * The returned marshaller is a lambda, so nothing is written until Apollo calls it with a
     * writer. Each property is written under the same FIELDS index that invoke reads it from, so a
     * record written out and read back keeps its values in the same properties.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeString(FIELDS[1], accountDescription)
            // This cast only holds for the entries built with forCustomType and a GraphType (indices 2, 3,
            // 4, 7 and 16). Pointing it at any other index fails with a ClassCastException.
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, accountKey)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, clientKey)
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, currentBalance)
            writer.writeString(FIELDS[5], detailAccountName)
            writer.writeString(FIELDS[6], accountNameShort)
            writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, availableAmount)
            writer.writeString(FIELDS[8], printAccountNumber)
            writer.writeString(FIELDS[9], ccy)
            writer.writeString(FIELDS[10], productItemText)
            writer.writeString(FIELDS[11], productItemValue)
            writer.writeString(FIELDS[12], status)
            writer.writeString(FIELDS[13], subProductName)
            writer.writeString(FIELDS[14], accountName)
            writer.writeString(FIELDS[15], accountNumber)
            writer.writeCustom(FIELDS[16] as ResponseField.CustomTypeField, mainAccountKey)
            writer.writeBoolean(FIELDS[17], isAccountDefault)
            writer.writeBoolean(FIELDS[18], isBlocked)
            writer.writeBoolean(FIELDS[19], isDeposit)
            // When accountCurrencies is null, value is null and value?.forEach writes no items. A
            // null item inside the list passes a null marshaller to writeObject.
            writer.writeList(FIELDS[20], accountCurrencies) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller())
                }
            }
            // A null background passes null instead of a marshaller, the same as a null list item
            // above.
            writer.writeObject(FIELDS[21], background?.marshaller())
        }
    }

    /**
     * Checks every property with == in constructor order and stops at the first difference.
     * BigDecimal equality includes scale, so a currentBalance of 1.0 and one of 1.00 make two
     * otherwise equal accounts unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Account) {
            return false
        }
        if (this.typename != other.typename) {
            return false
        }
        if (this.accountDescription != other.accountDescription) {
            return false
        }
        if (this.accountKey != other.accountKey) {
            return false
        }
        if (this.clientKey != other.clientKey) {
            return false
        }
        if (this.currentBalance != other.currentBalance) {
            return false
        }
        if (this.detailAccountName != other.detailAccountName) {
            return false
        }
        if (this.accountNameShort != other.accountNameShort) {
            return false
        }
        if (this.availableAmount != other.availableAmount) {
            return false
        }
        if (this.printAccountNumber != other.printAccountNumber) {
            return false
        }
        if (this.ccy != other.ccy) {
            return false
        }
        if (this.productItemText != other.productItemText) {
            return false
        }
        if (this.productItemValue != other.productItemValue) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.subProductName != other.subProductName) {
            return false
        }
        if (this.accountName != other.accountName) {
            return false
        }
        if (this.accountNumber != other.accountNumber) {
            return false
        }
        if (this.mainAccountKey != other.mainAccountKey) {
            return false
        }
        if (this.isAccountDefault != other.isAccountDefault) {
            return false
        }
        if (this.isBlocked != other.isBlocked) {
            return false
        }
        if (this.isDeposit != other.isDeposit) {
            return false
        }
        // List equality is element by element and in order, so it depends on
        // AccountCurrency.equals and on the server sending items in the same sequence.
        if (this.accountCurrencies != other.accountCurrencies) {
            return false
        }
        // Background compares by its own equals, which checks typename and the FileBackground
        // fragment.
        if (this.background != other.background) {
            return false
        }
        return true
    }

    /**
     * Starts from the typename hash, then for each later property multiplies by 31 and adds that
     * property's hash, or 0 for null. With typename hash h and a null accountDescription, the
     * second step gives h*31+0. Int overflow simply wraps around. Since it uses the same
     * properties as equals, equal accounts always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = result * 31 + (accountDescription?.hashCode() ?: 0)
        result = result * 31 + (accountKey?.hashCode() ?: 0)
        result = result * 31 + (clientKey?.hashCode() ?: 0)
        result = result * 31 + (currentBalance?.hashCode() ?: 0)
        result = result * 31 + (detailAccountName?.hashCode() ?: 0)
        result = result * 31 + (accountNameShort?.hashCode() ?: 0)
        result = result * 31 + (availableAmount?.hashCode() ?: 0)
        result = result * 31 + (printAccountNumber?.hashCode() ?: 0)
        result = result * 31 + (ccy?.hashCode() ?: 0)
        result = result * 31 + (productItemText?.hashCode() ?: 0)
        result = result * 31 + (productItemValue?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        result = result * 31 + (subProductName?.hashCode() ?: 0)
        result = result * 31 + (accountName?.hashCode() ?: 0)
        result = result * 31 + (accountNumber?.hashCode() ?: 0)
        result = result * 31 + (mainAccountKey?.hashCode() ?: 0)
        result = result * 31 + (isAccountDefault?.hashCode() ?: 0)
        result = result * 31 + (isBlocked?.hashCode() ?: 0)
        result = result * 31 + (isDeposit?.hashCode() ?: 0)
        result = result * 31 + (accountCurrencies?.hashCode() ?: 0)
        result = result * 31 + (background?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, with typename labelled as __typename to match the response field
     * name.
     */
    override fun toString(): String {
        return "Account(__typename=$typename, accountDescription=$accountDescription, accountKey=$accountKey, clientKey=$clientKey, currentBalance=$currentBalance, detailAccountName=$detailAccountName, accountNameShort=$accountNameShort, availableAmount=$availableAmount, printAccountNumber=$printAccountNumber, ccy=$ccy, productItemText=$productItemText, productItemValue=$productItemValue, status=$status, subProductName=$subProductName, accountName=$accountName, accountNumber=$accountNumber, mainAccountKey=$mainAccountKey, isAccountDefault=$isAccountDefault, isBlocked=$isBlocked, isDeposit=$isDeposit, accountCurrencies=$accountCurrencies, background=$background)"
    }

    companion object {
        /**
         * The fragment text selects the fields read through FIELDS. The accountCurrencies and
         * background selections add __typename and spread the accountsCurrencyAmount and
         * FileBackground fragments, which the nested Fragments holders read back.
         */
        val QUERY_DOCUMENT: String = "fragment account on Account {\n"+
                "  __typename\n"+
                "  accountDescription\n"+
                "  accountKey\n"+
                "  clientKey\n"+
                "  currentBalance\n"+
                "  detailAccountName\n"+
                "  accountNameShort\n"+
                "  availableAmount\n"+
                "  printAccountNumber\n"+
                "  ccy\n"+
                "  productItemText\n"+
                "  productItemValue\n"+
                "  status\n"+
                "  subProductName\n"+
                "  accountName\n"+
                "  accountNumber\n"+
                "  mainAccountKey\n"+
                "  printAccountNumber\n"+
                "  accountDescription\n"+
                "  isAccountDefault\n"+
                "  isBlocked\n"+
                "  isDeposit\n"+
                "  accountCurrencies {\n"+
                "    __typename\n"+
                "    ...accountsCurrencyAmount\n"+
                "  }\n"+
                "  background {\n"+
                "    __typename\n"+
                "    ...FileBackground\n"+
                "  }\n"+
                "}"

        // Response fields, indexed in the order they are read and written
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("accountDescription", "accountDescription", null, true, null),
                ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forCustomType("clientKey", "clientKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("currentBalance", "currentBalance", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("detailAccountName", "detailAccountName", null, true, null),
                ResponseField.forString("accountNameShort", "accountNameShort", null, true, null),
                ResponseField.forCustomType("availableAmount", "availableAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("printAccountNumber", "printAccountNumber", null, true, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("productItemText", "productItemText", null, true, null),
                ResponseField.forString("productItemValue", "productItemValue", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forString("subProductName", "subProductName", null, true, null),
                ResponseField.forString("accountName", "accountName", null, true, null),
                ResponseField.forString("accountNumber", "accountNumber", null, true, null),
                ResponseField.forCustomType("mainAccountKey", "mainAccountKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forBoolean("isAccountDefault", "isAccountDefault", null, true, null),
                ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null),
                ResponseField.forBoolean("isDeposit", "isDeposit", null, true, null),
                ResponseField.forList("accountCurrencies", "accountCurrencies", null, true, null),
                ResponseField.forObject("background", "background", null, true, null)
        )

        /**
         * Reads the fields in FIELDS index order and builds the account positionally. Each
         * custom-type value is cast to the Kotlin type its constructor property expects. If the
         * adapter for a GraphType yields another type, the cast throws ClassCastException.
         */
        operator fun invoke(reader: ResponseReader): Account {
            // The !! throws NullPointerException when the response has no __typename, since
            // typename cannot be null.
            val typename = reader.readString(Account.Companion.FIELDS[0])!!
            val accountDescription = reader.readString(Account.Companion.FIELDS[1])
            // accountKey uses GraphType.LONGGRAPHTYPE and is cast to Long?, while indices 3, 4, 7
            // and 16 use GraphType.DECIMAL and are cast to BigDecimal?.
            val accountKey = reader.readCustomType(Account.Companion.FIELDS[2] as ResponseField.CustomTypeField) as Long?
            val clientKey = reader.readCustomType(Account.Companion.FIELDS[3] as ResponseField.CustomTypeField) as BigDecimal?
            val currentBalance = reader.readCustomType(Account.Companion.FIELDS[4] as ResponseField.CustomTypeField) as BigDecimal?
            val detailAccountName = reader.readString(Account.Companion.FIELDS[5])
            val accountNameShort = reader.readString(Account.Companion.FIELDS[6])
            val availableAmount = reader.readCustomType(Account.Companion.FIELDS[7] as ResponseField.CustomTypeField) as BigDecimal?
            val printAccountNumber = reader.readString(Account.Companion.FIELDS[8])
            val ccy = reader.readString(Account.Companion.FIELDS[9])
            val productItemText = reader.readString(Account.Companion.FIELDS[10])
            val productItemValue = reader.readString(Account.Companion.FIELDS[11])
            val status = reader.readString(Account.Companion.FIELDS[12])
            val subProductName = reader.readString(Account.Companion.FIELDS[13])
            val accountName = reader.readString(Account.Companion.FIELDS[14])
            val accountNumber = reader.readString(Account.Companion.FIELDS[15])
            val mainAccountKey = reader.readCustomType(Account.Companion.FIELDS[16] as ResponseField.CustomTypeField) as BigDecimal?
            val isAccountDefault = reader.readBoolean(Account.Companion.FIELDS[17])
            val isBlocked = reader.readBoolean(Account.Companion.FIELDS[18])
            val isDeposit = reader.readBoolean(Account.Companion.FIELDS[19])
            // Each list item is read as an object and handed to AccountCurrency.invoke. A missing
            // list stays null rather than becoming empty.
            val accountCurrencies = reader.readList(Account.Companion.FIELDS[20]) { reader -> reader.readObject { reader -> AccountCurrency.invoke(reader) } }
            // Background.invoke runs only when the object is present. Otherwise background is
            // null.
            val background = reader.readObject(Account.Companion.FIELDS[21]) { reader -> Background.invoke(reader) }
            // Arguments are positional, so their order must track the constructor exactly.
            // Swapping two same-typed neighbours such as ccy and status would compile but store
            // values in the wrong properties.
            return Account(typename,accountDescription,accountKey,clientKey,currentBalance,detailAccountName,accountNameShort,availableAmount,printAccountNumber,ccy,productItemText,productItemValue,status,subProductName,accountName,accountNumber,mainAccountKey,isAccountDefault,isBlocked,isDeposit,accountCurrencies,background)
        }
    }

    /**
     * One item of the account's currency list: its response typename plus the
     * accountsCurrencyAmount fragment data read from the same JSON object.
     */
    class AccountCurrency(
            val typename: String,
            val fragments: Fragments) {
        /**
         * Writes typename first, then lets the fragment marshaller write into the same writer. The
         * fragment's fields therefore sit beside __typename in one object rather than nested under
         * another key.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(AccountCurrency.Companion.FIELDS[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Equal only when both typename and the wrapped fragment data are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AccountCurrency) {
                return false
            }
            if (this.typename != other.typename) {
                return false
            }
            if (this.fragments != other.fragments) {
                return false
            }
            return true
        }

        /**
         * Combines typename and fragments as typenameHash*31 + fragmentsHash. With hashes 2 and 5
         * this gives 67.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "AccountCurrency(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Wraps the single accountsCurrencyAmount fragment. It cannot be null, so every
         * AccountCurrency carries fragment data.
         */
        class Fragments(
                val accountsCurrencyAmount: AccountsCurrencyAmount) {
            /**
             * Passes the fragment's marshaller property to writeFragment, so that fragment's own
             * code decides which fields are written.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(accountsCurrencyAmount.marshaller)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (this.accountsCurrencyAmount != other.accountsCurrencyAmount) {
                    return false
                }
                return true
            }

            /**
             * Delegates entirely to the fragment, which matches equals comparing only that one
             * property.
             */
            override fun hashCode(): Int {
                return accountsCurrencyAmount.hashCode()
            }

            override fun toString(): String {
                return "Fragments(accountsCurrencyAmount=$accountsCurrencyAmount)"
            }

            companion object {
                /**
                 * A fragment-kind ResponseField keyed on __typename, used by readFragment to
                 * decide whether the fragment applies to this object.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // When readFragment yields null, the !! throws NullPointerException, so an
                    // item whose fragment does not apply cannot be built. The mapping here goes
                    // through AccountsCurrencyAmount.map.
                    val accountsCurrencyAmount = reader.readFragment(AccountCurrency.Fragments.Companion.FIELDS[0]) { reader -> AccountsCurrencyAmount.map(reader) }!!
                    return Fragments(accountsCurrencyAmount)
                }
            }
        }

        companion object {
            /**
             * Entry 0 supplies the non-null __typename field read by invoke and written by
             * marshaller.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads typename and then the fragments from the same reader, so both come from one
             * list item's object. The !! fails when __typename is absent.
             */
            operator fun invoke(reader: ResponseReader): AccountCurrency {
                val typename = reader.readString(AccountCurrency.Companion.FIELDS[0])!!
                val fragments = AccountCurrency.Fragments.invoke(reader)
                return AccountCurrency(typename,fragments)
            }
        }
    }

    /**
     * The account's background object: its response typename plus the FileBackground fragment data
     * read from the same JSON object.
     */
    class Background(
            val typename: String,
            val fragments: Fragments) {
        /**
         * Same order as AccountCurrency: typename first, then the fragment writes its fields into
         * the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Background.Companion.FIELDS[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Equal only when typename and the wrapped FileBackground are both equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Background) {
                return false
            }
            if (this.typename != other.typename) {
                return false
            }
            if (this.fragments != other.fragments) {
                return false
            }
            return true
        }

        /**
         * Same scheme as AccountCurrency: typenameHash*31 + fragmentsHash.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Background(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Wraps the single FileBackground fragment, which cannot be null once built.
         */
        class Fragments(
                val fileBackground: FileBackground) {
            /**
             * The written fields come from FileBackground's own marshaller property.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(fileBackground.marshaller)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (this.fileBackground != other.fileBackground) {
                    return false
                }
                return true
            }

            /**
             * Delegates to the fragment, keeping it consistent with equals.
             */
            override fun hashCode(): Int {
                return fileBackground.hashCode()
            }

            override fun toString(): String {
                return "Fragments(fileBackground=$fileBackground)"
            }

            companion object {
                /**
                 * Same single fragment-kind entry keyed on __typename as in
                 * AccountCurrency.Fragments.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // Unlike the currency case, the mapping goes through FileBackground.invoke. A
                    // null fragment result makes the !! throw NullPointerException.
                    val fileBackground = reader.readFragment(Background.Fragments.Companion.FIELDS[0]) { reader -> FileBackground.invoke(reader) }!!
                    return Fragments(fileBackground)
                }
            }
        }

        companion object {
            /**
             * Entry 0 supplies the non-null __typename read and written for a background.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Builds a background from one object's fields. It is called from Account.invoke only
             * when the background object is present, so a null background never reaches here.
             */
            operator fun invoke(reader: ResponseReader): Background {
                val typename = reader.readString(Background.Companion.FIELDS[0])!!
                val fragments = Background.Fragments.invoke(reader)
                return Background(typename,fragments)
            }
        }
    }
}
