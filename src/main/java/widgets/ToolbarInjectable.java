/*
 * One-method contract: implementers receive a ToolbarView through injectToolbar and return
 * nothing.
 */
package widgets;

import com.lormevio.app.ui.widget.ToolbarView;

public interface ToolbarInjectable {
    void injectToolbar(ToolbarView view);
}
