/*
 * Binds an item detail screen in one of two forms. The first form has a loading view, a banner
 * slider, a title and subtitle, a web view for the full text, a service info block and a contact
 * button. The second has a web view with producer and read-more layouts. Every binding that
 * inflate returns uses the first form, so its producerLayout and readMore are null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.ServiceBannerPager;
import com.lormevio.app.ui.widget.ServiceInfoView;
import com.lormevio.app.ui.widget.itempage.ItemDetailWebView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

/**
 * Covers two layouts: item_detail_view, built by ItemDetailView through the four-view
 * constructor, and item_detail, built by inflate. Fields the other layout lacks stay null.
 */
public final class ItemDetailBinding implements ViewBinding {
  /**
   * Typed as ViewGroup so it can hold either the LinearLayout root of one form or the
   * RelativeLayout root of the other.
   */
  public final ViewGroup rootView;

  public final ItemDetailWebView fullTextWeb;

  public final LinearLayout producerLayout;

  public final LinearLayout readMore;

  public final LoadingView loadingView;

  public final ServiceBannerPager slider;

  public final IrsansBoldTextView title;

  public final IrsansTextView subtitle;

  public final ServiceInfoView info;

  public final IrsansBoldTextView contact;

  /**
   * Each field that this form lacks is assigned null explicitly, because every final field must be
   * set in every constructor; a new field therefore needs a value in both constructors.
   */
  public ItemDetailBinding(LinearLayout rootView, ItemDetailWebView fullTextWeb, LinearLayout producerLayout, LinearLayout readMore) {
    this.rootView = rootView;
    this.fullTextWeb = fullTextWeb;
    this.producerLayout = producerLayout;
    this.readMore = readMore;
    this.loadingView = null;
    this.slider = null;
    this.title = null;
    this.subtitle = null;
    this.info = null;
    this.contact = null;
  }

  /**
   * The form that inflate builds; code that reads producerLayout or readMore on such a binding
   * must expect null.
   */
  public ItemDetailBinding(RelativeLayout rootView, LoadingView loadingView, ServiceBannerPager slider, IrsansBoldTextView title, IrsansTextView subtitle, ItemDetailWebView fullTextWeb, ServiceInfoView info, IrsansBoldTextView contact) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.slider = slider;
    this.title = title;
    this.subtitle = subtitle;
    this.fullTextWeb = fullTextWeb;
    this.info = info;
    this.contact = contact;
    this.producerLayout = null;
    this.readMore = null;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_detail, null, false);
    int id;
    missingId: {
      // The lookups run in field order, and id is updated before each one, so the exception names
      // the first view missing; for example, a missing sub_title with the first three views
      // present names R.id.sub_title.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.slider;
      ServiceBannerPager slider = ViewBindings.findChildViewById(root, id);
      if (slider == null) {
        break missingId;
      }
      id = R.id.title;
      IrsansBoldTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.sub_title;
      IrsansTextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }
      // fullTextWeb is the only view field that both constructors fill, so code that touches only
      // the web view works with either form.
      id = R.id.full_text_web;
      ItemDetailWebView fullTextWeb = ViewBindings.findChildViewById(root, id);
      if (fullTextWeb == null) {
        break missingId;
      }
      id = R.id.info;
      ServiceInfoView info = ViewBindings.findChildViewById(root, id);
      if (info == null) {
        break missingId;
      }
      id = R.id.contact;
      IrsansBoldTextView contact = ViewBindings.findChildViewById(root, id);
      if (contact == null) {
        break missingId;
      }
      // Assumes the item_detail layout's root is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ItemDetailBinding((RelativeLayout) root, loadingView, slider, title, subtitle, fullTextWeb, info, contact);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
