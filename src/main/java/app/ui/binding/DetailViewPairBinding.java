/*
 * Pairs two item detail views supplied by the caller, since there is no factory. getRoot returns
 * firstItem, and secondItem is reachable only through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.itempage.ItemDetailView;

public final class DetailViewPairBinding implements ViewBinding {
  public final ItemDetailView firstItem;

  public final ItemDetailView secondItem;

  public DetailViewPairBinding(ItemDetailView firstItem, ItemDetailView secondItem) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  public final View getRoot() {
    return firstItem;
  }
}
