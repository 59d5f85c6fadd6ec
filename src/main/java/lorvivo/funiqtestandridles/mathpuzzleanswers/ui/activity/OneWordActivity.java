/*
 * Runs the one-word puzzle screen, where the player fills a letter template for a single answer by
 * tapping twenty letter buttons and then submits it. onCreate binds the views, loads every
 * one-word puzzle, wires the hint, remove and focus handlers, and calls loadLevel. loadLevel picks
 * the puzzle for the current level, fetches its answers, builds the template and buttons through
 * initialWords, and lays out the question text with or without an image. onEnterClicked compares
 * the field with the expected answer and opens the win dialog, whose next button calls
 * newOneWordLevel and then loadLevel. The hint counter is refreshed through updateBubbleCount on
 * resume and on each broadcast, and native ad banners and a share button appear around the puzzle.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import com.orhanobut.hawk.Hawk;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class OneWordActivity extends BaseActivity {
    /**
     * Reset to 0 by loadLevel whenever a level is prepared.
     */
    int CountSolved = 0;
    @BindView(R.id.row_0)
    LinearLayout row0;
    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    /**
     * Kept so ShowWinDialog can refuse to open a second win dialog while one is showing, and so
     * the dialog's buttons can close it.
     */
    AlertDialog alertDialogWin;
    /**
     * Checked by ShowLoseDialog so that only one lose dialog is open at a time.
     */
    AlertDialog alertDialogLose;
    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;
    /**
     * Filled once in onCreate. loadLevel takes the entry at the current one-word level minus one,
     * so level 1 maps to index 0.
     */
    List<PuzzleModel> puzzleModelList;
    PuzzleModel puzzleModelSelected;
    /**
     * Answers of the puzzle on screen, replaced by loadLevel. The hint, remove, backspace and
     * letter-button handlers read only element 0, whose text defines both the slot template and
     * the letters offered.
     */
    List<PuzzleAnswerModel> puzzleAnswerModels;
    /**
     * Also serves as the loop counter of the first-time letter fill in initialWords, which leaves
     * it at 20.
     */
    int kIndex = 0;
    @BindView(R.id.button_bubble)
    ViewGroup buttonBubble;
    /**
     * True while the hint button shows the video icon; the blink timer in updateBubbleCount flips
     * it on the UI thread.
     */
    boolean VideoShow = false;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    /**
     * Blink timer for the hint button. updateBubbleCount replaces or cancels it, and onDestroy
     * cancels it.
     */
    Timer timer;
    @BindView(R.id.image_question)
    ImageView imageQuestion;
    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;
    /**
     * Wrong submissions since the last tip. Once it exceeds 3, the next submission shows the hint
     * tip and resets it to 0, so after four misses the fifth press shows the tip.
     */
    int mistakeCount = 0;
    @BindView(R.id.button_zoom)
    ImageView button_zoom;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;
    @BindView(R.id.image_view_zoomed)
    PhotoView imageViewZoomed;
    /**
     * The included answer layout holds both the answer field and its remove button, which onCreate
     * looks up inside it.
     */
    @BindView(R.id.edite_text_answer1)
    ViewGroup edite_text_answer1;
    /**
     * Shows the answer as a letter template, which the code fills from the letter buttons,
     * backspace, remove and hint. Its tag holds the answer that onEnterClicked compares against
     * when the answer has a label.
     */
    TextView editText1;
    TextView button_remove_text1;
    /**
     * Copies of the question text's layout params, taken in onCreate. loadLevel sets the
     * constraints of layoutParams1 for text-only questions and those of layoutParams2 for
     * questions with an image.
     */
    ConstraintLayout.LayoutParams layoutParams1;
    ConstraintLayout.LayoutParams layoutParams2;
    ConstraintLayout.LayoutParams firstLayoutParams;
    @BindView(R.id.lottie_image_loading)
    LottieAnimationView lottie_image_loading;
    @BindView(R.id.shareParent)
    LinearLayout shareParent;
    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;
    @BindView(R.id.scrollView3)
    ScrollView scrollView3;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    @BindView(R.id.adsParent)
    LinearLayout adsParent;
    /**
     * Popup banner manager, created lazily by redyNativeBanner3 through initBanner.
     */
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager3;
    /**
     * Icon banner managers, both created together in initBannerIcon.
     */
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon1;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon2;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    /**
     * Set while a popup ad is being prepared or shown, which makes redyNativeBanner3 return early.
     * It is cleared when there is no internet or when the popup's close button is tapped.
     */
    boolean isReadyAds3 = false;
    boolean isReadyAdsIcon1 = false;
    boolean isReadyAdsIcon2 = false;
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    /**
     * Ad ids from the latest successful icon requests. An icon tap passes its id to
     * redyNativeBanner3, which skips binding while the id is still empty.
     */
    String adId1 = "";
    String adId2 = "";
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    int showBannerIconCount = 0;
    /**
     * Non-null once showTimingIconBanner has started its task, which stops that task from being
     * started twice.
     */
    Timer timerIcon = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        // ButterKnife.bind must follow setContentView, because the annotated fields and click
        // handlers are resolved in the inflated layout.
        ButterKnife.bind(this);
        initBannerShare(adsParent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        AndroidUtilities.changeLanguage(AndroidUtilities.Language.Farsi, this);

        // Each "BubbleCount" broadcast reruns updateBubbleCount; the receiver is unregistered in
        // onDestroy.
        localBroadcastManager.registerReceiver(listener, new IntentFilter("BubbleCount"));
        PuzzleService puzzleService = new PuzzleService();

        puzzleModelList = puzzleService.GetAll(PuzzleModel.OneWord);
        // The answer field lives inside the included edite_text_answer1 layout, so it is found
        // under that view instead of being bound by annotation.
        editText1 = edite_text_answer1.findViewById(R.id.edite_text);

        editText1.setTextDirection(View.TEXT_DIRECTION_LTR);

        // This direction replaces the LTR one set just above, so the field's direction follows its
        // first strong character.
        editText1.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        editText1.setTypeface(ConstantResurce.BKoodakBoldTypeFace);

        buttonBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AndroidUtilities.playAssetSound("tick.mp3");

                if (BubbleCount() < 1) {

                    // No hints left: offer a rewarded video instead
                    List<TextView> textViews = new ArrayList<>();
                    // The expected answer, trimmed and with آ replaced by ا, is stored in the
                    // field's tag before the field is handed to showVideoNow together with the
                    // hint button's progress bar.
                    editText1.setTag(puzzleAnswerModels.get(0).getText().replace("آ", "ا").trim());
                    textViews.add(editText1);
                    ProgressBar progressBar = buttonBubble.findViewById(R.id.progress_bubble);
                    showVideoNow(textViews, progressBar, new OnListenerVideo() {
                        @Override
                        public void onComplate(boolean complate) {
                            if (complate) {
                                Bundle bundle = new Bundle();
                                bundle.putString("level", "" + getOneWordLevel());
                                ApplicationLoader.mFirebaseAnalytics.logEvent("word_vid", bundle);
                            } else {
                                ShowMenuDialog();
                            }
                        }
                    });


                } else {

                    Bundle bundle = new Bundle();
                    bundle.putString("level", "" + getOneWordLevel());
                    ApplicationLoader.mFirebaseAnalytics.logEvent("word_help", bundle);

                    // One hint is spent before the field is overwritten with the first answer's
                    // folded text. That replaces the slot template, so the player only needs to
                    // press enter.
                    DecreaseBubble(1);
                    for (int i = 0; i < puzzleAnswerModels.size(); i++) {

                        PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(i);
                        if (i == 0) {
                            editText1.setText(puzzleAnswerModel.getText().replace("آ", "ا").trim());
                        }
                    }
                    AndroidUtilities.makeToastLong("جواب صحیح وارد شد میتونی دکمه ثبت رو بزنی 😍", AndroidUtilities.ToastType.success);
                }

            }
        });

        editText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The frame behind the field switches between the selected and deselected
                // drawables as focus changes.
                if (hasFocus) {
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));

                } else {
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));

                }
            }
        });

        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AndroidUtilities.playAssetSound("tick.mp3");
                // Tapping the top counter opens the menu dialog.
                ShowMenuDialog();
            }
        });

        button_remove_text1 = edite_text_answer1.findViewById(R.id.button_remove_text);
        button_remove_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText1.setText("");
                AndroidUtilities.playAssetSound("tick.mp3");

                // Rebuild the empty answer template: one " _ " slot per letter
                PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(0);
                // Example: the answer "ab c" gives " _  _   _ ", with a lone space kept at the
                // word break. The letter handlers later replace each " _ " as a whole.
                for (char c : puzzleAnswerModel.getText().toCharArray()) {
                    if (String.valueOf(c).equals(" ")) {
                        editText1.setText(editText1.getText() + " ");

                    } else {
                        editText1.setText(editText1.getText() + " _ ");
                    }
                }

            }
        });

        // Taken before loadLevel edits any constraints, so each copy starts from the layout's own
        // params.
        layoutParams1 = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());
        layoutParams2 = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());

        // The first level loads only after the listeners and param copies are in place, since
        // loadLevel uses them.
        loadLevel();


    }

    @OnClick(R.id.share_question)
    public void onShareClicked(View view) {
        // Shares the question image and text of the puzzle currently on screen, then logs the
        // share with the level.
        shareImageAndText(view, imageQuestion, puzzleModelSelected);
        Bundle bundle = new Bundle();
        bundle.putString("level", "" + getOneWordLevel());
        ApplicationLoader.mFirebaseAnalytics.logEvent("word_level_share", bundle);
    }

    /**
     * Builds the letter template in the answer field and fills the twenty buttons word_1 to
     * word_20. The button letters are drawn once per level and saved with Hawk, so reopening a
     * level shows the same letters in the same places. loadLevel clears the field first, because
     * the template is appended to its current text.
     */
    private void initialWords() {

        // Null until this level's letters have been saved under the level-keyed name.
        List<String> strings = Hawk.get("strings_" + getOneWordLevel() + "_202", null);

        PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(0);
        String answer = puzzleAnswerModel.getText();
        String foldedAnswer = answer.replace("آ", "ا");
        // The template follows the answer with آ replaced by ا. Both forms have the same length,
        // so the slot count matches the template the remove handler rebuilds.
        for (int i = 0; i < foldedAnswer.toCharArray().length; i++) {
            String s = String.valueOf(foldedAnswer.toCharArray()[i]);
            if (s.equals(" ")) {
                editText1.setText(editText1.getText() + " ");

            } else {
                editText1.setText(editText1.getText() + " _ ");
            }
        }

        if (strings == null) {
            // Fill the 20 letter buttons with the answer's letters plus random alphabet letters, then cache per level
            String alphabetString = "ا/ب/پ/ت/ث/ج/چ/ح/خ/د/ذ/ر/ز/س/ش/ص/ض/ط/ظ/ع/غ/ف/ق/ک/ل/م/ن/و/ه/ی";
            final List<String> alphabet = Arrays.asList(alphabetString.split("/"));

            // Arrays.asList gives a fixed-size list, which shuffle can still reorder because it
            // only swaps elements.
            Collections.shuffle(alphabet);
            // Keys are insertion positions 0, 1, 2 and so on. First come every non-space answer
            // letter, duplicates included, then each shuffled alphabet letter not yet present, so
            // the answer's letters always hold the lowest keys.
            Map<Integer, String> unsortedMap = new LinkedHashMap<>();
            for (char c : answer.toCharArray()) {
                if (!String.valueOf(c).equals(" ")) {
                    unsortedMap.put(unsortedMap.size(), String.valueOf(c).replace("آ", "ا").trim());

                }
            }

            for (String s : alphabet) {
                if (!unsortedMap.containsValue(s)) {
                    unsortedMap.put(unsortedMap.size(), s.trim());
                }
            }

            // Holds the same entries ordered by key; since the keys already run from 0 upward, the
            // answer-first order is kept.
            Map<Integer, String> sortedMap = new TreeMap<>(unsortedMap);

            // Shuffling 0..19 decides which map keys the buttons show, so only keys below 20
            // appear. The buttons therefore get all answer letters plus random fillers up to
            // twenty, in random order. For example, a 5-letter answer shows its 5 letters among 15
            // other letters.
            List<Integer> listNumbers = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                listNumbers.add(i);
            }
            Collections.shuffle(listNumbers);

            List<String> letters = new ArrayList<>();
            for (kIndex = 0; kIndex < 20; kIndex++) {
                // Buttons are found by resource name. A missing button is skipped, but its letter
                // is still saved, which keeps the list indexes aligned with the button numbers.
                View view = AndroidUtilities.findByName("word_" + (kIndex + 1), this);
                if (view != null)
                    ((TextView) view).setText(sortedMap.get(listNumbers.get(kIndex)));
                letters.add(sortedMap.get(listNumbers.get(kIndex)));
            }
            // Saved in button order, which the else branch replays by index.
            Hawk.put("strings_" + getOneWordLevel() + "_202", letters);

        } else {
            for (int i = 0; i < 20; i++) {
                View view = AndroidUtilities.findByName("word_" + (i + 1), this);
                if (view != null)
                    ((TextView) view).setText(strings.get(i));
            }
        }


    }


    public void initBannerShare(LinearLayout adParent) {
        _adParent = adParent;
    }

    /**
     * Rebuilds the screen for the current one-word level: the one-time prompts, the puzzle and its
     * answers, the letter template, the question layout and image, and the answer field's hint and
     * tag. It is called from onCreate and from the win dialog's next button.
     */
    private void loadLevel() {

        shareQuestion.setVisibility(View.GONE);
        // Each new level starts at the top of the scroll view.
        scrollView3.scrollTo(0, 0);

        // The flag is keyed by season, so seasons 2 and 5 each show the rate prompt once, on their
        // first level. The next block does the same for invites in seasons 3 and 6.
        if (!MySharedPreferences.getInstance().getBoolean("showReqRateDialog" + getOneWordSeason(), false)) {
            if ((getOneWordSeason()==2||getOneWordSeason()==5)&&(getOneWordSeasonLevel() == 1)) {
                showReqRateDialog();
                MySharedPreferences.getInstance().set("showReqRateDialog" + getOneWordSeason(), true);
            }
        }
        if (!MySharedPreferences.getInstance().getBoolean("showReqInviteDialog" + getOneWordSeason(), false)) {
            if ((getOneWordSeason()==3||getOneWordSeason()==6)&&(getOneWordSeasonLevel() == 1)) {
                showReqInviteDialog();
                MySharedPreferences.getInstance().set("showReqInviteDialog" + getOneWordSeason(), true);
            }
        }

        getTestLevel();
        getOneWordLevel();
        getDescriptiveLevel();
        getMathLevel();

        // Cleared because initialWords appends the template to whatever the field already holds.
        editText1.setText("");
        CountSolved = 0;

        int index = getOneWordLevel() - 1;
        // When the level is past the last puzzle, for example level 101 with 100 puzzles, the
        // method stops after clearing the field and rebuilds nothing else.
        if (index >= puzzleModelList.size()) {


            return;
        }
        PuzzleModel puzzleModel = puzzleModelList.get(index);
        PuzzleService answerService = new PuzzleService();


        puzzleAnswerModels = answerService.GetAnswers(puzzleModel.getId());
        puzzleModelSelected = puzzleModel;
        initialWords();
        textViewLevelNum.setText("" + getOneWordLevel());
        // Carriage returns are removed, double line breaks become single ones, and * and / are
        // shown as × and ÷.
        textViewQuestion.setText(puzzleModel.getQuestionText().replace("\r", "").replace("\r", "").replace("\n\n", "\n").replace("*", "×").replace("/", "÷"));
        lottie_image_loading.setVisibility(View.VISIBLE);
        // Hidden until the loop at the end of the method finds the first answer and shows the
        // field.
        edite_text_answer1.setVisibility(View.INVISIBLE);
        ConstraintLayout parent = (ConstraintLayout) textViewQuestion.getParent();
        button_zoom.setVisibility(View.INVISIBLE);
        // An image name without ".png" counts as no image: the text is centered and ads are
        // requested at once.
        if (!puzzleModel.getQuestionImage().contains(".png")) {
            button_zoom.setVisibility(View.INVISIBLE);
            lottie_image_loading.setVisibility(View.INVISIBLE);
            imageQuestion.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) textViewQuestion.getLayoutParams();
            loadAds();
            // All four sides are pinned to the parent, so the text is centered.
            layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Posted so that the params are swapped through the parent's message queue, after the
            // work already pending there.
            parent.post(new Runnable() {
                public void run() {
                    textViewQuestion.setLayoutParams(layoutParams1);
                }
            });


        } else {
            // Runs after the parent is measured and makes the image's params a square with the
            // parent's smaller side. For example, a 1080×600 parent gives 600×600.
            imageQuestion.post(new Runnable() {
                public void run() {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams();
                    if (parent.getMeasuredHeight() < parent.getMeasuredWidth()) {

                        lp.height = parent.getMeasuredHeight();
                        lp.width = parent.getMeasuredHeight();
                    } else {
                        lp.height = parent.getMeasuredWidth();
                        lp.width = parent.getMeasuredWidth();
                    }
                }
            });


            imageQuestion.setVisibility(View.VISIBLE);


            // The bottom is left free, so the text stays at the top above the image.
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

            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            parent.invalidate();
            // The image is read from a local file under ConstantResurce.getImagePath().
            File file = new File(ConstantResurce.getImagePath() + puzzleModel.getQuestionImage());
            Uri imageUri = Uri.fromFile(file);
            GlideApp.with(ApplicationLoader.applicationContext).load(imageUri).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    lottie_image_loading.setFrame(50);
                    lottie_image_loading.pauseAnimation();
                    button_zoom.setVisibility(View.INVISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    lottie_image_loading.setVisibility(View.INVISIBLE);
                    button_zoom.setVisibility(View.VISIBLE);
                    imageQuestion.setVisibility(View.VISIBLE);
                    loadAds();
                    return false;
                }
            }).into(imageQuestion);
        }

        // Only the first answer sets the field's hint and tag and makes the field visible. The tag
        // is what onEnterClicked compares against.
        for (int i = 0; i < puzzleAnswerModels.size(); i++) {

            PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(i);
            if (i == 0) {
                editText1.setHint(puzzleAnswerModel.getLabel());
                editText1.setTag(puzzleAnswerModel.getText().replace("آ", "ا").trim());
                edite_text_answer1.setVisibility(View.VISIBLE);

            }

        }

    }

    @OnClick(R.id.button_back_space)
    public void onBackSpace(View view) {


        AndroidUtilities.playAssetSound("tick.mp3");
        // Gathers the letters typed so far by dropping the empty slots and spaces. With the answer
        // "ab c" and the field "ab  _ ", s is "ab"; after the reset only "a" is re-entered, giving
        // "a _   _ ".
        String s = editText1.getText().toString().replace(" _ ", "").replace(" ", "");

        puzzleAnswerModels.get(0).getText().toCharArray();

        // Reset the template and re-enter every letter except the last one
        button_remove_text1.callOnClick();
        // An empty s skips the loop and leaves a fresh template.
        for (int i = 0; i < s.length() - 1; i++) {
            editText1.setText(editText1.getText().toString().replaceFirst(" _ ", s.substring(i, i + 1)));

        }


    }

    @OnClick(R.id.button_back_press)
    public void onBackPress(View view) {
        AndroidUtilities.playAssetSound("tick.mp3");
        finish();

    }

    /**
     * All twenty letter buttons share this handler.
     */
    @OnClick(value = {R.id.word_1, R.id.word_10, R.id.word_12, R.id.word_13, R.id.word_14, R.id.word_15, R.id.word_16, R.id.word_17, R.id.word_18, R.id.word_2, R.id.word_3, R.id.word_4, R.id.word_5, R.id.word_6, R.id.word_7, R.id.word_8, R.id.word_9, R.id.word_11, R.id.word_19, R.id.word_20})
    public void onWordClicked(View view) {

        // Once no slot is left, taps do nothing, so a full answer cannot grow.
        if (!editText1.getText().toString().contains("_")) return;
        AndroidUtilities.playAssetSound("tick.mp3");
        puzzleAnswerModels.get(0).getText();

        // Put the tapped letter into the first empty slot
        TextView textView1 = (TextView) view;
        // replaceFirst takes the slot together with its two spaces, so the letters join up. With
        // "ab c", tapping a, b and c turns " _  _   _ " into "a _   _ ", then "ab  _ ", and
        // finally "ab c", which matches the tag.
        editText1.setText(editText1.getText().toString().replaceFirst(" _ ", textView1.getText().toString()));


    }


    /**
     * Shows the non-cancelable win dialog with the season progress marker, a prize at the end of a
     * season, and buttons for the next level, the menu and the solution.
     */
    private void ShowWinDialog() {
        // Returns while a win dialog is already showing, so repeated enter presses open only one
        // dialog.
        if (alertDialogWin != null && alertDialogWin.isShowing()) return;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);

        View mView = getLayoutInflater().inflate(R.layout.alertdialog_custom_win_season, null);
        mBuilder.setView(mView);
        ViewHolderWinDialog viewHolderWinDialog = new ViewHolderWinDialog(mView);
        mBuilder.setCancelable(false);
        alertDialogWin = mBuilder.show();


        AndroidUtilities.playAssetSound("winner.mp3");
        Random rand = new Random();
        rand.nextInt(3);
        // On the last puzzle, for example level 100 of 100, there is no next level, so the next
        // button is hidden.
        if (getOneWordLevel() >= puzzleModelList.size()) {
            viewHolderWinDialog.dialogNextBtn.setVisibility(View.GONE);
        }

        viewHolderWinDialog.textViewSeason.setText("" + getOneWordLevel());
        viewHolderWinDialog.text_view_title.setText("مرحله:\u200c" + getOneWordLevel());
        // One step of the season bar: the screen width minus 88 dp, split into seasonCount + 1
        // parts. With a 1080 px screen at 3 px per dp and seasonCount 10, this gives (1080 − 264)
        // / 11 = 74 px.
        int GrideWidth = (AndroidUtilities.GetScreenWidthPixel(this) - AndroidUtilities.convertDpToPixels(88, this)) / (seasonCount + 1);
        // On the last level of a season, the box animation plays once and hides when it ends, and
        // the season prize is credited.
        if (getOneWordSeasonLevel() == seasonCount) {

            viewHolderWinDialog.lottieViewWin.setAnimation("box.json");
            viewHolderWinDialog.dialogContent.setText("پایان فصل " + getOneWordSeason() + "\n\n" + WordSeasonPrize + " لامپ پاداش " + "");
            viewHolderWinDialog.lottieViewWin.setRepeatCount(0);
            viewHolderWinDialog.lottieViewWin.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    viewHolderWinDialog.lottieViewWin.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            IncreaseSeasonPrize(PuzzleModel.OneWord, getOneWordLevel(), WordSeasonPrize);

        } else {
            viewHolderWinDialog.lottieViewWin.setAnimation("winner1.json");

        }
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) viewHolderWinDialog.viewSeasonSeek.getLayoutParams();
        // The marker's start margin is one step per level left in the season. With seasonCount 10
        // at season level 7, it is 3 × 74 = 222 px.
        params2.setMarginStart((GrideWidth) * (seasonCount - getOneWordSeasonLevel()));
        params2.setMarginEnd(AndroidUtilities.convertDpToPixels(3, this));
        viewHolderWinDialog.viewSeasonSeek.setLayoutParams(params2);
        viewHolderWinDialog.dialogNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("level", "" + getOneWordLevel());
                // Per-level event names are logged only below level 91, while the general event
                // below is logged for every level.
                if (getOneWordLevel() < 91) {
                    ApplicationLoader.mFirebaseAnalytics.logEvent("word_level" + getOneWordLevel() + "_finished", bundle);
                }

                Bundle bundle2 = new Bundle();
                bundle2.putString("level", "" + getOneWordLevel());
                ApplicationLoader.mFirebaseAnalytics.logEvent("word_level_finished", bundle2);


                // A level that is a multiple of seasonCount ends a season, for example level 20
                // with seasonCount 10, and logs a chapter event.
                if (getOneWordLevel() % seasonCount == 0) {

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("chapter", "" + getOneWordSeason());
                    ApplicationLoader.mFirebaseAnalytics.logEvent("Desc_chapter" + getOneWordSeason() + "_finished", bundle1);


                }


                AndroidUtilities.playAssetSound("tick.mp3");
                // loadLevel builds the screen from getOneWordLevel(), so newOneWordLevel is called
                // before it.
                newOneWordLevel();
                loadLevel();
                alertDialogWin.cancel();
            }
        });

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


        ImageView image_view_desc = (ImageView) mView.findViewById(R.id.image_view_desc);
        ScrollView scroll_view_description = mView.findViewById(R.id.scroll_view_description);
        TextView text_view_description = mView.findViewById(R.id.text_view_description);
        // The solution panel stays hidden until the answer button is pressed.
        scroll_view_description.setVisibility(View.GONE);
        viewHolderWinDialog.dialogAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AndroidUtilities.playAssetSound("tick.mp3");
                scroll_view_description.setVisibility(View.VISIBLE);

                // The panel height starts at 60 dp, plus 100 dp when a description exists and 200
                // dp when an answer image exists, so having both gives 360 dp.
                int height = AndroidUtilities.convertDpToPixels(60, OneWordActivity.this);
                String solution = "";
                // Each answer adds one line with its label and text, with * and / shown as × and
                // ÷.
                for (int i = 0; i < puzzleAnswerModels.size(); i++) {

                    String labelDescription = puzzleAnswerModels.get(i).getText().replace("*", "×").replace("/", "÷");
                    solution += "جواب" + puzzleAnswerModels.get(i).getLabel() + " : " + labelDescription + "\n";


                }
                String contentDescription = "";
                if (puzzleModelSelected.getDescriptionText() != null)
                    contentDescription = puzzleModelSelected.getDescriptionText().replace("null", "");
                text_view_description.setText(solution + "\n" + contentDescription);
                // The listener is removed and the button greyed, so the panel is filled only once
                // per dialog.
                viewHolderWinDialog.dialogAnswerBtn.setOnClickListener(null);
                viewHolderWinDialog.dialogAnswerBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
                if (!contentDescription.isEmpty()) {
                    height = height + AndroidUtilities.convertDpToPixels(100, OneWordActivity.this);
                }

                image_view_desc.setVisibility(View.GONE);
                if (puzzleModelSelected.getAnswerImage() != null && !puzzleModelSelected.getAnswerImage().isEmpty()) {


                    height = height + AndroidUtilities.convertDpToPixels(200, OneWordActivity.this);
                    image_view_desc.setVisibility(View.VISIBLE);
                    File file = new File(ConstantResurce.getImagePath() + puzzleModelSelected.getAnswerImage());
                    Uri imageUri = Uri.fromFile(file);
                    GlideApp.with(ApplicationLoader.applicationContext).load(imageUri).into(image_view_desc);

                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scroll_view_description.getLayoutParams();
                params.height = height;
                scroll_view_description.setLayoutParams(params);

            }
        });


    }

    private void ShowLoseDialog() {
        // Returns while a lose dialog is still showing, so only one is open at a time.
        if (alertDialogLose != null && alertDialogLose.isShowing()) return;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);

        View mView = getLayoutInflater().inflate(R.layout.alertdialog_custom_lose, null);
        mBuilder.setView(mView);

        ViewHolderLoseDialog viewHolderLoseDialog = new ViewHolderLoseDialog(mView);

        viewHolderLoseDialog.linearLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        alertDialogLose = mBuilder.show();
    }


    /**
     * Brings the hint controls in line with BubbleCount(). With no hints left it may show the rate
     * prompt and starts the blinking timer; otherwise it stops the blinking and restores the
     * bubble look. In both cases the top counter animates from its shown number to the current
     * count. It runs from onResume and on each "BubbleCount" broadcast.
     */
    public void updateBubbleCount() {


        if (BubbleCount() < 1) {
            // The flag is cleared before the prompt, so later calls skip this prompt while the
            // stored flag stays false.
            if (MySharedPreferences.getInstance().getBoolean("allowShowRate", true)) {

                MySharedPreferences.getInstance().set("allowShowRate", false);

                showReqRateDialog();
            }


                // one blinking task at a time: a new count starts it again
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // Alternate the hint button between the video icon and the bubble icon
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        // The timer thread only reads VideoShow; the flip and the view changes run
                        // on the UI thread. The first toggle comes after 1 s, then one every 3 s.
                        if (!VideoShow) {
                            AndroidUtilities.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    VideoShow = true;
                                    buttonBubble.setBackground(getResources().getDrawable(R.drawable.ic_video));
                                    LottieAnimationView lottieAnimationView = buttonBubble.findViewById(R.id.bubble_animation);
                                    lottieAnimationView.setVisibility(View.INVISIBLE);
                                }
                            });
                        } else {
                            AndroidUtilities.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    VideoShow = false;
                                    buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
                                    LottieAnimationView lottieAnimationView = buttonBubble.findViewById(R.id.bubble_animation);
                                    lottieAnimationView.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                    }
                }, 1000, 3000);


        } else {

            // Nulled because a cancelled Timer cannot be scheduled again; the next out-of-hints
            // call creates a fresh one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
            LottieAnimationView lottieAnimationView = buttonBubble.findViewById(R.id.bubble_animation);
            lottieAnimationView.setVisibility(View.VISIBLE);
        }

        TextView count = bubbleTop.findViewById(R.id.text_view_count_bubble);
        // The counter text must parse as an integer. For example, going from 3 to 2 runs the
        // bounce over 500 ms.
        ValueAnimator animator = ValueAnimator.ofInt(Integer.parseInt(count.getText().toString()), BubbleCount());//(int start, int end)
        animator.setDuration(500);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                count.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
        lottieChangeCoin.playAnimation();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.button_un_zoom, R.id.button_zoom})
    public void onViewClicked(View view) {
        AndroidUtilities.playAssetSound("tick.mp3");
        switch (view.getId()) {
            case R.id.button_un_zoom:
                // The overlay fades out over 300 ms and is then set to GONE, which is the state
                // onBackPressed checks.
                parentImageZoom.setAlpha(1);
                parentImageZoom.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {

                    @Override
                    public void run() {
                        parentImageZoom.setVisibility(View.GONE);

                    }
                }).start();
                break;
            case R.id.button_zoom:


                // The overlay fades in over 500 ms and shows the question image's current drawable
                // in the zoomable view.
                parentImageZoom.setVisibility(View.VISIBLE);
                parentImageZoom.setAlpha(0);
                parentImageZoom.animate().alpha(1f).setDuration(500).start();
                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViewZoomed.setImageDrawable(imageQuestion.getDrawable());

                break;
        }
    }

    /**
     * Checks the submitted answer, then shows either the win dialog or the failure toast.
     */
    @OnClick(R.id.button_enter)
    public void onEnterClicked() {
        AndroidUtilities.playAssetSound("tick.mp3");

        if (mistakeCount > 3) {
            AndroidUtilities.makeToastLong(".   اگه جواب رو میخوای!میتونی از 💡 استفاده کنی   .", AndroidUtilities.ToastType.warning);
            mistakeCount = 0;
        }

        boolean correct = false;
        // Each pass overwrites correct, so the verdict comes from the last answer model. An empty
        // visible field always loses.
        if (editText1.getHint().toString().isEmpty()) {

            // This path runs when the first answer's label is empty, and it compares text with آ
            // replaced by ا and both sides trimmed.
            for (int i = 0; i < puzzleAnswerModels.size(); i++) {

                PuzzleAnswerModel puzzleAnswerModel = puzzleAnswerModels.get(i);
                correct = ((edite_text_answer1.getVisibility() == View.VISIBLE) && (puzzleAnswerModel.getText().replace("آ", "ا").trim().equals(editText1.getText().toString().replace("آ", "ا").trim())));

                if ((edite_text_answer1.getVisibility() == View.VISIBLE) && (editText1.getText().toString().isEmpty())) {

                    correct = false;

                }
            }

            if (!correct) {
                YouLose();

            } else
                ShowWinDialog();


            return;
        }

        // When the answer has a label, the field must equal the tag exactly, with no trimming. A
        // filled template matches because each slot's spaces disappear along with the slot.
        if (((edite_text_answer1.getVisibility() != View.INVISIBLE) && (!editText1.getText().toString().equals(editText1.getTag().toString())))) {
            YouLose();

        } else ShowWinDialog();

    }

    /**
     * Plays the failure sound and counts the miss toward the hint tip in onEnterClicked.
     */
    private void YouLose() {
        AndroidUtilities.playAssetSound("fail.mp3");
        AndroidUtilities.makeToastLong("دقت کن جواب اشتباه بود!!", AndroidUtilities.ToastType.error);
        mistakeCount += 1;
    }

    @Override
    public void onBackPressed() {
        // Back closes the zoom overlay first, so only a second press leaves the screen.
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Inflates the popup template into addParentFullBanner; redyNativeBanner3 calls it when the
     * manager is missing.
     */
    private void initBanner() {

        tapsellNativeBannerViewManager3 = new TapsellNativeBannerManager.Builder()
                .setParentView(addParentFullBanner)
                .setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout)
                .inflateTemplate(this);


    }

    /**
     * Shows the popup ad for adId. The work is posted to the UI thread in nested steps: check the
     * internet, create the manager if needed, bind the ad, wire the close button, and then fade
     * the popup in.
     */
    public void redyNativeBanner3(final String adId) {
        // Returns while a popup is being prepared or is already visible.
        if (isReadyAds3) return;
        if (parentAdsPopup.getVisibility() == View.VISIBLE) return;
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                parentAdsPopup.setVisibility(View.INVISIBLE);
                // Without internet the flag is cleared, so a later call can try again.
                if (!ApplicationLoader.HasInternet) {
                    isReadyAds3 = false;
                    return;
                }
                isReadyAds3 = true;
                if (tapsellNativeBannerViewManager3 == null) {
                    initBanner();
                }


                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adId.isEmpty()) return;
                        TapsellNativeBannerManager.bindAd(OneWordActivity.this, tapsellNativeBannerViewManager3, getResources().getString(R.string.advertise_tapsell_native_key_box), adId);
                        isReadyAds3 = true;
                        // The close button is looked up in the activity after binding, once the ad
                        // template is in place. Tapping it hides the popup and clears the flag.
                        ViewGroup close = findViewById(R.id.CloseButton);
                        if (close != null) {
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AndroidUtilities.playAssetSound("tick.mp3");
                                    parentAdsPopup.setVisibility(View.INVISIBLE);
                                    isReadyAds3 = false;
                                }
                            });
                        }
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // The keyboard is hidden before the popup fades in over 300 ms
                                // from alpha 0.
                                AndroidUtilities.hideKeyboard(parentAdsPopup);
                                parentAdsPopup.setVisibility(View.VISIBLE);
                                parentAdsPopup.setAlpha(0f);
                                parentAdsPopup.animate().setStartDelay(0).setDuration(300).alpha(1f).withStartAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        parentAdsPopup.setVisibility(View.VISIBLE);

                                    }
                                }).start();
                            }
                        });


                    }
                });


            }
        });


    }

    /**
     * Creates both icon managers together, so the null check in either request method sets up
     * both, and wires the icon taps.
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


        // A tap opens the popup with this slot's ad, hides both icons and records the time.
        // showTimingIconBanner reads that time to decide when the icons may return.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the hint counter and the blinking state each time the screen returns to the
        // foreground.
        updateBubbleCount();
    }

    private void redyNativeBanner1Icon() {
        if (tapsellNativeBannerViewManagerIcon1 == null) {
            initBannerIcon();
        }

        // The bind is posted to the UI thread, and the first id in the response is kept in adId1
        // for a later popup.
        TapsellNativeBannerManager.getAd(OneWordActivity.this, getResources().getString(R.string.advertise_tapsell_native_key_box), new AdRequestCallback() {
            @Override
            public void onResponse(final String[] response) {

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TapsellNativeBannerManager.bindAd(OneWordActivity.this, tapsellNativeBannerViewManagerIcon1, getResources().getString(R.string.advertise_tapsell_native_key_box), response[0]);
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

    private void redyNativeBannerIcon2() {
        if (tapsellNativeBannerViewManagerIcon2 == null) {
            initBannerIcon();
        }

        // Works like the first icon request, but for the second slot and adId2.
        TapsellNativeBannerManager.getAd(OneWordActivity.this, getResources().getString(R.string.advertise_tapsell_native_key_box), new AdRequestCallback() {
            @Override
            public void onResponse(final String[] response) {

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TapsellNativeBannerManager.bindAd(OneWordActivity.this, tapsellNativeBannerViewManagerIcon2, getResources().getString(R.string.advertise_tapsell_native_key_box), response[0]);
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
     * Starts a repeating task, first after 1 s and then every 13 s, whose body runs on the UI
     * thread.
     */
    private void showTimingIconBanner() {
        if (timerIcon != null) return;

        timerIcon = new Timer();
        timerIcon.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                AndroidUtilities.runOnUIThread(new Runnable() {

                    @Override
                    public void run() {
                        // Continues only while show_ad_btn is true or 300000 ms, that is five
                        // minutes, have passed since the last icon tap. Once that span has passed,
                        // the flag is set back to true.
                        if (!(ApplicationLoader.show_ad_btn || (System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time) > 300000L)) {
                            return;
                        }
                        if ((System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time) > 300000L) {
                            ApplicationLoader.show_ad_btn = true;
                        }
                        imageviewGift.setVisibility(View.INVISIBLE);


                    }
                });
            }
        }, 1000, 13000);

    }

    @Override
    protected void onDestroy() {
        // Unregistered here to match onCreate. The blink timer is cancelled so it stops posting to
        // the views of a finished screen.
        localBroadcastManager.unregisterReceiver(listener);
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
    }

    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The receiver is registered only for this action, so this check passes for every
            // delivered intent.
            if (action.equals("BubbleCount")) {
                updateBubbleCount();
            }
        }
    };

    /**
     * Requests the share banner and later swaps it for the share button. If the banner is ready,
     * the swap comes after 40 s from math level 2, and below that level the share button stays
     * hidden. If it is not ready, the swap comes after 5 s from math level 3.
     */
    private void loadAds() {
        redyNativeBannerShare(new OnReadyAds() {
            @Override
            public void onShow(boolean isReadyAds) {
                if (isReadyAds) {

                    if (getMathLevel() >= 2) {
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                adsParent.setVisibility(View.GONE);
                                shareQuestion.setVisibility(View.VISIBLE);

                            }
                        }, 40000);
                    }else shareQuestion.setVisibility(View.GONE);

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


    @OnClick(R.id.deletImage)
    public void onViewClicked() {
    }

    /**
     * Holds the win dialog's views. The constructor binds them from the inflated dialog view
     * through ButterKnife, which uses OneWordActivity$ViewHolderWinDialog_ViewBinding.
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


    /**
     * Holds the lose dialog's views, bound in the constructor through ButterKnife by
     * OneWordActivity$ViewHolderLoseDialog_ViewBinding.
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
     * Orders strings with String.compareToIgnoreCase, so "a" and "A" compare as equal.
     */
    class IgnoreCaseComparator implements Comparator<String> {
        public int compare(String s1, String s2) {
            return s1.compareToIgnoreCase(s2);
        }


    }


    private interface OnNewIndex {
        public void newIndex(int index);
    }

}
