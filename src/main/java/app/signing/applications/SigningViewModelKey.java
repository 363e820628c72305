package app.signing.applications;

public final class SigningViewModelKey implements le.c_2<String> {
    public static String getViewModelKey() {
        // Computed from the name in SigningViewModelName on every call.
        return le.f_2.d(SigningViewModelName.getViewModelName());
    }
}
