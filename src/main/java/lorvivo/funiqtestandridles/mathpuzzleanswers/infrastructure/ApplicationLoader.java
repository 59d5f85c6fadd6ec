package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * The app's Application, named in the manifest. It keeps the application context for the code that
 * has no other, and sets up Hawk, the analytics object and the app's font once at start.
 */
public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by MainActivity's ConnectionCheck; false until a check has answered online.
     */
    public static volatile boolean HasInternet = false;
    /**
     * The ad button may show again once it is true, or five minutes after show_ad_btn_time.
     */
    public static boolean show_ad_btn = true;
    public static long show_ad_btn_time = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();

        // Hawk's default encryption needs Conceal's native library; plain Base64 storage needs none.
        Hawk.init(this).setEncryption(new NoEncryption()).build();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        ConstantResurce.BKoodakBoldTypeFace = Typeface.createFromAsset(getAssets(), "fonts/BKoodakBold.ttf");
    }

    /**
     * The bearer token that VolleyHandler sends, from the "token" setting; "" when none is stored.
     */
    public static String getToken() {
        return MySharedPreferences.getInstance().getString("token", "");
    }
}
