/*
 * Mutable holder for a single SurveyItem reference.
 */
package survey;

public final class SurveyHolder {
    public SurveyItem item;
}
