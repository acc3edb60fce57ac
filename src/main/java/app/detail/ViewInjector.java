package app.detail;

/**
 * Cast target for InjectedFragmentD's component; injectView runs once, on first attach.
 */
public interface ViewInjector {
    void injectView();
}
