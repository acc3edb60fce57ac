/*
 * HiltRegistrationFragment casts its generated component to this and calls it once on attach.
 */
package festival;

public interface RegistrationFragmentInjector {
  void injectRegistrationFragment();
}
