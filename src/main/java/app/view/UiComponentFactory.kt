/*
 * Maps each model component to the UI component that renders it. createUiComponent switches on the
 * runtime type of the ComponentBase and wraps the component in the matching UI class. The when is
 * an expression that returns UiComponent and has no else branch, so it compiles only if the
 * branches cover every possible subtype. Adding a new ComponentBase subtype therefore requires a
 * branch here.
 */
package app.view

import app.model.AccountsComponent
import app.model.ButtonComponent
import app.model.CalendarRangeComponent
import app.model.ComponentBase
import app.model.DividerComponent
import app.model.FAQComponent
import app.model.EvvaViaComponent
import app.model.ProductOfferComponent
import app.model.ProductTableComponent
import app.model.ProductsSliderComponent
import app.model.ServicesSliderComponent
import app.model.SpacerComponent
import app.model.TitleComponent

class UiComponentFactory {
    fun createUiComponent(component: ComponentBase): UiComponent {
        // Branches are tested top to bottom, so a component that is an instance of more than one
        // listed type gets the UI class of the first matching branch.
        return when (component) {
            is AccountsComponent -> AccountsUiComponent(component)
            is CalendarRangeComponent -> CalendarRangeUiComponent(component)
            is FAQComponent -> FAQUiComponent(component)
            is ButtonComponent -> FeedbackUiComponent(component)
            is EvvaViaComponent -> EvvaViaUiComponent(component)
            is ProductOfferComponent -> ProductOfferUiComponent(component)
            is ProductsSliderComponent -> ProductsSliderUiComponent(component)
            is TitleComponent -> CardsSliderUiComponent(component)
            is SpacerComponent -> OfferSliderUiComponent(component)
            is DividerComponent -> ProductDetailsSliderUiComponent(component)
            is ProductTableComponent -> ProductTableUiComponent(component)
            is ServicesSliderComponent -> ServicesSliderUiComponent(component)
        }
    }
}
