package cardname;

/**
 * Implemented by the generated component returned by p(); injectIfNeeded casts it to this type.
 */
public interface CardNameInjector {
	void inject(ChangeCardNameFragment changeCardNameFragment);
}
