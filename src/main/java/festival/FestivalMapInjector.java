/*
 * One-method contract: implementers define injectFestivalMap, which takes and returns nothing.
 */
package festival;

public interface FestivalMapInjector {
    void injectFestivalMap();
}
