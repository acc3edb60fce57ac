/*
 * One-method contract: implementers define injectFestivalTicket, which takes and returns nothing.
 */
package festival;

public interface FestivalTicketInjector {
    void injectFestivalTicket();
}
