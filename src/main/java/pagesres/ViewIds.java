/*
 * Exposes view id resources from the generated R class as static int constants, so code in this
 * package can refer to views under short names. Every constant bears the same name as the R.id
 * entry it points at.
 */
package pagesres;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ViewIds {

    /**
     * Holds constants only; never instantiated.
     */
    private ViewIds() {
    }

    /**
     * Any view lookup such as findViewById(ViewIds.list) targets whatever view the inflated layout
     * declares with that id, so a layout lacking the id yields no view for it.
     */
    public static final int accordion = ge.bog.businessbank.R.id.accordion;
    public static final int actionButton = ge.bog.businessbank.R.id.actionButton;
    public static final int bottomHeader = ge.bog.businessbank.R.id.bottomHeader;
    public static final int cardSelector = ge.bog.businessbank.R.id.cardSelector;
    public static final int firstLoader = ge.bog.businessbank.R.id.firstLoader;
    public static final int fixedButton = ge.bog.businessbank.R.id.fixedButton;
    public static final int formHeader = ge.bog.businessbank.R.id.formHeader;
    public static final int formLayout = ge.bog.businessbank.R.id.formLayout;
    public static final int fragmentContainer = ge.bog.businessbank.R.id.fragmentContainer;
    public static final int list = ge.bog.businessbank.R.id.list;
    public static final int loader = ge.bog.businessbank.R.id.loader;
    public static final int pageDescription = ge.bog.businessbank.R.id.pageDescription;
    public static final int pageState = ge.bog.businessbank.R.id.pageState;
    public static final int primaryButton = ge.bog.businessbank.R.id.primaryButton;
    public static final int scrollView = ge.bog.businessbank.R.id.scrollView;
    public static final int search = ge.bog.businessbank.R.id.search;
    public static final int searchList = ge.bog.businessbank.R.id.searchList;
    public static final int secondAccordion = ge.bog.businessbank.R.id.secondAccordion;
    public static final int secondList = ge.bog.businessbank.R.id.secondList;
    public static final int secondLoader = ge.bog.businessbank.R.id.secondLoader;
    public static final int sectionInclude = ge.bog.businessbank.R.id.sectionInclude;
    public static final int toolbar = ge.bog.businessbank.R.id.toolbar;
    public static final int topHeader = ge.bog.businessbank.R.id.topHeader;
}
