package app.resources;

/**
 * Resource ids (attr) used by the code of this package, as constants of the generated R.
 */
public final class ColorAttrs {

    private ColorAttrs() {
    }

    public static final int default_description_color = ge.bog.businessbank.R.attr.default_description_color;
    public static final int u = ge.bog.businessbank.R.attr.u;
    public static final int w = ge.bog.businessbank.R.attr.w;
}
