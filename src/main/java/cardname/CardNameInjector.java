package cardname;

/**
 * Implemented by the generated component returned by generatedComponent(); injectIfNeeded casts it to this type.
 */
public interface CardNameInjector {
	void inject(ChangeCardNameFragment changeCardNameFragment);
}
