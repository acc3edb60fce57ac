/*
 * Single-method hook that GuardedBindingFragment calls once on its component after first attach.
 */
package app.ui.service;

public interface Startable {
   void onStart();
}
