/*
 * Connects a MathActivity to the views of a layout tree and undoes that connection later. The
 * constructor looks up each view by its R.id in a root view, stores it in a field of the activity,
 * and gives some views debounced click listeners that forward to handler methods on the activity.
 * unbind() reverses this: it nulls the activity's view fields and removes every listener it
 * attached. The constructor must run first, and unbind() may run only once, because a second call
 * throws.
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

public class MathActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only so unbind() can reach it; a null value marks the bindings as
   * already cleared.
   */
  private MathActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind() can remove that
   * listener even for views the activity has no field for, such as the digit keys.
   */
  private View view7f090094;

  private View view7f090093;

  private View view7f0901df;

  private View view7f090121;

  private View view7f090079;

  private View view7f090195;

  private View view7f090194;

  private View view7f090193;

  private View view7f090192;

  private View view7f090191;

  private View view7f090190;

  private View view7f090199;

  private View view7f090198;

  private View view7f090197;

  private View view7f090196;

  private View view7f0900f4;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; otherwise the required lookups below fail.
   */
  public MathActivity_ViewBinding(MathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is searched for every id. Each Utils.findRequired* call throws if the id is
   * missing or the view has the wrong type, and puts the quoted description in the error message.
   * So a layout without any of these ids fails here rather than later with a null field.
   */
  public MathActivity_ViewBinding(final MathActivity target, View source) {
    this.target = target;

    View view;
    // The answer slots are typed only as ViewGroup, so the activity can treat them only as generic
    // containers, whatever layout class the XML uses.
    target.lottie_image_loading = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading, "field 'lottie_image_loading'", LottieAnimationView.class);
    target.edite_text_answer4 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer4, "field 'edite_text_answer4'", ViewGroup.class);
    target.edite_text_answer1 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer1, "field 'edite_text_answer1'", ViewGroup.class);
    target.edite_text_answer2 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer2, "field 'edite_text_answer2'", ViewGroup.class);
    target.edite_text_answer3 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer3, "field 'edite_text_answer3'", ViewGroup.class);
    target.textViewLevelNum = Utils.findRequiredViewAsType(source, R.id.text_view_level_num, "field 'textViewLevelNum'", MyTextViewBold.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", MyTextViewBold.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
    target.row0 = Utils.findRequiredViewAsType(source, R.id.row_0, "field 'row0'", LinearLayout.class);
    target.imageViewZoomed = Utils.findRequiredViewAsType(source, R.id.image_view_zoomed, "field 'imageViewZoomed'", PhotoView.class);
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then cast separately, so the same instance gets the listener and is also stored for
    // unbind().
    view = Utils.findRequiredView(source, R.id.button_zoom, "field 'button_zoom' and method 'onViewClicked'");
    target.button_zoom = Utils.castView(view, R.id.button_zoom, "field 'button_zoom'", ImageView.class);
    view7f090094 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, and this holds across all such listeners. Two keys tapped almost
    // together therefore count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Zoom and un-zoom both call onViewClicked(View) with the clicked view, so that handler
        // has to branch on p0 to tell the two buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_un_zoom, "field 'buttonUnZoom' and method 'onViewClicked'");
    target.buttonUnZoom = Utils.castView(view, R.id.button_un_zoom, "field 'buttonUnZoom'", ImageView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields from here to the share view get no listeners, so the activity only reads or changes
    // these views.
    target.buttonBubble = Utils.findRequiredViewAsType(source, R.id.button_bubble, "field 'buttonBubble'", ViewGroup.class);
    target.bubbleTop = Utils.findRequiredViewAsType(source, R.id.bubble_top, "field 'bubbleTop'", ViewGroup.class);
    target.parentImageZoom = Utils.findRequiredViewAsType(source, R.id.parent_image_zoom, "field 'parentImageZoom'", ConstraintLayout.class);
    target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
    target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
    target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
    target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
    target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
    target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
    target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsParent, "field 'adsParent'", LinearLayout.class);
    target.shareParent = Utils.findRequiredViewAsType(source, R.id.shareParent, "field 'shareParent'", LinearLayout.class);
    // The share view is cast to MyTextViewBold, so changing it in the layout to any other view
    // type makes this cast throw at bind time.
    view = Utils.findRequiredView(source, R.id.share_question, "field 'shareQuestion' and method 'onShareClicked'");
    target.shareQuestion = Utils.castView(view, R.id.share_question, "field 'shareQuestion'", MyTextViewBold.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Sharing goes to its own handler rather than the shared onViewClicked.
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_gift, "field 'imageviewGift' and method 'onViewClicked'");
    target.imageviewGift = Utils.castView(view, R.id.imageview_gift, "field 'imageviewGift'", ImageView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The gift image calls the no-argument onViewClicked overload, not the one used by zoom
        // and un-zoom, so the handler gets no view and cannot tell which view fired.
        target.onViewClicked();
      }
    });
    target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
    // The back button has no field in the activity and shares onNumClicked with the ten digit
    // keys. That handler must check the passed view to tell back apart from a digit.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onNumClicked'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    // The digit keys are bound in the order 5 to 0, then 9 to 6. The order has no effect, since
    // each key gets its own listener calling the same handler with its own view. For example, a
    // tap on num_7 passes the num_7 view to onNumClicked.
    view = Utils.findRequiredView(source, R.id.num_5, "method 'onNumClicked'");
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_4, "method 'onNumClicked'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_3, "method 'onNumClicked'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_2, "method 'onNumClicked'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_1, "method 'onNumClicked'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_0, "method 'onNumClicked'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_9, "method 'onNumClicked'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_8, "method 'onNumClicked'");
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_7, "method 'onNumClicked'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_6, "method 'onNumClicked'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumClicked(p0);
      }
    });
    // Enter calls onEnterClicked with no view, so the activity must read the typed answer from its
    // own state, not from the click.
    view = Utils.findRequiredView(source, R.id.enter_key, "method 'onEnterClicked'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MathActivity target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException instead of
    // dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a failure partway through
    // leaves the binding marked as cleared.
    this.target = null;

    // After this point every view field of the activity is null. Any activity code that touches
    // these fields after unbind() would throw a NullPointerException.
    target.lottie_image_loading = null;
    target.edite_text_answer4 = null;
    target.edite_text_answer1 = null;
    target.edite_text_answer2 = null;
    target.edite_text_answer3 = null;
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
    target.addParentFullBanner = null;
    target.parentAdsPopup = null;
    target.adParent2Icon = null;
    target.adParent1Icon = null;
    target.adsBaseParentIcon = null;
    target.lottieChangeCoin = null;
    target.adsParent = null;
    target.shareParent = null;
    target.shareQuestion = null;
    target.imageviewGift = null;
    target.scrollView3 = null;

    // Each anonymous listener captures the final target, so a view that outlives the binding would
    // otherwise keep the activity reachable. Removing the listener and then dropping the stored
    // view breaks that chain.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    // Enter is the last key to lose its listener. After this line the binding holds no views and
    // no activity, so nothing it bound can still call the activity's handlers.
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
