/*
 * Called once by HiltFestivalFragment2 on its generated component when attached.
 */
package festival;

public interface FestivalFragment2Injector {
  void injectFestivalFragment2();
}
