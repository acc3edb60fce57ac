/*
 * One-method contract: implementers define injectFestivalHome, which takes and returns nothing.
 */
package festival;

public interface FestivalHomeInjector {
    void injectFestivalHome();
}
