/*
 * One-method contract: implementers define injectFestivalInfo, which takes and returns nothing.
 */
package festival;

public interface FestivalInfoInjector {
    void injectFestivalInfo();
}
