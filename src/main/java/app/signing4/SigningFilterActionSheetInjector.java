/*
 * Component contract that SigningBaseFragment casts its generated component to, in order to inject
 * SigningFilterActionSheet.
 */
package app.signing4;

public interface SigningFilterActionSheetInjector {
  void inject(SigningFilterActionSheet actionSheet);
}
