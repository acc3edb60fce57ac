/*
 * One-method contract: implementers define injectFestivalList, which takes and returns nothing.
 */
package festival;

public interface FestivalListInjector {
    void injectFestivalList();
}
