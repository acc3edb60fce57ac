/*
 * One-method contract: implementers define injectFestivalDetail, which takes and returns nothing.
 */
package festival;

public interface FestivalDetailInjector {
    void injectFestivalDetail();
}
