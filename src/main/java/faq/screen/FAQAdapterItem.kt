/*
 * Pairs one FAQ entry with whether its answer is currently expanded.
 */
package faq.screen

import chat.param.ChatParam

data class FAQAdapterItem(
  val faqItem: ChatParam.FAQItemParam,
  val isOpen: Boolean,
)
