/*
 * One-method contract: implementers define injectFestivalComments, which takes and returns
 * nothing.
 */
package festival;

public interface FestivalCommentsInjector {
    void injectFestivalComments();
}
