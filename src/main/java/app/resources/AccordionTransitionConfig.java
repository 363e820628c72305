package app.resources;

/**
 * Transitions run when accordions and dropdown list items expand or collapse.
 */
public final class AccordionTransitionConfig {

    public static final int listDropdown = R.transition.list_dropdown;
    public static final int accordion = R.transition.accordion;
    public static final int accordionTransition = R.transition.accordion;

    private AccordionTransitionConfig() {
    }
}
