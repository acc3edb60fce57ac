/*
 * One-method contract: implementers receive a SearchView through injectSearch and return nothing.
 */
package widgets;

import com.lormevio.app.ui.widget.SearchView;

public interface SearchInjectable {
    void injectSearch(SearchView view);
}
