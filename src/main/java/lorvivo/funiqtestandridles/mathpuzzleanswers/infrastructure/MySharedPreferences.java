package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the SharedPreferences file "app_settings" of ApplicationLoader.applicationContext.
 * The instance follows that context, so a new Application (a new process, or a new test) gets its own.
 */
public class MySharedPreferences {

    private static final String FILE_NAME = "app_settings";
    private static MySharedPreferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    private MySharedPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MySharedPreferences getInstance() {
        Context context = ApplicationLoader.applicationContext;
        if (instance == null || instance.context != context) {
            instance = new MySharedPreferences(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void set(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A null value removes the key, so its getter falls back to the default again.
     */
    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
