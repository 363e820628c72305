/*
 * Gathers view id resources from the app's generated R class into static constants for this
 * package's code, which looks views up by these ids; nothing creates instances of the class.
 */
package ids;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    /**
     * Private, so the holder is never instantiated and only its static fields are used.
     */
    private ViewIds() {
    }

    public static final int button_container = ge.bog.businessbank.R.id.button_container;
    public static final int container = ge.bog.businessbank.R.id.container;
    public static final int content_layer = ge.bog.businessbank.R.id.content_layer;
    public static final int content_scrollView = ge.bog.businessbank.R.id.content_scrollView;
    public static final int emptyView = ge.bog.businessbank.R.id.emptyView;
    public static final int feedbackView = ge.bog.businessbank.R.id.feedbackView;
    public static final int fixed_button = ge.bog.businessbank.R.id.fixed_button;
    public static final int footer_layer = ge.bog.businessbank.R.id.footer_layer;
    public static final int inputItem = ge.bog.businessbank.R.id.inputItem;
    public static final int pageState = ge.bog.businessbank.R.id.pageState;
    public static final int pre_contract_principle_view = ge.bog.businessbank.R.id.pre_contract_principle_view;
    /**
     * This is the view id named title; a string resource of the same name is a different id.
     */
    public static final int title = ge.bog.businessbank.R.id.title;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
}
