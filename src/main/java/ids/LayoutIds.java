/*
 * Gathers layout resource ids from the app's generated R class into static constants, so this
 * package's code can name layouts without importing R; the class holds only fields and cannot be
 * instantiated.
 */
package ids;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int frame_container = ge.bog.businessbank.R.layout.frame_container;
    public static final int layer_empty_state = ge.bog.businessbank.R.layout.layer_empty_state;
    public static final int layer_frame = ge.bog.businessbank.R.layout.layer_frame;
    public static final int page_layout = ge.bog.businessbank.R.layout.page_layout;
    public static final int payment_firms_loan_form_pfl_pre_contract = ge.bog.businessbank.R.layout.payment_firms_loan_form_pfl_pre_contract;
    public static final int pre_contract = ge.bog.businessbank.R.layout.pre_contract;
    /**
     * The short name points at the linear-layout variant of the two-line item layout.
     */
    public static final int two_line_item = ge.bog.businessbank.R.layout.two_line_item_linear_layout;
    public static final int view_list_checkbox_item = ge.bog.businessbank.R.layout.view_list_checkbox_item;
}
