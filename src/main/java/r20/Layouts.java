/*
 * Holds the layout ids this package uses as static int constants read from R.layout. Three names
 * are shorter than their layouts: buttonList stands for button_list_merge, duePayments for
 * due_payments_coordinator_layout and listItem for list_item_template.
 */
package r20;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class Layouts {

    /**
     * Private and empty, as in Ids.
     */
    private Layouts() {
    }

    public static final int button = ge.bog.businessbank.R.layout.button;
    public static final int buttonList = ge.bog.businessbank.R.layout.button_list_merge;
    public static final int buttonPair = ge.bog.businessbank.R.layout.button_pair;
    public static final int checkboxInput = ge.bog.businessbank.R.layout.checkbox_input;
    public static final int duePayments = ge.bog.businessbank.R.layout.due_payments_coordinator_layout;
    public static final int frame = ge.bog.businessbank.R.layout.frame;
    public static final int listItem = ge.bog.businessbank.R.layout.list_item_template;
    public static final int search = ge.bog.businessbank.R.layout.search;
    public static final int twoButton = ge.bog.businessbank.R.layout.two_button;
}
