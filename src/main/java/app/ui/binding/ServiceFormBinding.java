/*
 * Inflates one RelativeLayout-rooted form layout, checks that each required child is present with
 * the expected type, and keeps most of them in final fields. inflate looks the children up one by
 * one in a fixed order, nesting each check inside the last, so a single missing child aborts the
 * whole binding with a NullPointerException naming it. Some children are checked but dropped, and
 * the root is stored twice, as rootView and contentLayout. The constructor only assigns, so a
 * direct caller takes over the job of finding every view it hands in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.libs.imageselector.ImageSelectorView;
import com.lormevio.app.ui.widget.CustomNestedScrollView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.ServiceChoiceView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import androidx.viewbinding.ViewBindings;

public final class ServiceFormBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout formLayout;
    public final ServiceChoiceView firstService;
    /**
     * When built by inflate this is the same RelativeLayout as rootView, since both constructor
     * slots receive the inflated root; layout changes made through either field affect one view.
     */
    public final RelativeLayout contentLayout;
    /**
     * sectionOne through sectionSix are not contiguous in inflate's search order: one to three
     * come early, four and five follow the loading view, and six comes after titleText.
     */
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final ServiceChoiceView secondService;
    public final ImageSelectorView imageSelector;
    public final LoadingView loadingView;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    public final IrsansBoldTextView titleText;
    public final LinearLayout sectionSix;
    public final IrsansBoldTextView subtitleText;
    public final CustomNestedScrollView scrollView;
    /**
     * footerOne to footerFour are the last four children inflate looks up, filled in the order
     * they are found.
     */
    public final LinearLayout footerOne;
    public final LinearLayout footerTwo;
    public final LinearLayout footerThree;
    public final LinearLayout footerFour;

    /**
     * Takes only the LayoutInflater and inflates with no parent, so the root's XML layout params
     * are dropped and the caller must attach getRoot() itself; the later cast of the root to
     * RelativeLayout requires the layout's top element to be one.
     */
    public static ServiceFormBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558636, null, false);
        // i is reassigned just before each lookup, so it always names the child currently being
        // checked; when control leaves the nest early, the throw at the end reports exactly that
        // id, e.g. if the image selector is missing, i is 2131362290 and its resource name goes
        // into the message.
        int i = 2131361887;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361887);
        if (linearLayout != null) {
            i = 2131361888;
            ServiceChoiceView serviceChoiceView = (ServiceChoiceView) ViewBindings.findChildViewById(inflate, 2131361888);
            if (serviceChoiceView != null) {
                // The root is cast only after the first two children are found, so a missing child
                // there is reported before the root type is ever checked; this same object is
                // later passed as both rootView and contentLayout.
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                i = 2131361978;
                // Required view that is checked but not kept as a field
                if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131361978) != null) {
                    i = 2131361982;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361982);
                    if (linearLayout2 != null) {
                        i = 2131362013;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362013);
                        if (linearLayout3 != null) {
                            i = 2131362041;
                            // Like the earlier dropped lookup, this child must exist and be a
                            // LinearLayout: a null sends control to the throw, and a view of
                            // another type fails the cast with ClassCastException.
                            if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362041) != null) {
                                i = 2131362083;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362083);
                                if (linearLayout4 != null) {
                                    i = 2131362245;
                                    ServiceChoiceView serviceChoiceView2 = (ServiceChoiceView) ViewBindings.findChildViewById(inflate, 2131362245);
                                    if (serviceChoiceView2 != null) {
                                        i = 2131362290;
                                        ImageSelectorView imageSelectorView = (ImageSelectorView) ViewBindings.findChildViewById(inflate, 2131362290);
                                        if (imageSelectorView != null) {
                                            i = 2131362291;
                                            // Five children in total are required this way without
                                            // being stored, so removing any of them from the
                                            // layout makes inflate throw even though no field
                                            // refers to it.
                                            if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362291) != null) {
                                                i = 2131362341;
                                                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, 2131362341);
                                                if (loadingView != null) {
                                                    i = 2131362343;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362343) != null) {
                                                        i = 2131362344;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362344);
                                                        if (linearLayout5 != null) {
                                                            i = 2131362356;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362356);
                                                            if (linearLayout6 != null) {
                                                                i = 2131362397;
                                                                // First IrsansBoldTextView found, stored as
                                                                // titleText; the one checked two steps later becomes
                                                                // subtitleText, so these same-typed views are told
                                                                // apart only by lookup order.
                                                                IrsansBoldTextView irsansBoldTextView = (IrsansBoldTextView) ViewBindings.findChildViewById(inflate, 2131362397);
                                                                if (irsansBoldTextView != null) {
                                                                    i = 2131362569;
                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362569);
                                                                    if (linearLayout7 != null) {
                                                                        i = 2131362607;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362607) != null) {
                                                                            i = 2131362608;
                                                                            IrsansBoldTextView irsansBoldTextView2 = (IrsansBoldTextView) ViewBindings.findChildViewById(inflate, 2131362608);
                                                                            if (irsansBoldTextView2 != null) {
                                                                                i = 2131362652;
                                                                                // The scroll view must be a CustomNestedScrollView,
                                                                                // not just any NestedScrollView, for this cast to
                                                                                // pass.
                                                                                CustomNestedScrollView customNestedScrollView = (CustomNestedScrollView) ViewBindings.findChildViewById(inflate, 2131362652);
                                                                                if (customNestedScrollView != null) {
                                                                                    i = 2131362765;
                                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362765);
                                                                                    if (linearLayout8 != null) {
                                                                                        i = 2131362786;
                                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362786);
                                                                                        if (linearLayout9 != null) {
                                                                                            i = 2131362867;
                                                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362867);
                                                                                            if (linearLayout10 != null) {
                                                                                                i = 2131362959;
                                                                                                LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362959);
                                                                                                if (linearLayout11 != null) {
                                                                                                    // Argument order must match the constructor exactly:
                                                                                                    // relativeLayout fills both the first and fourth
                                                                                                    // slots, and the many LinearLayout arguments are
                                                                                                    // positional, so a shift by one would compile and
                                                                                                    // wire the wrong sections.
                                                                                                    return new ServiceFormBinding(relativeLayout, linearLayout, serviceChoiceView, relativeLayout, linearLayout2, linearLayout3, linearLayout4, serviceChoiceView2, imageSelectorView, loadingView, linearLayout5, linearLayout6, irsansBoldTextView, linearLayout7, irsansBoldTextView2, customNestedScrollView, linearLayout8, linearLayout9, linearLayout10, linearLayout11);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i into its full
        // resource name for the message, and that call itself throws Resources.NotFoundException
        // if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Assigns each argument to its field by position and checks nothing; the fields are guaranteed
     * non-null only when the binding comes from inflate.
     */
    public ServiceFormBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ServiceChoiceView serviceChoiceView, RelativeLayout relativeLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ServiceChoiceView serviceChoiceView2, ImageSelectorView imageSelectorView, LoadingView loadingView, LinearLayout linearLayout5, LinearLayout linearLayout6, IrsansBoldTextView irsansBoldTextView, LinearLayout linearLayout7, IrsansBoldTextView irsansBoldTextView2, CustomNestedScrollView customNestedScrollView, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11) {
        this.rootView = relativeLayout;
        this.formLayout = linearLayout;
        this.firstService = serviceChoiceView;
        this.contentLayout = relativeLayout2;
        this.sectionOne = linearLayout2;
        this.sectionTwo = linearLayout3;
        this.sectionThree = linearLayout4;
        this.secondService = serviceChoiceView2;
        this.imageSelector = imageSelectorView;
        this.loadingView = loadingView;
        this.sectionFour = linearLayout5;
        this.sectionFive = linearLayout6;
        this.titleText = irsansBoldTextView;
        this.sectionSix = linearLayout7;
        this.subtitleText = irsansBoldTextView2;
        this.scrollView = customNestedScrollView;
        this.footerOne = linearLayout8;
        this.footerTwo = linearLayout9;
        this.footerThree = linearLayout10;
        this.footerFour = linearLayout11;
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument, which inflate sets to the inflated root.
        return this.rootView;
    }
}
