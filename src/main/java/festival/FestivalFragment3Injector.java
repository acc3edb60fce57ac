/*
 * HiltFestivalFragment3 casts its generated component to this and calls it.
 */
package festival;

public interface FestivalFragment3Injector {
  void injectFestivalFragment3();
}
