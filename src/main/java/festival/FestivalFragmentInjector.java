/*
 * HiltFestivalFragment runs this on its generated component, once, when attached.
 */
package festival;

public interface FestivalFragmentInjector {
  void injectFestivalFragment();
}
