/*
 * Reads a GraphQL transfer-account fragment from an Apollo response into an immutable value object
 * and writes it back out. The companion `invoke` reads each field by its index in a private
 * `selections` array, and `marshaller` writes the same indices in the same order, so both sides
 * depend on that array's layout. The nested `CurrencyAmount` and `Background` objects each read
 * their own `__typename`, then hand the same reader to a `Fragments` holder that reads one named
 * fragment through its own selection. `equals`, `hashCode` and `toString` cover every constructor
 * property.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal

/**
 * Only `typename` is non-null, because its selection is the only one not marked optional. Every
 * other property may be null when the response omits it.
 */
class TransferAccount(val typename: String, val availableAmount: BigDecimal?, val ccy: String?, val accountName: String?, val accountNameShort: String?, val accountDescription: String?, val accountNumber: String?, val mainAccountKey: BigDecimal?, val printAccountNumber: String?, val isAccountDefault: Boolean?, val isBlocked: Boolean?, val isDeposit: Boolean?, val currencyAmounts: List<CurrencyAmount?>?, val background: Background?) {
    /**
     * The getter builds a new marshaller on each access. Slots 1 and 7 are cast to
     * `CustomTypeField` because those selections are declared with `forCustomType` and
     * `GraphType.DECIMAL`. Reordering `selections` would make these casts fail or write values
     * under the wrong field.
     */
    val marshaller : ResponseFieldMarshaller
        get() = ResponseFieldMarshaller.invoke(fun(writer: ResponseWriter) {
            writer.writeString(selections.get(0), typename)
            writer.writeCustom(selections.get(1) as ResponseField.CustomTypeField, availableAmount)
            writer.writeString(selections.get(2), ccy)
            writer.writeString(selections.get(3), accountName)
            writer.writeString(selections.get(4), accountNameShort)
            writer.writeString(selections.get(5), accountDescription)
            writer.writeString(selections.get(6), accountNumber)
            writer.writeCustom(selections.get(7) as ResponseField.CustomTypeField, mainAccountKey)
            writer.writeString(selections.get(8), printAccountNumber)
            writer.writeBoolean(selections.get(9), isAccountDefault)
            writer.writeBoolean(selections.get(10), isBlocked)
            writer.writeBoolean(selections.get(11), isDeposit)
            // A null list reaches the lambda as `value == null`, so nothing is written. A null
            // element passes a null marshaller to `writeObject`.
            writer.writeList(selections.get(12), currencyAmounts, fun(value: List<CurrencyAmount?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (value != null) {
                    for (value_1 in value) {
                        listItemWriter.writeObject(value_1?.marshaller)
                    }
                }
            })
            // A missing `background` passes a null marshaller instead of skipping the field.
            writer.writeObject(selections.get(13), background?.marshaller)
        })
    /**
     * Compares the fields in constructor order with Kotlin `!=`, which is null-safe. `BigDecimal`
     * equality also compares scale, so an `availableAmount` of 1.0 does not equal 1.00. List
     * equality is element-wise and order-sensitive.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is TransferAccount) {
            return false
        }
        val that = o
        if (this.typename != that.typename) {
            return false
        }
        if (this.availableAmount != that.availableAmount) {
            return false
        }
        if (this.ccy != that.ccy) {
            return false
        }
        if (this.accountName != that.accountName) {
            return false
        }
        if (this.accountNameShort != that.accountNameShort) {
            return false
        }
        if (this.accountDescription != that.accountDescription) {
            return false
        }
        if (this.accountNumber != that.accountNumber) {
            return false
        }
        if (this.mainAccountKey != that.mainAccountKey) {
            return false
        }
        if (this.printAccountNumber != that.printAccountNumber) {
            return false
        }
        if (this.isAccountDefault != that.isAccountDefault) {
            return false
        }
        if (this.isBlocked != that.isBlocked) {
            return false
        }
        if (this.isDeposit != that.isDeposit) {
            return false
        }
        if (this.currencyAmounts != that.currencyAmounts) {
            return false
        }
        if (this.background != that.background) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, starting from `typename` and counting each null as
        // 0. It uses exactly the fields `equals` compares, so equal objects hash alike. For
        // example, `typename` "A" (hash 65) with every other field null gives 65·31¹³, wrapped
        // silently by `Int` overflow.
        var h : Int = typename.hashCode()
        h = h * 31 + (availableAmount?.hashCode() ?: 0)
        h = h * 31 + (ccy?.hashCode() ?: 0)
        h = h * 31 + (accountName?.hashCode() ?: 0)
        h = h * 31 + (accountNameShort?.hashCode() ?: 0)
        h = h * 31 + (accountDescription?.hashCode() ?: 0)
        h = h * 31 + (accountNumber?.hashCode() ?: 0)
        h = h * 31 + (mainAccountKey?.hashCode() ?: 0)
        h = h * 31 + (printAccountNumber?.hashCode() ?: 0)
        h = h * 31 + (isAccountDefault?.hashCode() ?: 0)
        h = h * 31 + (isBlocked?.hashCode() ?: 0)
        h = h * 31 + (isDeposit?.hashCode() ?: 0)
        h = h * 31 + (currencyAmounts?.hashCode() ?: 0)
        h = h * 31 + (background?.hashCode() ?: 0)
        return h
    }

    override fun toString(): String {
        // Labels the first property `__typename`, matching the GraphQL field name rather than the
        // Kotlin property name.
        return "TransferAccount(__typename=$typename, availableAmount=$availableAmount, ccy=$ccy, accountName=$accountName, accountNameShort=$accountNameShort, accountDescription=$accountDescription, accountNumber=$accountNumber, mainAccountKey=$mainAccountKey, printAccountNumber=$printAccountNumber, isAccountDefault=$isAccountDefault, isBlocked=$isBlocked, isDeposit=$isDeposit, currencyAmounts=$currencyAmounts, background=$background)"
    }

    /**
     * Holds a background's `__typename` together with the fields of a `FileBackground` fragment,
     * read at the same level of the response.
     */
    class Background(val typename: String, val fragments: Fragments) {
        val marshaller : ResponseFieldMarshaller
            get() = ResponseFieldMarshaller.invoke(fun(writer: ResponseWriter) {
                writer.writeString(selections.get(0), typename)
                // Writes the fragment into the same writer right after `__typename`, so its fields
                // sit beside it rather than in a nested object. This mirrors how `invoke` reads
                // them.
                fragments.marshaller.marshal(writer)
            })
        /**
         * Equal only when both the type name and the fragment holder are equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is Background) {
                return false
            }
            val that = o
            if (this.typename != that.typename) {
                return false
            }
            if (this.fragments != that.fragments) {
                return false
            }
            return true
        }

        /**
         * Uses the same 31-multiplier fold as the outer class over the two non-null fields.
         */
        override fun hashCode(): Int {
            var h : Int = typename.hashCode()
            h = h * 31 + fragments.hashCode()
            return h
        }

        override fun toString(): String {
            return "Background(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Wraps the single `FileBackground` fragment that `Background` carries.
         */
        class Fragments(val fileBackground: FileBackground) {
            val marshaller : ResponseFieldMarshaller
                get() = ResponseFieldMarshaller.invoke(fun(writer: ResponseWriter) {
                    // Delegates every field write to the fragment's own marshaller.
                    writer.writeFragment(fileBackground.marshaller)
                })
            override fun equals(o: Any?): Boolean {
                if (this === o) {
                    return true
                }
                if (o !is Fragments) {
                    return false
                }
                val that = o
                if (this.fileBackground != that.fileBackground) {
                    return false
                }
                return true
            }
            override fun hashCode(): Int {
                return fileBackground.hashCode()
            }

            override fun toString(): String {
                return "Fragments(fileBackground=$fileBackground)"
            }

            companion object {
                /**
                 * A fragment selection keyed on `__typename`, which `readFragment` receives when
                 * the fragment is read.
                 */
                private val selections : Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                fun invoke(reader: ResponseReader): Fragments {
                    // The `!!` throws `NullPointerException` if `readFragment` yields null, so a
                    // background must always carry this fragment.
                    val fileBackground : FileBackground = reader.readFragment(selections.get(0), fun(reader: ResponseReader): FileBackground {
                        return FileBackground.invoke(reader)
                    })!!
                    return Fragments(fileBackground)
                }
            }

        }

        companion object {
            /**
             * Only index 0 is read or written, as a required string.
             */
            private val selections : Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
            fun invoke(reader: ResponseReader): Background {
                // The `!!` throws when `__typename` is absent, matching its non-optional
                // selection.
                val __typename : String = reader.readString(selections.get(0))!!
                // Reads the fragment from the same reader rather than a child reader, so its
                // fields come from the current object.
                val fragments : Fragments = Fragments.Companion.invoke(reader)
                return Background(__typename, fragments)
            }
        }

    }

    /**
     * Holds one currency-amount entry: its `__typename` plus the `accountsCurrencyAmount` fragment
     * data.
     */
    class CurrencyAmount(val typename: String, val fragments: Fragments) {
        val marshaller : ResponseFieldMarshaller
            get() = ResponseFieldMarshaller.invoke(fun(writer: ResponseWriter) {
                writer.writeString(selections.get(0), typename)
                // As in `Background`, the fragment's fields are written into the current object
                // after `__typename`.
                fragments.marshaller.marshal(writer)
            })
        /**
         * Equal only when both the type name and the fragment holder are equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is CurrencyAmount) {
                return false
            }
            val that = o
            if (this.typename != that.typename) {
                return false
            }
            if (this.fragments != that.fragments) {
                return false
            }
            return true
        }

        /**
         * Same two-field, 31-multiplier fold as `Background.hashCode`.
         */
        override fun hashCode(): Int {
            var h : Int = typename.hashCode()
            h = h * 31 + fragments.hashCode()
            return h
        }

        override fun toString(): String {
            return "CurrencyAmount(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Wraps the single `AccountsCurrencyAmount` fragment for a list entry.
         */
        class Fragments(val accountsCurrencyAmount: AccountsCurrencyAmount) {
            val marshaller : ResponseFieldMarshaller
                get() = ResponseFieldMarshaller.invoke(fun(writer: ResponseWriter) {
                    // Delegates the writes to the fragment's own marshaller.
                    writer.writeFragment(accountsCurrencyAmount.marshaller)
                })
            override fun equals(o: Any?): Boolean {
                if (this === o) {
                    return true
                }
                if (o !is Fragments) {
                    return false
                }
                val that = o
                if (this.accountsCurrencyAmount != that.accountsCurrencyAmount) {
                    return false
                }
                return true
            }
            override fun hashCode(): Int {
                return accountsCurrencyAmount.hashCode()
            }

            override fun toString(): String {
                return "Fragments(accountsCurrencyAmount=$accountsCurrencyAmount)"
            }

            companion object {
                /**
                 * A fragment selection keyed on `__typename`, which `readFragment` receives when
                 * the fragment is read.
                 */
                private val selections : Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                fun invoke(reader: ResponseReader): Fragments {
                    // The `!!` makes a missing fragment throw instead of producing a holder with a
                    // null field.
                    val accountsCurrencyAmount : AccountsCurrencyAmount = reader.readFragment(selections.get(0), fun(reader: ResponseReader): AccountsCurrencyAmount {
                        return AccountsCurrencyAmount.map(reader)
                    })!!
                    return Fragments(accountsCurrencyAmount)
                }
            }

        }

        companion object {
            /**
             * Only index 0 is used, as a required `__typename` string.
             */
            private val selections : Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
            fun invoke(reader: ResponseReader): CurrencyAmount {
                // Throws `NullPointerException` when the entry lacks `__typename`.
                val __typename : String = reader.readString(selections.get(0))!!
                // Shares the entry's reader so the fragment fields come from the same list
                // element.
                val fragments : Fragments = Fragments.Companion.invoke(reader)
                return CurrencyAmount(__typename, fragments)
            }
        }

    }

    companion object {
        /**
         * Lists the same top-level fields, in the same order, as `selections`. The two nested
         * objects use spreads of named fragments.
         */
        private val fragmentDefinition : String = "fragment transferAccount on TransfersAccount {\n" +
                "  __typename\n" + "  availableAmount\n" +
                "  ccy\n" + "  accountName\n" + "  accountNameShort\n" +
                "  accountDescription\n" + "  accountNumber\n" +
                "  mainAccountKey\n" + "  printAccountNumber\n" +
                "  isAccountDefault\n" + "  isBlocked\n" +
                "  isDeposit\n" + "  currencyAmounts {\n" +
                "    __typename\n" + "    ...accountsCurrencyAmount\n" + "  }\n" +
                "  background {\n" + "    __typename\n" +
                "    ...FileBackground\n" + "  }\n" + "}"

        /**
         * Index order here fixes the slots used by both `invoke` and `marshaller`: 0 `__typename`,
         * 1 `availableAmount`, and so on through 13 `background`. Every entry except index 0 is
         * marked optional. Indices 1 and 7 are decimal custom types read as `BigDecimal`.
         */
        private val selections : Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("availableAmount", "availableAmount", null, true, GraphType.DECIMAL, null), ResponseField.forString("ccy", "ccy", null, true, null), ResponseField.forString("accountName", "accountName", null, true, null), ResponseField.forString("accountNameShort", "accountNameShort", null, true, null), ResponseField.forString("accountDescription", "accountDescription", null, true, null), ResponseField.forString("accountNumber", "accountNumber", null, true, null), ResponseField.forCustomType("mainAccountKey", "mainAccountKey", null, true, GraphType.DECIMAL, null), ResponseField.forString("printAccountNumber", "printAccountNumber", null, true, null), ResponseField.forBoolean("isAccountDefault", "isAccountDefault", null, true, null), ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null), ResponseField.forBoolean("isDeposit", "isDeposit", null, true, null), ResponseField.forList("currencyAmounts", "currencyAmounts", null, true, null), ResponseField.forObject("background", "background", null, true, null))
        /**
         * Reads the fields strictly in index order and builds the object. A missing `__typename`
         * throws, while any other absent field becomes null.
         */
        operator fun invoke(reader: ResponseReader): TransferAccount {
            val __typename : String = reader.readString(selections.get(0))!!
            // The cast must match the `forCustomType` entry at index 1. The value becomes
            // `BigDecimal` through whatever adapter the reader uses for `GraphType.DECIMAL`.
            val availableAmount : BigDecimal? = reader.readCustomType<BigDecimal>(selections.get(1) as ResponseField.CustomTypeField)
            val ccy : String? = reader.readString(selections.get(2))
            val accountName : String? = reader.readString(selections.get(3))
            val accountNameShort : String? = reader.readString(selections.get(4))
            val accountDescription : String? = reader.readString(selections.get(5))
            val accountNumber : String? = reader.readString(selections.get(6))
            val mainAccountKey : BigDecimal? = reader.readCustomType<BigDecimal>(selections.get(7) as ResponseField.CustomTypeField)
            val printAccountNumber : String? = reader.readString(selections.get(8))
            val isAccountDefault : Boolean? = reader.readBoolean(selections.get(9))
            val isBlocked : Boolean? = reader.readBoolean(selections.get(10))
            val isDeposit : Boolean? = reader.readBoolean(selections.get(11))
            // Each list element is read as an object and built by `CurrencyAmount.invoke`. A
            // missing list yields null rather than an empty list.
            val currencyAmounts : List<CurrencyAmount?>? = reader.readList(selections.get(12), fun(listItemReader: ResponseReader.ListItemReader): CurrencyAmount {
                return listItemReader.readObject(fun(reader: ResponseReader): CurrencyAmount {
                    return CurrencyAmount.Companion.invoke(reader)
                })
            })
            // Yields null when the optional `background` field is absent; otherwise
            // `Background.invoke` builds it from the nested reader.
            val background : Background? = reader.readObject(selections.get(13), fun(reader: ResponseReader): Background {
                return Background.Companion.invoke(reader)
            })
            // Argument order must match the constructor, since several neighbouring parameters
            // share the type `String?` or `Boolean?` and a swap would still compile.
            return TransferAccount(__typename, availableAmount, ccy, accountName, accountNameShort, accountDescription, accountNumber, mainAccountKey, printAccountNumber, isAccountDefault, isBlocked, isDeposit, currencyAmounts, background)
        }

    }

}
