package viewmodel.ext

import l80.a_2

/**
 * Sets the "isViewModel" flag to true on e().
 */
fun a_2<*>.setIsViewModel() {
  e().a("isViewModel", true)
}
