/*
 * Single injection call HiltFestivalListFragment makes on its generated component during attach.
 */
package festival;

public interface FestivalListFragmentInjector {
  void injectFestivalListFragment();
}
