package app.statement.list;

/**
 * Implemented by the fragment component; BaseOperationsFragment casts its component to this type to
 * inject the fragment.
 */
public interface OperationsFragmentInjector {
    void inject(OperationsFragment fragment);
}
