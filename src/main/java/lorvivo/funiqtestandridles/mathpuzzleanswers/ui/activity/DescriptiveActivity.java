/*
 * Shows descriptive puzzles one level at a time. onCreate loads the whole descriptive puzzle list
 * once, and loadLevel turns the current descriptive level into a list index, fills the question
 * text, loads an optional question image with Glide and prepares a hidden answer text. The
 * show-answer button reveals that text and any answer image, while next, prev and back change or
 * leave the level; the first two then call loadLevel again. A new level locks next and show-answer
 * for ten seconds through the shared isActiveBtn flag, and a level divisible by five needs a video
 * through showVideoNow before next advances. A local broadcast and onResume refresh the animated
 * bubble counter, and native ad helpers fill icon slots and a popup.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.AndroidUtilities;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ApplicationLoader;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleAnswerModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.PuzzleService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.adapter.GlideApp;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyButtonBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewRegular;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DescriptiveActivity extends BaseActivity {

    @BindView(R.id.image_view_zoomed)
    PhotoView imageViewZoomed;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;
    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;

    @BindView(R.id.lottie_image_loading)
    LottieAnimationView lottie_image_loading;

    @BindView(R.id.lottie_image_loading_answer)
    LottieAnimationView lottie_image_loading_answer;
    @BindView(R.id.textview_error_net)
    TextView textview_error_net;

    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;

    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;

    @BindView(R.id.myTextViewBold)
    ImageView myTextViewBold;
    @BindView(R.id.button_zoom)
    ImageView button_zoom;
    @BindView(R.id.button_zoom_answer)
    ImageView button_zoom_answer;

    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;
    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;


    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.text_view_count_bubble)
    MyTextViewBold textViewCountBubble;
    @BindView(R.id.parent_toolbar)
    ConstraintLayout parentToolbar;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    @BindView(R.id.scrollView3)
    ScrollView scrollView3;

    /**
     * Answers of the puzzle on screen, reloaded by loadLevel for each level and joined into the
     * answer text.
     */
    List<PuzzleAnswerModel> puzzleAnswerModels;
    /**
     * Every descriptive puzzle in level order, loaded once in onCreate; level N maps to index N -
     * 1.
     */
    List<PuzzleModel> puzzleModelList;
    /**
     * Puzzle on screen; share and show-answer read its image names and description.
     */
    PuzzleModel puzzleModelSelected;

    /**
     * Reset to 0 each time loadLevel runs.
     */
    int CountSolved = 0;
    /**
     * Kept so ShowLoseDialog can skip building a second dialog while this one is showing.
     */
    AlertDialog alertDialogLose;
    AlertDialog alertDialogWin;

    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    @BindView(R.id.image_question)
    ImageView imageQuestion;
    @BindView(R.id.image_answer)
    ImageView imageAnswer;
    @BindView(R.id.split)
    TextView split;
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.text_view_answer)
    MyTextViewBold textViewAnswer;

    @BindView(R.id.button_back)
    TextView buttonBack;
    @BindView(R.id.button_show_answer)
    MyButtonBold buttonShowAnswer;
    @BindView(R.id.button_prev)
    MyButtonBold buttonPrev;
    @BindView(R.id.button_next)
    LinearLayout buttonNext;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;

    /**
     * Gate checked by next and show-answer; loadLevel sets it false for the ten-second lock on a
     * new level. Prev is not gated.
     */
    boolean isActiveBtn = true;
    @BindView(R.id.button_next_text)
    MyButtonBold buttonNextText;
    boolean VideoShow = false;
    /**
     * Only YouLose changes it, adding one per wrong answer; nothing here resets it.
     */
    int mistakeCount = 0;

    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    boolean isReadyAds1 = false;
    boolean isReadyAds2 = false;
    boolean isReadyAds3 = false;
    boolean isReadyAdsIcon1 = false;
    boolean isReadyAdsIcon2 = false;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager1;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager2;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager3;

    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon1;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon2;

    /**
     * Ad ids from icon banner responses; the icon click handlers pass them to redyNativeBanner3,
     * which binds nothing while the id is still empty.
     */
    String adId1 = "";
    String adId2 = "";
    @BindView(R.id.adParent1)
    LinearLayout adParent1;
    @BindView(R.id.adParent2)
    LinearLayout adParent2;
    @BindView(R.id.adsBaseParent)
    LinearLayout adsBaseParent;
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    @BindView(R.id.adParent3)
    LinearLayout adParent3;
    @BindView(R.id.parent_button)
    LinearLayout parentButton;

    int showBannerCount = 0;
    Timer timer;
    /**
     * Period and first delay of timer in milliseconds, 15000 = 15 s.
     */
    int timerDelay = 15000;
    int showBannerIconCount = 0;
    /**
     * Stays null until showTimingIconBanner creates the timer; that null check keeps it to one
     * timer.
     */
    Timer timerIcon = null;


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Registered in onCreate for the "BubbleCount" action only and unregistered in onDestroy, so
     * updates arrive only while the activity exists.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("BubbleCount")) {
                updateBubbleCount();
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_descriptive);
        // Must follow setContentView and come before any code below touches the @BindView fields,
        // which are null until bound.
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        switchAdsBanner();


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        AndroidUtilities.changeLanguage(AndroidUtilities.Language.Farsi, this);


        // The description dialog appears on every create until the "showCommentDialog" preference
        // is true.
        if (!MySharedPreferences.getInstance().getBoolean("showCommentDialog", false)) {
            showDescDialog();
        }

        localBroadcastManager.registerReceiver(listener, new IntentFilter("BubbleCount"));
        // Loaded before loadLevel, which indexes into this list.
        puzzleModelList = new PuzzleService().GetAll(PuzzleModel.Descriptive);
        bubbleTop.setOnClickListener(view -> ShowMenuDialog());

        loadLevel();




    }

    private void switchAdsBanner() {
        showTimingBanner();


    }


    @OnClick(R.id.share_question)
    public void onShareClicked(View view) {

        shareImageAndText(view, imageQuestion, puzzleModelSelected);

        Bundle params = new Bundle();
        params.putString("level", "" + getDescriptiveLevel());
        ApplicationLoader.mFirebaseAnalytics.logEvent("desc_level_share", params);

    }


    /**
     * Rebuilds the screen for the current descriptive level; onCreate, next, prev and the video
     * callback all end here.
     */
    private void loadLevel() {
        // The preference defaults to true, so a level never opened before counts as new and gets
        // the button lock.
        boolean isNewLevel = MySharedPreferences.getInstance().getBoolean("isNewLevel_" + getDescriptiveLevel(), true);

        // Widens the next button's label on levels divisible by five until their video flag is
        // set, matching the video check in onButtonNextClicked; level 10 with "isShowVideo_10"
        // unset gets weight 1.
        if (!MySharedPreferences.getInstance().getBoolean("isShowVideo_" + getDescriptiveLevel(), false) && getDescriptiveLevel() % 5 == 0)
            ((LinearLayout.LayoutParams) buttonNextText.getLayoutParams()).weight = 1;
        else
            ((LinearLayout.LayoutParams) buttonNextText.getLayoutParams()).weight = 0;

        if (isNewLevel) {
            // a new level keeps the buttons disabled for a short while
            isActiveBtn = false;
            buttonShowAnswer.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
            buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
            // The new-level flag is written only when this delayed task runs after 10 000 ms, so
            // leaving earlier locks the level again on the next load. The key is built when the
            // task runs, from the level current at that moment.
            AndroidUtilities.runOnUIThread(() -> {
                MySharedPreferences.getInstance().set("isNewLevel_" + getDescriptiveLevel(), false);
                isActiveBtn = true;
                buttonShowAnswer.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green));
                buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_blue));
            }, 10_000L);
        } else {
            isActiveBtn = true;
            buttonShowAnswer.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green));
            buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_blue));
        }

        // Returns to the top so the answer position of the previous level is not kept.
        scrollView3.scrollTo(0, 0);

        // Asks for a rating once per season, only at the first level of seasons 2 and 5; the
        // season number is part of the key, so season 5 asks even after season 2 did.
        if (!MySharedPreferences.getInstance().getBoolean("showReqRateDialog" + getDescriptiveSeason(), false) && (getDescriptiveSeason() == 2 || getDescriptiveSeason() == 5) && getDescriptiveSeasonLevel() == 1) {
            showReqRateDialog();
            MySharedPreferences.getInstance().set("showReqRateDialog" + getDescriptiveSeason(), true);


        }
        // Same once-per-season rule for the invite dialog, on seasons 3 and 6.
        if (!MySharedPreferences.getInstance().getBoolean("showReqInviteDialog" + getDescriptiveSeason(), false) && (getDescriptiveSeason() == 3 || getDescriptiveSeason() == 6) && getDescriptiveSeasonLevel() == 1) {
            showReqInviteDialog();
            MySharedPreferences.getInstance().set("showReqInviteDialog" + getDescriptiveSeason(), true);


        }


        getTestLevel();
        getOneWordLevel();
        getDescriptiveLevel();
        getMathLevel();
        buttonPrev.setText("قبلی >");
        buttonNextText.setText("< بعدی");


        buttonPrev.setVisibility(View.VISIBLE);
        buttonNext.setVisibility(View.VISIBLE);
        textViewLevelNum.setText("" + getDescriptiveLevel());

        CountSolved = 0;
        // Levels start at 1; for example level 1 gives index 0 and hides prev, and with 50 puzzles
        // level 50 gives index 49 and hides next.
        int index = getDescriptiveLevel() - 1;

        if (index == 0)
            buttonPrev.setVisibility(View.INVISIBLE);
        if (index + 1 >= puzzleModelList.size())
            buttonNext.setVisibility(View.INVISIBLE);
        // Level 51 of 50 gives index 50: a toast and return before get, so get never receives an
        // out-of-range index and the previous question stays on screen.
        if (index >= puzzleModelList.size())
        {//end of Level
            AndroidUtilities.makeToastLong("تبریک بازی این مجموعه به پایان رسید!", AndroidUtilities.ToastType.success);
            return;
        }

        PuzzleModel puzzleModel = puzzleModelList.get(index);
        puzzleAnswerModels = new PuzzleService().GetAnswers(puzzleModel.getId());
        puzzleModelSelected = puzzleModel;

        // Drops carriage returns, halves blank lines in one pass ("\n\n\n" becomes "\n\n") and
        // swaps the operator signs: "6/2*3" shows as "6÷2×3".
        textViewQuestion.setText(puzzleModel.getQuestionText().replace("\r", "").replace("\n\n", "\n").replace("*", "×").replace("/", "÷"));


        // The answer area starts hidden on every level and becomes visible only through
        // onButtonShowAnswerClicked.
        lottie_image_loading.setVisibility(View.VISIBLE);
        textViewAnswer.setVisibility(View.GONE);
        split.setVisibility(View.GONE);

        button_zoom_answer.setVisibility(View.INVISIBLE);
        lottie_image_loading_answer.setVisibility(View.GONE);
        imageAnswer.setVisibility(View.GONE);

        imageQuestion.setVisibility(View.GONE);
        button_zoom.setVisibility(View.INVISIBLE);

        ConstraintLayout parent = (ConstraintLayout) textViewQuestion.getParent();
        // An image name containing ".png" selects the image path; any other name, including an
        // empty one, gives a text-only question.
        if (!puzzleModel.getQuestionImage().contains(".png")) {
            button_zoom.setVisibility(View.INVISIBLE);
            lottie_image_loading.setVisibility(View.INVISIBLE);
            imageQuestion.setVisibility(View.GONE);

            textview_error_net.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textViewQuestion.getLayoutParams();

            shareQuestion.setVisibility(View.VISIBLE);

            // Text-only questions use 16sp; with an image the text shrinks to 14sp.
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            textview_error_net.setVisibility(View.INVISIBLE);
            imageQuestion.setVisibility(View.VISIBLE);

            // Posted so it runs after layout, when the parent's measured size is known; the image
            // becomes a square on the parent's shorter side, so a 1080×600 parent gives 600×600.
            imageQuestion.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams();

                    if (parent.getMeasuredHeight() < parent.getMeasuredWidth()) {
                        params.height = parent.getMeasuredHeight();
                        params.width = parent.getMeasuredHeight();
                    } else {
                        params.height = parent.getMeasuredWidth();
                        params.width = parent.getMeasuredWidth();
                    }

                }
            });
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // Image URL is the prefix from ConstantResurce, then "descriptive/", then the image
            // name.
            GlideApp.with(ApplicationLoader.applicationContext).load(ConstantResurce.getPreUrl() + "descriptive/" + puzzleModel.getQuestionImage()).addListener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    textview_error_net.setVisibility(View.VISIBLE);
                    lottie_image_loading.setFrame(50);
                    lottie_image_loading.pauseAnimation();
                    button_zoom.setVisibility(View.INVISIBLE);


                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    lottie_image_loading.setVisibility(View.INVISIBLE);
                    // Zoom becomes available only once a drawable has loaded, because zooming
                    // copies whatever drawable imageQuestion holds.
                    button_zoom.setVisibility(View.VISIBLE);
                    imageQuestion.setVisibility(View.VISIBLE);
                    shareQuestion.setVisibility(View.VISIBLE);

                    return false;
                }
            }).into(imageQuestion);
        }
        // Each answer becomes one line of the fixed prefix, its label, " : " and its text with
        // operator signs swapped, so label "1" with text "2*3" ends in "1 : 2×3".
        String answerText = "";
        for (int i = 0; i < puzzleAnswerModels.size(); i++) {
            String ansText = puzzleAnswerModels.get(i).getText().replace("*", "×").replace("/", "÷");
            answerText += "جواب" + puzzleAnswerModels.get(i).getLabel() + " : " + ansText + "\n";
        }
        textViewAnswer.setText(answerText);

        // A null description becomes empty, and every "null" substring is removed; the final text
        // is the answer lines, a blank line, then the description.
        String DescriptionText = puzzleModelSelected.getDescriptionText() != null ? puzzleModelSelected.getDescriptionText().replace("null", "") : "";
        textViewAnswer.setText(answerText + "\n" + DescriptionText);

    }

    @OnClick(R.id.button_back)
    public void onNumClicked(View view) {
        AndroidUtilities.playAssetSound("tick.mp3");

        if (view.getId() == R.id.button_back)
            finish();

    }

    private void ShowLoseDialog() {
        // Returns early while a lose dialog is already showing, so repeated calls never stack
        // dialogs.
        if (alertDialogLose != null && alertDialogLose.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);

        View alertDialogBin = getLayoutInflater().inflate(R.layout.alertdialog_custom_lose, null);
        builder.setView(alertDialogBin);

        ViewHolderLoseDialog alert = new ViewHolderLoseDialog(alertDialogBin);

        alert.linearLayoutButton.setOnClickListener(view -> {
        });


        // show() builds and displays the dialog; the reference is kept for the check above.
        alertDialogLose = builder.show();

    }

    /**
     * Runs on each "BubbleCount" broadcast and on every onResume.
     */
    public void updateBubbleCount() {

        // The preference is cleared before the dialog opens, so an empty bubble count triggers the
        // rating dialog at most once.
        if (BubbleCount() < 1 && MySharedPreferences.getInstance().getBoolean("allowShowRate", true)) {
            MySharedPreferences.getInstance().set("allowShowRate", false);
            showReqRateDialog();
        }
        TextView countView = (TextView) bubbleTop.findViewById(R.id.text_view_count_bubble);
        // Animates from the number now shown to the stored count; the view text must parse as an
        // integer, and "12" going to 9 counts down over 500 ms with a bounce.
        ValueAnimator animator = ValueAnimator.ofInt(Integer.parseInt(countView.getText().toString()), BubbleCount());

        animator.setDuration(500);
        animator.setInterpolator(new BounceInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                countView.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();

        lottieChangeCoin.playAnimation();
    }


    @OnClick({R.id.button_un_zoom, R.id.button_zoom, R.id.button_zoom_answer})
    public void onViewClicked(View view) {
        AndroidUtilities.playAssetSound("tick.mp3");
        switch (view.getId()) {
            case R.id.button_un_zoom:
                // Fades the overlay out over 300 ms and sets GONE only in the end action, so the
                // fade stays visible until it finishes.
                parentImageZoom.setAlpha(1);
                parentImageZoom.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parentImageZoom.setVisibility(View.GONE);
                    }
                }).start();
                break;

            case R.id.button_zoom:
                parentImageZoom.setVisibility(View.VISIBLE);
                parentImageZoom.setAlpha(0f);
                parentImageZoom.animate().alpha(1).setDuration(500).start();
                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Copies the drawable imageQuestion holds now; the zoom button appears only after
                // onResourceReady, so this is normally the loaded image.
                imageViewZoomed.setImageDrawable(this.imageQuestion.getDrawable());
                break;

            case R.id.button_zoom_answer:
                parentImageZoom.setVisibility(View.VISIBLE);
                parentImageZoom.setAlpha(0f);
                parentImageZoom.animate().alpha(1).setDuration(500).start();
                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);

                imageViewZoomed.setImageDrawable(this.imageAnswer.getDrawable());
                break;
        }
    }


    /**
     * Plays the fail sound, shows an error toast and counts the mistake.
     */
    private void YouLose() {

        AndroidUtilities.playAssetSound("fail.mp3");

        AndroidUtilities.makeToastLong("دقت کن جواب اشتباه بود!!", AndroidUtilities.ToastType.error);

        mistakeCount++;


    }

    @Override
    public void onBackPressed() {
        // An open zoom overlay is closed first, by clicking the un-zoom button so the same fade
        // runs; back leaves the screen only when no overlay is showing.
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
            return;
        }


        super.onBackPressed();

    }

    @OnClick(R.id.button_next)
    public void onButtonNextClicked() {
        // Ignored during the new-level lock.
        if (!isActiveBtn) return;
        // A level divisible by five needs its video before advancing. For level 15 with
        // "isShowVideo_15" unset, the callback must report true; false leaves the player on level
        // 15.
        if (!MySharedPreferences.getInstance().getBoolean("isShowVideo_" + getDescriptiveLevel(), false) && getDescriptiveLevel() % 5 == 0) {
            showVideoNow(new OnListenerVideo() {
                @Override
                public void onComplate(boolean isCanRefresh) {
                    if (!isCanRefresh) return;
                    // Written before newDescriptiveLevel, so the flag marks the level just
                    // finished rather than the next one.
                    MySharedPreferences.getInstance().set("isShowVideo_" + getDescriptiveLevel(), true);

                    Bundle params = new Bundle();
                    params.putString("level", "" + getDescriptiveLevel());
                    ApplicationLoader.mFirebaseAnalytics.logEvent("desc_level_finished", params);


                    AndroidUtilities.playAssetSound("tick.mp3");
                    newDescriptiveLevel();
                    loadLevel();
                }
            });
            // Stops the plain path below from also advancing while the video is pending.
            return;
        }

        // Without a video the level is logged, the tick plays, the level advances and the screen
        // reloads, in that order.
        Bundle params = new Bundle();
        params.putString("level", "" + getDescriptiveLevel());
        ApplicationLoader.mFirebaseAnalytics.logEvent("desc_level_finished", params);


        AndroidUtilities.playAssetSound("tick.mp3");

        newDescriptiveLevel();

        loadLevel();
    }

    @OnClick(R.id.button_show_answer)
    public void onButtonShowAnswerClicked() {

        // Locked during the ten-second new-level wait.
        if (!isActiveBtn) return;

        AndroidUtilities.playAssetSound("tick.mp3");

        if (!puzzleModelSelected.getAnswerImage().contains(".png")) {
            button_zoom_answer.setVisibility(View.INVISIBLE);
            lottie_image_loading_answer.setVisibility(View.GONE);
            imageAnswer.setVisibility(View.GONE);
        } else {
            button_zoom_answer.setVisibility(View.VISIBLE);
            lottie_image_loading_answer.setVisibility(View.VISIBLE);
            imageAnswer.setVisibility(View.VISIBLE);
            // The zoom button is hidden again at once; only onResourceReady reveals it, after the
            // answer image has loaded.
            button_zoom_answer.setVisibility(View.INVISIBLE);

            ConstraintLayout parent = (ConstraintLayout) imageAnswer.getParent();
            // Same post-layout sizing as the question image: a square on the shorter side of the
            // parent.
            button_zoom_answer.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageAnswer.getLayoutParams();

                    if (parent.getMeasuredHeight() < parent.getMeasuredWidth()) {
                        params.height = parent.getMeasuredHeight();
                        params.width = parent.getMeasuredHeight();
                    } else {
                        params.height = parent.getMeasuredWidth();
                        params.width = parent.getMeasuredWidth();
                    }

                }
            });

            File file = new File(ConstantResurce.getImagePath() + puzzleModelSelected.getAnswerImage());
            Uri imageToUri = Uri.fromFile(file);

            // Built like the question image URL, from the prefix, "descriptive/" and the answer
            // image name.
            GlideApp.with(ApplicationLoader.applicationContext).load(ConstantResurce.getPreUrl() + "descriptive/" + puzzleModelSelected.getAnswerImage()).addListener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    // Unlike the question image, a failed answer image shows no error text; the
                    // loader freezes at frame 50 and zoom stays hidden.
                    lottie_image_loading_answer.setFrame(50);
                    lottie_image_loading_answer.pauseAnimation();
                    button_zoom_answer.setVisibility(View.INVISIBLE);

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    lottie_image_loading_answer.setVisibility(View.INVISIBLE);
                    button_zoom_answer.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(imageAnswer);
        }


        textViewAnswer.setVisibility(View.VISIBLE);
        split.setVisibility(View.VISIBLE);

        scrollView3.setSmoothScrollingEnabled(true);
        // Posted so split has been laid out after becoming visible; the scroll then puts the area
        // below the split at the top.
        textViewAnswer.post(new Runnable() {
            @Override
            public void run() {
                scrollView3.scrollTo(0, split.getBottom());
            }
        });

    }

    @OnClick(R.id.button_prev)
    public void onButtonPrevClicked() {

        // Prev is not gated by isActiveBtn, so it works during the new-level lock.
        AndroidUtilities.playAssetSound("tick.mp3");

        PrvDescriptiveLevel();


        // loadLevel hides prev again once the level reaches 1.
        loadLevel();
    }

    /**
     * Holds the views of the lose dialog; the constructor fills them from the inflated layout
     * through ButterKnife, and DescriptiveActivity$ViewHolderLoseDialog_ViewBinding is the class
     * that sets and clears these fields.
     */
    static class ViewHolderLoseDialog {

        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.text_view_count)
        MyTextViewBold textViewCount;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.dialog_answer_btn)
        MyTextViewBold dialogAnswerBtn;
        @BindView(R.id.linearLayout_button)
        ConstraintLayout linearLayoutButton;

        ViewHolderLoseDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of the win dialog, filled from the inflated layout in the constructor by
     * ButterKnife in the same way as the lose holder.
     */
    static class ViewHolderWinDialog {
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.dialog_next_btn)
        MyButtonBold dialogNextBtn;
        @BindView(R.id.dialog_menu_btn)
        MyButtonBold dialogMenuBtn;
        @BindView(R.id.dialog_answer_btn)
        MyButtonBold dialogAnswerBtn;
        @BindView(R.id.linearLayout2)
        LinearLayout linearLayout2;
        @BindView(R.id.lottie_view_win)
        LottieAnimationView lottieViewWin;
        @BindView(R.id.dialog_rl)
        ConstraintLayout dialog_rl;
        @BindView(R.id.include_close)
        ViewGroup include_close;
        @BindView(R.id.text_view_season)
        MyTextViewBold textViewSeason;
        @BindView(R.id.view_season_seek)
        TextView viewSeasonSeek;
        @BindView(R.id.seek_bar_icon)
        TextView seek_bar_icon;
        @BindView(R.id.view_season)
        TextView viewSeason;

        ViewHolderWinDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void redyNativeBanner3(String adId) {
        // Does nothing while an ad popup is marked ready or already visible, so taps cannot stack
        // popups.
        if (isReadyAds3) return;
        if (parentAdsPopup.getVisibility() == View.VISIBLE) return;
        AndroidUtilities.runOnUIThread(() -> {
            // The popup stays invisible while it is prepared and is faded in only after an ad is
            // bound.
            parentAdsPopup.setVisibility(View.INVISIBLE);



            // Offline, the ready flag is cleared so a later tap can try again.
            if (!ApplicationLoader.HasInternet) {
                isReadyAds3 = false;

                return;
            }
            isReadyAds3 = true;
            if (tapsellNativeBannerViewManager3 == null) {
                initBanner();
            }

            AndroidUtilities.runOnUIThread(() -> {
                // An empty id binds nothing and the popup stays invisible.
                if (adId.isEmpty()) return;
                TapsellNativeBannerManager.bindAd(DescriptiveActivity.this, tapsellNativeBannerViewManager3, getResources().getString(R.string.advertise_tapsell_native_key_box), adId);
                isReadyAds3 = true;
                // The close button is searched in the activity's view tree after binding and may
                // be missing; closing hides the popup and clears the ready flag so another ad can
                // open.
                ViewGroup CloseButton = (ViewGroup) findViewById(R.id.CloseButton);
                if (CloseButton != null) {
                    CloseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AndroidUtilities.playAssetSound("tick.mp3");
                            parentAdsPopup.setVisibility(View.INVISIBLE);
                            isReadyAds3 = false;
                        }
                    });

                }

                AndroidUtilities.runOnUIThread(() -> {
                    AndroidUtilities.hideKeyboard(parentAdsPopup);
                    parentAdsPopup.setVisibility(View.VISIBLE);
                    parentAdsPopup.setAlpha(0);
                    // Fades the popup in from alpha 0 over 300 ms.
                    parentAdsPopup.animate().setStartDelay(0).setDuration(300).alpha(1).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            parentAdsPopup.setVisibility(View.VISIBLE);

                        }
                    }).start();
                });

            });
        });

    }


    /**
     * Inflates the icon banner template into both icon slots. Either tap opens the popup with the
     * id stored for that slot, hides both icons and logs the tap.
     */
    private void initBannerIcon() {

        tapsellNativeBannerViewManagerIcon1 = new TapsellNativeBannerManager.Builder().setParentView(adParent1Icon).setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout).inflateTemplate(this);
        tapsellNativeBannerViewManagerIcon2 = new TapsellNativeBannerManager.Builder().setParentView(adParent2Icon).setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout).inflateTemplate(this);



        adParent1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redyNativeBanner3(adId1);
                // The timestamp starts the five-minute wait that showTimingIconBanner checks
                // before setting show_ad_btn true again.
                ApplicationLoader.show_ad_btn = false;
                ApplicationLoader.show_ad_btn_time = System.currentTimeMillis();
                adParent1Icon.setVisibility(View.INVISIBLE);
                adParent2Icon.setVisibility(View.INVISIBLE);

                Bundle params = new Bundle();
                params.putString("Tapsel", "IconBanner");
                ApplicationLoader.mFirebaseAnalytics.logEvent("tapsel_icon_banner", params);
            }
        });

        adParent2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redyNativeBanner3(adId2);

                ApplicationLoader.show_ad_btn = false;
                ApplicationLoader.show_ad_btn_time = System.currentTimeMillis();
                adParent1Icon.setVisibility(View.INVISIBLE);
                adParent2Icon.setVisibility(View.INVISIBLE);

                Bundle params = new Bundle();
                params.putString("Tapsel", "IconBanner");
                ApplicationLoader.mFirebaseAnalytics.logEvent("tapsel_icon_banner", params);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counter each time the activity returns to the foreground, besides the
        // broadcast path.
        updateBubbleCount();
    }

    private void redyNativeBanner1Icon() {
        // The icon managers are created lazily, on the first request.
        if (tapsellNativeBannerViewManagerIcon1 == null) {
            initBannerIcon();
        }
        TapsellNativeBannerManager.getAd(DescriptiveActivity.this, getResources().getString(R.string.advertise_tapsell_native_key_box), new AdRequestCallback() {
            @Override
            public void onResponse(String[] adID) {
                AndroidUtilities.runOnUIThread(() -> {
                    // Binding runs on the UI thread and marks slot 1 ready; the response must hold
                    // at least one id, since only adID[0] is read.
                    TapsellNativeBannerManager.bindAd(DescriptiveActivity.this, tapsellNativeBannerViewManagerIcon1, getResources().getString(R.string.advertise_tapsell_native_key_box), adID[0]);
                    isReadyAdsIcon1 = true;
                });

                // Stored on the callback's thread right away, before the posted bind runs, so a
                // tap can pass this id to the popup.
                adId1 = adID[0];

            }

            @Override
            public void onFailed(String message) {
                isReadyAdsIcon1 = false;
            }
        });
    }

    /**
     * initBanner runs on every call, but only the first call creates the timer; it fires every 15
     * 000 ms after a first wait of the same length, posting to the UI thread each tick, and
     * onDestroy cancels it.
     */
    private void showTimingBanner() {
        initBanner();

        if (timer != null) return;
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                AndroidUtilities.runOnUIThread(() -> {
                });
            }
        }, timerDelay, timerDelay);
    }

    private void showTimingIconBanner() {
        // Only the first call creates the icon timer.
        if (timerIcon != null) return;

        timerIcon = new Timer();
        timerIcon.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                AndroidUtilities.runOnUIThread(() -> {
                    // Acts when show_ad_btn is true or more than 300 000 ms (5 min) have passed
                    // since the last icon tap; a tap 4 minutes ago with show_ad_btn false leaves
                    // everything unchanged, while after 5 minutes the flag is set true and the
                    // gift image is hidden.
                    if (ApplicationLoader.show_ad_btn || System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time > 300_000) {
                        if (System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time > 300_000) {
                            ApplicationLoader.show_ad_btn = true;
                        }
                        imageviewGift.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }, 1000, 1000 * 13);
    }

    @Override
    protected void onDestroy() {

        // The receiver is removed and timer cancelled before super.onDestroy, so no count update
        // or timer tick reaches a destroyed activity through these two.
        localBroadcastManager.unregisterReceiver(listener);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initBanner() {



    }

    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {


    }
}
