/*
 * Runs the test puzzles one at a time. loadLevel picks the puzzle for the stored level, lays out
 * its text or image and fills up to six answer buttons, and checkChange scores each pick. A right
 * pick opens the win dialog, whose Next button stores the next level and calls loadLevel again. A
 * wrong pick goes through checkLose, which keeps a per-level mistake count in shared preferences
 * and opens the lose dialog once the allowance is used up; that dialog can reveal the answer for a
 * bubble or a rewarded video. Native ad banners, a share button, a zoom overlay and a bubble
 * counter, refreshed by a local broadcast and on resume, run beside this flow.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyRadioButton;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewRegular;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TestActivity extends BaseActivity {

    @BindView(R.id.scrollView3)
    ScrollView scrollView3;

    @BindView(R.id.parent_toolbar)
    ConstraintLayout parentToolbar;
    @BindView(R.id.button_back)
    TextView buttonBack;
    @BindView(R.id.shareParent)
    LinearLayout shareParent;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;


    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;
    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;
    @BindView(R.id.image_question)
    ImageView imageQuestion;
    @BindView(R.id.button_zoom)
    ImageView buttonZoom;

    @BindView(R.id.image_view_zoomed)
    PhotoView imageViewZoomed;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;
    /**
     * The six answer buttons are filled in order by loadLevel and made to act as one group by
     * checkChange. Each carries its PuzzleAnswerModel as its tag.
     */
    @BindView(R.id.checkbox1)
    MyRadioButton checkbox1;
    @BindView(R.id.checkbox2)
    MyRadioButton checkbox2;
    @BindView(R.id.checkbox3)
    MyRadioButton checkbox3;
    @BindView(R.id.checkbox4)
    MyRadioButton checkbox4;
    @BindView(R.id.checkbox5)
    MyRadioButton checkbox5;
    @BindView(R.id.checkbox6)
    MyRadioButton checkbox6;
    /**
     * Each row holds two answer buttons and is shown only when at least one of its buttons
     * receives an answer.
     */
    @BindView(R.id.row_1)
    LinearLayout row1;
    @BindView(R.id.row_2)
    LinearLayout row2;
    @BindView(R.id.row_3)
    LinearLayout row3;
    @BindView(R.id.adsParent)
    LinearLayout adsParent;
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;

    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;


    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    @BindView(R.id.myTextViewBold)
    ImageView myTextViewBold;
    @BindView(R.id.lottie_image_loading)
    LottieAnimationView lottie_image_loading;
    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    @BindView(R.id.paent_seek_bar_mistake)
    ConstraintLayout paentSeekBarMistake;
    /**
     * Shows the number of mistakes still allowed, and is moved along the bar together with the
     * seek marker in checkLose.
     */
    @BindView(R.id.text_view_count_mistake)
    TextView text_view_count_mistake;
    @BindView(R.id.text_view_mistake)
    MyTextViewBold textViewMistake;
    @BindView(R.id.view_season)
    TextView viewSeason;
    @BindView(R.id.view_season_seek)
    TextView viewSeasonSeek;
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;

    int CountSolved = 0;
    PuzzleModel puzzleModelSelected;
    /**
     * Set true when the lose dialog is built and reset to false by loadLevel.
     */
    boolean loser = false;
    /**
     * All test puzzles in order; the entry used is the stored level minus one.
     */
    List<PuzzleModel> puzzleModelList;
    /**
     * Answers of the current puzzle. Its size also sets the mistake allowance in checkLose.
     */
    List<PuzzleAnswerModel> puzzleAnswerModels;

    TapsellNativeBannerViewManager tapsellNativeBannerViewManager3;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon1;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon2;

    /**
     * While isReadyAds3 is set, redyNativeBanner3 refuses a second popup request; the popup's
     * close button clears it.
     */
    boolean isReadyAds3 = false;
    boolean isReadyAdsIcon1 = false;
    boolean isReadyAdsIcon2 = false;

    /**
     * Ad ids last received for the two icon slots, passed to redyNativeBanner3 when that icon is
     * tapped.
     */
    String adId1 = "";
    String adId2 = "";
    int showBannerIconCount = 0;
    Timer timerIcon = null;
    /**
     * Copies of the question text's original constraints, made in onCreate. loadLevel rewrites and
     * applies one of them on every level: centred for text-only puzzles, pinned to the top for
     * image puzzles.
     */
    ConstraintLayout.LayoutParams layoutParams1, layoutParams2;

    /**
     * Kept so that a second win or lose event does not open a new dialog over one that is already
     * showing.
     */
    AlertDialog alertDialogWin;
    AlertDialog alertDialogLose;

    /**
     * Refreshes the bubble counter whenever the "BubbleCount" local broadcast arrives. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BubbleCount")) {
                updateBubbleCount();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind. The receiver, the puzzle list and the
        // two layout-param copies are all set up before loadLevel, which relies on them.
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        initBannerShare(adsParent);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AndroidUtilities.changeLanguage(AndroidUtilities.Language.Farsi, this);

        localBroadcastManager.registerReceiver(listener, new IntentFilter("BubbleCount"));

        // Loaded once; each later level indexes into this same list.
        puzzleModelList = new PuzzleService().GetAll(PuzzleModel.Test);

        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtilities.playAssetSound("tick.mp3");
                ShowMenuDialog();
            }
        });

        // Two separate copies, so changing the constraints of one layout never alters the other.
        layoutParams1 = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());
        layoutParams2 = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());

        loadLevel();
    }


    /**
     * Stores the given container in the base class's _adParent field.
     */
    public void initBannerShare(LinearLayout linearLayout) {
        _adParent = linearLayout;
    }

    /**
     * Rebuilds the screen for the stored level. It shows the one-time rate or invite prompts,
     * resets the answer state, checks whether this level was already lost, and then lays out the
     * question and its answers. Called from onCreate and from the win dialog's Next button.
     */
    private void loadLevel() {
        textViewQuestion.setVisibility(View.VISIBLE);
        shareQuestion.setVisibility(View.GONE);

        scrollView3.scrollTo(0, 0);

        // Asks for a rating once per season, at the first level of seasons 2 and 5. The flag key
        // includes the season: at season 5, level 1, it reads and then sets "showReqRateDialog5",
        // so the prompt does not come back there.
        if (!MySharedPreferences.getInstance().getBoolean("showReqRateDialog" + getTestSeason(), false)
                && (getTestSeason() == 2 || getTestSeason() == 5) && getTestSeasonLevel() == 1) {
            showReqRateDialog();
            MySharedPreferences.getInstance().set("showReqRateDialog" + getTestSeason(), true);
        }

        // Same one-shot pattern with the invite prompt, for seasons 3 and 6.
        if (!MySharedPreferences.getInstance().getBoolean("showReqInviteDialog" + getTestSeason(), false)
                && (getTestSeason() == 3 || getTestSeason() == 6) && getTestSeasonLevel() == 1) {
            showReqInviteDialog();
            MySharedPreferences.getInstance().set("showReqInviteDialog" + getTestSeason(), true);
        }

        int level = getTestLevel();
        getOneWordLevel();
        getDescriptiveLevel();
        getMathLevel();

        loser = false;
        // Unchecking fires checkChange with isChecked == false, which returns at once, so this
        // does not count a mistake.
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
        checkbox3.setChecked(false);
        checkbox4.setChecked(false);
        checkbox5.setChecked(false);
        checkbox6.setChecked(false);

        CountSolved = 0;
        // Stored levels start at 1 and list indexes at 0, so level 1 reads element 0.
        level--;

        // Past the last puzzle nothing more is built, though the resets above have already run.
        if (level >= puzzleModelList.size())
            return;

        PuzzleModel puzzleModel = puzzleModelList.get(level);
        puzzleAnswerModels = new PuzzleService().GetAnswers(puzzleModel.getId());
        puzzleModelSelected = puzzleModel;

        // A load-time check that adds no mistake. If this level's stored count already equals its
        // allowance, the lose dialog opens at once, so leaving and coming back does not restore
        // tries.
        checkLose(true);

        textViewLevelNum.setText(level + 1 + "");
        // Strips carriage returns, turns each blank-line pair into one newline, and swaps * and /
        // for the × and ÷ signs. The replace runs in a single pass, so three newlines become two.
        textViewQuestion.setText(puzzleModel.getQuestionText()
                .replace("\r", "")
                .replace("\n\n", "\n")
                .replace("*", "×")
                .replace("/", "÷")
        );

        // Every button and row is hidden first, so answers from the previous puzzle never stay on
        // screen; the loop at the end shows only the ones used.
        checkbox1.setVisibility(View.INVISIBLE);
        checkbox2.setVisibility(View.INVISIBLE);
        checkbox3.setVisibility(View.INVISIBLE);
        checkbox4.setVisibility(View.INVISIBLE);
        checkbox5.setVisibility(View.INVISIBLE);
        checkbox6.setVisibility(View.INVISIBLE);

        row1.setVisibility(View.GONE);
        row2.setVisibility(View.GONE);
        row3.setVisibility(View.GONE);

        ConstraintLayout parent = ((ConstraintLayout) textViewQuestion.getParent());


        buttonZoom.setVisibility(View.INVISIBLE);

        // A question image name without ".png" means a text-only puzzle.
        if (!puzzleModel.getQuestionImage().contains(".png")) {
            buttonZoom.setVisibility(View.INVISIBLE);
            lottie_image_loading.setVisibility(View.INVISIBLE);

            imageQuestion.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) textViewQuestion.getLayoutParams());
            // With no image to wait for, ads are requested at once. Image puzzles wait for Glide's
            // success callback instead.
            loadAds();

            // The text is centred in the parent both ways.
            layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            // Text that looks like an equation (it contains =, +, ? or ×) is drawn at 24sp; other
            // text at 14sp.
            if (textViewQuestion.getText().toString().contains("=")
                    || textViewQuestion.getText().toString().contains("+")
                    || textViewQuestion.getText().toString().contains("?")
                    || textViewQuestion.getText().toString().contains("×")) {
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            } else {
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            // Applied from a posted runnable, so the new params take effect after the current
            // layout pass.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(layoutParams1);
                }
            });
        } else {
            // Posted so the parent has already been measured. The image becomes a square whose
            // side is the parent's shorter side; for example, a 900×600 px parent gives a 600×600
            // image.
            imageQuestion.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams());
                    ConstraintLayout constraintLayout = (ConstraintLayout) imageQuestion.getParent();
                    if (constraintLayout.getMeasuredHeight() < constraintLayout.getMeasuredWidth()) {
                        params.height = constraintLayout.getMeasuredHeight();
                        params.width = constraintLayout.getMeasuredHeight();
                    } else {
                        params.height = constraintLayout.getMeasuredWidth();
                        params.width = constraintLayout.getMeasuredWidth();
                    }

                    imageQuestion.setLayoutParams(params);
                }
            });

            imageQuestion.setVisibility(View.VISIBLE);
            lottie_image_loading.setVisibility(View.VISIBLE);

            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // Clearing the bottom constraint keeps the text at the top, above the image, instead
            // of centred.
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            parent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(layoutParams2);
                }
            });

            // An image puzzle with no question text hides the text view entirely.
            if (puzzleModel.getQuestionText().isEmpty())
                textViewQuestion.setVisibility(View.GONE);
            Uri imagePath = Uri.fromFile(
                    new File(ConstantResurce.getImagePath() + puzzleModel.getQuestionImage())
            );

            GlideApp.with(ApplicationLoader.applicationContext)
                    .load(imagePath)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the loading animation stops at frame 50 and the zoom
                            // button stays hidden, since there is nothing to zoom. Returning false
                            // leaves the rest of the failure handling to Glide.
                            lottie_image_loading.setFrame(50);
                            lottie_image_loading.pauseAnimation();
                            buttonZoom.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Success shows the zoom button and starts ad loading. Returning false
                            // lets Glide still place the drawable into imageQuestion.
                            lottie_image_loading.setVisibility(View.INVISIBLE);
                            buttonZoom.setVisibility(View.VISIBLE);
                            imageQuestion.setVisibility(View.VISIBLE);
                            loadAds();
                            return false;
                        }
                    })
                    .into(imageQuestion);
        }

        // Answers fill the buttons in list order, two per row. With three answers, row 1 is full
        // and row 2 shows only checkbox3, while checkbox4 stays INVISIBLE and keeps its space.
        // Answers past the sixth get no button.
        for (int i = 0; i < puzzleAnswerModels.size(); i++) {
            PuzzleAnswerModel answerModel = puzzleAnswerModels.get(i);

            if (i == 0) {
                checkbox1.setTag(answerModel);
                checkbox1.setText(answerModel.getText());
                checkbox1.setVisibility(View.VISIBLE);

                row1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                checkbox2.setTag(answerModel);
                checkbox2.setText(answerModel.getText());
                checkbox2.setVisibility(View.VISIBLE);

                row1.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                checkbox3.setTag(answerModel);
                checkbox3.setText(answerModel.getText());
                checkbox3.setVisibility(View.VISIBLE);

                row2.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                checkbox4.setTag(answerModel);
                checkbox4.setText(answerModel.getText());
                checkbox4.setVisibility(View.VISIBLE);

                row2.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                checkbox5.setTag(answerModel);
                checkbox5.setText(answerModel.getText());
                checkbox5.setVisibility(View.VISIBLE);

                row3.setVisibility(View.VISIBLE);
            } else if (i == 5) {
                checkbox6.setTag(answerModel);
                checkbox6.setText(answerModel.getText());
                checkbox6.setVisibility(View.VISIBLE);

                row3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes the six buttons act as one single-choice group. Unchecking the others re-enters this
     * method with isChecked == false, which returns before any scoring.
     */
    @OnCheckedChanged({R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6})
    public void checkChange(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked)
            return;


        if (compoundButton.getId() != checkbox1.getId() && isChecked)
            checkbox1.setChecked(false);

        if (compoundButton.getId() != checkbox2.getId() && isChecked)
            checkbox2.setChecked(false);

        if (compoundButton.getId() != checkbox3.getId() && isChecked)
            checkbox3.setChecked(false);

        if (compoundButton.getId() != checkbox4.getId() && isChecked)
            checkbox4.setChecked(false);

        if (compoundButton.getId() != checkbox5.getId() && isChecked)
            checkbox5.setChecked(false);

        if (compoundButton.getId() != checkbox6.getId() && isChecked)
            checkbox6.setChecked(false);

        // The tag set in loadLevel decides the result, and a button without a tag counts as a
        // wrong pick.
        PuzzleAnswerModel answerModel = (PuzzleAnswerModel) compoundButton.getTag();
        if (answerModel != null && answerModel.getIsAnswer() == 1) {
            ShowWinDialog();
        } else {
            checkLose(false);
        }
    }


    /**
     * Static, and read later by the runnable posted in checkLose, so that runnable sees the value
     * as it stands after the clamp below.
     */
    static int mistakeCount;

    /**
     * Adds a mistake (load false) or only reads the count (load true), stores it per level capped
     * at the allowance, redraws the mistake bar, and opens the lose dialog when no tries remain.
     * Puzzles with more than four answers allow two mistakes, the others one. Example with six
     * answers: the first wrong pick makes the count 1 of 2 and shows 1 left; the second makes it 2
     * and opens the lose dialog.
     */
    private void checkLose(boolean load) {
        int mistakeAllow = 1;
        if (puzzleAnswerModels.size() > 4)
            mistakeAllow = 2;

        mistakeCount = MySharedPreferences.getInstance().getInt("mistakeCount" + getTestLevel(), 0);
        if (!load)
            mistakeCount++;
        // Capped when written, so the stored count never exceeds the allowance, even after
        // repeated wrong picks on a level already lost.
        MySharedPreferences.getInstance().set("mistakeCount" + getTestLevel(), mistakeCount > mistakeAllow ? mistakeAllow : mistakeCount);

        int finalMistakeAllow = mistakeAllow;
        // Posted so that viewSeason has a width. The bar is cut into as many steps as the
        // allowance and the marker moves one step per mistake. Example: width 300 px, allowance 2,
        // one mistake gives a step of 150 and a start margin of 150 px minus 3dp.
        viewSeason.post(new Runnable() {
            @Override
            public void run() {
                int w = viewSeason.getWidth();

                int step = w / finalMistakeAllow;

                if (finalMistakeAllow - mistakeCount < 0)
                    mistakeCount = finalMistakeAllow;

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewSeasonSeek.getLayoutParams();
                params.setMarginStart((mistakeCount * step) - AndroidUtilities.convertDpToPixels(3, TestActivity.this));
                params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, TestActivity.this));
                viewSeasonSeek.setLayoutParams(params);

                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) text_view_count_mistake.getLayoutParams();
                params2.setMarginStart((mistakeCount * step) - AndroidUtilities.convertDpToPixels(11, TestActivity.this));
                text_view_count_mistake.setLayoutParams(params2);

            }
        });

        // Clamps the in-memory count as well, so the remaining-tries label never drops below zero.
        if (finalMistakeAllow - mistakeCount <= 0)
            mistakeCount = mistakeAllow;
        text_view_count_mistake.setText((finalMistakeAllow - mistakeCount) + "");

        textViewMistake.setText(String.format("امکان اشتباه %d دفعه", (mistakeAllow - mistakeCount)));
        // Reached both on a new wrong pick and at load time; the load-time call is what reopens
        // the dialog on a level already lost.
        if (mistakeCount >= mistakeAllow)
            ShowLoseDialog();

    }

    /**
     * Each uncheck re-enters checkChange with isChecked false and returns there, so clearing never
     * counts as a pick.
     */
    void clearCheck() {
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
        checkbox3.setChecked(false);
        checkbox4.setChecked(false);
        checkbox5.setChecked(false);
        checkbox6.setChecked(false);
    }

    /**
     * Builds the non-cancellable win dialog for the current level, with the season progress
     * marker, the season-end reward and the Next, Menu, Close and Answer buttons. Returns at once
     * if a win dialog is already showing.
     */
    private void ShowWinDialog() {

        if (alertDialogWin != null) {

            if (alertDialogWin.isShowing())
                return;
        }

        final AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alertdialog_custom_win_season, null);


        builder1.setView(view);
        ViewHolderWinDialog viewHolderWin = new ViewHolderWinDialog(view);
        builder1.setCancelable(false);
        alertDialogWin = builder1.show();

        AndroidUtilities.playAssetSound("winner.mp3");

        new Random().nextInt(3);

        // On the last puzzle of the list there is no next level, so the Next button is hidden.
        if (getTestLevel() >= puzzleModelList.size()) {
            viewHolderWin.dialogNextBtn.setVisibility(View.GONE);
        }
        viewHolderWin.textViewSeason.setText(getTestLevel() + "");
        viewHolderWin.text_view_title.setText("مرحله:\u200c" + getTestLevel());

        // The season bar width (screen width minus 88dp) is cut into seasonCount + 1 steps, and
        // the marker is placed seasonCount minus the season level steps from the start. For
        // example, seasonCount 10 at season level 4 puts it 6 steps in.
        int step = (AndroidUtilities.GetScreenWidthPixel(this) - AndroidUtilities.convertDpToPixels(88, this)) / (seasonCount + 1);

        // The last level of a season plays the box animation once and hides it when it ends. It
        // also shows the season-end text with TestSeasonPrize and credits that prize through
        // IncreaseSeasonPrize.
        if (getTestSeasonLevel() == seasonCount) {
            viewHolderWin.lottieViewWin.setAnimation("box.json");
            viewHolderWin.dialogContent.setText("پایان فصل " + getTestSeason() + "\n\n" + TestSeasonPrize + " لامپ پاداش ");

            viewHolderWin.lottieViewWin.setRepeatCount(0);

            viewHolderWin.lottieViewWin.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    viewHolderWin.lottieViewWin.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            IncreaseSeasonPrize(PuzzleModel.Test, getTestLevel(), TestSeasonPrize);
        } else {
            viewHolderWin.lottieViewWin.setAnimation("winner1.json");
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolderWin.viewSeasonSeek.getLayoutParams();
        params.setMarginStart(step * (seasonCount - getTestSeasonLevel()));
        params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, TestActivity.this));
        viewHolderWin.viewSeasonSeek.setLayoutParams(params);


        viewHolderWin.dialogNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("level", getTestLevel() + "");

                // The per-level finished event is logged only below level 91. The generic event is
                // always logged, and a chapter event is added on levels that are a multiple of
                // seasonCount.
                if ((getTestLevel()) < 91)
                    ApplicationLoader.mFirebaseAnalytics.logEvent("test_level" + (getTestLevel()) + "_finished", bundle1);

                Bundle bundle = new Bundle();
                bundle.putString("level", getTestLevel() + "");
                ApplicationLoader.mFirebaseAnalytics.logEvent("test_level_finished", bundle);

                if (getTestLevel() % seasonCount == 0) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("chapter", "" + (getTestSeason()));
                    ApplicationLoader.mFirebaseAnalytics.logEvent("test_chapter" + (getTestSeason()) + "_finished", bundle2);
                }

                AndroidUtilities.playAssetSound("tick.mp3");
                // The next level is written before loadLevel is called; the dialog is then
                // cancelled and the old selection cleared.
                MySharedPreferences.getInstance().set(PuzzleModel.Test + "_level", getTestLevel() + 1);
                loadLevel();
                alertDialogWin.cancel();
                clearCheck();

            }
        });

        viewHolderWin.include_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtilities.playAssetSound("tick.mp3");
                // Close and Menu both dismiss the dialog and clear the selection while leaving the
                // level as it is; Menu also opens the menu dialog.
                alertDialogWin.hide();
                alertDialogWin.cancel();
                clearCheck();
            }
        });

        viewHolderWin.dialogMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtilities.playAssetSound("tick.mp3");
                alertDialogWin.hide();
                alertDialogWin.cancel();
                clearCheck();
                ShowMenuDialog();

            }
        });


        // These views are found directly in the inflated layout rather than through the holder.
        // The description panel starts hidden.
        ImageView imageViewDesc = view.findViewById(R.id.image_view_desc);
        ScrollView scrollViewDesc = view.findViewById(R.id.scroll_view_description);
        TextView textViewDesc = view.findViewById(R.id.text_view_description);

        scrollViewDesc.setVisibility(View.GONE);
        // A one-shot reveal. It lists every correct answer, with its label in front when one
        // exists, adds the description, then removes its own listener and swaps in the disabled
        // background.
        viewHolderWin.dialogAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Bundle bundle = new Bundle();
                bundle.putString("level", getTestLevel() + "");
                ApplicationLoader.mFirebaseAnalytics.logEvent("test_help", bundle);

                AndroidUtilities.playAssetSound("tick.mp3");
                scrollViewDesc.setVisibility(View.VISIBLE);

                // The panel starts at 60dp and grows by 100dp for a description and by 200dp for
                // an answer image, so having both gives 360dp.
                int height = AndroidUtilities.convertDpToPixels(60, TestActivity.this);

                String text = "";
                for (int i = 0; i < puzzleAnswerModels.size(); i++) {
                    if (puzzleAnswerModels.get(i).getIsAnswer() == 1) {
                        String answerText = puzzleAnswerModels.get(i).getText()
                                .replace("*", "×")
                                .replace("/", "÷");
                        String label = puzzleAnswerModels.get(i).getLabel();
                        if (label != null)
                            answerText = label + " ( " + answerText + " )";
                        text += "جواب : " + answerText + "\n";
                    }
                }

                String desc = "";
                if (puzzleModelSelected.getDescriptionText() != null) {
                    // The literal text "null" is removed from the description, so a description
                    // stored as "null" shows nothing.
                    desc = puzzleModelSelected.getDescriptionText().replace("null", "");
                }

                textViewDesc.setText(text + "\n" + desc);

                viewHolderWin.dialogAnswerBtn.setOnClickListener(null);
                viewHolderWin.dialogAnswerBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
                if (!desc.isEmpty())
                    height += AndroidUtilities.convertDpToPixels(100, TestActivity.this);
                imageViewDesc.setVisibility(View.GONE);
                if (puzzleModelSelected.getAnswerImage() != null && !puzzleModelSelected.getAnswerImage().isEmpty()) {
                    height += AndroidUtilities.convertDpToPixels(200, TestActivity.this);
                    imageViewDesc.setVisibility(View.VISIBLE);
                    Uri imagePath = Uri.fromFile(
                            new File(ConstantResurce.getImagePath() + puzzleModelSelected.getAnswerImage())
                    );
                    GlideApp.with(ApplicationLoader.applicationContext)
                            .load(imagePath)
                            .into(imageViewDesc);
                }


                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) scrollViewDesc.getLayoutParams());
                layoutParams.height = height;
                scrollViewDesc.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * Builds the non-cancellable lose dialog. Revealing the answer costs one bubble, or a rewarded
     * video when no bubbles are left. Once paid, the level's "see_answer_" flag makes every later
     * lose dialog on that level show the answer at once. After a reveal, the answer button's text
     * becomes a fixed label, and the click handlers compare against that label to tell the two
     * states apart.
     */
    private void ShowLoseDialog() {

        if (alertDialogLose != null) {

            if (alertDialogLose.isShowing())
                return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alertdialog_custom_lose, null);

        builder.setView(view);
        builder.setCancelable(false);
        AndroidUtilities.playAssetSound("fail.mp3");
        loser = true;


        ViewHolderLoseDialog viewHolderLoseContent = new ViewHolderLoseDialog(view);

        ViewGroup closeButton = view.findViewById(R.id.CloseButton);
        // With no bubbles left, the video icon replaces the bubble icon and count.
        if (BubbleCount() < 1) {
            viewHolderLoseContent.image_video.setVisibility(View.VISIBLE);
            viewHolderLoseContent.imageView2.setVisibility(View.GONE);
            viewHolderLoseContent.textViewCount.setVisibility(View.GONE);
        } else {
            viewHolderLoseContent.image_video.setVisibility(View.GONE);
            viewHolderLoseContent.imageView2.setVisibility(View.VISIBLE);
            viewHolderLoseContent.textViewCount.setVisibility(View.VISIBLE);
        }

        // Already paid for this level: the correct answer is shown straight away and the button
        // switches to the reveal label.
        if (MySharedPreferences.getInstance().getBoolean("see_answer_" + getTestLevel(), false)) {
            MySharedPreferences.getInstance().set("see_answer_" + getTestLevel(), true);
            viewHolderLoseContent.image_video.setVisibility(View.GONE);
            viewHolderLoseContent.textViewCount.setVisibility(View.GONE);
            viewHolderLoseContent.imageView2.setVisibility(View.GONE);

            for (int i = 0; i < puzzleAnswerModels.size(); i++) {
                PuzzleAnswerModel answerModel = puzzleAnswerModels.get(i);

                if (answerModel.getIsAnswer() == 1) {
                    String ans_text = answerModel.getLabel() == null ? answerModel.getText() : answerModel.getLabel() + " ( " + answerModel.getText() + " )";
                    viewHolderLoseContent.text_view_answer.setText("گزینه صحیح : " + ans_text + "\n گزینه صحیح را انتخاب نمایید");
                }
            }
            viewHolderLoseContent.dialogAnswerBtn.setText("انتخاب جواب صحیح");
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AndroidUtilities.playAssetSound("tick.mp3");
                if (alertDialogLose != null) {
                    alertDialogLose.hide();
                    alertDialogLose.cancel();
                }

                // leaving the dialog before the answer was revealed ends the test
                if (!viewHolderLoseContent.dialogAnswerBtn.getText().equals("انتخاب جواب صحیح")) {
                    finish();
                }
            }
        });

        viewHolderLoseContent.text_view_title.setText("مرحله:\u200c" + getTestLevel());

        // Four paths. If the answer is already revealed, the tap only closes the dialog so the
        // player can pick again. If the flag is set, it reveals the answer with the description.
        // With no bubbles, it runs a video and reveals only when the video was shown. Otherwise it
        // reveals only when DecreaseBubble(1) succeeds, and does nothing when that fails.
        viewHolderLoseContent.linearLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtilities.playAssetSound("tick.mp3");
                if (viewHolderLoseContent.dialogAnswerBtn.getText().equals("انتخاب جواب صحیح")) {
                    alertDialogLose.cancel();
                    return;
                }

                if (MySharedPreferences.getInstance().getBoolean("see_answer_" + getTestLevel(), false)) {
                    MySharedPreferences.getInstance().set("see_answer_" + getTestLevel(), true);

                    viewHolderLoseContent.image_video.setVisibility(View.GONE);
                    viewHolderLoseContent.textViewCount.setVisibility(View.GONE);
                    viewHolderLoseContent.imageView2.setVisibility(View.GONE);
                    for (int i = 0; i < puzzleAnswerModels.size(); i++) {
                        PuzzleAnswerModel answerModel = puzzleAnswerModels.get(i);
                        String desc = "";
                        if (puzzleModelSelected.getDescriptionText() != null)
                            desc = puzzleModelSelected.getDescriptionText().replace("null", "");

                        if (answerModel.getIsAnswer() == 1) {
                            String ans_text = answerModel.getLabel() == null ? answerModel.getText() : answerModel.getLabel() + " ( " + answerModel.getText() + " )";
                            viewHolderLoseContent.text_view_answer.setText("گزینه صحیح : " + ans_text + "\n" + desc + "\n\n" + " گزینه صحیح را انتخاب نمایید\n");
                        }
                    }
                    viewHolderLoseContent.dialogAnswerBtn.setText("انتخاب جواب صحیح");
                } else {
                    if (BubbleCount() < 1) {
                        // The flag is stored only when the video callback reports success. A
                        // failed video shows an error toast and leaves the dialog as it was.
                        showVideoNow(new OnListenerVideo() {
                            @Override
                            public void onComplate(boolean show) {
                                if (show) {
                                    MySharedPreferences.getInstance().set("see_answer_" + getTestLevel(), true);

                                    viewHolderLoseContent.image_video.setVisibility(View.GONE);
                                    viewHolderLoseContent.textViewCount.setVisibility(View.GONE);
                                    viewHolderLoseContent.imageView2.setVisibility(View.GONE);
                                    for (int i = 0; i < puzzleAnswerModels.size(); i++) {
                                        PuzzleAnswerModel answerModel = puzzleAnswerModels.get(i);

                                        if (answerModel.getIsAnswer() == 1) {
                                            String ans_text = answerModel.getLabel() == null ? answerModel.getText() : answerModel.getLabel() + " ( " + answerModel.getText() + " )";
                                            viewHolderLoseContent.text_view_answer.setText("گزینه صحیح : " + ans_text + "\n گزینه صحیح را انتخاب نمایید");
                                        }
                                    }
                                    viewHolderLoseContent.dialogAnswerBtn.setText("انتخاب جواب صحیح");
                                } else {
                                    AndroidUtilities.makeToastLong("خطا در دریافت ویدیو.مجددا تلاش کنید", AndroidUtilities.ToastType.error);
                                }
                            }
                        });
                    } else if (DecreaseBubble(1)) {
                        MySharedPreferences.getInstance().set("see_answer_" + getTestLevel(), true);

                        viewHolderLoseContent.image_video.setVisibility(View.GONE);
                        viewHolderLoseContent.textViewCount.setVisibility(View.GONE);
                        viewHolderLoseContent.imageView2.setVisibility(View.GONE);
                        for (int i = 0; i < puzzleAnswerModels.size(); i++) {
                            PuzzleAnswerModel answerModel = puzzleAnswerModels.get(i);

                            if (answerModel.getIsAnswer() == 1) {
                                String ans_text = answerModel.getLabel() == null ? answerModel.getText() : answerModel.getLabel() + " ( " + answerModel.getText() + " )";
                                viewHolderLoseContent.text_view_answer.setText("گزینه صحیح : " + ans_text + "\n گزینه صحیح را انتخاب نمایید");
                            }
                        }
                        viewHolderLoseContent.dialogAnswerBtn.setText("انتخاب جواب صحیح");

                    }
                }
            }
        });

        // Shown only after every listener is set. alertDialogLose is assigned here, which is why
        // the close handler checks it for null.
        alertDialogLose = builder.show();
    }

    /**
     * Animates the toolbar bubble count from the number now displayed to BubbleCount() over 500 ms
     * with a bounce, then plays the coin animation. The displayed text must parse as an integer.
     * With no bubbles left, the rate prompt is shown once only, guarded by "allowShowRate".
     */
    public void updateBubbleCount() {

        if (BubbleCount() < 1) {

            if (MySharedPreferences.getInstance().getBoolean("allowShowRate", true)) {
                MySharedPreferences.getInstance().set("allowShowRate", false);
                showReqRateDialog();
            }
        }
        // The counter text lives inside the bubbleTop container.
        final TextView textViewCount = bubbleTop.findViewById(R.id.text_view_count_bubble);


        ValueAnimator valueAnimator = ValueAnimator.ofInt(Integer.parseInt(textViewCount.getText().toString()), BubbleCount());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textViewCount.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();

        lottieChangeCoin.playAnimation();
    }

    @OnClick({R.id.button_back, R.id.button_un_zoom, R.id.button_zoom})
    public void onViewClicked(View view) {
        AndroidUtilities.playAssetSound("tick.mp3");
        // Zoom fades the overlay in over 500 ms and copies the question's current drawable into
        // the PhotoView. Un-zoom fades the overlay out over 300 ms and sets it GONE only when the
        // fade ends.
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_un_zoom:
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
                parentImageZoom.setAlpha(0);
                parentImageZoom.animate().alpha(1).setDuration(500).start();
                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViewZoomed.setImageDrawable(imageQuestion.getDrawable());
                break;
        }
    }


    private void YouLose() {
        AndroidUtilities.playAssetSound("fail.mp3");
        AndroidUtilities.makeToastLong("دقت کن جواب اشتباه بود!!", AndroidUtilities.ToastType.error);
    }


    @Override
    public void onBackPressed() {
        // Back closes the zoom overlay first, by reusing the un-zoom click path; only a second
        // back leaves the screen.
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
        } else
            super.onBackPressed();
    }

    @OnClick(R.id.share_question)
    public void onShareClicked(View view) {
        // Shares the question image and puzzle, then logs a "test_level_share" event with the
        // level.
        shareImageAndText(view, imageQuestion, puzzleModelSelected);

        Bundle bundle = new Bundle();
        bundle.putString("level", getTestLevel() + "");
        ApplicationLoader.mFirebaseAnalytics.logEvent("test_level_share", bundle);

    }

    /**
     * Inflates the popup native-ad template into addParentFullBanner. Called lazily from
     * redyNativeBanner3.
     */
    private void initBanner() {
        TapsellNativeBannerManager.Builder builder3 = new TapsellNativeBannerManager.Builder()
                .setParentView(addParentFullBanner)
                .setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout);

        tapsellNativeBannerViewManager3 = builder3.inflateTemplate(this);
    }

    /**
     * Shows the popup native ad for adId. It is skipped while isReadyAds3 is set or the popup is
     * already visible, and without internet the flag is cleared and nothing is shown. The popup's
     * close button hides it and clears the flag, so a later tap can open it again.
     */
    public void redyNativeBanner3(final String adId) {


        if (isReadyAds3)
            return;
        if (parentAdsPopup.getVisibility() == View.VISIBLE)
            return;
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                parentAdsPopup.setVisibility(View.INVISIBLE);

                if (!ApplicationLoader.HasInternet) {

                    isReadyAds3 = false;
                    return;
                }

                isReadyAds3 = true;

                // The template is created on first use and reused after that.
                if (tapsellNativeBannerViewManager3 == null) {
                    initBanner();
                }

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty id binds nothing.
                        if (adId.isEmpty())
                            return;

                        TapsellNativeBannerManager.bindAd(TestActivity.this
                                , tapsellNativeBannerViewManager3
                                , getResources().getString(R.string.advertise_tapsell_native_key_box)
                                , adId);
                        isReadyAds3 = true;

                        // CloseButton is searched for in the whole activity and may be absent,
                        // hence the null check.
                        ViewGroup closeButton = findViewById(R.id.CloseButton);
                        if (closeButton != null)
                            closeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AndroidUtilities.playAssetSound("tick.mp3");
                                    parentAdsPopup.setVisibility(View.INVISIBLE);
                                    isReadyAds3 = false;
                                }
                            });

                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                AndroidUtilities.hideKeyboard(parentAdsPopup);
                                parentAdsPopup.setVisibility(View.VISIBLE);

                                // The popup starts transparent and fades in over 300 ms.
                                parentAdsPopup.setAlpha(0);
                                parentAdsPopup.animate().setStartDelay(0)
                                        .setDuration(300)
                                        .alpha(1)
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
     * Inflates both icon ad templates and wires their taps. A tap opens the popup with that slot's
     * ad id, hides both icons, sets show_ad_btn false with the current time, and logs an analytics
     * event.
     */
    private void initBannerIcon() {

        TapsellNativeBannerManager.Builder builder1 = new TapsellNativeBannerManager.Builder()
                .setParentView(adParent1Icon)
                .setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout);

        tapsellNativeBannerViewManagerIcon1 = builder1.inflateTemplate(this);

        TapsellNativeBannerManager.Builder builder2 = new TapsellNativeBannerManager.Builder()
                .setParentView(adParent2Icon)
                .setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout);

        tapsellNativeBannerViewManagerIcon2 = builder2.inflateTemplate(this);


        adParent1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                redyNativeBanner3(adId1);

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
     * Refreshes the counter each time the screen comes back, so a count changed while away is
     * shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateBubbleCount();

    }

    /**
     * Requests one native ad. On response it binds the first id to icon slot 1 on the UI thread
     * and keeps that id for the popup; on failure it marks the slot not ready.
     * redyNativeBannerIcon2 does the same for slot 2.
     */
    private void redyNativeBanner1Icon() {

        if (tapsellNativeBannerViewManagerIcon1 == null) {
            initBannerIcon();
        }

        TapsellNativeBannerManager.getAd(this, getResources().getString(R.string.advertise_tapsell_native_key_box), new AdRequestCallback() {
            @Override
            public void onResponse(final String[] adId) {

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TapsellNativeBannerManager.bindAd(TestActivity.this
                                , tapsellNativeBannerViewManagerIcon1
                                , getResources().getString(R.string.advertise_tapsell_native_key_box)
                                , adId[0]);

                        isReadyAdsIcon1 = true;
                    }
                });
                // adId1 is set on the callback thread immediately, before the posted bind runs.
                adId1 = adId[0];

            }

            @Override
            public void onFailed(String s) {
                isReadyAdsIcon1 = false;
            }


        });
    }

    private void redyNativeBannerIcon2() {

        if (tapsellNativeBannerViewManagerIcon2 == null) {
            initBannerIcon();
        }

        TapsellNativeBannerManager.getAd(this, getResources().getString(R.string.advertise_tapsell_native_key_box), new AdRequestCallback() {
            @Override
            public void onResponse(final String[] adId) {


                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TapsellNativeBannerManager.bindAd(TestActivity.this
                                , tapsellNativeBannerViewManagerIcon2
                                , getResources().getString(R.string.advertise_tapsell_native_key_box)
                                , adId[0]);

                        isReadyAdsIcon2 = true;
                    }
                });

                adId2 = adId[0];

            }

            @Override
            public void onFailed(String s) {
                isReadyAdsIcon2 = false;
            }

        });
    }

    /**
     * Starts one repeating timer, first after 1 s and then every 13 s. Each tick returns early
     * while show_ad_btn is false and no more than 300000 ms have passed since the last icon tap.
     * Once more time has passed, it sets show_ad_btn true again. Any tick that does not return
     * early hides the gift image.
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
                        if (!ApplicationLoader.show_ad_btn)
                            if (System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time <= 300000)
                                return;

                        if (System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time > 300000) {
                            ApplicationLoader.show_ad_btn = true;
                        }
                        imageviewGift.setVisibility(View.INVISIBLE);
                    }
                });

            }
        }, 1000, 13 * 1000);

    }


    @Override
    protected void onDestroy() {

        // Matches the registration in onCreate, so the receiver is no longer called once the
        // activity is destroyed.
        localBroadcastManager.unregisterReceiver(listener);

        super.onDestroy();
    }

    /**
     * Asks the base class for the share banner, then, depending on the math level, may later swap
     * the ad area for the share button. With an ad ready, a math level below 2 keeps the share
     * button hidden, while 2 or more swaps after a 40000 delay. With no ad, only a math level
     * above 2 swaps, after a 5000 delay, so level 2 without an ad never swaps.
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

    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {
    }

    /**
     * Holds the lose dialog's views. Its constructor binds them through the generated binding
     * class for this holder.
     */
    static class ViewHolderLoseDialog {
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.text_view_answer)
        MyTextViewRegular text_view_answer;
        @BindView(R.id.text_view_count)
        MyTextViewBold textViewCount;
        @BindView(R.id.image_video)
        ImageView image_video;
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
     * Holds the win dialog's views. Its constructor binds them through the generated binding class
     * for this holder.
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
}
