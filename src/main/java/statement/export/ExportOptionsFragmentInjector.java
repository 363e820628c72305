package statement.export;

/**
 * Implemented by the fragment component; BaseExportOptionsFragment casts its component to this type to
 * inject the fragment.
 */
public interface ExportOptionsFragmentInjector {
    void inject(ExportOptionsFragment fragment);
}
