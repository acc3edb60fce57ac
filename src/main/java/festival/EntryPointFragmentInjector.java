/*
 * Injection call the Hilt entry-point base fragment makes once on attach.
 */
package festival;

public interface EntryPointFragmentInjector {
  void injectEntryPointFragment();
}
