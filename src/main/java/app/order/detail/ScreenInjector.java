/*
 * Injection hook that HiltBindingFragment calls once, through its generated component.
 */
package app.order.detail;

// Injected Fragment
public interface ScreenInjector {

  void injectOrderDetailFragment();
}
