/*
 * Connects a DescriptiveActivity to the views of its layout. The constructor looks up each
 * required view by id under a root view and stores it in the matching activity field. Where a view
 * has a handler, it also attaches a debounced click listener that forwards the tap to a method on
 * the activity. Views that carry listeners are also kept in fields of this object, so unbind can
 * still reach them after it has cleared the activity's own fields. unbind clears every field the
 * constructor set and removes each listener, and works only once per instance.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyButtonBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

public class DescriptiveActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, which treats
     * null as the sign that the bindings were already released.
     */
    private DescriptiveActivity target;
    /**
     * Each of these holds a view that was given a click listener. The field is assigned right
     * after that view's lookup, so unbind can call setOnClickListener(null) on it even though the
     * activity field for the same view is cleared first.
     */
    private View view2131427438;
    private View view2131427449;
    private View view2131427446;
    private View view2131427431;
    private View view2131427432;
    private View view2131427435;
    private View view2131427439;
    private View view2131427453;
    private View view2131427429;

    /**
     * Searches from the window's decor view. The activity's content view must therefore already be
     * set, or the required lookups throw.
     */
    public DescriptiveActivity_ViewBinding(DescriptiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each lookup is required: a view that is missing,
     * or that is of the wrong class, throws IllegalStateException naming the quoted field. Fields
     * assigned before the failing lookup stay set on target.
     */
    public DescriptiveActivity_ViewBinding(DescriptiveActivity target, View source) {
        this.target = target;
        // Temporary reused for each view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one step, for views that only
        // need to be stored.
        target.lottie_image_loading_answer = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading_answer, "field 'lottie_image_loading_answer'", LottieAnimationView.class);
        target.textview_error_net = Utils.findRequiredViewAsType(source, R.id.textview_error_net, "field 'textview_error_net'", TextView.class);
        target.lottie_image_loading = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading, "field 'lottie_image_loading'", LottieAnimationView.class);
        target.textViewLevelNum = Utils.findRequiredViewAsType(source, R.id.text_view_level_num, "field 'textViewLevelNum'", MyTextViewBold.class);
        target.textViewAnswer = Utils.findRequiredViewAsType(source, R.id.text_view_answer, "field 'textViewAnswer'", MyTextViewBold.class);
        target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", MyTextViewBold.class);
        target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
        target.adParent2 = Utils.findRequiredViewAsType(source, R.id.adParent2, "field 'adParent2'", LinearLayout.class);
        target.adParent1 = Utils.findRequiredViewAsType(source, R.id.adParent1, "field 'adParent1'", LinearLayout.class);
        target.adParent3 = Utils.findRequiredViewAsType(source, R.id.adParent3, "field 'adParent3'", LinearLayout.class);
        target.adsBaseParent = Utils.findRequiredViewAsType(source, R.id.adsBaseParent, "field 'adsBaseParent'", LinearLayout.class);
        target.imageViewZoomed = Utils.findRequiredViewAsType(source, R.id.image_view_zoomed, "field 'imageViewZoomed'", PhotoView.class);
        // Views that get a listener use findRequiredView followed by castView instead. This keeps
        // the uncast reference so it can be saved for unbind.
        view = Utils.findRequiredView(source, R.id.button_zoom_answer, "field 'button_zoom_answer' and method 'onViewClicked'");
        target.button_zoom_answer = Utils.castView(view, R.id.button_zoom_answer, "field 'button_zoom_answer'", ImageView.class);
        view2131427438 = view;
        // The debouncing listener calls doClick only when no earlier debounced tap is still
        // waiting to be re-enabled on the main thread. A fast double tap therefore runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // button_zoom_answer, button_zoom and buttonUnZoom all call onViewClicked(View).
                // The activity must tell them apart by v, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_zoom, "field 'button_zoom' and method 'onViewClicked'");
        target.button_zoom = Utils.castView(view, R.id.button_zoom, "field 'button_zoom'", ImageView.class);
        view2131427449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_un_zoom, "field 'buttonUnZoom' and method 'onViewClicked'");
        target.buttonUnZoom = Utils.castView(view, R.id.button_un_zoom, "field 'buttonUnZoom'", ImageView.class);
        view2131427446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bubbleTop is bound as a plain ViewGroup, so any ViewGroup subclass in the layout passes
        // the type check.
        target.bubbleTop = Utils.findRequiredViewAsType(source, R.id.bubble_top, "field 'bubbleTop'", ViewGroup.class);
        target.parentImageZoom = Utils.findRequiredViewAsType(source, R.id.parent_image_zoom, "field 'parentImageZoom'", ConstraintLayout.class);
        target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
        target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
        target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
        target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
        target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
        target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.textViewCountBubble = Utils.findRequiredViewAsType(source, R.id.text_view_count_bubble, "field 'textViewCountBubble'", MyTextViewBold.class);
        target.myTextViewBold = Utils.findRequiredViewAsType(source, R.id.myTextViewBold, "field 'myTextViewBold'", ImageView.class);
        // The back button is routed to onNumClicked(View), not to onViewClicked. Changes to back
        // behaviour belong in that method.
        view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onNumClicked'");
        target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", TextView.class);
        view2131427431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNumClicked(v);
            }
        });
        target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", ConstraintLayout.class);
        target.split = Utils.findRequiredViewAsType(source, R.id.split, "field 'split'", TextView.class);
        target.imageAnswer = Utils.findRequiredViewAsType(source, R.id.image_answer, "field 'imageAnswer'", ImageView.class);
        target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
        // The navigation buttons are MyButtonBold. castView fails if the layout declares another
        // class for these ids.
        view = Utils.findRequiredView(source, R.id.button_show_answer, "field 'buttonShowAnswer' and method 'onButtonShowAnswerClicked'");
        target.buttonShowAnswer = Utils.castView(view, R.id.button_show_answer, "field 'buttonShowAnswer'", MyButtonBold.class);
        view2131427432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onButtonShowAnswerClicked takes no argument, so the clicked view is not passed
                // on.
                target.onButtonShowAnswerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_prev, "field 'buttonPrev' and method 'onButtonPrevClicked'");
        target.buttonPrev = Utils.castView(view, R.id.button_prev, "field 'buttonPrev'", MyButtonBold.class);
        view2131427435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonPrevClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_question, "field 'shareQuestion' and method 'onShareClicked'");
        target.shareQuestion = Utils.castView(view, R.id.share_question, "field 'shareQuestion'", MyTextViewBold.class);
        view2131427439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onShareClicked receives the view, like the zoom handlers.
                target.onShareClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_gift, "field 'imageviewGift' and method 'onViewClicked'");
        target.imageviewGift = Utils.castView(view, R.id.imageview_gift, "field 'imageviewGift'", ImageView.class);
        view2131427453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The gift image calls the no-argument onViewClicked overload, unlike the zoom
                // controls, which pass the view. Both overloads must exist on the activity.
                target.onViewClicked();
            }
        });
        target.parentButton = Utils.findRequiredViewAsType(source, R.id.parent_button, "field 'parentButton'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        // In this binding, buttonNextText is the only view wired to onButtonNextClicked.
        view = Utils.findRequiredView(source, R.id.button_next_text, "field 'buttonNextText' and method 'onButtonNextClicked'");
        target.buttonNextText = Utils.castView(view, R.id.button_next_text, "field 'buttonNextText'", MyButtonBold.class);
        view2131427429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonNextClicked();
            }
        });
        // buttonNext, the LinearLayout, is only stored here and gets no listener.
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", LinearLayout.class);
    }
    @Override
    public void unbind() {
        // Copies the target into a local and then clears the field. A repeated call sees null and
        // throws, instead of clearing everything twice.
        DescriptiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears each view field set in the constructor, so the activity no longer holds the
        // views. Activity code that runs after unbind must expect these fields to be null.
        target.lottie_image_loading_answer = null;
        target.textview_error_net = null;
        target.lottie_image_loading = null;
        target.textViewLevelNum = null;
        target.textViewAnswer = null;
        target.textViewQuestion = null;
        target.imageQuestion = null;
        target.adParent2 = null;
        target.adParent1 = null;
        target.adParent3 = null;
        target.adsBaseParent = null;
        target.imageViewZoomed = null;
        target.button_zoom_answer = null;
        target.button_zoom = null;
        target.buttonUnZoom = null;
        target.bubbleTop = null;
        target.parentImageZoom = null;
        target.addParentFullBanner = null;
        target.parentAdsPopup = null;
        target.adParent2Icon = null;
        target.adParent1Icon = null;
        target.adsBaseParentIcon = null;
        target.lottieChangeCoin = null;
        target.textView = null;
        target.textViewCountBubble = null;
        target.myTextViewBold = null;
        target.buttonBack = null;
        target.parentToolbar = null;
        target.split = null;
        target.imageAnswer = null;
        target.scrollView3 = null;
        target.buttonShowAnswer = null;
        target.buttonPrev = null;
        target.shareQuestion = null;
        target.imageviewGift = null;
        target.parentButton = null;
        target.constraintLayout = null;
        target.buttonNextText = null;
        target.buttonNext = null;
        // The anonymous listeners capture the activity. Removing them drops each view's reference
        // back to it. The saved view fields are needed here because the activity's fields are
        // already null at this point.
        view2131427438.setOnClickListener(null);
        view2131427438 = null;
        view2131427449.setOnClickListener(null);
        view2131427449 = null;
        view2131427446.setOnClickListener(null);
        view2131427446 = null;
        view2131427431.setOnClickListener(null);
        view2131427431 = null;
        view2131427432.setOnClickListener(null);
        view2131427432 = null;
        view2131427435.setOnClickListener(null);
        view2131427435 = null;
        view2131427439.setOnClickListener(null);
        view2131427439 = null;
        view2131427453.setOnClickListener(null);
        view2131427453 = null;
        view2131427429.setOnClickListener(null);
        view2131427429 = null;
    }
}
