/*
 * One-method contract: implementers define injectFestivalSchedule, which takes and returns
 * nothing.
 */
package festival;

public interface FestivalScheduleInjector {
    void injectFestivalSchedule();
}
