/*
 * Connects a MainActivity to its layout. The constructor looks up each required view under a root
 * view, stores it in the activity's field, and attaches debounced click listeners to the category
 * buttons, the gift image and the free-bubble button. Each view with a listener is also kept in a
 * field here. unbind then clears the activity's fields first and uses those saved views to remove
 * the listeners. unbind may be called only once; a second call throws.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyEditText;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the bindings as released.
     */
    private MainActivity target;
    /**
     * Views that were given click listeners, saved so unbind can detach them after the activity's
     * own fields are cleared.
     */
    private View view2131427418;
    private View view2131427426;
    private View view2131427416;
    private View view2131427422;
    private View view2131427453;
    private View view2131427424;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before this
     * runs.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup under source is required. A missing id, or a view of the wrong class, throws
     * IllegalStateException naming the quoted field, and fields bound before that point stay set.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", ConstraintLayout.class);
        target.buttonMathLevel = Utils.findRequiredViewAsType(source, R.id.button_math_level, "field 'buttonMathLevel'", MyTextViewBold.class);
        // The category buttons use findRequiredView followed by castView, rather than
        // findRequiredViewAsType. This keeps the raw view for unbind.
        view = Utils.findRequiredView(source, R.id.button_math, "field 'buttonMath' and method 'onViewClicked'");
        target.buttonMath = Utils.castView(view, R.id.button_math, "field 'buttonMath'", ConstraintLayout.class);
        view2131427418 = view;
        // The debounced listener passes a tap to doClick only when no earlier debounced tap is
        // still waiting to be re-enabled. Quick repeated taps on a category therefore run the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // buttonMath, buttonTest, buttonOneWord and buttonDescriptive all call
                // onViewClicked(View). The activity must branch on v to pick the category.
                target.onViewClicked(v);
            }
        });
        // Each level label is stored without a listener, so taps on the label itself are not
        // handled by this binding.
        target.buttonTestLevel = Utils.findRequiredViewAsType(source, R.id.button_test_level, "field 'buttonTestLevel'", MyTextViewBold.class);
        view = Utils.findRequiredView(source, R.id.button_test, "field 'buttonTest' and method 'onViewClicked'");
        target.buttonTest = Utils.castView(view, R.id.button_test, "field 'buttonTest'", ConstraintLayout.class);
        view2131427426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.buttonOneWordLevel = Utils.findRequiredViewAsType(source, R.id.button_one_word_level, "field 'buttonOneWordLevel'", MyTextViewBold.class);
        view = Utils.findRequiredView(source, R.id.button_one_word, "field 'buttonOneWord' and method 'onViewClicked'");
        target.buttonOneWord = Utils.castView(view, R.id.button_one_word, "field 'buttonOneWord'", ConstraintLayout.class);
        view2131427416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.buttonDescriptiveLevel = Utils.findRequiredViewAsType(source, R.id.button_descriptive_level, "field 'buttonDescriptiveLevel'", MyTextViewBold.class);
        view = Utils.findRequiredView(source, R.id.button_descriptive, "field 'buttonDescriptive' and method 'onViewClicked'");
        target.buttonDescriptive = Utils.castView(view, R.id.button_descriptive, "field 'buttonDescriptive'", ConstraintLayout.class);
        view2131427422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.adParent2 = Utils.findRequiredViewAsType(source, R.id.adParent2, "field 'adParent2'", LinearLayout.class);
        target.adParent1 = Utils.findRequiredViewAsType(source, R.id.adParent1, "field 'adParent1'", LinearLayout.class);
        target.adParent3 = Utils.findRequiredViewAsType(source, R.id.adParent3, "field 'adParent3'", LinearLayout.class);
        target.adsBaseParent = Utils.findRequiredViewAsType(source, R.id.adsBaseParent, "field 'adsBaseParent'", LinearLayout.class);
        target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
        target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
        target.bubbleTop = Utils.findRequiredViewAsType(source, R.id.bubble_top, "field 'bubbleTop'", ViewGroup.class);
        target.textViewCountBubble = Utils.findRequiredViewAsType(source, R.id.text_view_count_bubble, "field 'textViewCountBubble'", MyTextViewBold.class);
        target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
        target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
        target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
        // button_setting is stored without a listener in this binding. Any click handling for it
        // has to be attached by the activity.
        target.button_setting = Utils.findRequiredViewAsType(source, R.id.button_setting, "field 'button_setting'", ImageView.class);
        target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.imageview_gift, "field 'imageviewGift' and method 'onViewClicked'");
        target.imageviewGift = Utils.castView(view, R.id.imageview_gift, "field 'imageviewGift'", ImageView.class);
        view2131427453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The gift image calls the no-argument onViewClicked overload, so the activity
                // must declare both overloads.
                target.onViewClicked();
            }
        });
        target.textviewFreeBubble = Utils.findRequiredViewAsType(source, R.id.textview_free_bubble, "field 'textviewFreeBubble'", MyTextViewBold.class);
        view = Utils.findRequiredView(source, R.id.button_free_bubble, "field 'buttonFreeBubble' and method 'onViewFreeClicked'");
        target.buttonFreeBubble = Utils.castView(view, R.id.button_free_bubble, "field 'buttonFreeBubble'", ConstraintLayout.class);
        view2131427424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The free-bubble button has its own handler, onViewFreeClicked, which receives no
                // view.
                target.onViewFreeClicked();
            }
        });
        // The four MyEditText fields are bound without listeners and are only looked up and
        // stored.
        target.EditeTextMathlevelMahla = Utils.findRequiredViewAsType(source, R.id.EditeText_MathlevelMahla, "field 'EditeTextMathlevelMahla'", MyEditText.class);
        target.EditeTextWordlevelMahla = Utils.findRequiredViewAsType(source, R.id.EditeText_WordlevelMahla, "field 'EditeTextWordlevelMahla'", MyEditText.class);
        target.EditeTextTestlevelMahla = Utils.findRequiredViewAsType(source, R.id.EditeText_TestlevelMahla, "field 'EditeTextTestlevelMahla'", MyEditText.class);
        target.EditeTextDeslevelMahla = Utils.findRequiredViewAsType(source, R.id.EditeText_DeslevelMahla, "field 'EditeTextDeslevelMahla'", MyEditText.class);
    }
    @Override
    public void unbind() {
        // Copies the target into a local and then nulls the field. This makes a second unbind
        // throw instead of repeating the work.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears every view field the constructor set. Activity code running after unbind must
        // expect these fields to be null.
        target.textView = null;
        target.parentToolbar = null;
        target.buttonMathLevel = null;
        target.buttonMath = null;
        target.buttonTestLevel = null;
        target.buttonTest = null;
        target.buttonOneWordLevel = null;
        target.buttonOneWord = null;
        target.buttonDescriptiveLevel = null;
        target.buttonDescriptive = null;
        target.adParent2 = null;
        target.adParent1 = null;
        target.adParent3 = null;
        target.adsBaseParent = null;
        target.addParentFullBanner = null;
        target.parentAdsPopup = null;
        target.bubbleTop = null;
        target.textViewCountBubble = null;
        target.adParent2Icon = null;
        target.adParent1Icon = null;
        target.adsBaseParentIcon = null;
        target.button_setting = null;
        target.lottieChangeCoin = null;
        target.imageviewGift = null;
        target.textviewFreeBubble = null;
        target.buttonFreeBubble = null;
        target.EditeTextMathlevelMahla = null;
        target.EditeTextWordlevelMahla = null;
        target.EditeTextTestlevelMahla = null;
        target.EditeTextDeslevelMahla = null;
        // Each listener captures the activity, so clearing it removes the view's reference back to
        // the activity. The saved view fields are the only way to reach these views here, since
        // the activity fields are already null.
        view2131427418.setOnClickListener(null);
        view2131427418 = null;
        view2131427426.setOnClickListener(null);
        view2131427426 = null;
        view2131427416.setOnClickListener(null);
        view2131427416 = null;
        view2131427422.setOnClickListener(null);
        view2131427422 = null;
        view2131427453.setOnClickListener(null);
        view2131427453 = null;
        view2131427424.setOnClickListener(null);
        view2131427424 = null;
    }
}
