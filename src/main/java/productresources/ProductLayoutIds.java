package productresources;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class ProductLayoutIds {

    private ProductLayoutIds() {
    }

    public static final int depositCard = ge.bog.businessbank.R.layout.deposit_card;
    public static final int listItemButton = ge.bog.businessbank.R.layout.list_item_button;
    public static final int productList = ge.bog.businessbank.R.layout.product_list;
    public static final int productScreen = ge.bog.businessbank.R.layout.product_screen;
    public static final int twoLineListItem = ge.bog.businessbank.R.layout.two_line_list_item;
}
