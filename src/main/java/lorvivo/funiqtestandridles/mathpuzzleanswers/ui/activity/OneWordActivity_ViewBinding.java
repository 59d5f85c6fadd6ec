/*
 * Links the views of a one-word puzzle screen to fields and click handlers of an OneWordActivity,
 * and undoes those links later. The constructor looks up each view by id under a root view, stores
 * some of them in the activity's fields, and gives the clickable ones a listener that calls back
 * into the activity. Every view that gets a listener is also kept in one of this class's own
 * fields. That is how unbind can later detach the listeners and null the fields. Construction must
 * therefore come before unbind, and unbind may run only once.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds two kinds of state: the activity being bound and one reference per clickable view. The
 * class implements Unbinder, so the owner can release every binding through one unbind call.
 */
public class OneWordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. While it is null, the bindings count as
     * already released, and unbind uses this to reject a second call.
     */
    private OneWordActivity target;

    /**
     * Like every other viewXXXX field below, this keeps the exact View that received a listener.
     * unbind then does not have to search the layout again to remove that listener.
     */
    private View view7f090094;

    private View view7f090093;

    /**
     * Stores the share view. Its listener forwards to onShareClicked, not to onViewClicked.
     */
    private View view7f0901df;

    private View view7f090121;

    private View view7f09007a;

    private View view7f090079;

    /**
     * This and the nineteen fields after it hold the twenty word views. They all share the
     * onWordClicked handler and are kept only so unbind can clear their listeners.
     */
    private View view7f09025f;

    private View view7f09026a;

    private View view7f09026c;

    private View view7f09026d;

    private View view7f09026e;

    private View view7f09026f;

    private View view7f090270;

    private View view7f090271;

    private View view7f090272;

    private View view7f090260;

    private View view7f090261;

    private View view7f090262;

    private View view7f090263;

    private View view7f090264;

    private View view7f090268;

    private View view7f090266;

    private View view7f090267;

    private View view7f090265;

    private View view7f090269;

    private View view7f09026b;

    private View view7f0900f4;

    /**
     * Binds against the activity's window decor view, so any view id in the window content can be
     * found. Call it only after the content view is set, or the required lookups will not find the
     * views.
     */
    public OneWordActivity_ViewBinding(OneWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the search can be limited to a subtree. Lookups fail fast: a
     * missing id, or a view of the wrong class, throws during construction instead of leaving a
     * null field behind.
     */
    public OneWordActivity_ViewBinding(final OneWordActivity target, View source) {
        this.target = target;

        // A scratch variable reused by each clickable binding. It carries the raw View from lookup
        // to field cast, listener setup and the matching viewXXXX field.
        View view;
        // Finds the view and casts it to the requested class in one step. The quoted text only
        // names the field in the error message if the view is absent or of another type.
        target.edite_text_answer1 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer1, "field 'edite_text_answer1'", ViewGroup.class);
        target.textViewLevelNum = Utils.findRequiredViewAsType(source, R.id.text_view_level_num, "field 'textViewLevelNum'", MyTextViewBold.class);
        target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", MyTextViewBold.class);
        target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
        target.row0 = Utils.findRequiredViewAsType(source, R.id.row_0, "field 'row0'", LinearLayout.class);
        target.imageViewZoomed = Utils.findRequiredViewAsType(source, R.id.image_view_zoomed, "field 'imageViewZoomed'", PhotoView.class);
        // Clickable views are found as plain Views first and cast second. The uncast reference is
        // needed for setOnClickListener and for the field unbind uses. The message mentions both
        // the field and the method, so a failure shows which binding needed the view.
        view = Utils.findRequiredView(source, R.id.button_zoom, "field 'button_zoom' and method 'onViewClicked'");
        target.button_zoom = Utils.castView(view, R.id.button_zoom, "field 'button_zoom'", ImageView.class);
        view7f090094 = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before an earlier
        // click has been handled. Rapid double taps therefore reach the activity handler once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so a single onViewClicked can tell the zoom
                // button from the unzoom button by its id.
                target.onViewClicked(p0);
            }
        });
        // Uses the same handler as the zoom button. The activity must check the view it receives
        // to choose between zooming in and zooming out.
        view = Utils.findRequiredView(source, R.id.button_un_zoom, "field 'buttonUnZoom' and method 'onViewClicked'");
        target.buttonUnZoom = Utils.castView(view, R.id.button_un_zoom, "field 'buttonUnZoom'", ImageView.class);
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The non-clickable views from here on are only assigned to fields. No listener is set on
        // them, so they have no viewXXXX field and unbind only nulls the activity's reference.
        target.buttonBubble = Utils.findRequiredViewAsType(source, R.id.button_bubble, "field 'buttonBubble'", ViewGroup.class);
        target.bubbleTop = Utils.findRequiredViewAsType(source, R.id.bubble_top, "field 'bubbleTop'", ViewGroup.class);
        target.parentImageZoom = Utils.findRequiredViewAsType(source, R.id.parent_image_zoom, "field 'parentImageZoom'", ConstraintLayout.class);
        target.lottie_image_loading = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading, "field 'lottie_image_loading'", LottieAnimationView.class);
        target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
        target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
        target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
        target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
        target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
        target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
        target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
        // The field is cast to MyTextViewBold, but the listener works on the plain View. The share
        // action does not depend on the text view subtype.
        view = Utils.findRequiredView(source, R.id.share_question, "field 'shareQuestion' and method 'onShareClicked'");
        target.shareQuestion = Utils.castView(view, R.id.share_question, "field 'shareQuestion'", MyTextViewBold.class);
        view7f0901df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        // The gift image is routed to onViewClicked like the zoom buttons. Its listener, though,
        // calls the overload that takes no arguments.
        view = Utils.findRequiredView(source, R.id.imageview_gift, "field 'imageviewGift' and method 'onViewClicked'");
        target.imageviewGift = Utils.castView(view, R.id.imageview_gift, "field 'imageviewGift'", ImageView.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped here. This overload therefore cannot tell which
                // view fired and treats every call as a gift tap.
                target.onViewClicked();
            }
        });
        target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsParent, "field 'adsParent'", LinearLayout.class);
        target.shareParent = Utils.findRequiredViewAsType(source, R.id.shareParent, "field 'shareParent'", LinearLayout.class);
        // Only a method is bound, with no activity field. The view reference is kept in
        // view7f09007a just so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.button_back_spase, "method 'onBackSpace'");
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackSpace(p0);
            }
        });
        // The back button is bound the same way as backspace: a handler with no field. The
        // activity receives the clicked view as its argument.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackPress'");
        view7f090079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress(p0);
            }
        });
        // Twenty word keys follow, and all call onWordClicked with the tapped view. The activity
        // must work out which word was chosen from that view, for example from its id or text.
        view = Utils.findRequiredView(source, R.id.word_1, "method 'onWordClicked'");
        view7f09025f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_2, "method 'onWordClicked'");
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_3, "method 'onWordClicked'");
        view7f09026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_4, "method 'onWordClicked'");
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_5, "method 'onWordClicked'");
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_6, "method 'onWordClicked'");
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_7, "method 'onWordClicked'");
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_8, "method 'onWordClicked'");
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_9, "method 'onWordClicked'");
        view7f090272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_10, "method 'onWordClicked'");
        view7f090260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_11, "method 'onWordClicked'");
        view7f090261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_12, "method 'onWordClicked'");
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_13, "method 'onWordClicked'");
        view7f090263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_14, "method 'onWordClicked'");
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        // The ids are bound in the order 18, 16, 17, 15, not in numeric order. Each binding is
        // independent of the others, so the order has no effect on behaviour; only the pairing of
        // each id with its viewXXXX field matters to unbind.
        view = Utils.findRequiredView(source, R.id.word_18, "method 'onWordClicked'");
        view7f090268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_16, "method 'onWordClicked'");
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_17, "method 'onWordClicked'");
        view7f090267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_15, "method 'onWordClicked'");
        view7f090265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_19, "method 'onWordClicked'");
        view7f090269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_20, "method 'onWordClicked'");
        view7f09026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWordClicked(p0);
            }
        });
        // The enter key calls a handler that takes no arguments. The activity has to read the
        // current answer from its own state, not from the clicked view.
        view = Utils.findRequiredView(source, R.id.enter_key, "method 'onEnterClicked'");
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnterClicked();
            }
        });
    }

    /**
     * Releases every reference the binding created: first the activity's view fields, then the
     * listeners and this class's view references. Afterwards the views no longer point back to the
     * activity through listeners, and the activity no longer points to the views.
     */
    @Override
    public void unbind() {
        OneWordActivity target = this.target;
        // Stops a second unbind. Without it, a second call would work on a null target and fail
        // partway with a NullPointerException instead of a clear message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so this instance reads as unbound even if a later step
        // throws.
        this.target = null;

        // Nulls only the fields that the constructor assigned. Fields of the activity that this
        // class never set are left as they are.
        target.edite_text_answer1 = null;
        target.textViewLevelNum = null;
        target.textViewQuestion = null;
        target.imageQuestion = null;
        target.row0 = null;
        target.imageViewZoomed = null;
        target.button_zoom = null;
        target.buttonUnZoom = null;
        target.buttonBubble = null;
        target.bubbleTop = null;
        target.parentImageZoom = null;
        target.lottie_image_loading = null;
        target.addParentFullBanner = null;
        target.parentAdsPopup = null;
        target.adParent2Icon = null;
        target.adParent1Icon = null;
        target.adsBaseParentIcon = null;
        target.scrollView3 = null;
        target.lottieChangeCoin = null;
        target.shareQuestion = null;
        target.imageviewGift = null;
        target.adsParent = null;
        target.shareParent = null;

        // Each anonymous listener holds the final target, which is the activity. Removing the
        // listener ends the path from a surviving view back to the activity, and nulling the field
        // then releases the view itself. Every clickable view bound in the constructor gets both
        // steps below.
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f090079.setOnClickListener(null);
        view7f090079 = null;
        view7f09025f.setOnClickListener(null);
        view7f09025f = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
        view7f09026e.setOnClickListener(null);
        view7f09026e = null;
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
        view7f090260.setOnClickListener(null);
        view7f090260 = null;
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
        view7f090264.setOnClickListener(null);
        view7f090264 = null;
        view7f090268.setOnClickListener(null);
        view7f090268 = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
        view7f090267.setOnClickListener(null);
        view7f090267 = null;
        view7f090265.setOnClickListener(null);
        view7f090265 = null;
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        // The enter key is the last listener bound and the last one cleared. A clickable view
        // added later needs a matching pair of lines here, or its listener will go on holding the
        // activity.
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
    }
}
