/*
 * One-method contract: implementers define injectLauncherActivity, which takes and returns
 * nothing.
 */
package launcher;

public interface LauncherActivityInjector {
    void injectLauncherActivity();
}
