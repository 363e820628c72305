/*
 * Component variant holding a button title, a page title and the FAQ items.
 */
package app.model

data class FAQComponent(
    val buttonTitle: String,
    val pageTitle: String,
    val faqData: List<FaqItem>
): ComponentBase()
