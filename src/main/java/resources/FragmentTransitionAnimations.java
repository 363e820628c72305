package resources;

/**
 * Animation resources of a form step pushed onto the back stack (enter/exit) and popped off it
 * (popEnter/popExit), as constants of the generated R; the same four the other form hosts use.
 */
public final class FragmentTransitionAnimations {

    private FragmentTransitionAnimations() {
    }

    public static final int enter = ge.bog.businessbank.R.anim.fragment_open_enter;
    public static final int exit = ge.bog.businessbank.R.anim.fragment_open_exit;
    public static final int popEnter = ge.bog.businessbank.R.anim.fragment_close_enter;
    public static final int popExit = ge.bog.businessbank.R.anim.fragment_close_exit;
}
