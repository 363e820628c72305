/*
 * Gives the package's code layout resource ids under its own field names, each set from the app's
 * generated R, so code here inflates layouts through these fields. Field names and resource names
 * often differ, so check the right-hand side before choosing a field. Resource ids are assigned
 * per build and must not be stored across app versions.
 */
package app.res.ids;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    /**
     * Private constructor: the class only holds static ids and is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int actionButtons = ge.bog.businessbank.R.layout.action_buttons;
    /**
     * actionSheet and action_sheet are different layouts: the layer-view one and the
     * constraint-layout one.
     */
    public static final int actionSheet = ge.bog.businessbank.R.layout.action_sheet_layer_view;
    public static final int action_sheet = ge.bog.businessbank.R.layout.action_sheet_constraint_layout;
    public static final int buttonListPage = ge.bog.businessbank.R.layout.button_list_page;
    public static final int card_input = ge.bog.businessbank.R.layout.card_input;
    public static final int checkboxItem = ge.bog.businessbank.R.layout.checkbox_item;
    public static final int confirm = ge.bog.businessbank.R.layout.confirm;
    public static final int coordinatorList = ge.bog.businessbank.R.layout.coordinator_list;
    /**
     * fragmentContainer resolves to the constraint-layout container layout.
     */
    public static final int fragmentContainer = ge.bog.businessbank.R.layout.fragment_container_constraint_layout;
    public static final int imageListItem = ge.bog.businessbank.R.layout.image_list_item;
    public static final int imageOverlay = ge.bog.businessbank.R.layout.image_overlay;
    public static final int infoPage = ge.bog.businessbank.R.layout.info_page;
    /**
     * inputForm is the input_form_constraint_layout layout, while input_form below points at
     * sign_in_password_form; pick by the resource, not the field name.
     */
    public static final int inputForm = ge.bog.businessbank.R.layout.input_form_constraint_layout;
    public static final int input_form = ge.bog.businessbank.R.layout.sign_in_password_form;
    public static final int list_item_with_image = ge.bog.businessbank.R.layout.list_item_with_image;
    public static final int multi_text_list_item = ge.bog.businessbank.R.layout.multi_text_list_item;
    public static final int onboardingPage = ge.bog.businessbank.R.layout.onboarding_page;
    /**
     * oneTimePassword and oneTimePasswordForm are two separate layouts.
     */
    public static final int oneTimePassword = ge.bog.businessbank.R.layout.one_time_password;
    public static final int oneTimePasswordForm = ge.bog.businessbank.R.layout.one_time_password_form;
    public static final int otp_button_list = ge.bog.businessbank.R.layout.otp_button_list;
    public static final int pageForm = ge.bog.businessbank.R.layout.page_form;
    public static final int page_description_list = ge.bog.businessbank.R.layout.page_description_list;
    public static final int passcode = ge.bog.businessbank.R.layout.passcode;
    /**
     * passcodeKeyboard is the passcode_keyboard layout; passcode_keyboard is the separate
     * passcode_keyboard_layer_view layout.
     */
    public static final int passcodeKeyboard = ge.bog.businessbank.R.layout.passcode_keyboard;
    public static final int passcode_keyboard = ge.bog.businessbank.R.layout.passcode_keyboard_layer_view;
    public static final int passwordChange = ge.bog.businessbank.R.layout.password_change;
    public static final int radioListItem = ge.bog.businessbank.R.layout.radio_list_item;
    /**
     * recyclerList resolves to the linear-layout variant of the recycler list.
     */
    public static final int recyclerList = ge.bog.businessbank.R.layout.recycler_list_linear_layout;
    public static final int threeLineCheckboxItem = ge.bog.businessbank.R.layout.three_line_checkbox_item;
    public static final int toggleListItem = ge.bog.businessbank.R.layout.toggle_list_item;
    /**
     * Four toolbar layouts, each a separate id: constraint, fragment, linear and list.
     */
    public static final int toolbarConstraint = ge.bog.businessbank.R.layout.toolbar_constraint;
    public static final int toolbarFragment = ge.bog.businessbank.R.layout.toolbar_fragment;
    public static final int toolbarLinear = ge.bog.businessbank.R.layout.toolbar_linear;
    public static final int toolbarList = ge.bog.businessbank.R.layout.toolbar_list;
    public static final int twoLineRadioItem = ge.bog.businessbank.R.layout.two_line_radio_item;
}
