/*
 * Injection hook that HiltWrapperFragment calls once, through its generated component.
 */
package app.order.detail;

// Injected Fragment
public interface DialogInjector {

  void injectShopOrderFragment();
}
