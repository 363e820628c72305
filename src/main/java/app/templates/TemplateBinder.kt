/*
 * Fills a `ButtonListView` row from `TemplateDetails`: icon, name, a public or private label, and
 * a delete text button shown only when `canDelete` is true. The button passes `templateId` to
 * `onTemplateDeleteClick`.
 */
package app.templates

import app.payment.TemplateDetails
import app.payment.res.Strings
import ge.bog.designsystem.components.buttonlist.ButtonListView

object TemplateBinder {
    fun bind(
        buttonListView: ButtonListView,
        templateDetails: TemplateDetails,
        onTemplateDeleteClick: (Long) -> Unit
    ) {
        buttonListView.apply {
            // A null icon becomes an empty URL rather than being skipped.
            setIcon(
                imageUrl = templateDetails.icon.orEmpty()
            )
            setTopText(templateDetails.templateName)
            setBottomText(
                if (templateDetails.templateIsPublic == true) {
                    context.getString(Strings.publicTemplate)
                } else {
                    context.getString(Strings.privateTemplate)
                }
            )
            setType(
                if (templateDetails.canDelete == true) {
                    // Runs while the argument to `setType` is evaluated, so the button text is set
                    // before the type changes.
                    setButtonText(context.getString(Strings.delete))
                    ButtonListView.ButtonType.TEXT_BUTTON
                } else {
                    ButtonListView.ButtonType.NO_BUTTON
                }
            )
            // The handler is attached even for `NO_BUTTON`; a null `templateId` makes the click do
            // nothing.
            setOnButtonClicked {
                templateDetails.templateId?.let { onTemplateDeleteClick(it) }
            }
        }
    }
}
