/*
 * A second holder of R.layout ids, and no field name here repeats one in LayoutIds. Several fields
 * again drop a suffix of the resource name. For example, badgeButton holds
 * R.layout.badge_button_constraint_layout, infoBadge holds R.layout.info_badge_layer_view, and
 * accountCard holds R.layout.account_card_item.
 */
package res;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutResources {

    private LayoutResources() {
    }

    public static final int accountCard = ge.bog.businessbank.R.layout.account_card_item;
    public static final int badgeButton = ge.bog.businessbank.R.layout.badge_button_constraint_layout;
    public static final int clearProductHeader = ge.bog.businessbank.R.layout.clear_product_header;
    public static final int constraintText = ge.bog.businessbank.R.layout.constraint_text;
    public static final int infoBadge = ge.bog.businessbank.R.layout.info_badge_layer_view;
    public static final int layerView = ge.bog.businessbank.R.layout.layer_view;
    public static final int linearLayout = ge.bog.businessbank.R.layout.linear_layout;
    public static final int listItemIcon = ge.bog.businessbank.R.layout.list_item_icon;
    public static final int listItemTwoLine = ge.bog.businessbank.R.layout.list_item_two_line;
    public static final int listSection = ge.bog.businessbank.R.layout.list_section;
    public static final int listWithSection = ge.bog.businessbank.R.layout.list_with_section;
    public static final int skeleton = ge.bog.businessbank.R.layout.skeleton;
    /**
     * This twoLineItem is R.layout.two_line_item_layer_view, while Ids.twoLineItem is a view id of
     * the same name. The two are not interchangeable.
     */
    public static final int twoLineItem = ge.bog.businessbank.R.layout.two_line_item_layer_view;
}
