/*
 * Drives the home screen of a puzzle game. On creation it prepares bundled data: it extracts an
 * image archive from assets and copies a puzzle database when the stored dbVersion is below 202.
 * It also loads remote config into inherited fields and preferences, and starts rotating native ad
 * banners. Four category buttons open their puzzle activities unless the saved level already
 * exceeds the puzzle count. Image packs are fetched one at a time through DownloadManager, polled
 * on a worker thread, extracted with lib7z, and the per-type ImageDownload counter is advanced so
 * the next pack follows. Ad state lives in the isReady flags, two Timers and the stored ad ids,
 * all touched from posted UI runnables and SDK callbacks.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.animation.ValueAnimator;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.AndroidUtilities;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ApplicationLoader;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConnectionCheck;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.PermissionHandler;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.ConfigService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.PuzzleService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyEditText;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    /**
     * Static, so it outlives this instance; CheckForUpdate sets it true whenever it runs with a
     * non-null model, and showUpdateDialog resets it to false when it builds a dialog.
     */
    static boolean hasNewVersion;
    @BindView(R.id.parent_toolbar)
    ConstraintLayout parentToolbar;
    @BindView(R.id.button_descriptive)
    ConstraintLayout buttonDescriptive;
    @BindView(R.id.EditeText_WordlevelMahla)
    MyEditText EditeTextWordlevelMahla;
    @BindView(R.id.button_one_word)
    ConstraintLayout buttonOneWord;
    @BindView(R.id.EditeText_DeslevelMahla)
    MyEditText EditeTextDeslevelMahla;
    @BindView(R.id.button_math)
    ConstraintLayout buttonMath;
    @BindView(R.id.EditeText_MathlevelMahla)
    MyEditText EditeTextMathlevelMahla;
    @BindView(R.id.button_test)
    ConstraintLayout buttonTest;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    @BindView(R.id.EditeText_TestlevelMahla)
    MyEditText EditeTextTestlevelMahla;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.text_view_count_bubble)
    MyTextViewBold textViewCountBubble;
    @BindView(R.id.button_setting)
    ImageView button_setting;
    @BindView(R.id.button_descriptive_level)
    MyTextViewBold buttonDescriptiveLevel;
    @BindView(R.id.button_one_word_level)
    MyTextViewBold buttonOneWordLevel;
    @BindView(R.id.button_math_level)
    MyTextViewBold buttonMathLevel;
    @BindView(R.id.button_test_level)
    MyTextViewBold buttonTestLevel;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    @BindView(R.id.adParent1)
    LinearLayout adParent1;
    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2)
    LinearLayout adParent2;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    @BindView(R.id.adsBaseParent)
    LinearLayout adsBaseParent;
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    @BindView(R.id.textview_free_bubble)
    MyTextViewBold textviewFreeBubble;
    @BindView(R.id.button_free_bubble)
    ConstraintLayout buttonFreeBubble;
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.adParent3)
    LinearLayout adParent3;
    /**
     * The single download dialog; ShowDownloadDialog returns early while it is showing, and the
     * dialog's own buttons cancel it through this field.
     */
    AlertDialog alertDialogD;
    /**
     * Usable progress-track width in pixels, computed once by the first download dialog as screen
     * width minus 54 dp; wItem is one hundredth of it, truncated, so a progress of p percent
     * leaves wItem * (100 - p) pixels of start margin.
     */
    int w;
    int wItem;
    /**
     * Managers 1 and 2 bind ads into the two rotating home slots; managers 3 and 4 are inflated
     * into the popup container addParentFullBanner.
     */
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager1;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager2;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager3;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManager4;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon1;
    TapsellNativeBannerViewManager tapsellNativeBannerViewManagerIcon2;
    boolean StartQuestionActivity = false;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Set true once an ad is bound into the matching container and false when a request fails; the
     * rotation timer only reveals a slot whose flag is true.
     */
    boolean isReadyAds1 = false;
    boolean isReadyAds2 = false;
    boolean isReadyAds3 = false;
    boolean isReadyAds4 = false;
    int showBannerCount = 0;
    /**
     * Banner rotation timer; a non-null value means showTimingBanner already scheduled it, which
     * keeps a second call from adding another task.
     */
    Timer timer = null;
    /**
     * Both the initial delay and the period of the banner rotation, in milliseconds (35 seconds).
     */
    int timerDelay = 35000;
    boolean isOpenSearch = false;
    boolean isReadyAdsIcon1 = false;
    boolean isReadyAdsIcon2 = false;
    /**
     * Ad ids last received for the two icon banners, passed to redyNativeBanner3 when an icon is
     * tapped; they stay empty until a response arrives, and an empty id makes the popup bind
     * nothing.
     */
    String adId1 = "";
    String adId2 = "";
    int showBannerIconCount = 0;
    /**
     * Icon cooldown timer; non-null means showTimingIconBanner already scheduled it.
     */
    Timer timerIcon = null;
    /**
     * Re-animates the bubble counter on each local "BubbleCount" broadcast; registered in onCreate
     * and unregistered in onDestroy.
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
     * Loop flag of the polling thread in setupProgress: set true when polling starts, cleared by
     * the dialog's close button, by a failed, paused or successful download, and by an extraction
     * error.
     */
    boolean downloading = true;
    /**
     * Extraction counters: TotalFile is the entry count lib7z reports and fileProgress counts
     * entries extracted so far; readyImageFile resets them to 1 and 0 so the percent never divides
     * by zero before the real count arrives.
     */
    int TotalFile = 1;
    int fileProgress = 1;
    int tryExtractCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Views must be bound before any @BindView field is used below, since those fields are
        // null until bind runs.
        ButterKnife.bind(this);

        Uri marketUri = Uri.parse("market://details?id=" + "lorvivo.funiqtestandridles.mathpuzzleanswers");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
        marketIntent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);


        // The level EditText fields stay laid out but hidden, while the level labels are shown;
        // onResume fills the labels' text.
        EditeTextDeslevelMahla.setVisibility(View.INVISIBLE);
        EditeTextMathlevelMahla.setVisibility(View.INVISIBLE);
        EditeTextTestlevelMahla.setVisibility(View.INVISIBLE);
        EditeTextWordlevelMahla.setVisibility(View.INVISIBLE);

        buttonDescriptiveLevel.setVisibility(View.VISIBLE);
        buttonOneWordLevel.setVisibility(View.VISIBLE);
        buttonMathLevel.setVisibility(View.VISIBLE);
        buttonTestLevel.setVisibility(View.VISIBLE);
        // Chooses between the inviting dialog, the invited-users lookup and StartGame from stored
        // preferences.
        initInviteCode();


        LoadFireBaseConfig();

        button_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowSettingDialog();
                AndroidUtilities.playAssetSound("tick.mp3");
            }
        });

        // Uses the ad-order fields as they stand at this point; LoadFireBaseConfig writes new
        // values only inside its job callback.
        switchAdsBanner();


        // Registered here and released in onDestroy; each "BubbleCount" broadcast triggers
        // updateBubbleCount.
        localBroadcastManager.registerReceiver(listener, new IntentFilter("BubbleCount"));
        // Return values are discarded here; onResume writes the levels into the labels.
        getTestLevel();
        getOneWordLevel();
        getDescriptiveLevel();
        getMathLevel();


        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AndroidUtilities.playAssetSound("tick.mp3");

                ShowMenuDialog();

            }
        });


        // Directory holding puzzle.db, used to delete the old copy before a fresh one is copied
        // in.
        String DESTINATION_DATABASE_PATH = getDatabasePath("puzzle.db").getParent();
        int dbVersion = MySharedPreferences.getInstance().getInt("dbVersion", 0);

        // The "images.7z" flag is written only by the extraction callbacks in copyFile, so
        // extraction of the bundled archive is attempted again on each launch until one succeeds.
        if (!MySharedPreferences.getInstance().getBoolean("images.7z", false)) {
            copyFile(PuzzleModel.Math, "images.7z");
        }


        // replace the bundled database when the stored version is older
        if (dbVersion == 0 || dbVersion < 202) {
            // Example: a stored version of 0 on a fresh install, or 150, deletes any existing
            // puzzle.db and copies the asset; once 202 is stored the block is skipped.
            File f = new File(DESTINATION_DATABASE_PATH + "/puzzle.db");
            f.delete();
            // a failed copy keeps the old version, so the next start copies again
            if (copyFile("puzzle.db"))
                MySharedPreferences.getInstance().set("dbVersion", 202);
        }


    }

    /**
     * Hides the banner area when orderShowCheshmakAds is below orderShowTapselAds; otherwise,
     * including when the values are equal, it starts the timed banner rotation.
     */
    private void switchAdsBanner() {
        if (orderShowCheshmakAds < orderShowTapselAds) {
            adsBaseParent.setVisibility(View.GONE);
        } else {
            showTimingBanner();
        }

    }

    private void initInviteCode() {
        boolean BeforeShshowInviting = MySharedPreferences.getInstance().getBoolean("BeforeShowInviting", true);

        String InviteCode = MySharedPreferences.getInstance().getString("InviteCode", null);

        // BeforeShowInviting defaults to true, so a first launch with no saved InviteCode shows
        // the inviting dialog.
        if (InviteCode == null && BeforeShshowInviting) {

            ShowInvitingDialog();
        } else if (InviteCode != null) {

            // A saved code takes priority whatever the BeforeShowInviting flag holds.
            GetInvitedUsersByMe(InviteCode);
        } else if (InviteCode == null) {
            // Reached only with no saved code and the flag already false.
            StartGame();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void LoadFireBaseConfig() {
        // Fetches config.json through ConfigService; an unsuccessful job or a null parse result
        // leaves every field and preference unchanged.
        ConfigService service = new ConfigService();
        service.getConfig("config.json", new ConfigService.OnJobDoneListener() {
            @Override
            public void onJobDone(JobModel jobModel) {

                if (jobModel.IsSuccess) {

                    ConfigService service = new ConfigService();

                    ConfigModel configModel = service.JsonToModel(jobModel.stringResult);


                    if (configModel == null) {
                        return;
                    }


                    // Each value goes into the inherited field first so this session sees it, and
                    // is then persisted below under the same key name for later launches.
                    VideoValue = configModel.getVideoValue();
                    seasonCount = configModel.getSeasonCount();

                    mathSeasonPrize = configModel.getMathSeasonPrize();
                    WordSeasonPrize = configModel.getWordSeasonPrize();
                    TestSeasonPrize = configModel.getTestSeasonPrize();
                    rateValue = configModel.getRateValue();
                    inviteValue = configModel.getInviteValue();

                    instagramValue = configModel.getInstagramValue();

                    firstBubble = configModel.getFirstBubble();

                    buyValue1 = configModel.getBuyValue1();
                    buyValue2 = configModel.getBuyValue2();
                    buyValue3 = configModel.getBuyValue3();

                    bannerAutoSwitch = configModel.isBannerAutoSwitch();
                    orderShowCheshmakAds = configModel.getOrderShowCheshmakAds();
                    orderShowTapselAds = configModel.getOrderShowTapselAds();


                    // The invite base URL and the base URL stored under PreUrl are kept only in
                    // preferences, not in fields.
                    MySharedPreferences.getInstance().set("baseUrlInvite", configModel.getBaseUrlInvite());


                    MySharedPreferences.getInstance().set("VideoValue", VideoValue);
                    MySharedPreferences.getInstance().set("seasonCount", seasonCount);
                    MySharedPreferences.getInstance().set("mathSeasonPrize", mathSeasonPrize);
                    MySharedPreferences.getInstance().set("WordSeasonPrize", WordSeasonPrize);
                    MySharedPreferences.getInstance().set("TestSeasonPrize", TestSeasonPrize);

                    MySharedPreferences.getInstance().set("mathSeasonPrize", mathSeasonPrize);
                    MySharedPreferences.getInstance().set("rateValue", rateValue);
                    MySharedPreferences.getInstance().set("inviteValue", inviteValue);

                    MySharedPreferences.getInstance().set("instagramValue", instagramValue);

                    MySharedPreferences.getInstance().set("firstBubble", firstBubble);

                    MySharedPreferences.getInstance().set("buyValue1", buyValue1);
                    MySharedPreferences.getInstance().set("buyValue2", buyValue2);
                    MySharedPreferences.getInstance().set("buyValue3", buyValue3);

                    MySharedPreferences.getInstance().set("bannerAutoSwitch", bannerAutoSwitch);
                    MySharedPreferences.getInstance().set("orderShowCheshmakAds", orderShowCheshmakAds);
                    MySharedPreferences.getInstance().set("orderShowTapselAds", orderShowTapselAds);

                    MySharedPreferences.getInstance().set("PreUrl", configModel.getBaseUrl());


                    // Posted through runOnUIThread because this block updates views and may show a
                    // dialog.
                    AndroidUtilities.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {

                            updateBubbleCount();
                            MySharedPreferences.getInstance().getInt("first_launch_app_full_banner", 0);
                            // A per-version skeep_<version> flag, written by the update dialog's
                            // cancel button, suppresses the check for that version only; for
                            // example, skipping version 205 still lets 206 prompt.
                            boolean skeep = MySharedPreferences.getInstance().getBoolean("skeep_" + configModel.getAppVersion().getVersion(), false);
                            if (!skeep)
                                CheckForUpdate(configModel.getAppVersion());


                        }
                    });

                }

            }
        });
    }

    /**
     * Extracts a 7z archive bundled in assets into the image directory with lib7z. It records the
     * outcome in a preference keyed by the archive's file name: true on success, false on error.
     * Exceptions thrown while starting are swallowed, leaving the flag as it was.
     */
    private void copyFile(String modelName, String filename) {
        AssetManager assetManager = getAssets();

        try {

            String destinationImagePath = ConstantResurce.getImagePath();


            File file = new File(destinationImagePath);
            // File.mkdir creates only the last path segment, so the parent of the image path has
            // to exist already.
            file.mkdir();


            Z7Extractor.extractAsset(assetManager, filename, destinationImagePath, new IExtractCallback() {

                @Override
                public void onStart() {


                }

                @Override
                public void onGetFileNum(int fileNum) {


                }

                @Override
                public void onProgress(String name, long size) {

                }

                @Override
                public void onError(int errorCode, String message) {

                    MySharedPreferences.getInstance().set(filename, false);

                }

                @Override
                public void onSucceed() {

                    MySharedPreferences.getInstance().set(filename, true);

                }
            });


        } catch (Exception e) {

        }

    }

    /**
     * Streams the named asset into the app's database path in 1 KB chunks and returns true after
     * flushing and closing. Any exception returns false, and onCreate relies on that result to
     * decide whether to record the new dbVersion.
     */
    private boolean copyFile(String DB_NAME) {

        AssetManager assetManager = getAssets();
        try {

            InputStream inputStream = assetManager.open(DB_NAME);
            String DESTINATION_DATABASE_PATH = getDatabasePath(DB_NAME).getPath();
            File file = new File(DESTINATION_DATABASE_PATH);
            // The database directory may not exist yet on a fresh install, so it and its parents
            // are created before the output stream opens.
            file.getParentFile().mkdirs();
            OutputStream outStream = new FileOutputStream(DESTINATION_DATABASE_PATH);
            int read = 0;
            byte[] bytes = new byte[1024];
            // read returns -1 at end of stream; only the bytes actually read are written, so a
            // short last chunk is not padded.
            while ((read = inputStream.read(bytes)) != -1) {
                outStream.write(bytes, 0, read);
            }
            inputStream.close();
            outStream.flush();
            outStream.close();
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Acts only after BeforeShowInviting has become false and with a non-null model. hasNewVersion
     * is set before the version test, so it becomes true even when the advertised version is 202
     * or lower and no dialog follows.
     */
    private void CheckForUpdate(AppVersionModel appVersionModel) {

        boolean BeforeShshowInviting = MySharedPreferences.getInstance().getBoolean("BeforeShowInviting", true);

        if (BeforeShshowInviting == false && appVersionModel != null)
            try {
                hasNewVersion = true;
                // Example: an advertised version of 203 opens the dialog; 202 does not.
                if (appVersionModel != null && appVersionModel.getVersion() > 202) {

                    showUpdateDialog(appVersionModel);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
    }

    /**
     * Builds the custom update dialog with the changelog and a store button. A forced update,
     * meaning isForce or a minimum version above 202, cannot be dismissed by back or outside taps
     * and hides the cancel button. Any exception while building it is swallowed, so no dialog
     * appears.
     */
    private void showUpdateDialog(AppVersionModel appVersionModel) {

        try {
            hasNewVersion = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.CustomDialog);
            View layout = getLayoutInflater().inflate(R.layout.alertdialog_custom_update, null);
            builder.setView(layout);

            TextView textView = layout.findViewById(R.id.dialog_content);
            Button btn = layout.findViewById(R.id.dialog_update_btn);
            Button dialog_cancel_btn = layout.findViewById(R.id.dialog_cancel_btn);

            if (appVersionModel.isForce() || appVersionModel.getMinVersion() > 202) {
                builder.setCancelable(false);
                dialog_cancel_btn.setVisibility(View.GONE);
            }
            AlertDialog alertDialog = builder.create();


            // The message is a fixed header followed by one dash-prefixed line per changelog
            // entry; for example, entries A and B add "-A" and "-B" on separate lines.
            StringBuilder message = new StringBuilder();
            message.append("در حال حاضر نسخه جدیدی از برنامه در دسترس می‌باشد.");
            message.append("\n");
            message.append("\n");
            message.append("آخرین تغییرات:");
            message.append("\n");
            for (String item : appVersionModel.getChangeLog()) {

                message.append("-");
                message.append(item);
                message.append("\n");

            }
            textView.setText(message.toString());

            btn.setText("بروزرسانی");

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Uri marketUri = Uri.parse("market://details?id=" + "lorvivo.funiqtestandridles.mathpuzzleanswers");
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    // Targets the Play Store's URL handler activity directly; if that activity is
                    // missing, the ActivityNotFoundException branch opens the web store page
                    // instead.
                    marketIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                    marketIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + "lorvivo.funiqtestandridles.mathpuzzleanswers")));
                    }


                    // Non-forced updates close the dialog after opening the store; forced ones
                    // leave it showing.
                    if (!appVersionModel.isForce() && appVersionModel.getMinVersion() <= 202)
                        alertDialog.cancel();

                }
            });
            dialog_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Closes the dialog unless the update is both forced and requires a minimum
                    // version above 202. The skip flag for this version is stored in every case,
                    // so LoadFireBaseConfig will not check this version again.
                    if (!appVersionModel.isForce() || appVersionModel.getMinVersion() <= 202)
                    {
                        alertDialog.cancel();
                    }
                    MySharedPreferences.getInstance().set("skeep_" + appVersionModel.getVersion(), true);
                }
            });

            alertDialog.show();

        } catch (Exception e) {
        }


    }


    /**
     * A first press arms a 2-second window and shows a snackbar, and a second press inside that
     * window exits. The exception is the first exit attempt, with a stored
     * first_launch_app_full_banner of 0: it shows the rate dialog instead and marks it shown.
     */
    @Override
    public void onBackPressed() {

        try {
            if (doubleBackToExitPressedOnce) {


                int value = MySharedPreferences.getInstance().getInt("first_launch_app_full_banner", 0);


                // value is incremented before the key is built: a stored 0 gives the key
                // showReqRateDialog_exit1 and a value of 1. The increment is local; the stored
                // counter is not written here.
                boolean showReqRateDialog_exit = MySharedPreferences.getInstance().getBoolean("showReqRateDialog_exit" + ++value, false);

                // Shown at most once; after the flag is set, the next double press reaches finish.
                if (!showReqRateDialog_exit && value == 1) {
                    showReqRateDialog();
                    MySharedPreferences.getInstance().set("showReqRateDialog_exit" + value, true);
                    return;


                }


                finish();
                return;
            }


            this.doubleBackToExitPressedOnce = true;


            AndroidUtilities.makeSnackbarLong(parentLayout, getString(R.string.message_exit_app)).show();


            // Clears the flag after 2000 ms, so two presses further apart each just show the
            // snackbar again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * No item ids are handled here; every selection falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Returns the default_dir preference, falling back to the public Downloads directory, with
     * every "/root" substring removed, since String.replace replaces all occurrences.
     */
    public static String getSaveDir() {

        return MySharedPreferences.getInstance().getString("default_dir", Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString()).replace("/root", "");

    }

    /**
     * Shared handler for the four category buttons, also reached from OpenPuzzleByType through
     * callOnClick. Each case logs a Firebase event with the current level. It then opens the
     * category's activity, or shows a toast instead when the level exceeds the number of puzzles
     * PuzzleService returns for that type. Example: with 120 math puzzles, level 120 opens
     * MathActivity and level 121 shows the toast.
     */
    @OnClick({R.id.button_descriptive, R.id.button_test, R.id.button_one_word, R.id.button_math})
    public void onViewClicked(View view) {

        AndroidUtilities.playAssetSound("tick.mp3");


        switch (view.getId()) {

            case R.id.button_descriptive: {

                Bundle params = new Bundle();
                params.putString("level", "" + getDescriptiveLevel());
                ApplicationLoader.mFirebaseAnalytics.logEvent("button_descriptive", params);


                int version = MySharedPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.Descriptive, 1);

                // The puzzle list for the type is loaded on each click just to count its entries.
                if (getDescriptiveLevel() > new PuzzleService().GetAll(PuzzleModel.Descriptive).size()) {

                    AndroidUtilities.makeToastLong("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AndroidUtilities.ToastType.success);


                    return;
                } else
                    startActivity(new Intent(MainActivity.this, DescriptiveActivity.class));

            }
            break;
            case R.id.button_test: {

                Bundle params = new Bundle();
                params.putString("level", "" + getTestLevel());
                ApplicationLoader.mFirebaseAnalytics.logEvent("button_test", params);

                int version = MySharedPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.Test, 1);


                if (getTestLevel() > new PuzzleService().GetAll(PuzzleModel.Test).size()) {

                    AndroidUtilities.makeToastLong("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AndroidUtilities.ToastType.success);
                    return;
                } else
                    startActivity(new Intent(MainActivity.this, TestActivity.class));

            }
            break;
            case R.id.button_one_word: {


                Bundle params = new Bundle();
                params.putString("level", "" + getOneWordLevel());
                ApplicationLoader.mFirebaseAnalytics.logEvent("button_one_word", params);


                int version = MySharedPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.OneWord, 1);


                if (getOneWordLevel() > new PuzzleService().GetAll(PuzzleModel.OneWord).size()) {

                    AndroidUtilities.makeToastLong("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AndroidUtilities.ToastType.success);
                    return;
                } else
                    startActivity(new Intent(MainActivity.this, OneWordActivity.class));


            }

            break;
            case R.id.button_math: {

                Bundle params = new Bundle();
                params.putString("level", "" + getMathLevel());
                ApplicationLoader.mFirebaseAnalytics.logEvent("button_math", params);


                int version = MySharedPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.Math, 1);


                if (getMathLevel() > new PuzzleService().GetAll(PuzzleModel.Math).size()) {

                    AndroidUtilities.makeToastLong("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AndroidUtilities.ToastType.success);
                    return;
                } else
                    startActivity(new Intent(MainActivity.this, MathActivity.class));


            }

            break;
        }
    }


    /**
     * Animates the counter from its displayed value to BubbleCount() over 500 ms and plays the
     * coin animation. The displayed text must parse as an integer, because Integer.parseInt
     * supplies the start value. Example: showing 40 with a count of 55 steps the text through the
     * intermediate values up to 55.
     */
    public void updateBubbleCount() {
        TextView textView = bubbleTop.findViewById(R.id.text_view_count_bubble);
        ValueAnimator va = ValueAnimator.ofInt(Integer.parseInt(textView.getText().toString()), BubbleCount());
        int mDuration = 500;
        va.setDuration(mDuration);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {


                // Each frame writes the animator's current integer into the counter view.
                textView.setText(va.getAnimatedValue().toString());

            }
        });
        va.start();

        lottieChangeCoin.playAnimation();

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Refreshes the bubble counter, the HasInternet flag and the four level labels each time
        // the screen resumes.
        updateBubbleCount();

        new ConnectionCheck(state -> {
            // Only the online state stores true; any other state marks the app offline, which
            // redyNativeBanner3 checks before showing the popup ad.
            ApplicationLoader.HasInternet = state == ConnectionCheck.OnlineState.online;
        });

        buttonMathLevel.setText("" + getMathLevel());
        buttonTestLevel.setText("" + getTestLevel());
        buttonOneWordLevel.setText("" + getOneWordLevel());
        buttonDescriptiveLevel.setText("" + getDescriptiveLevel());

    }


    /**
     * Inflates the ad templates into their containers and keeps the managers that bindAd needs.
     * Managers 1 and 2 use the home template in the two rotating slots, and 3 and 4 use the popup
     * template inside addParentFullBanner. Each call replaces all four managers.
     */
    private void initBanner() {

        tapsellNativeBannerViewManager1 = new TapsellNativeBannerManager.Builder()
                // parent view that ad is placed in
                .setParentView(adParent1)
                // content viewGroup template
                .setContentViewTemplate(R.layout.tapsell_native_banner_layout)
                // inflate template
                .inflateTemplate(MainActivity.this);


        tapsellNativeBannerViewManager2 = new TapsellNativeBannerManager.Builder()
                // parent view that ad is placed in
                .setParentView(adParent2)
                // content viewGroup template
                .setContentViewTemplate(R.layout.tapsell_native_banner_layout)
                // inflate template
                .inflateTemplate(MainActivity.this);


        tapsellNativeBannerViewManager3 = new TapsellNativeBannerManager.Builder()
                // parent view that ad is placed in
                .setParentView(addParentFullBanner)
                // content view template
                .setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout)
                // inflate template
                .inflateTemplate(MainActivity.this);

        tapsellNativeBannerViewManager4 = new TapsellNativeBannerManager.Builder()
                // parent view that ad is placed in
                .setParentView(addParentFullBanner)
                // content view template
                .setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout)
                // inflate template
                .inflateTemplate(MainActivity.this);
    }

    /**
     * Requests a home native ad and binds the first returned id into slot 1. With showAdIfReady
     * true and slot 1 not yet visible, it reveals slot 1 and hides the others 300 ms later. With
     * false it only preloads, leaving the reveal to the rotation timer. A failed request clears
     * isReadyAds1.
     */
    private void redyNativeBanner1(boolean showAdIfReady) {
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                // Creates the managers on demand if this runs before initBanner.
                if (tapsellNativeBannerViewManager1 == null) {
                    initBanner();
                }
                TapsellNativeBannerManager.getAd(
                        MainActivity.this,
                        getResources().getString(R.string.advertise_tapsell_native_key_home),
                        new AdRequestCallback() {

                            @Override
                            public void onResponse(String[] adId) {
                                AndroidUtilities.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TapsellNativeBannerManager.bindAd(
                                                MainActivity.this,
                                                tapsellNativeBannerViewManager1,
                                                getResources().getString(R.string.advertise_tapsell_native_key_home),
                                                adId[0]);
                                        // Marked ready before the optional reveal below, because
                                        // the rotation timer reads this flag.
                                        isReadyAds1 = true;

                                        // Pulses the call-to-action view found inside the bound
                                        // template.
                                        TextView view = adParent1.findViewById(R.id.tapsell_nativead_cta);
                                        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.pulse);
                                        if (view != null)
                                            view.startAnimation(animation);

                                        if (showAdIfReady)
                                            if (adParent1.getVisibility() != View.VISIBLE) {


                                                // The 300 ms delay passed to runOnUIThread defers
                                                // the reveal until after the bind.
                                                AndroidUtilities.runOnUIThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        adsBaseParent.setVisibility(View.VISIBLE);
                                                        adParent1.setVisibility(View.VISIBLE);
                                                        adParent2.setVisibility(View.GONE);
                                                        adParent3.setVisibility(View.GONE);

                                                        showBannerCount++;

                                                    }
                                                }, 300);


                                            }


                                    }
                                });
                            }

                            @Override
                            public void onFailed(String error) {
                                isReadyAds1 = false;

                            }
                        });
            }
        });
    }

    /**
     * Same flow as redyNativeBanner1 for slot 2, but preload only: it never changes visibility,
     * leaving that to the timer in showTimingBanner.
     */
    private void redyNativeBanner2() {

        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (tapsellNativeBannerViewManager2 == null) {
                    initBanner();
                }
                TapsellNativeBannerManager.getAd(
                        MainActivity.this,
                        getResources().getString(R.string.advertise_tapsell_native_key_home),
                        new AdRequestCallback() {

                            @Override
                            public void onResponse(String[] adId) {

                                AndroidUtilities.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TapsellNativeBannerManager.bindAd(
                                                MainActivity.this,
                                                tapsellNativeBannerViewManager2,
                                                getResources().getString(R.string.advertise_tapsell_native_key_home),
                                                adId[0]);
                                        isReadyAds2 = true;


                                        TextView view = adParent2.findViewById(R.id.tapsell_nativead_cta);
                                        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.pulse);
                                        if (view != null)
                                            view.startAnimation(animation);

                                    }
                                });
                            }

                            @Override
                            public void onFailed(String error) {
                                isReadyAds2 = false;

                            }
                        });
            }
        });


    }

    /**
     * Starts the home banner rotation. Slot 1 is requested and shown as soon as it loads. Then a
     * java.util.Timer fires every timerDelay ms on its own thread and posts each swap to the UI
     * thread. Trace: at 35 s slot 1 is visible, so slot 1 is reloaded and slot 2 is shown if
     * ready; at 70 s slot 1 is hidden and ready, so it returns.
     */
    private void showTimingBanner() {
        // Rebuilds all four managers on every call, even when the timer guard below returns early.
        initBanner();
        redyNativeBanner1(true);


        if (timer != null)
            return;
        timer = new Timer();


        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {

                        // A tick shows slot 1 if it is ready and hidden; otherwise it preloads
                        // slot 1 again and shows slot 2 if ready and hidden, or requests slot 2.
                        if (isReadyAds1 && adParent1.getVisibility() != View.VISIBLE) {

                            adsBaseParent.setVisibility(View.VISIBLE);
                            adParent1.setVisibility(View.VISIBLE);
                            adParent2.setVisibility(View.GONE);
                            adParent3.setVisibility(View.GONE);
                            showBannerCount++;

                        } else {
                            redyNativeBanner1(false);
                            if (isReadyAds2 && adParent2.getVisibility() != View.VISIBLE) {
                                adsBaseParent.setVisibility(View.VISIBLE);
                                adParent2.setVisibility(View.VISIBLE);
                                adParent1.setVisibility(View.GONE);
                                adParent3.setVisibility(View.GONE);
                                showBannerCount++;

                            } else
                                redyNativeBanner2();
                        }


                    }
                });

            }
        };
        // alternate the two banners every timerDelay ms
        timer.scheduleAtFixedRate(doAsynchronousTask, timerDelay, timerDelay);


    }

    @Override
    protected void onDestroy() {
        // Unregisters the bubble receiver and cancels the rotation timer before the activity goes
        // away.
        localBroadcastManager.unregisterReceiver(listener);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }


    /**
     * Binds a box-zone ad into the popup and fades it in. It returns at once while a popup is
     * pending or visible, meaning isReadyAds3 is true or parentAdsPopup is visible, and also when
     * HasInternet is false. isReadyAds3 stays true until the popup's close button resets it, which
     * lets the next icon tap show it again.
     */
    public void redyNativeBanner3(String adId) {

        if (isReadyAds3)

            return;

        if (parentAdsPopup.getVisibility() == View.VISIBLE)
            return;


        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {

                // Invisible rather than GONE, so the popup keeps its place in the layout while the
                // ad is bound.
                parentAdsPopup.setVisibility(View.INVISIBLE);


                if (!ApplicationLoader.HasInternet) {
                    isReadyAds3 = false;
                    return;
                } else {
                    isReadyAds3 = true;

                }

                if (tapsellNativeBannerViewManager3 == null) {
                    initBanner();

                }

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {


                        // An empty id means the icon's ad never arrived, so nothing is bound or
                        // shown.
                        if (adId.isEmpty()) return;

                        TapsellNativeBannerManager.bindAd(
                                MainActivity.this,
                                tapsellNativeBannerViewManager3,
                                getResources().getString(R.string.advertise_tapsell_native_key_box),
                                adId);
                        isReadyAds3 = true;


                        // CloseButton belongs to the bound template, so it is looked up only after
                        // bindAd and may be absent.
                        ViewGroup closeButton = findViewById(R.id.CloseButton);


                        if (closeButton != null)
                            closeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Hiding the popup and clearing isReadyAds3 together re-enable
                                    // redyNativeBanner3 for the next tap.
                                    parentAdsPopup.setVisibility(View.INVISIBLE);

                                    isReadyAds3 = false;

                                }
                            });

                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {

                                // Hides the soft keyboard before the popup appears.
                                AndroidUtilities.hideKeyboard(parentAdsPopup);

                                parentAdsPopup.setVisibility(View.VISIBLE);

                                // fade the popup in
                                parentAdsPopup.setAlpha(0.0f);
                                // Animates alpha from 0 to 1 over 300 ms with no delay; the start
                                // action re-applies VISIBLE as the animation begins.
                                parentAdsPopup.animate()
                                        .setStartDelay(0)
                                        .setDuration(300)
                                        .alpha(1f).withStartAction(new Runnable() {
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
     * Inflates the icon template into both icon containers and installs their tap handlers. A tap
     * opens the popup for that icon's stored ad id and records the time with show_ad_btn false. It
     * also hides both icons and logs a Firebase event.
     */
    private void initBannerIcon() {

        TapsellNativeBannerManager.Builder builder = new TapsellNativeBannerManager.Builder()
                // parent view that ad is placed in
                .setParentView(adParent1Icon)
                // content viewGroup template
                .setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout);

        tapsellNativeBannerViewManagerIcon1 = builder.inflateTemplate(MainActivity.this);


        tapsellNativeBannerViewManagerIcon2 = new TapsellNativeBannerManager.Builder()
                // parent view that ad is placed in
                .setParentView(adParent2Icon)
                // content viewGroup template
                .setContentViewTemplate(R.layout.tapsell_native_banner_icon_layout)
                // inflate template

                .inflateTemplate(MainActivity.this);

        adParent1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                redyNativeBanner3(adId1);

                // These two values feed the five-minute check in showTimingIconBanner.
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
            public void onClick(View v) {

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

    /**
     * Requests a box ad and binds the first id into icon slot 1 on the UI thread. The id is also
     * saved to adId1 so a later tap can show it in the popup. A failure clears isReadyAdsIcon1 and
     * leaves adId1 as it was.
     */
    private void redyNativeBanner1Icon() {

        if (tapsellNativeBannerViewManagerIcon1 == null) {
            initBannerIcon();
        }
        TapsellNativeBannerManager.getAd(
                MainActivity.this,
                getResources().getString(R.string.advertise_tapsell_native_key_box),
                new AdRequestCallback() {

                    @Override
                    public void onResponse(String[] adId) {

                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                TapsellNativeBannerManager.bindAd(
                                        MainActivity.this,
                                        tapsellNativeBannerViewManagerIcon1,
                                        getResources().getString(R.string.advertise_tapsell_native_key_box),
                                        adId[0]);
                                isReadyAdsIcon1 = true;


                            }
                        });
                        MainActivity.this.adId1 = adId[0];
                    }

                    @Override
                    public void onFailed(String error) {
                        isReadyAdsIcon1 = false;
                    }

                });

    }

    /**
     * Same flow as redyNativeBanner1Icon for icon slot 2 and adId2.
     */
    private void redyNativeBannerIcon2() {
        if (tapsellNativeBannerViewManagerIcon2 == null) {
            initBannerIcon();
        }
        TapsellNativeBannerManager.getAd(
                MainActivity.this,
                getResources().getString(R.string.advertise_tapsell_native_key_box),
                new AdRequestCallback() {

                    @Override
                    public void onResponse(String[] adId) {

                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                TapsellNativeBannerManager.bindAd(
                                        MainActivity.this,
                                        tapsellNativeBannerViewManagerIcon2,
                                        getResources().getString(R.string.advertise_tapsell_native_key_box),
                                        adId[0]);
                                isReadyAdsIcon2 = true;
                            }
                        });
                        MainActivity.this.adId2 = adId[0];

                    }

                    @Override
                    public void onFailed(String error) {
                        isReadyAdsIcon2 = false;

                    }
                });
    }

    /**
     * Checks the gift cooldown every 13 s, starting after 1 s. The timer runs on its own thread,
     * so the check is posted to the UI thread, and the guard keeps repeated calls to a single
     * timer.
     */
    private void showTimingIconBanner() {

        if (timerIcon != null)
            return;
        timerIcon = new Timer();


        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {


                        // the gift button becomes available again five minutes after the last use
                        if (ApplicationLoader.show_ad_btn || System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time > 1000 * 60 * 5) {

                            // Example: a tap at time T sets show_ad_btn false, so ticks before T +
                            // 300000 ms skip the block; the first later tick sets it back to true.
                            // Whenever the block runs, the gift image is hidden.
                            if (System.currentTimeMillis() - ApplicationLoader.show_ad_btn_time > 1000 * 60 * 5)
                                ApplicationLoader.show_ad_btn = true;


                            imageviewGift.setVisibility(View.INVISIBLE);
                        }

                    }
                });

            }
        };
        timerIcon.scheduleAtFixedRate(doAsynchronousTask, 1000, 13000);


    }


    /**
     * Shows a non-cancelable progress dialog for one puzzle type and immediately starts the flow
     * by clicking its own retry button, which first asks for WRITE_EXTERNAL_STORAGE. A call while
     * alertDialogD is showing does nothing.
     */
    private void ShowDownloadDialog(
            String  type

    ) {

        if (alertDialogD != null && alertDialogD.isShowing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.CustomDialog);
        View layout = getLayoutInflater().inflate(R.layout.alertdialog_custom_download_progress, null);
        builder.setView(layout);
        builder.setCancelable(false);
        alertDialogD = builder.show();

        TextView textView = layout.findViewById(R.id.dialog_content);

        TextView textViewProgress = layout.findViewById(R.id.text_view_progress);
        ViewGroup include_close = layout.findViewById(R.id.include_close);

        TextView viewProgress = layout.findViewById(R.id.view_season_seek);
        Button retryBtn = layout.findViewById(R.id.dialog_retry_btn);
        Button startBtn = layout.findViewById(R.id.dialog_start_btn);

        TextView textviewMessage = layout.findViewById(R.id.textview_message);


        include_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the polling thread before the download itself is removed.
                downloading = false;

                // cancel the running download
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                // The id comes from refId_<type>; with nothing stored, 0 is passed.
                downloadManager.remove(MySharedPreferences.getInstance().getLong("refId_"+type, 0));

                alertDialogD.cancel();


            }
        });


        // Starts with the download background; readyImageFile switches to the extraction
        // background.
        viewProgress.setBackground(getResources().getDrawable(R.drawable.bg_progress_seek));

        if (w == 0) {

            // Example: on a 1080 px wide screen, if 54 dp converts to 162 px, w is 918 and wItem
            // is 9.
            w = AndroidUtilities.GetScreenWidthPixel(MainActivity.this) - AndroidUtilities.convertDpToPixels(54, this);
            wItem = w / 100;

        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();

        // A start margin of wItem * 100 puts the bar at its empty position before any progress
        // arrives.
        params.setMarginStart(wItem * (100 ));
        params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, MainActivity.this));
        viewProgress.setLayoutParams(params);


        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Retry hides itself; a failed or paused download, or an extraction error, shows
                // it again.
                retryBtn.setVisibility(View.GONE);

                new PermissionHandler().checkPermission(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionHandler.OnPermissionResponse() {

                    @Override
                    public void onPermissionGranted() {

                        startDownload(viewProgress, textViewProgress, type,textviewMessage, retryBtn, startBtn);
                    }

                    @Override
                    public void onPermissionDenied() {

                        // Without the permission the dialog closes and no download starts.
                        alertDialogD.cancel();
                    }
                });

            }
        });


        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialogD.cancel();

            }
        });


        textView.setText("دریافت تصاویر معمای " + getTypeName(type));


        // The first attempt goes through the same path as a retry.
        retryBtn.callOnClick();

    }

    /**
     * Maps a PuzzleModel type constant to the label appended to the dialog's title text; unknown
     * types yield an empty string.
     */
    private String getTypeName(String type) {


        if (PuzzleModel.Math.equals(type))
            return "ریاضی";
        else if (PuzzleModel.Test.equals(type))
            return "تستی";
        else if (PuzzleModel.Descriptive.equals(type))
            return "تفسیری";
        else if (PuzzleModel.OneWord.equals(type))
            return "کلمات";


        return "";
    }

    /**
     * Returns the number of image packs for a type from ConstantResurce, or 0 for an unknown type.
     * startDownload then treats an unknown type as complete, since the stored version is at least
     * 1.
     */
    private int getTypeImageVersion(String type) {


        if (PuzzleModel.Math.equals(type))
            return ConstantResurce.MathImageVersion;
        else if (PuzzleModel.Test.equals(type))
            return ConstantResurce.TestImageVersion;
        else if (PuzzleModel.Descriptive.equals(type))
            return ConstantResurce.DesImageVersion;
        else if (PuzzleModel.OneWord.equals(type))
            return ConstantResurce.WordImageVersion;


        return 0 ;
    }

    /**
     * Advances through a type's image packs, numbered from 1 by the ImageDownload<type>
     * preference. Each call does one of three things: opens the puzzle when all packs are
     * installed, extracts a pack already in Downloads, or enqueues the pack's download and starts
     * polling. readyImageFile calls back here after each successful extraction. Example: with 3
     * packs and a stored version of 2, <type>2.7z is handled, then <type>3.7z, then version 4
     * opens the puzzle.
     */
    private void startDownload(
            TextView viewProgress, TextView textViewProgress, String type, TextView textviewMessage, Button retryBtn, Button startBtn) {
        viewProgress.setBackground(getResources().getDrawable(R.drawable.bg_progress_seek));

        int version = MySharedPreferences.getInstance().getInt("ImageDownload" + type, 1);

        // all image packs of this type are installed
        if (version > getTypeImageVersion( type)) {

            // Opens through the category button's click handler, which still applies the
            // level-count check.
            OpenPuzzleByType(type);
            alertDialogD.cancel();
            return;
        }

        String input = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
        ) + "/" + type + version + ".7z";

        File file = new File(input);


        // A pack already present in Downloads is extracted without downloading it again.
        if (file.exists()) {
            // The bar is drawn full, with only 3 dp margins, since no download is needed.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();

            params.setMarginStart(AndroidUtilities.convertDpToPixels(3, MainActivity.this));
            params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, MainActivity.this));
            viewProgress.setLayoutParams(params);


            readyImageFile(input, type, viewProgress, textViewProgress, textviewMessage, retryBtn, startBtn);

            textviewMessage.setText("در حال آماده سازی تصاویر");
            textViewProgress.setText(100 + "٪");

            return;
        }


        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The URL is the configured base plus image/<type><version>.7z. The file lands in the
        // public Downloads directory under the name the exists() check above looks for.
        Uri Download_Uri = Uri.parse(ConstantResurce.getPreUrl() + "image/" + type + version + ".7z");
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Allows Wi-Fi or mobile data, and roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + type + version + ".7z");
        long refId = downloadManager.enqueue(request);

        // Stored per type so the polling thread and the dialog's close button can find this
        // download.
        MySharedPreferences.getInstance().set("refId_" + type, refId);


        setupProgress(input, viewProgress, textViewProgress, type, textviewMessage, retryBtn, startBtn);


    }

    /**
     * Routes to the matching category button via callOnClick, which runs onViewClicked; an unknown
     * type does nothing.
     */
    private void OpenPuzzleByType(String type) {
        if (PuzzleModel.Math.equals(type))
            buttonMath.callOnClick();
        else if (PuzzleModel.Test.equals(type))
            buttonTest.callOnClick();
        else if (PuzzleModel.Descriptive.equals(type))
            buttonDescriptive.callOnClick();
        else if (PuzzleModel.OneWord.equals(type))
            buttonOneWord.callOnClick();
    }

    /**
     * Starts a worker thread that queries DownloadManager for the stored refId_<type>. Each pass
     * posts the percent and bar width to the UI thread and reacts to the status. Running or
     * pending only changes the message; failed or paused stops polling and shows retry; success
     * stops polling and hands the file to readyImageFile. The loop also ends when the downloading
     * flag is cleared or the query returns no row.
     */
    public void setupProgress(String input, TextView viewProgress, TextView textViewProgress, String type, TextView textviewMessage, Button retryBtn, Button startBtn) {
        try {

            DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            // Set before the thread starts so the loop runs at least once; a close tap clears it.
            downloading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {


                    // poll the download state until it stops
                    while (downloading) {

                        int progress = 0;

                        DownloadManager.Query q = new DownloadManager.Query();
                        q.setFilterById(MySharedPreferences.getInstance().getLong("refId_" + type, 0));

                        Cursor cursor = mgr.query(q);
                        // an empty cursor means the download was removed: stop polling
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            break;
                        }

                        try {
                            // Example: 2,500,000 of 10,000,000 bytes gives 25, multiplied by 100
                            // before dividing so the integer result isn't 0. A total of zero
                            // throws ArithmeticException, which is caught, leaving progress at 0.
                            int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));


                            progress = (int) (cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 100 / bytes_total);

                        } catch (Exception e) {
                            e.printStackTrace();

                            progress = 0;
                        }


                        // Copied into an effectively final local so the posted runnable can
                        // capture it.
                        int finalProgress = progress;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                textViewProgress.setText(finalProgress + "٪");

                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();

                                // Example: with wItem 9 at 25 percent, the start margin is 9 * 75
                                // = 675 px plus 3 dp; at 100 percent only the 3 dp remains and the
                                // bar fills the track.
                                params.setMarginStart(wItem * (100 - finalProgress) + AndroidUtilities.convertDpToPixels(3, MainActivity.this));
                                params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, MainActivity.this));
                                viewProgress.setLayoutParams(params);


                            }
                        });


                        // Status comes from the same cursor row, which is closed at the end of the
                        // pass.
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                        switch (status) {
                            case DownloadManager.STATUS_RUNNING: {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        textviewMessage.setText("در حال دانلود");


                                    }
                                });
                                break;
                            }
                            case DownloadManager.STATUS_FAILED: {

                                // Clearing the flag ends the loop after this pass; retry runs a
                                // fresh startDownload with a new polling thread.
                                downloading = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        retryBtn.setVisibility(View.VISIBLE);
                                        textviewMessage.setText("خطا در ادامه دانلود");
                                    }
                                });


                                break;
                            }
                            case DownloadManager.STATUS_PAUSED: {
                                downloading = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        retryBtn.setVisibility(View.VISIBLE);
                                        textviewMessage.setText("دانلود متوقف شد");
                                    }
                                });
                                break;

                            }
                            case DownloadManager.STATUS_PENDING: {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        textviewMessage.setText("در حال آماده سازی");
                                    }
                                });
                                break;
                            }
                            case DownloadManager.STATUS_SUCCESSFUL: {

                                downloading = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();

                                        params.setMarginStart(AndroidUtilities.convertDpToPixels(3, MainActivity.this));
                                        params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, MainActivity.this));
                                        viewProgress.setLayoutParams(params);


                                        readyImageFile(input, type, viewProgress, textViewProgress, textviewMessage, retryBtn, startBtn);

                                        textviewMessage.setText("در حال آماده سازی تصاویر");
                                    }
                                });


                                break;
                            }
                        }

                        cursor.close();

                    }

                }
            })
                    .start();
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Extracts a downloaded pack into the image directory with lib7z, reporting progress as
     * extracted entries over the total entry count. On success it increments the type's
     * ImageDownload version and calls startDownload for the next pack. On error it shows retry and
     * leaves the version unchanged, so a retry extracts the same pack, already on disk, again.
     */
    private void readyImageFile(String input, String type, TextView viewProgress, TextView textViewProgress, TextView textviewMessage, Button retryBtn, Button startBtn) {


        String destinationImagePath = ConstantResurce.getImagePath();

        TotalFile = 1;
        fileProgress = 0;


        File file = new File(destinationImagePath);
        // mkdirs also creates any missing parent directories.
        file.mkdirs();


        Z7Extractor.extractFile(input, destinationImagePath, new IExtractCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onGetFileNum(int fileNum) {

                // The reported entry count replaces the placeholder 1 set above.
                TotalFile = fileNum;

            }

            @Override
            public void onProgress(String name, long size) {

                ++fileProgress;


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: 40 entries with 10 extracted gives 25 percent, drawn with the
                        // same margin formula as the download bar.
                        int progress = fileProgress * 100 / TotalFile;


                        textViewProgress.setText(progress + "٪");

                        viewProgress.setBackground(getResources().getDrawable(R.drawable.bg_file_progress_seek));
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewProgress.getLayoutParams();

                        params.setMarginStart(wItem * (100 - progress) + AndroidUtilities.convertDpToPixels(3, MainActivity.this));
                        params.setMarginEnd(AndroidUtilities.convertDpToPixels(3, MainActivity.this));
                        viewProgress.setLayoutParams(params);


                    }
                });

            }

            @Override
            public void onError(int errorCode, String message) {
                // Also stops any polling loop still running.
                downloading = false;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        retryBtn.setVisibility(View.VISIBLE);
                        textviewMessage.setText("خطا در آماده سازی تصاویر");
                    }
                });
            }

            @Override
            public void onSucceed() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        textViewProgress.setText(100 + "٪");

                        int version =
                                MySharedPreferences.getInstance().getInt("ImageDownload" + type, 1);

                        version++;

                        // Storing version + 1 before the call below makes startDownload request
                        // the next pack or, past the last one, open the puzzle.
                        MySharedPreferences.getInstance().set("ImageDownload" + type, version);


                        // continue with the next image pack
                        startDownload(viewProgress, textViewProgress, type, textviewMessage, retryBtn, startBtn);


                    }
                });


            }
        });


    }

    /**
     * Deletes Descriptive<i>.7z from the public Downloads directory for each i from 0 up to one
     * below the stored Descriptive ImageDownload version; files that do not exist are skipped.
     */
    private void DeleteFile() {

        int version = MySharedPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.Descriptive, 1);
        for (int i = 0; i < version; i++) {
            String input = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
            ).getAbsolutePath();

            File file = new File(input, PuzzleModel.Descriptive + i + ".7z");

            if (file.exists()) {
                file.deleteOnExit();
                file.canExecute();
                file.delete();
            }
        }
    }

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Click bindings for the gift image and the free-bubble button; both handlers are empty, so
     * these taps have no effect here.
     */
    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {
    }

    @OnClick(R.id.button_free_bubble)
    public void onViewFreeClicked() {
    }

}
