package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Locale;

/**
 * Small helpers the screens share: the main thread, sounds, toasts, sizes, locale and network.
 */
public class AndroidUtilities {

    private static final String TAG = "AndroidUtilities";

    public enum ToastType {
        success, error, warning
    }

    public enum Language {
        Farsi
    }

    public enum NetWorkType {
        NETWORK_TYPE_2G, NETWORK_TYPE_3G, NETWORK_TYPE_4G, NETWORK_TYPE_Wifi, Unknown
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    /**
     * Posts the runnable to the main thread, to run after delay milliseconds (0: as soon as it idles).
     */
    public static void runOnUIThread(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    /**
     * Plays assets/name once, only while the "sound" setting is on (the default).
     */
    public static void playAssetSound(String name) {
        if (!MySharedPreferences.getInstance().getBoolean("sound", true)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor descriptor = ApplicationLoader.applicationContext.getAssets().openFd(name)) {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w(TAG, "could not play " + name, e);
            player.release();
        }
    }

    /**
     * Shows text in a long Toast. The type names the kind of message; the toast looks the same for each.
     */
    public static void makeToastLong(final String text, ToastType type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUIThread(() -> makeToastLong(text, type));
            return;
        }
        Toast.makeText(ApplicationLoader.applicationContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * A long message at the bottom of the given view; nothing shows until show() is called.
     */
    public static Snackbar makeSnackbarLong(View view, String text) {
        return new Snackbar(view, text);
    }

    /**
     * The plain stand-in for a Material Snackbar: a long Toast placed at the bottom edge of a view.
     */
    public static class Snackbar {
        private final View view;
        private final String text;

        Snackbar(View view, String text) {
            this.view = view;
            this.text = text;
        }

        public void show() {
            Toast toast = Toast.makeText(view.getContext().getApplicationContext(), text, Toast.LENGTH_LONG);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
            int offset = Math.max(0, screenHeight - (location[1] + view.getHeight()));
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset);
            toast.show();
        }
    }

    /**
     * Sets the Persian locale on the context's resources, so its strings and layout direction follow it.
     */
    public static void changeLanguage(Language language, Context context) {
        Locale locale = new Locale("fa");
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static int convertDpToPixels(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int GetScreenWidthPixel(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The activity's view whose id has this resource name, or null when there is no such id or view.
     */
    public static View findByName(String name, Activity activity) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    /**
     * A loading dialog that the user cannot cancel; the caller shows and dismisses it.
     */
    public static MaterialDialog MaterialLoading(Activity activity) {
        return new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR()).cancelable(false);
    }

    @SuppressWarnings("deprecation")
    public static NetWorkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationLoader.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetWorkType.Unknown;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NetWorkType.NETWORK_TYPE_Wifi;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetWorkType.Unknown;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetWorkType.NETWORK_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetWorkType.NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetWorkType.NETWORK_TYPE_4G;
            default:
                return NetWorkType.Unknown;
        }
    }

    /**
     * True when the app is built debuggable (its ApplicationInfo carries FLAG_DEBUGGABLE).
     */
    public static boolean IsDebugMode() {
        return (ApplicationLoader.applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
