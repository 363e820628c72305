/*
 * Maps each constant to a Validator built from a Regex: BY_TEXT gives a RegexValidator and
 * BY_CHARACTER gives a CharsRegexValidator.
 */
package app.common

import app.validation.Validator

enum class MatcherType {
  BY_TEXT {
    override fun createMatcher(regex: Regex): Validator.RegexValidator {
      return Validator.RegexValidator(regex)
    }
  },
  BY_CHARACTER {
    override fun createMatcher(regex: Regex): Validator.CharsRegexValidator {
      return Validator.CharsRegexValidator(regex)
    }
  };

  abstract fun createMatcher(regex: Regex): Validator
}
