/*
 * Holds layout ids for list items, cards, buttons and loaders, copied from the generated R.layout
 * class so inflation code can refer to them statically.
 */
package resources;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class Layouts {

    /**
     * Private constructor and final class leave static reads as the only use.
     */
    private Layouts() {
    }

    /**
     * accountCard reads account_card_item and creditCard reads credit_card_credit_card_view. Each
     * other field reads the snake_case form of its own name.
     */
    public static final int accountCard = ge.bog.businessbank.R.layout.account_card_item;
    public static final int button = ge.bog.businessbank.R.layout.button;
    public static final int contentLoader = ge.bog.businessbank.R.layout.content_loader;
    public static final int creditCard = ge.bog.businessbank.R.layout.credit_card_credit_card_view;
    public static final int listItemImageTwoLineText = ge.bog.businessbank.R.layout.list_item_image_two_line_text;
    public static final int listItemTwoLine = ge.bog.businessbank.R.layout.list_item_two_line;
    public static final int productGroup = ge.bog.businessbank.R.layout.product_group;
    public static final int productGroupAlt = ge.bog.businessbank.R.layout.product_group_alt;
    /**
     * This recyclerView is a layout id from R.layout, while Ids.recyclerView and
     * ViewIds.recyclerView are view ids from R.id. All are plain ints, so the compiler will not
     * catch one used in place of the other.
     */
    public static final int recyclerView = ge.bog.businessbank.R.layout.recycler_view;
    public static final int singleLineDropdownSmallTextListItem = ge.bog.businessbank.R.layout.single_line_dropdown_small_text_list_item;
    public static final int singleLineTextItemImage = ge.bog.businessbank.R.layout.single_line_text_item_image;
    public static final int singleLineTextItemImageAlt = ge.bog.businessbank.R.layout.single_line_text_item_image_alt;
    public static final int twoLineDropdownSmallTextListItem = ge.bog.businessbank.R.layout.two_line_dropdown_small_text_list_item;
    public static final int twoLineTextItem = ge.bog.businessbank.R.layout.two_line_text_item;
}
