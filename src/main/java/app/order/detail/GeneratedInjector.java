/*
 * Injection hook that HiltFragment calls once, through its generated component.
 */
package app.order.detail;

// Injected Fragment
public interface GeneratedInjector {

  void injectShopFragment();
}
