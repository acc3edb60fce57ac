/*
 * Injection method HiltFestivalFragment4 triggers on its generated component at attach.
 */
package festival;

public interface FestivalFragment4Injector {
  void injectFestivalFragment4();
}
