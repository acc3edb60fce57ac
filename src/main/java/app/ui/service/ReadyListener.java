/*
 * Single-method hook that ItemBindingFragment calls once on its component after first attach.
 */
package app.ui.service;

public interface ReadyListener {
   void onReady();
}
