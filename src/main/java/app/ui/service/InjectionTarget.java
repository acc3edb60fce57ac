/*
 * Single-method hook that KeyedBindingFragment calls once on its component after attach.
 */
package app.ui.service;

public interface InjectionTarget {
   void onInjected();
}
