/*
 * Looks up the views TestActivity uses inside a given root view and stores each one in a field of
 * the activity. It also connects the back, zoom, un-zoom, share and gift views to click handlers,
 * and the six answer buttons to checkChange. Every lookup happens in the constructor, so each
 * listed id must exist in the layout with a compatible type, or construction throws an error
 * naming the field. The view fields kept here hold only the views that received listeners, so that
 * unbind can detach them. unbind clears both the activity's fields and those listeners, and it
 * works once only.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyRadioButton;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets this to null; a null here is how unbind detects a
   * repeated call.
   */
  private TestActivity target;

  /**
   * Each view field below is kept only so unbind can remove the listener that the constructor set
   * on that same view.
   */
  private View view7f090079;

  private View view7f0900a6;

  private View view7f090094;

  private View view7f0900a2;

  private View view7f0900a1;

  private View view7f0900a4;

  private View view7f0900a3;

  private View view7f0900a5;

  private View view7f090093;

  private View view7f0901df;

  private View view7f090121;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the content view must already be set, or the required lookups fail.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view that gets a listener is first found as a plain View and then cast to its field type,
   * so the same object can be stored in the activity and also kept here for unbind.
   */
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsParent, "field 'adsParent'", LinearLayout.class);
    target.shareParent = Utils.findRequiredViewAsType(source, R.id.shareParent, "field 'shareParent'", LinearLayout.class);
    target.myTextViewBold = Utils.findRequiredViewAsType(source, R.id.myTextViewBold, "field 'myTextViewBold'", ImageView.class);
    target.textViewLevelNum = Utils.findRequiredViewAsType(source, R.id.text_view_level_num, "field 'textViewLevelNum'", MyTextViewBold.class);
    // The message text is what the lookup helper reports when the id is absent or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onViewClicked'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", TextView.class);
    view7f090079 = view;
    // DebouncingOnClickListener ignores a click that arrives while a click from any such listener
    // is still pending, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because back, zoom and un-zoom all share onViewClicked,
        // and the handler must tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", ConstraintLayout.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", MyTextViewBold.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_zoom, "field 'buttonZoom' and method 'onViewClicked'");
    target.buttonZoom = Utils.castView(view, R.id.button_zoom, "field 'buttonZoom'", ImageView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lottie_image_loading = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading, "field 'lottie_image_loading'", LottieAnimationView.class);
    target.textViewMistake = Utils.findRequiredViewAsType(source, R.id.text_view_mistake, "field 'textViewMistake'", MyTextViewBold.class);
    target.text_view_count_mistake = Utils.findRequiredViewAsType(source, R.id.text_view_count_mistake, "field 'text_view_count_mistake'", TextView.class);
    target.viewSeasonSeek = Utils.findRequiredViewAsType(source, R.id.view_season_seek, "field 'viewSeasonSeek'", TextView.class);
    target.viewSeason = Utils.findRequiredViewAsType(source, R.id.view_season, "field 'viewSeason'", TextView.class);
    target.paentSeekBarMistake = Utils.findRequiredViewAsType(source, R.id.paent_seek_bar_mistake, "field 'paentSeekBarMistake'", ConstraintLayout.class);
    // Answer buttons use a checked-change listener, so checkChange runs on checking and on
    // unchecking alike, including changes made from code through setChecked.
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'checkChange'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", MyRadioButton.class);
    // checkbox1 pairs with view7f0900a1 and, in the same way, checkbox6 with view7f0900a6; the
    // field declarations above are not in that order.
    view7f0900a1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'checkChange'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", MyRadioButton.class);
    view7f0900a2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkChange(button, checked);
      }
    });
    target.row1 = Utils.findRequiredViewAsType(source, R.id.row_1, "field 'row1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'checkChange'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", MyRadioButton.class);
    view7f0900a3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox4, "field 'checkbox4' and method 'checkChange'");
    target.checkbox4 = Utils.castView(view, R.id.checkbox4, "field 'checkbox4'", MyRadioButton.class);
    view7f0900a4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkChange(button, checked);
      }
    });
    target.row2 = Utils.findRequiredViewAsType(source, R.id.row_2, "field 'row2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox5, "field 'checkbox5' and method 'checkChange'");
    target.checkbox5 = Utils.castView(view, R.id.checkbox5, "field 'checkbox5'", MyRadioButton.class);
    view7f0900a5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkChange(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox6, "field 'checkbox6' and method 'checkChange'");
    target.checkbox6 = Utils.castView(view, R.id.checkbox6, "field 'checkbox6'", MyRadioButton.class);
    view7f0900a6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkChange(button, checked);
      }
    });
    target.row3 = Utils.findRequiredViewAsType(source, R.id.row_3, "field 'row3'", LinearLayout.class);
    target.parentImageZoom = Utils.findRequiredViewAsType(source, R.id.parent_image_zoom, "field 'parentImageZoom'", ConstraintLayout.class);
    target.bubbleTop = Utils.findRequiredViewAsType(source, R.id.bubble_top, "field 'bubbleTop'", ViewGroup.class);
    // Un-zoom goes to the same onViewClicked as back and zoom, which relies on the passed view to
    // choose the action.
    view = Utils.findRequiredView(source, R.id.button_un_zoom, "field 'buttonUnZoom' and method 'onViewClicked'");
    target.buttonUnZoom = Utils.castView(view, R.id.button_un_zoom, "field 'buttonUnZoom'", ImageView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageViewZoomed = Utils.findRequiredViewAsType(source, R.id.image_view_zoomed, "field 'imageViewZoomed'", PhotoView.class);
    target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
    target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
    target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
    target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
    target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
    target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
    // Share is the only click target routed to onShareClicked rather than to the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.share_question, "field 'shareQuestion' and method 'onShareClicked'");
    target.shareQuestion = Utils.castView(view, R.id.share_question, "field 'shareQuestion'", MyTextViewBold.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClicked(clicked);
      }
    });
    // Unlike the other click targets, the gift view calls the no-argument onViewClicked overload,
    // so that handler does not learn which view was tapped.
    view = Utils.findRequiredView(source, R.id.imageview_gift, "field 'imageviewGift' and method 'onViewClicked'");
    target.imageviewGift = Utils.castView(view, R.id.imageview_gift, "field 'imageviewGift'", ImageView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The target is read into a local and the field is nulled before any other work, so a second
   * call finds null and throws instead of clearing again.
   */
  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets null, so such code must not
    // run after unbind.
    target.textView = null;
    target.adsParent = null;
    target.shareParent = null;
    target.myTextViewBold = null;
    target.textViewLevelNum = null;
    target.buttonBack = null;
    target.scrollView3 = null;
    target.parentToolbar = null;
    target.textViewQuestion = null;
    target.imageQuestion = null;
    target.buttonZoom = null;
    target.lottie_image_loading = null;
    target.textViewMistake = null;
    target.text_view_count_mistake = null;
    target.viewSeasonSeek = null;
    target.viewSeason = null;
    target.paentSeekBarMistake = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.row1 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.row2 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.row3 = null;
    target.parentImageZoom = null;
    target.bubbleTop = null;
    target.buttonUnZoom = null;
    target.imageViewZoomed = null;
    target.addParentFullBanner = null;
    target.parentAdsPopup = null;
    target.adParent2Icon = null;
    target.adParent1Icon = null;
    target.adsBaseParentIcon = null;
    target.lottieChangeCoin = null;
    target.shareQuestion = null;
    target.imageviewGift = null;

    // The anonymous listeners hold the activity, so they are removed from the kept views before
    // those references are dropped.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    ((CompoundButton) view7f0900a1).setOnCheckedChangeListener(null);
    view7f0900a1 = null;
    ((CompoundButton) view7f0900a2).setOnCheckedChangeListener(null);
    view7f0900a2 = null;
    ((CompoundButton) view7f0900a3).setOnCheckedChangeListener(null);
    view7f0900a3 = null;
    ((CompoundButton) view7f0900a4).setOnCheckedChangeListener(null);
    view7f0900a4 = null;
    ((CompoundButton) view7f0900a5).setOnCheckedChangeListener(null);
    view7f0900a5 = null;
    ((CompoundButton) view7f0900a6).setOnCheckedChangeListener(null);
    view7f0900a6 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
