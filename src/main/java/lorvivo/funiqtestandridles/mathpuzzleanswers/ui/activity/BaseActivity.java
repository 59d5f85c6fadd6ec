/*
 * Holds what every screen shares: onCreate copies the remote-config values from
 * MySharedPreferences into fields, and level, season and bubble methods read and write the same
 * preferences. Each puzzle kind's level is stored under its own key, and seasons are computed from
 * that level and seasonCount. Every bubble change goes through setBubbleCount, which stores the
 * count and then sends a local broadcast. Dialogs are built by showCustomDialog, invite calls
 * answer on the UI thread through onInviteAnswer, and ads come from Tapsell. onCreate must run
 * before any season method, because seasonCount is the divisor.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.AndroidUtilities;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.PersianIabHelper;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.InviteModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PostModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.InviteService;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.TapsellRewardedVideo;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Base of every screen: the player's levels, seasons and bubbles, the values of the remote config,
 * and the dialogs and actions that all screens share.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Callback for both showVideoNow methods; Tapsell's show result is passed straight into
     * onComplate as a method reference.
     */
    public interface OnListenerVideo {
        void onComplate(boolean show);
    }

    /**
     * Answer of redyNativeBannerShare: true after an ad is bound and _adParent is made visible,
     * false when the request fails.
     */
    public interface OnReadyAds {
        void onShow(boolean ready);
    }

    /**
     * Fetched in onCreate; setBubbleCount fetches its own instance from the context it is given,
     * so it works from static callers too.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * Null during onCreate; onPostCreate sets it once the subclass's layout is in place.
     */
    View parentLayout;
    /**
     * Container for the native ad; it must hold a layout before redyNativeBannerShare runs,
     * because that method clears and fills it without a null check.
     */
    LinearLayout _adParent;

    // Values of the remote config, as MainActivity stores them; the defaults hold until it arrives.
    int seasonCount;
    int TestSeasonPrize;
    int mathSeasonPrize;
    int WordSeasonPrize;
    int VideoValue;
    int rateValue;
    int inviteValue;
    int instagramValue;
    int firstBubble;
    /**
     * Each of the three buy values is both the count shown in the menu's text and the SKU passed
     * to purchase.
     */
    String buyValue1;
    String buyValue2;
    String buyValue3;
    boolean bannerAutoSwitch;
    int orderShowCheshmakAds;
    int orderShowTapselAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // The values are read once per screen, so config stored later reaches only screens created
        // after it.
        MySharedPreferences preferences = MySharedPreferences.getInstance();
        // Math.max keeps the divisor at least 1: a stored 0 or a negative value becomes 1, so
        // getSeason and getSeasonLevel never divide by zero.
        seasonCount = Math.max(1, preferences.getInt("seasonCount", 4));
        TestSeasonPrize = preferences.getInt("TestSeasonPrize", 5);
        mathSeasonPrize = preferences.getInt("mathSeasonPrize", 5);
        WordSeasonPrize = preferences.getInt("WordSeasonPrize", 5);
        VideoValue = preferences.getInt("VideoValue", 2);
        rateValue = preferences.getInt("rateValue", 5);
        inviteValue = preferences.getInt("inviteValue", 5);
        instagramValue = preferences.getInt("instagramValue", 3);
        firstBubble = preferences.getInt("firstBubble", 5);
        buyValue1 = preferences.getString("buyValue1", "20");
        buyValue2 = preferences.getString("buyValue2", "50");
        buyValue3 = preferences.getString("buyValue3", "100");
        bannerAutoSwitch = preferences.getBoolean("bannerAutoSwitch", false);
        orderShowCheshmakAds = preferences.getInt("orderShowCheshmakAds", 0);
        orderShowTapselAds = preferences.getInt("orderShowTapselAds", 0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // android.R.id.content is the frame that holds the layout set by setContentView.
        parentLayout = findViewById(android.R.id.content);
    }

    //region Levels and seasons

    public int getTestLevel() {
        // A level that was never stored is 1; the key is the kind's PuzzleModel constant followed
        // by "_level".
        return MySharedPreferences.getInstance().getInt(PuzzleModel.Test + "_level", 1);
    }

    public int getMathLevel() {
        return MySharedPreferences.getInstance().getInt(PuzzleModel.Math + "_level", 1);
    }

    public int getOneWordLevel() {
        return MySharedPreferences.getInstance().getInt(PuzzleModel.OneWord + "_level", 1);
    }

    public int getDescriptiveLevel() {
        return MySharedPreferences.getInstance().getInt(PuzzleModel.Descriptive + "_level", 1);
    }

    public void newMathLevel() {
        // Reads, adds one and writes back, with no upper bound; the season and the place in it
        // follow from getSeason and getSeasonLevel.
        MySharedPreferences.getInstance().set(PuzzleModel.Math + "_level", getMathLevel() + 1);
    }

    public void newOneWordLevel() {
        MySharedPreferences.getInstance().set(PuzzleModel.OneWord + "_level", getOneWordLevel() + 1);
    }

    public void newDescriptiveLevel() {
        MySharedPreferences.getInstance().set(PuzzleModel.Descriptive + "_level", getDescriptiveLevel() + 1);
    }

    public void PrvDescriptiveLevel() {
        // The inverse of newDescriptiveLevel; it moves the stored descriptive level back by one.
        MySharedPreferences.getInstance().set(PuzzleModel.Descriptive + "_level", getDescriptiveLevel() - 1);
    }

    /**
     * Levels 1 to seasonCount are season 1, the next seasonCount levels season 2, and so on.
     */
    int getSeason(int level) {
        // With seasonCount 4, level 8 gives 7/4+1 = 2 and level 9 gives 8/4+1 = 3, so a new season
        // starts at levels 1, 5, 9 and so on.
        return (level - 1) / seasonCount + 1;
    }

    /**
     * The level's place in its season, from 1 to seasonCount.
     */
    int getSeasonLevel(int level) {
        // With seasonCount 4, level 8 gives 7%4+1 = 4, the last of season 2, and level 9 gives
        // 8%4+1 = 1.
        return (level - 1) % seasonCount + 1;
    }

    public int getTestSeason() {
        // These pairs combine a stored level with the current seasonCount, so a changed config
        // regroups levels the player has already reached.
        return getSeason(getTestLevel());
    }

    public int getTestSeasonLevel() {
        return getSeasonLevel(getTestLevel());
    }

    public int getMathSeason() {
        return getSeason(getMathLevel());
    }

    public int getMathSeasonLevel() {
        return getSeasonLevel(getMathLevel());
    }

    public int getOneWordSeason() {
        return getSeason(getOneWordLevel());
    }

    public int getOneWordSeasonLevel() {
        return getSeasonLevel(getOneWordLevel());
    }

    public int getDescriptiveSeason() {
        return getSeason(getDescriptiveLevel());
    }

    public int getDescriptiveSeasonLevel() {
        return getSeasonLevel(getDescriptiveLevel());
    }
    //endregion

    //region Bubbles

    public int BubbleCount() {
        // Instance wrapper for the static getter.
        return getBubbleCount();
    }

    /**
     * A new player, whose count was never stored, has the config's firstBubble bubbles.
     */
    public static int getBubbleCount() {
        MySharedPreferences preferences = MySharedPreferences.getInstance();
        // The defaults are nested: when the config has not stored firstBubble either, a new player
        // starts with 5.
        return preferences.getInt("BubbleCount", preferences.getInt("firstBubble", 5));
    }

    /**
     * Stores the count and tells every screen's counter, through the local broadcast "BubbleCount".
     */
    public static void setBubbleCount(Context context, int count) {
        MySharedPreferences.getInstance().set("BubbleCount", count);
        // The count is stored before the broadcast, so a receiver that calls getBubbleCount sees
        // the new value.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("BubbleCount"));
    }

    public void IncreaseBubble(int count) {
        // Adds to the stored count; a negative count subtracts without the check that
        // DecreaseBubble makes.
        setBubbleCount(this, BubbleCount() + count);
    }

    /**
     * Pays a season's prize once per kind and level, however often the level's win dialog opens.
     */
    public void IncreaseSeasonPrize(String type, int level, int count) {
        // For example, type "Math" with level 3 uses the key Math_seasonPrize_3, so each kind and
        // level has its own flag.
        String key = type + "_seasonPrize_" + level;
        if (!MySharedPreferences.getInstance().getBoolean(key, false)) {
            // The flag is written before the bubbles are added; after that, a second call with the
            // same key adds nothing.
            MySharedPreferences.getInstance().set(key, true);
            IncreaseBubble(count);
        }
    }

    /**
     * Spends the bubbles only when the player has them.
     */
    public boolean DecreaseBubble(int count) {
        // With 3 bubbles, DecreaseBubble(5) returns false and leaves 3, while DecreaseBubble(3)
        // leaves 0 and returns true.
        if (BubbleCount() < count) {
            return false;
        }
        setBubbleCount(this, BubbleCount() - count);
        return true;
    }
    //endregion

    //region Dialogs

    AlertDialog showCustomDialog(View view) {
        // The dialog is already showing when this returns; callers then wire buttons on the
        // inflated view they passed in.
        return new AlertDialog.Builder(this, R.style.CustomDialog).setView(view).show();
    }

    /**
     * The ways to get bubbles: a video, rating the app and following Instagram once each, inviting
     * friends and buying a pack.
     */
    public void ShowMenuDialog() {
        // Inflated without a parent; the dialog supplies the view's container through setView.
        View view = getLayoutInflater().inflate(R.layout.alertdialog_custom_menu, null);
        AlertDialog dialog = showCustomDialog(view);

        TextView menuVideo = view.findViewById(R.id.menu_video);
        TextView menuRate = view.findViewById(R.id.menu_rate);
        TextView menuInvite = view.findViewById(R.id.menu_invite);
        TextView menuInstagram = view.findViewById(R.id.menu_instagram);
        TextView[] menuBuy = {view.findViewById(R.id.menu_buy1), view.findViewById(R.id.menu_buy2), view.findViewById(R.id.menu_buy3)};
        // Same order as menuBuy, so index i pairs each button with its value.
        String[] buyValues = {buyValue1, buyValue2, buyValue3};

        menuVideo.setText("تماشای ویدیو: " + VideoValue + " لامپ");
        menuRate.setText("امتیاز به برنامه: " + rateValue + " لامپ");
        menuInvite.setText("دعوت از دوستان: " + inviteValue + " لامپ برای هر دوست");
        menuInstagram.setText("دنبال کردن اینستاگرام: " + instagramValue + " لامپ");
        // Rating and Instagram pay only once each, so their entries are hidden after their flags
        // are set.
        menuRate.setVisibility(MySharedPreferences.getInstance().getBoolean("rateDone", false) ? View.GONE : View.VISIBLE);
        menuInstagram.setVisibility(MySharedPreferences.getInstance().getBoolean("instagramDone", false) ? View.GONE : View.VISIBLE);

        menuVideo.setOnClickListener(v -> {
            AndroidUtilities.playAssetSound("tick.mp3");
            // The menu closes before the video request starts.
            dialog.cancel();
            showVideoNow(show -> {
                if (show) {
                    // Bubbles are added only on true; any other result only shows the error toast.
                    IncreaseBubble(VideoValue);
                } else {
                    AndroidUtilities.makeToastLong("خطا در دریافت ویدیو.مجددا تلاش کنید", AndroidUtilities.ToastType.error);
                }
            });
        });
        menuRate.setOnClickListener(v -> {
            dialog.cancel();
            rateApp();
        });
        menuInvite.setOnClickListener(v -> {
            dialog.cancel();
            shareInviteCode();
        });
        menuInstagram.setOnClickListener(v -> {
            dialog.cancel();
            openUrl(Intent.ACTION_VIEW, getString(R.string.instagram_page));
            // The reward is granted on the first tap even when openUrl found no app and only
            // showed its toast.
            if (!MySharedPreferences.getInstance().getBoolean("instagramDone", false)) {
                MySharedPreferences.getInstance().set("instagramDone", true);
                IncreaseBubble(instagramValue);
            }
        });
        for (int i = 0; i < menuBuy.length; i++) {
            // Copied into a local on each pass so that each listener captures its own SKU; the
            // loop index cannot be captured.
            String sku = buyValues[i];
            menuBuy[i].setText("خرید " + sku + " لامپ");
            menuBuy[i].setOnClickListener(v -> {
                dialog.cancel();
                // Each purchase creates a new helper bound to this activity.
                new PersianIabHelper(this).purchase(sku);
            });
        }
        view.findViewById(R.id.dialog_close_btn).setOnClickListener(v -> dialog.cancel());
    }

    /**
     * The settings: sound on or off.
     */
    public void ShowSettingDialog() {
        View view = getLayoutInflater().inflate(R.layout.alertdialog_custom_setting, null);
        AlertDialog dialog = showCustomDialog(view);

        CheckBox sound = view.findViewById(R.id.checkbox_sound);
        // Sound counts as on until the player turns it off.
        sound.setChecked(MySharedPreferences.getInstance().getBoolean("sound", true));
        // Each toggle is saved at once, so the dialog needs no save button.
        sound.setOnCheckedChangeListener((button, checked) -> MySharedPreferences.getInstance().set("sound", checked));
        view.findViewById(R.id.dialog_close_btn).setOnClickListener(v -> dialog.cancel());
    }

    public void showReqRateDialog() {
        showQuestionDialog(R.layout.alertdialog_custom_rate, this::rateApp);
    }

    public void showReqInviteDialog() {
        showQuestionDialog(R.layout.alertdialog_custom_invite, this::shareInviteCode);
    }

    /**
     * A dialog whose yes button runs the action and whose no button closes it.
     */
    void showQuestionDialog(int layout, Runnable yes) {
        View view = getLayoutInflater().inflate(layout, null);
        AlertDialog dialog = showCustomDialog(view);
        view.findViewById(R.id.dialog_yes_btn).setOnClickListener(v -> {
            dialog.cancel();
            // The dialog closes before the action runs, so any screen or dialog the action opens
            // is not covered by it.
            yes.run();
        });
        view.findViewById(R.id.dialog_no_btn).setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Explains the descriptive puzzles; closing it for good keeps it from showing again.
     */
    public void showDescDialog() {
        View view = getLayoutInflater().inflate(R.layout.alertdialog_custom_desc, null);
        AlertDialog dialog = showCustomDialog(view);
        view.findViewById(R.id.dialog_close_btn).setOnClickListener(v -> dialog.cancel());
        view.findViewById(R.id.dialog_never_btn).setOnClickListener(v -> {
            // Only this button stores the flag; the plain close button stores nothing.
            MySharedPreferences.getInstance().set("showCommentDialog", true);
            dialog.cancel();
        });
    }
    //endregion

    //region Store, sharing and invites

    void openUrl(String action, String url) {
        try {
            startActivity(new Intent(action, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AndroidUtilities.makeToastLong("برنامه ای برای باز کردن پیدا نشد", AndroidUtilities.ToastType.warning);
        }
    }

    String storePage() {
        // The web address is the fallback for rateApp and is appended to every shared text.
        return "http://play.google.com/store/apps/details?id=" + getPackageName();
    }

    /**
     * Opens the store page; the first time, it gives rateValue bubbles.
     */
    void rateApp() {
        try {
            // Tries a market: link first and falls back to the web store page when no app handles
            // it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            openUrl(Intent.ACTION_VIEW, storePage());
        }
        // The first call pays whether or not a store page actually opened.
        if (!MySharedPreferences.getInstance().getBoolean("rateDone", false)) {
            MySharedPreferences.getInstance().set("rateDone", true);
            IncreaseBubble(rateValue);
        }
    }

    void shareInviteCode() {
        // Null until saveInviteCode has stored the player's own code.
        String InviteCode = MySharedPreferences.getInstance().getString("InviteCode", null);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "با کد دعوت من وارد بازی شو: " + InviteCode
                + "\n" + storePage());
        startActivity(Intent.createChooser(intent, "دعوت از دوستان"));
    }

    /**
     * Shares the puzzle's question and, when the image view shows one, its image.
     */
    public void shareImageAndText(View view, ImageView imageView, PuzzleModel puzzleModel) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Starts as a text share; once the image is written, the type becomes image/png and the
        // image is attached.
        intent.putExtra(Intent.EXTRA_TEXT, puzzleModel.getQuestionText()
                + "\n" + storePage());

        Drawable drawable = imageView.getDrawable();
        // getIntrinsicWidth is -1 for drawables without a size, such as plain colors, so those
        // shares stay text only.
        if (imageView.getVisibility() == View.VISIBLE && drawable != null && drawable.getIntrinsicWidth() > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                // The same cache file is overwritten by every share.
                File file = new File(getCacheDir(), "share.png");
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
                // Lets the receiving app read the content URI that FileProvider returns.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                // Any failure while drawing, writing or building the URI is printed, and the
                // chooser still opens.
                e.printStackTrace();
            }
        }
        startActivity(Intent.createChooser(intent, "اشتراک گذاری معما"));
    }

    PostModel getPostModel(String inviterId) {
        PostModel postModel = new PostModel();
        // ANDROID_ID identifies this device to the invite server.
        postModel.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        postModel.setAppname(getPackageName());
        postModel.setInviterId(inviterId);
        if (inviterId != null) {
            // For example, device abc with code K7 gives abc_K7; without an inviter, the field is
            // left unset.
            postModel.setDevidwithinvitecode(postModel.getDeviceId() + "_" + inviterId);
        }
        return postModel;
    }

    /**
     * Runs on the UI thread with the server's answer, or with null when the server could not be
     * reached.
     */
    interface OnInviteAnswer {
        void onAnswer(InviteModel inviteModel);
    }

    void onInviteAnswer(JobModel jobModel, OnInviteAnswer onInviteAnswer) {
        // The JSON is parsed only when the job succeeded; a failed job yields null, which callers
        // show as a connection error.
        InviteModel inviteModel = jobModel.IsSuccess ? new InviteService().JsonToModel(jobModel.stringResult) : null;
        // The handlers touch views and preferences, so the answer is posted to the UI thread.
        AndroidUtilities.runOnUIThread(() -> onInviteAnswer.onAnswer(inviteModel));
    }

    static boolean succeeded(InviteModel inviteModel) {
        // Boolean.TRUE.equals also treats a null success flag as failure.
        return inviteModel != null && Boolean.TRUE.equals(inviteModel.getSuccess());
    }

    /**
     * Keeps the player's own invite code from a successful answer.
     */
    boolean saveInviteCode(InviteModel inviteModel) {
        if (!succeeded(inviteModel)) {
            return false;
        }
        // The data field, stored as its string form, is the player's own code.
        MySharedPreferences.getInstance().set("InviteCode", String.valueOf(inviteModel.getData()));
        // Clearing BeforeShowInviting here marks the first-start inviting step as done once the
        // player has a code.
        MySharedPreferences.getInstance().set("BeforeShowInviting", false);
        return true;
    }

    /**
     * Asks at the first start for the invite code of the friend who invited this player; it may be
     * left empty.
     */
    public void ShowInvitingDialog() {
        View view = getLayoutInflater().inflate(R.layout.alertdialog_custom_inviting, null);
        AlertDialog dialog = showCustomDialog(view);
        // Not cancelable, so the player must choose yes or no, and both paths reach the server.
        dialog.setCancelable(false);
        EditText editText = view.findViewById(R.id.edit_text_invite_code);
        TextView message = view.findViewById(R.id.dialog_content);

        view.findViewById(R.id.dialog_no_btn).setOnClickListener(v -> {
            MySharedPreferences.getInstance().set("BeforeShowInviting", false);
            dialog.cancel();
            // Declining still calls StartGame, so a player without an inviter also gets a code.
            StartGame();
        });
        view.findViewById(R.id.dialog_yes_btn).setOnClickListener(v -> {
            String code = editText.getText().toString().trim();
            if (code.isEmpty()) {
                // An empty or blank code is treated exactly as a no.
                view.findViewById(R.id.dialog_no_btn).performClick();
                return;
            }
            // The friend's code goes in as inviterId. On success the dialog closes; on failure it
            // stays open and shows the server's description or a connection error, so the player
            // can retry.
            new InviteService().StartWithInviteCode("api/Invite/StartWithInviteCode", getPostModel(code), jobModel -> onInviteAnswer(jobModel, inviteModel -> {
                if (saveInviteCode(inviteModel)) {
                    dialog.cancel();
                } else {
                    message.setText(inviteModel == null ? "خطا در ارتباط با سرور. مجددا تلاش کنید" : inviteModel.getDescription());
                }
            }));
        });
    }

    /**
     * Starts a player who came without an invite code, so that it gets a code of its own.
     */
    public void StartGame() {
        // saveInviteCode's result is dropped here; a failed answer just leaves no code stored.
        new InviteService().StartGame("api/Invite/StartGame", getPostModel(null), jobModel -> onInviteAnswer(jobModel, this::saveInviteCode));
    }

    /**
     * Each friend who newly started with this player's code adds inviteValue bubbles.
     */
    public void GetInvitedUsersByMe(String InviteCode) {
        new InviteService().GetInvitedUsersByMe("api/Invite/GetInvitedUsersByMe", getPostModel(InviteCode), jobModel -> onInviteAnswer(jobModel, inviteModel -> {
            if (!succeeded(inviteModel)) {
                return;
            }
            // The server returns a total; InvitedCount is the total already paid. With inviteValue
            // 5, a stored count of 2 and a server total of 5, it stores 5 and adds 15 bubbles; a
            // total that is equal or lower adds nothing.
            int invited = ((Number) inviteModel.getData()).intValue();
            int counted = MySharedPreferences.getInstance().getInt("InvitedCount", 0);
            if (invited > counted) {
                MySharedPreferences.getInstance().set("InvitedCount", invited);
                IncreaseBubble((invited - counted) * inviteValue);
            }
        }));
    }
    //endregion

    //region Ads

    /**
     * A rewarded video: onComplate(true) once the player earned the reward, false when no video
     * came.
     */
    public void showVideoNow(OnListenerVideo onListenerVideo) {
        // The zone key comes from string resources.
        TapsellRewardedVideo.requestAd(this, getString(R.string.advertise_tapsell_video_key), new AdRequestCallback() {
            @Override
            public void onResponse(String[] adId) {
                // Only the first returned ad id is shown, and Tapsell's boolean result is
                // forwarded unchanged.
                TapsellRewardedVideo.show(BaseActivity.this, adId[0], onListenerVideo::onComplate);
            }

            @Override
            public void onFailed(String error) {
                // A failed request reports false, the same answer as a video with no reward.
                onListenerVideo.onComplate(false);
            }
        });
    }

    /**
     * The same video, with the progress bar shown while it waits; after the reward each text view
     * shows the right answer that its screen keeps as the view's tag.
     */
    public void showVideoNow(List<TextView> textViews, ProgressBar progressBar, OnListenerVideo onListenerVideo) {
        progressBar.setVisibility(View.VISIBLE);
        showVideoNow(show -> {
            // Hidden on every outcome, before the answers are filled in.
            progressBar.setVisibility(View.GONE);
            if (show) {
                // A field with no tag holds no answer of this puzzle.
                for (TextView textView : textViews) {
                    if (textView.getTag() != null) {
                        textView.setText(textView.getTag().toString());
                    }
                }
            }
            // The caller's listener runs after the answers have been written into the fields.
            onListenerVideo.onComplate(show);
        });
    }

    /**
     * Loads a native ad into _adParent and answers whether one was bound.
     */
    public void redyNativeBannerShare(OnReadyAds onReadyAds) {
        // Clears any earlier ad before the template is inflated into the container.
        _adParent.removeAllViews();
        TapsellNativeBannerViewManager bannerViewManager = new TapsellNativeBannerManager.Builder()
                .setParentView(_adParent)
                .setContentViewTemplate(R.layout.tapsell_native_banner_layout)
                .inflateTemplate(this);
        String zoneId = getString(R.string.advertise_tapsell_native_key_home);
        TapsellNativeBannerManager.getAd(this, zoneId, new AdRequestCallback() {
            @Override
            public void onResponse(String[] adId) {
                // Binds the first ad id to the template that was inflated into _adParent.
                TapsellNativeBannerManager.bindAd(BaseActivity.this, bannerViewManager, zoneId, adId[0]);
                _adParent.setVisibility(View.VISIBLE);
                onReadyAds.onShow(true);
            }

            @Override
            public void onFailed(String error) {
                // On failure the container stays empty, because its views were already removed,
                // and its visibility is left unchanged.
                onReadyAds.onShow(false);
            }
        });
    }
    //endregion
}
