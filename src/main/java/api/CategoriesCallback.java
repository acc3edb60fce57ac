package api;

import java.util.ArrayList;

/**
 * Receives the profile menu's static items as TextPairs (first = id, second = title), or null when
 * the request failed.
 */
public interface CategoriesCallback {
   void onCategoriesLoaded(ArrayList categoryList);
}
