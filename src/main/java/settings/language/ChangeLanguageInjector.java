package settings.language;

/**
 * Implemented by the generated component returned by generatedComponent(); injectIfNeeded casts it to this type.
 */
public interface ChangeLanguageInjector {
	void inject(LanguageFragment languageFragment);
}
