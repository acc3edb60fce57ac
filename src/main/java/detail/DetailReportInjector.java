/*
 * One-method contract: implementers define injectDetailReport, which takes and returns nothing.
 */
package detail;

public interface DetailReportInjector {
    void injectDetailReport();
}
