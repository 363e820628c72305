/*
 * Every field holds the R.id value of the same name; for example, badgeText holds R.id.badgeText.
 * Android gives each id name one value for the whole app. A constant here therefore finds
 * whichever view carries that id in the hierarchy it is looked up in, no matter which layout
 * declared the view.
 */
package res;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class Ids {

    private Ids() {
    }

    public static final int badge = ge.bog.businessbank.R.id.badge;
    public static final int badgeContainer = ge.bog.businessbank.R.id.badgeContainer;
    public static final int badgeText = ge.bog.businessbank.R.id.badgeText;
    /**
     * businessChip and personalChip are distinct ids. They sit apart in this list only because the
     * fields are sorted by name.
     */
    public static final int businessChip = ge.bog.businessbank.R.id.businessChip;
    public static final int button = ge.bog.businessbank.R.id.button;
    public static final int contentLayer = ge.bog.businessbank.R.id.contentLayer;
    public static final int frame = ge.bog.businessbank.R.id.frame;
    public static final int icon = ge.bog.businessbank.R.id.icon;
    public static final int item = ge.bog.businessbank.R.id.item;
    public static final int itemIcon = ge.bog.businessbank.R.id.itemIcon;
    public static final int itemLayer = ge.bog.businessbank.R.id.itemLayer;
    public static final int itemTitle = ge.bog.businessbank.R.id.itemTitle;
    public static final int layer = ge.bog.businessbank.R.id.layer;
    public static final int listItem = ge.bog.businessbank.R.id.listItem;
    public static final int loader = ge.bog.businessbank.R.id.loader;
    public static final int personalChip = ge.bog.businessbank.R.id.personalChip;
    public static final int sectionTitle = ge.bog.businessbank.R.id.sectionTitle;
    public static final int shimmer = ge.bog.businessbank.R.id.shimmer;
    public static final int subtitle = ge.bog.businessbank.R.id.subtitle;
    public static final int subtitleText = ge.bog.businessbank.R.id.subtitleText;
    public static final int text = ge.bog.businessbank.R.id.text;
    public static final int title = ge.bog.businessbank.R.id.title;
    public static final int titleText = ge.bog.businessbank.R.id.titleText;
    /**
     * This is not the same kind of value as LayoutResources.twoLineItem: that one is a layout id,
     * and this one is a view id.
     */
    public static final int twoLineItem = ge.bog.businessbank.R.id.twoLineItem;
}
