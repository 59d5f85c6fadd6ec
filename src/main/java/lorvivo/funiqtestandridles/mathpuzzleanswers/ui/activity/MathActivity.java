/*
 * Runs one math-puzzle level at a time. It loads every math puzzle once, picks the one at index
 * level minus one, and shows its question text and optional image above up to four numeric answer
 * fields fed by an on-screen digit keypad. The OK button compares the fields with the puzzle's
 * answers and either counts a mistake or opens the win dialog, whose next button advances the
 * stored level and calls loadLevel again. A help bubble either spends one bubble to fill in the
 * answers or, when none are left, offers a rewarded video; the bubble counter is refreshed on
 * resume and on each "BubbleCount" local broadcast. Level, season and bubble state come from
 * inherited helpers such as getMathLevel, and other methods bind Tapsell native ads into two icon
 * slots and a popup.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MathActivity extends BaseActivity {

    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    @BindView(R.id.shareParent)
    LinearLayout shareParent;
    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    @BindView(R.id.button_bubble)
    ViewGroup buttonBubble;
    /**
     * Each answer container holds an inner edite_text view and a button_remove_text clear button,
     * found in onCreate by the same IDs in every container; the container itself carries the
     * selected or deselected background.
     */
    @BindView(R.id.edite_text_answer1)
    ViewGroup edite_text_answer1;
    @BindView(R.id.edite_text_answer2)
    ViewGroup edite_text_answer2;
    @BindView(R.id.edite_text_answer3)
    ViewGroup edite_text_answer3;
    @BindView(R.id.edite_text_answer4)
    ViewGroup edite_text_answer4;
    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;
    @BindView(R.id.image_question)
    ImageView imageQuestion;
    @BindView(R.id.button_zoom)
    ImageView button_zoom;
    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;
    @BindView(R.id.image_view_zoomed)
    PhotoView imageViewZoomed;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    @BindView(R.id.lottie_image_loading)
    LottieAnimationView lottie_image_loading;
    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;
    @BindView(R.id.row_0)
    LinearLayout row0;
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.scrollView3)
    ScrollView scrollView3;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    @BindView(R.id.adsParent)
    LinearLayout adsParent;

    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;

    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon1;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon2;

    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;


    /**
     * All math puzzles in service order; the puzzle for level n sits at index n - 1.
     */
    List<PuzzleModel> puzzleModelList;
    /**
     * Answers of the current puzzle; entry i feeds answer field i + 1, and only the first four are
     * shown.
     */
    List<PuzzleAnswerModel> puzzleAnswerModels;
    PuzzleModel puzzleModelSelected;
    AlertDialog alertDialogWin;
    AlertDialog alertDialogLose;
    /**
     * Independent copies of the question text's starting layout params. layoutParams1 centres the
     * text on all four sides for text-only puzzles; layoutParams2 pins it to the top when an image
     * is shown.
     */
    ConstraintLayout.LayoutParams layoutParams1;
    ConstraintLayout.LayoutParams layoutParams2;
    int CountSolved = 0;
    TextView editText1;
    TextView editText2;
    TextView editText3;
    TextView editText4;
    /**
     * Which answer field, 1 to 4, receives keypad digits; setFocuseBack sets it.
     */
    int editTextIndex = 1;
    TextView button_remove_text1;
    TextView button_remove_text2;
    TextView button_remove_text3;
    TextView button_remove_text4;
    /**
     * Blink timer for the bubble button. It exists only while the bubble count is below one.
     */
    Timer timer;
    /**
     * Flipped by each blink tick so the bubble button alternates between the video icon and the
     * normal bubble look.
     */
    boolean VideoShow = false;
    /**
     * Wrong submissions since the last hint toast; onEnterClicked resets it once it passes three.
     */
    int mistakeCount = 0;

    /**
     * Set while the popup ad is being prepared or shown; redyNativeBanner3 returns at once while
     * it is true, and the popup's close button clears it.
     */
    boolean isReadyAds3 = false;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager3;


    boolean isReadyAdsIcon1 = false;
    boolean isReadyAdsIcon2 = false;
    /**
     * Ad ids from the last successful icon-banner responses, passed to redyNativeBanner3 when the
     * matching icon is tapped.
     */
    String adId1 = "";
    String adId2 = "";
    int showBannerIconCount = 0;
    /**
     * Null until showTimingIconBanner starts its timer; a non-null value stops a second timer from
     * starting.
     */
    Timer timerIcon = null;

    /**
     * The order here matters. Views must be bound before initBannerShare and the listeners use
     * them. puzzleModelList must be loaded before loadLevel indexes it. Both layout-param copies
     * are taken from the question view before loadLevel replaces its params.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math);
        ButterKnife.bind(MathActivity.this);
        initBannerShare(adsParent);
        // Keeps the screen on and the soft keyboard hidden; input comes from the on-screen digit
        // keypad instead of the keyboard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AndroidUtilities.changeLanguage(AndroidUtilities.Language.Farsi, MathActivity.this);

        // Registered for the single action "BubbleCount" and unregistered in onDestroy.
        localBroadcastManager.registerReceiver(listener, new IntentFilter("BubbleCount"));

        // Loaded once per activity; later levels index into this same list.
        puzzleModelList = new PuzzleService().GetAll(PuzzleModel.Math);

        editText1 = edite_text_answer1.findViewById(R.id.edite_text);
        editText2 = edite_text_answer2.findViewById(R.id.edite_text);
        editText3 = edite_text_answer3.findViewById(R.id.edite_text);
        editText4 = edite_text_answer4.findViewById(R.id.edite_text);

        // Field 1 starts as the keypad target.
        setFocuseBack(1);
        // Tapping a field makes it the keypad target; setFocuseBack repaints all four containers
        // so only that one looks selected.
        editText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText1.findFocus();
                setFocuseBack(1);
            }
        });
        editText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText2.findFocus();
                setFocuseBack(2);
            }
        });
        editText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText3.findFocus();
                setFocuseBack(3);
            }
        });
        editText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText4.findFocus();
                setFocuseBack(4);
            }
        });

        // The help bubble takes one of two paths, chosen by the bubble count read at the moment of
        // the tap.
        buttonBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AndroidUtilities.playAssetSound("tick.mp3");

                // With no bubbles left, each answer model's text is rewritten to digits only for
                // the rest of this level, and the tags of the first four fields are refreshed to
                // match. The rewarded video is then offered through showVideoNow with the four
                // fields and the button's progress bar.
                if (BubbleCount() < 1) {
                    for (int i = 0; i < puzzleAnswerModels.size(); i++){
                        PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(i);
                        puzzleAnswerModel.setText(getOnlyDigits(puzzleAnswerModel.getText()));

                        if (i == 0){
                            editText1.setTag(getOnlyDigits(puzzleAnswerModel.getText()));
                        }
                        if (i == 1) {
                            editText2.setTag(getOnlyDigits(puzzleAnswerModel.getText()));

                        }
                        if (i == 2) {
                            editText3.setTag(getOnlyDigits(puzzleAnswerModel.getText()));
                        }

                        if (i == 3) {
                            editText4.setTag(getOnlyDigits(puzzleAnswerModel.getText()));
                        }
                    }

                    List<TextView> textViewList = new ArrayList<TextView>();
                    textViewList.add(editText1);
                    textViewList.add(editText2);
                    textViewList.add(editText3);
                    textViewList.add(editText4);

                    ProgressBar progressBar = buttonBubble.findViewById(R.id.progress_bubble);

                    // When the callback reports ok a video event is logged with the level;
                    // otherwise the menu dialog opens.
                    showVideoNow(textViewList, progressBar, new OnListenerVideo() {
                        @Override
                        public void onComplate(boolean ok) {
                            if (ok) {
                                Bundle bundle = new Bundle();
                                bundle.putString("level", getMathLevel() + "");
                                ApplicationLoader.mFirebaseAnalytics.logEvent("math_vid", bundle);
                            } else
                                ShowMenuDialog();
                        }
                    });

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("level", getMathLevel() + "");
                    ApplicationLoader.mFirebaseAnalytics.logEvent("math_help", bundle);

                    // One bubble is spent before the answers are filled in. The fields receive the
                    // digits-only answers, which equal the tags set in loadLevel, so pressing OK
                    // afterwards passes the labelled check.
                    DecreaseBubble(1);

                    for (int i = 0; i < puzzleAnswerModels.size(); i++) {
                        PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(i);
                        if (i == 0)
                            editText1.setText(getOnlyDigits(puzzleAnswerModel.getText()));
                        if (i == 1)
                            editText2.setText(getOnlyDigits(puzzleAnswerModel.getText()));
                        if (i == 2)
                            editText3.setText(getOnlyDigits(puzzleAnswerModel.getText()));

                        if (i == 3)
                            editText4.setText(getOnlyDigits(puzzleAnswerModel.getText()));
                    }
                    // A success toast tells the player the answers are in place.
                    AndroidUtilities.makeToastLong("جواب صحیح وارد شد میتونی دکمه ثبت رو بزنی \uD83D\uDE0D", AndroidUtilities.ToastType.success);
                }
            }
        });

        // Focus changes repaint only the container of the field that gained or lost focus; they do
        // not change editTextIndex.
        editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus)
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                else
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
            }
        });

        editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                else
                    edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));

            }
        });

        editText3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                else
                    edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
            }
        });

        editText4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                else
                    edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));

            }
        });

        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtilities.playAssetSound("tick.mp3");
                ShowMenuDialog();
            }
        });

        // Each clear button empties only its own field and leaves the keypad target unchanged.
        button_remove_text1 = edite_text_answer1.findViewById(R.id.button_remove_text);
        button_remove_text2 = edite_text_answer2.findViewById(R.id.button_remove_text);
        button_remove_text3 = edite_text_answer3.findViewById(R.id.button_remove_text);
        button_remove_text4 = edite_text_answer4.findViewById(R.id.button_remove_text);

        button_remove_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtilities.playAssetSound("tick.mp3");

                editText1.setText("");
            }
        });
        button_remove_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtilities.playAssetSound("tick.mp3");

                editText2.setText("");

            }
        });
        button_remove_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtilities.playAssetSound("tick.mp3");

                editText3.setText("");

            }
        });
        button_remove_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtilities.playAssetSound("tick.mp3");

               editText4.setText("");

            }
        });

        // Copying the params gives two separate objects, so constraints set on one in loadLevel
        // never change the other.
        layoutParams1 = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());

        layoutParams2 = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());

        loadLevel();
    }

    /**
     * Stores id as the keypad target, paints all four containers deselected, then paints container
     * id as selected. An id outside 1 to 4 is still stored but leaves every container deselected.
     */
    private void setFocuseBack(int id) {
        editTextIndex = id;
        edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        switch (id) {
            case 1:
                edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;

            case 2:
                edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;

            case 3:
                edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;

            case 4:
                edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;
        }
    }

    /**
     * Shares the question image and the selected puzzle through the inherited shareImageAndText,
     * then logs the current level.
     */
    @OnClick(R.id.shareParent)
    public void onShareClicked(View view) {
        shareImageAndText(view, imageQuestion, puzzleModelSelected);

        Bundle bundle = new Bundle();
        bundle.putString("level", getMathLevel() + "");
        ApplicationLoader.mFirebaseAnalytics.logEvent("math_level_share", bundle);
    }

    /**
     * Stores the given container in the inherited _adParent field; onCreate passes adsParent.
     */
    public void initBannerShare(LinearLayout linearLayout) {
        _adParent = linearLayout;
    }

    /**
     * Rebuilds the screen for the level returned by getMathLevel. It resets the share button,
     * field backgrounds and scroll position, and may show a one-time rate or invite prompt. It
     * then sets the question text and the layout for the image or text-only case, and shows and
     * configures one answer field per answer model.
     */
    private void loadLevel() {

        shareQuestion.setVisibility(View.GONE);

        edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        scrollView3.scrollTo(0, 0);

        // The rate prompt appears once per season, on level 1 of season 2 or 5. A preference keyed
        // by the season number, such as showReqRateDialog2, records that it was shown.
        if (!MySharedPreferences.getInstance().getBoolean("showReqRateDialog" + getMathSeason(), false)) {
            if (getMathSeason() == 2 || getMathSeason() == 5) {
                if (getMathSeasonLevel() == 1) {
                    showReqRateDialog();
                    MySharedPreferences.getInstance().set("showReqRateDialog" + getMathSeason(), true);
                }
            }
        }

        // The invite prompt follows the same one-time rule, on level 1 of season 3 or 6.
        if (!MySharedPreferences.getInstance().getBoolean("showReqInviteDialog" + getMathSeason(), false)) {
            if (getMathSeason() == 3 || getMathSeason() == 6) {
                if (getMathSeasonLevel() == 1) {
                    showReqInviteDialog();
                    MySharedPreferences.getInstance().set("showReqInviteDialog" + getMathSeason(), true);
                }
            }
        }

        getTestLevel();
        getOneWordLevel();
        getDescriptiveLevel();
        getMathLevel();

        // The fields are cleared before the range check, so at the end of the set they stay empty
        // while the previous question remains on screen.
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");

        CountSolved = 0;

        int level = getMathLevel();


        // Levels are 1-based. With 90 puzzles, level 90 reads index 89, while level 91 gives 90 >=
        // 90, so the end-of-set toast shows and nothing else loads.
        if (level - 1 >= puzzleModelList.size()) {
            AndroidUtilities.makeToastLong("تبریک بازی این مجموعه به پایان رسید!", AndroidUtilities.ToastType.success);
            return;
        }

        PuzzleModel puzzleModel = puzzleModelList.get(level - 1);

        // Answers are fetched by the puzzle's id; their count decides how many fields appear
        // below.
        puzzleAnswerModels = new PuzzleService().GetAnswers(puzzleModel.getId());

        puzzleModelSelected = puzzleModel;
        textViewLevelNum.setText(getMathLevel() + "");


        // Tidies the stored text for display. Carriage returns are dropped and each pair of
        // newlines becomes one, so a triple newline leaves two. The operators * and / are shown as
        // × and ÷.
        textViewQuestion.setText(puzzleModel.getQuestionText().replace("\r", "")
                .replace("\n\n", "\n")
                .replace("*", "×")
                .replace("/", "÷")
        );
        lottie_image_loading.setVisibility(View.INVISIBLE);

        // All four fields start invisible, and only those matched to answers are shown later;
        // onEnterClicked's labelled check skips fields left invisible.
        edite_text_answer1.setVisibility(View.INVISIBLE);
        edite_text_answer2.setVisibility(View.INVISIBLE);
        edite_text_answer3.setVisibility(View.INVISIBLE);
        edite_text_answer4.setVisibility(View.INVISIBLE);
        ConstraintLayout parent = (ConstraintLayout) textViewQuestion.getParent();

        // A question image name containing ".png" selects the image layout; any other value takes
        // the text-only path.
        if (puzzleModel.getQuestionImage().contains(".png")) {

            // Posted so it runs after layout, when the parent has measured sizes. The image params
            // become a square whose side is the parent's smaller dimension, so 1080 by 720 gives
            // 720 by 720.
            imageQuestion.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams();

                    if (parent.getMeasuredHeight() < parent.getMeasuredWidth()) {
                        layoutParams.height = parent.getMeasuredHeight();
                        layoutParams.width = parent.getMeasuredHeight();
                    }else{
                        layoutParams.height = parent.getMeasuredWidth();
                        layoutParams.width = parent.getMeasuredWidth();

                    }
                }
            });

            imageQuestion.setVisibility(View.VISIBLE);
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Dropping the bottom constraint lets the text sit at the top, above the image.
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            // layoutParams2 keeps every other constraint of the copied params; top, start and end
            // are pinned to the parent here.
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

            // Applied through post so the new params land after the current layout pass.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(layoutParams2);
                }
            });

            // The loading animation shows while the image loads and is hidden on success.
            lottie_image_loading.setVisibility(View.VISIBLE);
            parent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(layoutParams2);
                }
            });

            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textViewQuestion.setGravity(Gravity.CENTER);
            textViewQuestion.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // The file is read from ConstantResurce's image directory plus the stored image name.
            Uri imageUri = Uri.fromFile(new File(ConstantResurce.getImagePath() + puzzleModel.getQuestionImage()));

            GlideApp.with(ApplicationLoader.applicationContext)
                    .load(imageUri)
                    .addListener(new RequestListener<Drawable>() {
                        // On failure the loading animation stops on frame 50 and zoom stays
                        // hidden. Returning false lets Glide continue its usual failure handling.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            lottie_image_loading.setFrame(50);
                            lottie_image_loading.pauseAnimation();

                            button_zoom.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        // On success the loader hides and zoom becomes available, and only at this
                        // point are ads requested. Returning false lets Glide set the drawable
                        // into imageQuestion.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            lottie_image_loading.setVisibility(View.INVISIBLE);
                            button_zoom.setVisibility(View.VISIBLE);
                            imageQuestion.setVisibility(View.VISIBLE);
                            loadAds();
                            return false;
                        }
                    })
                    .into(imageQuestion);

        } else {

            // Text-only puzzle: the image and zoom are hidden, ads are requested at once, and the
            // question is centred on all four sides of its parent.
            button_zoom.setVisibility(View.INVISIBLE);

            imageQuestion.setVisibility(View.GONE);

            loadAds();
            layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

            // Questions that look like equations, containing =, +, ? or × after the replacement
            // above, are shown at 24sp; other questions are shown at 14sp.
            if (textViewQuestion.getText().toString().contains("=") ||
                    textViewQuestion.getText().toString().contains("+") ||
                    textViewQuestion.getText().toString().contains("?") ||
                    textViewQuestion.getText().toString().contains("×")) {
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            } else {
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            parent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(layoutParams1);
                }
            });
        }

        row0.setVisibility(View.VISIBLE);
        // The row row0 is hidden when the puzzle has exactly one answer.
        if (puzzleAnswerModels.size() == 1) {
            row0.setVisibility(View.GONE);
        }

        // Answer i goes to field i + 1: its label becomes the hint and its digits-only text
        // becomes the tag that onEnterClicked compares against. Answers past the fourth get no
        // field.
        for (int i = 0; i < puzzleAnswerModels.size(); i++) {
            PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(i);

            if (i == 0) {
                editText1.setHint(puzzleAnswerModel.getLabel());
                editText1.setTag(getOnlyDigits(puzzleAnswerModel.getText()));
                edite_text_answer1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                editText2.setHint(puzzleAnswerModel.getLabel());
                editText2.setTag(getOnlyDigits(puzzleAnswerModel.getText()));
                edite_text_answer2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                editText3.setHint(puzzleAnswerModel.getLabel());
                editText3.setTag(getOnlyDigits(puzzleAnswerModel.getText()));
                edite_text_answer3.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                editText4.setHint(puzzleAnswerModel.getLabel());
                editText4.setTag(getOnlyDigits(puzzleAnswerModel.getText()));
                edite_text_answer4.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decides when the share button replaces the ad container, based on whether
     * redyNativeBannerShare reports a ready ad. With an ad, level 1 keeps the share button hidden
     * and level 2 or later swaps after 40 seconds. Without an ad, only levels above 2 swap, after
     * 5 seconds, so level 2 without an ad keeps its current state.
     */
    private void loadAds() {
        redyNativeBannerShare(new OnReadyAds() {
            @Override
            public void onShow(boolean ready) {
                if (ready) {
                    if (getMathLevel() < 2) {
                        shareQuestion.setVisibility(View.GONE);
                    } else {
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                adsParent.setVisibility(View.GONE);
                                shareQuestion.setVisibility(View.VISIBLE);

                            }
                        }, 40000);
                    }
                } else {
                    if (getMathLevel() > 2) {
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                adsParent.setVisibility(View.GONE);
                                shareQuestion.setVisibility(View.VISIBLE);
                            }
                        }, 5000);
                    }
                }
            }
        });
    }

    /**
     * Digit keys append through addNumber; button_back closes the activity.
     */
    @OnClick({R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7, R.id.num_8, R.id.num_9,
            R.id.button_back})
    public void onNumClicked(View view) {
        AndroidUtilities.playAssetSound("tick.mp3");
        switch (view.getId()) {
            case R.id.num_1:
                addNumber(1);
                break;
            case R.id.num_2:
                addNumber(2);
                break;
            case R.id.num_3:
                addNumber(3);
                break;
            case R.id.num_4:
                addNumber(4);
                break;
            case R.id.num_5:
                addNumber(5);
                break;
            case R.id.num_6:
                addNumber(6);
                break;
            case R.id.num_7:
                addNumber(7);
                break;
            case R.id.num_8:
                addNumber(8);
                break;
            case R.id.num_9:
                addNumber(9);
                break;
            case R.id.num_0:
                addNumber(0);
                break;

            case R.id.button_back:
                finish();
                break;
        }
    }


    /**
     * Builds the win dialog for the current level. The guard keeps a second dialog from opening
     * while one is showing, and setCancelable(false) leaves only the dialog's own buttons to close
     * it.
     */
    private void ShowWinDialog() {
        if (alertDialogWin != null && alertDialogWin.isShowing()) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);

        View dialogView = getLayoutInflater()
                .inflate(R.layout.alertdialog_custom_win_season, null);
        dialogBuilder.setView(dialogView);

        ViewHolderWinDialog viewHolderWinDialog = new ViewHolderWinDialog(dialogView);

        dialogBuilder.setCancelable(false);
        // show() builds and displays the dialog and returns it; it is kept in alertDialogWin for
        // the guard and the button handlers.
        alertDialogWin = dialogBuilder.show();

        AndroidUtilities.playAssetSound("winner.mp3");

        Random random = new Random();
        int i = random.nextInt(3);

        // On the last puzzle, when the level equals the list size, the next button is hidden.
        if (getMathLevel() >= puzzleModelList.size()) {
            viewHolderWinDialog.dialogNextBtn.setVisibility(View.GONE);
        }

        // The season badge and the title both show the level number.
        viewHolderWinDialog.textViewSeason.setText(getMathLevel() + "");
        viewHolderWinDialog.text_view_title.setText("مرحله:\u200c" + getMathLevel());

        // Segment width for the season progress bar: the screen width minus 88dp, split into
        // seasonCount + 1 parts with integer division.
        int width = (AndroidUtilities.GetScreenWidthPixel(MathActivity.this) - AndroidUtilities.convertDpToPixels(88, MathActivity.this)) / (seasonCount + 1);

        // On the final level of a season, the box animation plays once and hides itself when done.
        // The text shows the season and mathSeasonPrize, and IncreaseSeasonPrize is called for
        // this level.
        if (getMathSeasonLevel() == seasonCount) {
            viewHolderWinDialog.lottieViewWin.setAnimation("box.json");
            viewHolderWinDialog.dialogContent.setText("پایان فصل " + getMathSeason()
                    + "\n\n" + mathSeasonPrize + " لامپ پاداش ");
            viewHolderWinDialog.lottieViewWin.setRepeatCount(0);
            viewHolderWinDialog.lottieViewWin.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    viewHolderWinDialog.lottieViewWin.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            IncreaseSeasonPrize(PuzzleModel.Math, getMathLevel(), mathSeasonPrize);
        } else {
            viewHolderWinDialog.lottieViewWin.setAnimation("winner1.json");
        }

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) viewHolderWinDialog.viewSeasonSeek.getLayoutParams();

        // The marker's start margin shrinks as the season advances. With a 1080px screen at
        // density 3 (88dp = 264px) and seasonCount 10, width is 816 / 11 = 74, so season level 4
        // gives 74 * 6 = 444px.
        params.setMarginStart(width * (seasonCount - getMathSeasonLevel()));
        params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, MathActivity.this));

        viewHolderWinDialog.viewSeasonSeek.setLayoutParams(params);

        // Events are logged before newMathLevel so they report the finished level. newMathLevel
        // must run before loadLevel, which reads the level again. Per-level event names are sent
        // only below level 91, and a chapter event is sent when the level is a multiple of
        // seasonCount, such as level 20 with seasonCount 10.
        viewHolderWinDialog.dialogNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("level", getMathLevel() + "");

                if (getMathLevel() < 91)
                    ApplicationLoader.mFirebaseAnalytics.logEvent("math_level" + getMathLevel() + "_finished", bundle);
                bundle = new Bundle();
                bundle.putString("level", getMathLevel() + "");
                ApplicationLoader.mFirebaseAnalytics.logEvent("math_level_finished", bundle);

                if (getMathLevel() % seasonCount == 0) {
                    bundle = new Bundle();
                    bundle.putString("chapter", getMathSeason() + "");
                    ApplicationLoader.mFirebaseAnalytics.logEvent("math_chapter" + getMathSeason() + "_finished", bundle);
                }

                AndroidUtilities.playAssetSound("tick.mp3");
                newMathLevel();
                loadLevel();
                alertDialogWin.cancel();
            }
        });

        // Close only dismisses the dialog; the menu button dismisses it and then opens the menu
        // dialog.
        viewHolderWinDialog.include_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AndroidUtilities.playAssetSound("tick.mp3");

                alertDialogWin.hide();
                alertDialogWin.cancel();
            }
        });

        viewHolderWinDialog.dialogMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtilities.playAssetSound("tick.mp3");

                alertDialogWin.hide();
                alertDialogWin.cancel();

                ShowMenuDialog();
            }
        });

        // The answer section starts hidden and is revealed by the answer button.
        ImageView imageView = dialogView.findViewById(R.id.image_view_desc);

        ScrollView scroll_view_description = dialogView.findViewById(R.id.scroll_view_description);
        TextView text_view_description = dialogView.findViewById(R.id.text_view_description);
        scroll_view_description.setVisibility(View.GONE);

        // Reveals the answers once. It lists each answer's label and text with × and ÷, then
        // appends the description with every "null" substring removed. The section height starts
        // at 60dp, adds 100dp with a description and 200dp with an answer image, so both together
        // give 360dp.
        viewHolderWinDialog.dialogAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtilities.playAssetSound("tick.mp3");

                scroll_view_description.setVisibility(View.VISIBLE);
                int height = AndroidUtilities.convertDpToPixels(60, MathActivity.this);

                String answers = "";
                String descText = "";

                for (int i = 0; i < puzzleAnswerModels.size(); i++) {

                    String text = puzzleAnswerModels.get(i).getText().replace("*", "×").replace("/", "÷");
                    answers += "جواب" + puzzleAnswerModels.get(i).getLabel() + " : " + text + "\n";
                }

                if (answers.contains("=") || answers.contains("+") || answers.contains("-") || answers.contains("/") || answers.contains("×")) {
                    answers = answers.replace("*", "×").replace("/", "÷");
                }

                if (puzzleModelSelected.getDescriptionText() != null)
                    descText = puzzleModelSelected.getDescriptionText().replace("null", "");

                text_view_description.setText(answers + "\n" + descText);

                // Removing the listener makes the reveal one-shot, and the disabled green
                // background shows it is used.
                viewHolderWinDialog.dialogAnswerBtn.setOnClickListener(null);
                viewHolderWinDialog.dialogAnswerBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));

                if (!descText.isEmpty())
                    height += AndroidUtilities.convertDpToPixels(100, MathActivity.this);

                imageView.setVisibility(View.GONE);

                // The answer image comes from the same image directory as question images.
                if (puzzleModelSelected.getAnswerImage() != null && !puzzleModelSelected.getAnswerImage().isEmpty()) {
                    height += AndroidUtilities.convertDpToPixels(200, MathActivity.this);
                    imageView.setVisibility(View.VISIBLE);
                    Uri imageUri = Uri.fromFile(new File(ConstantResurce.getImagePath() + puzzleModelSelected.getAnswerImage()));
                    GlideApp.with(ApplicationLoader.applicationContext)
                            .load(imageUri)
                            .into(imageView);
                }

                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) scroll_view_description.getLayoutParams();
                lp.height = height;
                scroll_view_description.setLayoutParams(lp);
            }
        });
    }

    /**
     * Shows the lose dialog unless one is already showing. The builder's default cancelable
     * setting is left unchanged, unlike the win dialog.
     */
    private void ShowLoseDialog() {
        if (alertDialogLose != null && alertDialogLose.isShowing()) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MathActivity.this, R.style.CustomDialog);

        View dialogView = getLayoutInflater()
                .inflate(R.layout.alertdialog_custom_lose, null);
        dialogBuilder.setView(dialogView);

        ViewHolderLoseDialog viewHolderLoseDialog = new ViewHolderLoseDialog(dialogView);

        viewHolderLoseDialog.linearLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        alertDialogLose = dialogBuilder.show();
    }

    /**
     * Syncs the bubble UI with BubbleCount. Below one, it starts the blink timer and may show the
     * rate prompt once; otherwise it stops the timer and restores the normal look. In both cases
     * the counter animates from its displayed value to the real count.
     */
    public void updateBubbleCount() {
        if (BubbleCount() < 1) {

            // allowShowRate defaults to true and is set false before the prompt, so the prompt
            // shows at most once while the preference is kept.
            if (MySharedPreferences.getInstance().getBoolean("allowShowRate", true)) {
                MySharedPreferences.getInstance().set("allowShowRate", false);
                showReqRateDialog();
            }
            // one blinking task at a time: a new count starts it again
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // TimerTask runs on the timer's own thread, so each tick posts the view changes to the
            // UI thread. Ticks start after 1 s and repeat every 3 s, each one flipping VideoShow.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (!VideoShow) {
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                VideoShow = true;
                                buttonBubble.setBackground(getResources().getDrawable(R.drawable.ic_video));
                                LottieAnimationView bubbleAnimation = buttonBubble.findViewById(R.id.bubble_animation);
                                bubbleAnimation.setVisibility(View.INVISIBLE);
                            }
                        });
                    } else {
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                VideoShow = false;
                                buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
                                LottieAnimationView bubbleAnimation = buttonBubble.findViewById(R.id.bubble_animation);
                                bubbleAnimation.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }, 1000, 3000);

        } else {
            // With bubbles available the timer is stopped and nulled, so the next time the count
            // drops below one a fresh timer starts.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
            LottieAnimationView bubbleAnimation = buttonBubble.findViewById(R.id.bubble_animation);
            bubbleAnimation.setVisibility(View.VISIBLE);
        }

        TextView text_view_count_bubble = bubbleTop.findViewById(R.id.text_view_count_bubble);

        // The start value is parsed from the counter text, so that text must hold a plain integer;
        // anything else throws NumberFormatException. The count then bounces to its target over
        // 500 ms.
        ValueAnimator animation = ValueAnimator.ofInt(Integer.parseInt(text_view_count_bubble.getText().toString()), BubbleCount());
        animation.setDuration(500); //in milliseconds
        animation.setInterpolator(new BounceInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                text_view_count_bubble.setText(animation.getAnimatedValue().toString());
            }
        });
        animation.start();
        lottieChangeCoin.playAnimation();
    }

    /**
     * Appends the digit to the first field, checked in order 1 to 4, that is the keypad target or
     * focused and still shorter than 12 characters. If no field qualifies, the digit is dropped.
     * For example, with target 2 and field 2 holding "12", the field becomes "123".
     */
    private void addNumber(int number) {
        int max = 12;

        // a selected field that is already full passes the digit on to the next selected one
        if ((editTextIndex == 1 || editText1.isFocused()) && editText1.getText().length() < max) {
            editText1.setText(editText1.getText().toString() + number);
        } else if ((editTextIndex == 2 || editText2.isFocused()) && editText2.getText().length() < max) {
            editText2.setText(editText2.getText().toString() + number);
        } else if ((editTextIndex == 3 || editText3.isFocused()) && editText3.getText().length() < max) {
            editText3.setText(editText3.getText().toString() + number);
        } else if ((editTextIndex == 4 || editText4.isFocused()) && editText4.getText().length() < max) {
            editText4.setText(editText4.getText().toString() + number);
        }
    }

    /**
     * Zoom fades the overlay in over 500 ms and shows the question drawable in the PhotoView.
     * Un-zoom fades it out over 300 ms and sets it GONE only after the fade ends.
     */
    @OnClick({R.id.button_zoom, R.id.button_un_zoom})
    public void onViewClicked(View view) {
        AndroidUtilities.playAssetSound("tick.mp3");
        switch (view.getId()) {
            case R.id.button_zoom:
                parentImageZoom.setVisibility(View.VISIBLE);
                parentImageZoom.setAlpha(0f);
                parentImageZoom.animate().alpha(1).setDuration(500).start();
                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViewZoomed.setImageDrawable(imageQuestion.getDrawable());
                break;

            case R.id.button_un_zoom:
                parentImageZoom.setAlpha(1f);
                parentImageZoom.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parentImageZoom.setVisibility(View.GONE);
                    }
                }).start();
                break;
        }
    }

    @OnClick(R.id.button_bubble)
    public void onViewClicked() {
    }

    /**
     * Checks the answers in one of two ways, chosen by whether field 1 has a hint, that is,
     * whether the first answer carries a label.
     */
    @OnClick(R.id.button_ok)
    public void onEnterClicked() {
        AndroidUtilities.playAssetSound("tick.mp3");

        // Once four or more wrong submissions are counted, the next OK shows a hint toast pointing
        // to the bubble and resets the count; the answer is still checked afterwards.
        if (mistakeCount > 3) {
            AndroidUtilities.makeToastLong(".   اگه جواب رو میخوای! میتونی از \uD83D\uDCA1 استفاده کنی   .", AndroidUtilities.ToastType.warning);
            mistakeCount = 0;
        }

        if (editText1.getHint() == null || editText1.getHint().toString().isEmpty()) {
            boolean is_complate = false;
            // without labels, every answer model must be matched; the first unmatched one decides
            for (int i = 0; i < puzzleAnswerModels.size(); i++) {
                PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(i);

                // Each model's text is compared as stored, not reduced to digits, against every
                // visible field, so the order of entry does not matter. With no answer models the
                // flag stays false and the submission counts as wrong.
                is_complate = (edite_text_answer1.getVisibility() == View.VISIBLE &&
                        puzzleAnswerModel.getText().equals(editText1.getText().toString()))
                        || (edite_text_answer2.getVisibility() == View.VISIBLE &&
                        puzzleAnswerModel.getText().equals(editText2.getText().toString()))
                        || (edite_text_answer3.getVisibility() == View.VISIBLE &&
                        puzzleAnswerModel.getText().equals(editText3.getText().toString()))
                        || (edite_text_answer4.getVisibility() == View.VISIBLE &&
                        puzzleAnswerModel.getText().equals(editText4.getText().toString()));

                // Any visible empty field fails the check, even if every model matched another
                // field.
                if ((edite_text_answer1.getVisibility() == View.VISIBLE &&
                        editText1.getText().toString().isEmpty())
                        || (edite_text_answer2.getVisibility() == View.VISIBLE && editText2.getText().toString().isEmpty())
                        || (edite_text_answer3.getVisibility() == View.VISIBLE && editText3.getText().toString().isEmpty())
                        || (edite_text_answer4.getVisibility() == View.VISIBLE && editText4.getText().toString().isEmpty())) {
                    is_complate = false;
                }
                if (!is_complate) {
                    break;
                }
            }

            if (!is_complate) {
                YouLose();
            } else {
                ShowWinDialog();
            }
        } else {
            // Labelled mode: each field that is not INVISIBLE must equal its tag exactly. For
            // example, an answer stored as "x=12" has tag "12", so typing 12 passes.
            if ((edite_text_answer1.getVisibility() != View.INVISIBLE &&
                    !editText1.getText().toString().equals(editText1.getTag().toString()))
                    || (edite_text_answer2.getVisibility() != View.INVISIBLE &&
                    !editText2.getText().toString().equals(editText2.getTag().toString()))
                    || (edite_text_answer3.getVisibility() != View.INVISIBLE &&
                    !editText3.getText().toString().equals(editText3.getTag().toString()))
                    || (edite_text_answer4.getVisibility() != View.INVISIBLE &&
                    !editText4.getText().toString().equals(editText4.getTag().toString()))) {
                YouLose();
            } else {
                ShowWinDialog();
            }
        }
    }

    /**
     * Trims the string, then deletes every character outside ASCII 0 to 9. "x = 12" gives "12",
     * "-5" gives "5", "3.5" gives "35", and text with no digits gives "". A null argument throws
     * NullPointerException at trim.
     */
    public static String getOnlyDigits(String question) {

        question = question.trim();
        String regex = "[^0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(question);
        return matcher.replaceAll("");
    }

    /**
     * Plays the fail sound, shows the error toast and adds one to the count that triggers the hint
     * in onEnterClicked.
     */
    private void YouLose() {
        AndroidUtilities.playAssetSound("fail.mp3");

        AndroidUtilities.makeToastLong("دقت کن جواب اشتباه بود!!", AndroidUtilities.ToastType.error);
        mistakeCount++;
    }

    @Override
    public void onBackPressed() {
        // While the zoom overlay is visible, back runs the un-zoom button's handler instead of
        // leaving. During the 300 ms fade the overlay is still visible, so another back press runs
        // the handler again.
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Inflates the popup ad template into addParentFullBanner; redyNativeBanner3 calls it the
     * first time the manager is needed.
     */
    private void initBanner() {
        tapsellNativeBannerViewManager3 = new TapsellNativeBannerManager.Builder()
                .setParentView(addParentFullBanner)
                .setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout)
                .inflateTemplate(this);
    }

    /**
     * Shows the popup ad for adId. It returns at once if a popup is already being prepared or is
     * visible. Otherwise, on the UI thread, it hides the popup, gives up without internet, and in
     * the remaining case binds the ad and fades the popup in over 300 ms.
     */
    public void redyNativeBanner3(String adId) {
        if (isReadyAds3) return;
        if (parentAdsPopup.getVisibility() == View.VISIBLE) return;

        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                parentAdsPopup.setVisibility(View.INVISIBLE);
                if (!ApplicationLoader.HasInternet) {
                    isReadyAds3 = false;
                    return;
                }

                isReadyAds3 = true;
                if (tapsellNativeBannerViewManager3 == null)
                    initBanner();

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty id returns before any ad is bound.
                        if (adId.isEmpty())
                            return;

                        TapsellNativeBannerManager.bindAd(
                                MathActivity.this,
                                tapsellNativeBannerViewManager3,
                                getResources().getString(R.string.advertise_tapsell_native_key_box),
                                adId);

                        isReadyAds3 = true;

                        // CloseButton comes from the inflated ad template; if it is absent, no
                        // close handler is set.
                        ViewGroup closeButton = findViewById(R.id.CloseButton);
                        if (closeButton != null) {
                            closeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AndroidUtilities.playAssetSound("tick.mp3");

                                    parentAdsPopup.setVisibility(View.INVISIBLE);
                                    // Clearing the flag lets a later icon tap show the popup
                                    // again.
                                    isReadyAds3 = false;
                                }
                            });
                        }

                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // The keyboard is hidden before the popup fades in.
                                AndroidUtilities.hideKeyboard(parentAdsPopup);
                                parentAdsPopup.setVisibility(View.VISIBLE);
                                parentAdsPopup.setAlpha(0f);
                                parentAdsPopup
                                        .animate()
                                        .setStartDelay(0)
                                        .setDuration(300)
                                        .alpha(1f)
                                        .withStartAction(new Runnable() {
                                            @Override
                                            public void run() {
                                                parentAdsPopup.setVisibility(View.VISIBLE);
                                            }
                                        })
                                        .start();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Inflates the icon template into both icon slots and wires their taps. Each tap opens the
     * popup with the id stored for that slot, hides both icons, records the time in
     * ApplicationLoader and logs an event.
     */
    private void initBannerIcon() {
        tapsellNativeBannerViewManagerIcon1 = new TapsellNativeBannerManager.Builder()
                .setParentView(adParent1Icon)
                .setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout)
                .inflateTemplate(this);

        tapsellNativeBannerViewManagerIcon2 = new TapsellNativeBannerManager.Builder()
                .setParentView(adParent2Icon)
                .setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout)
                .inflateTemplate(this);

        adParent1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redyNativeBanner3(adId1);

                // Setting show_ad_btn false together with the timestamp starts the five-minute
                // pause that showTimingIconBanner checks.
                ApplicationLoader.show_ad_btn = false;
                ApplicationLoader.show_ad_btn_time = System.currentTimeMillis();
                adParent1Icon.setVisibility(View.INVISIBLE);
                adParent2Icon.setVisibility(View.INVISIBLE);
                Bundle bundle = new Bundle();
                bundle.putString("Tapsel", "IconBanner");
                ApplicationLoader.mFirebaseAnalytics.logEvent("tapsel_icon_banner", bundle);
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
                Bundle bundle = new Bundle();
                bundle.putString("Tapsel", "IconBanner");
                ApplicationLoader.mFirebaseAnalytics.logEvent("tapsel_icon_banner", bundle);
            }
        });
    }

    /**
     * Refreshes the bubble UI each time the activity comes back, so the counter and blink state
     * follow the stored count.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateBubbleCount();
    }

    /**
     * Requests a native ad with the box key and, on response, binds the first returned id to the
     * first icon slot on the UI thread. adId1 is set on the callback's thread right away, while
     * isReadyAdsIcon1 turns true only after the posted bind runs. The response must hold at least
     * one id; a failure clears the flag.
     */
    private void redyNativeBanner1Icon() {
        if (tapsellNativeBannerViewManagerIcon1 == null) {
            initBannerIcon();
        }

        TapsellNativeBannerManager.getAd(this,
                getResources().getString(R.string.advertise_tapsell_native_key_box),
                new AdRequestCallback() {
                    @Override
                    public void onResponse(final String[] response) {

                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                TapsellNativeBannerManager.bindAd(MathActivity.this,
                                        tapsellNativeBannerViewManagerIcon1,
                                        getResources().getString(R.string.advertise_tapsell_native_key_box),
                                        response[0]);
                                isReadyAdsIcon1 = true;

                            }
                        });

                        adId1 = response[0];
                    }

                    @Override
                    public void onFailed(String message) {
                        isReadyAdsIcon1 = false;
                    }
                });
    }

    /**
     * Same flow as the first icon, for the second slot, adId2 and isReadyAdsIcon2.
     */
    private void redyNativeBannerIcon2() {
        if (tapsellNativeBannerViewManagerIcon2 == null) {
            initBannerIcon();
        }

        TapsellNativeBannerManager.getAd(MathActivity.this,
                getResources().getString(R.string.advertise_tapsell_native_key_box),
                new AdRequestCallback() {
                    @Override
                    public void onResponse(final String[] response) {

                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                TapsellNativeBannerManager.bindAd(MathActivity.this,
                                        tapsellNativeBannerViewManagerIcon2,
                                        MathActivity.this.getResources().getString(R.string.advertise_tapsell_native_key_box),
                                        response[0]);

                                isReadyAdsIcon2 = true;


                            }
                        });

                        adId2 = response[0];
                    }

                    @Override
                    public void onFailed(String message) {
                        isReadyAdsIcon2 = false;
                    }
                });
    }

    /**
     * Starts at most one timer. Every 13 s after a 1 s delay, it checks on the UI thread whether
     * show_ad_btn is set or more than 300000 ms have passed since the last icon tap. In that case
     * it re-enables the flag once the time has passed and hides imageviewGift. For example, after
     * a tap at time 0 nothing changes at 4 minutes, and the first tick after 5 minutes sets the
     * flag again.
     */
    private void showTimingIconBanner() {
        if (timerIcon != null)
            return;

        timerIcon = new Timer();
        timerIcon.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ApplicationLoader.show_ad_btn
                                || System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time > 5 * 60 * 1000) {
                            if (System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time > 5 * 60 * 1000) {
                                ApplicationLoader.show_ad_btn = true;
                            }
                            imageviewGift.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }, 1000, 13000);
    }

    /**
     * Unregisters the listener and stops the bubble timer so no tick posts to this activity's
     * views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        localBroadcastManager.unregisterReceiver(listener);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Refreshes the bubble UI when the "BubbleCount" action it was registered for arrives.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BubbleCount")) {
                updateBubbleCount();
            }
        }
    };

    /**
     * Holds the lose dialog's views. ButterKnife.bind in the constructor fills the fields through
     * the generated binding class, so every ID must exist in the inflated layout.
     */
    static class ViewHolderLoseDialog {
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.linearLayout_button)
        ConstraintLayout linearLayoutButton;
        @BindView(R.id.text_view_count)
        MyTextViewBold textViewCount;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.dialog_answer_btn)
        MyTextViewBold dialogAnswerBtn;

        ViewHolderLoseDialog(View dialogView) {
            ButterKnife.bind(this, dialogView);
        }
    }

    /**
     * Holds the win dialog's views, filled the same way; ShowWinDialog creates one for each dialog
     * it builds.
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

        ViewHolderWinDialog(View dialogView) {
            ButterKnife.bind(this, dialogView);
        }
    }
}
