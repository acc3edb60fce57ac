/*
 * One-method contract: implementers define injectSurveyResultFragment, which takes and returns
 * nothing.
 */
package festival;

public interface SurveyResultFragmentInjector {
    void injectSurveyResultFragment();
}
