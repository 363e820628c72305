/*
 * Declares each GraphQL custom scalar of the schema, pairing its schema name from typeName() with
 * the class its values map to from className().
 */
package app.loan6

import com.apollographql.apollo.api.ScalarType

enum class CustomScalar : ScalarType {
  /**
   * Byte values are typed as kotlin.Any, so callers receive them untyped and must cast.
   */
  BYTE {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "Byte"
  },

  /**
   * Date, DateTime and DateTimeOffset share java.util.Date, so the type alone does not tell them
   * apart.
   */
  DATE {
    override fun className(): String = "java.util.Date"

    override fun typeName(): String = "Date"
  },

  DATETIME {
    override fun className(): String = "java.util.Date"

    override fun typeName(): String = "DateTime"
  },

  DATETIMEOFFSET {
    override fun className(): String = "java.util.Date"

    override fun typeName(): String = "DateTimeOffset"
  },

  /**
   * DECIMAL is the scalar the input types in this package pass to writeCustom for amounts.
   */
  DECIMAL {
    override fun className(): String = "java.math.BigDecimal"

    override fun typeName(): String = "Decimal"
  },

  DECIMALGRAPHTYPE {
    override fun className(): String = "java.math.BigDecimal"

    override fun typeName(): String = "DecimalGraphType"
  },

  ID {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "ID"
  },

  ICONSETTINGITEM {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "IconSettingItem"
  },

  LOCALIZEDSTRING {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "LocalizedString"
  },

  LONG {
    override fun className(): String = "kotlin.Long"

    override fun typeName(): String = "Long"
  },

  LONGGRAPHTYPE {
    override fun className(): String = "kotlin.Long"

    override fun typeName(): String = "LongGraphType"
  };
}
