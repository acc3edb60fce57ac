/*
 * One-method contract: implementers define injectFestivalSearch, which takes and returns nothing.
 */
package festival;

public interface FestivalSearchInjector {
    void injectFestivalSearch();
}
