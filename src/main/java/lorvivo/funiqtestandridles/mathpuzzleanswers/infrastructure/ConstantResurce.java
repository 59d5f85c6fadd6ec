package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

import android.graphics.Typeface;

/**
 * Addresses, folders and the font that the whole app shares.
 */
public class ConstantResurce {

    /**
     * The server address VolleyHandler names, used while no "PreUrl" setting is stored.
     */
    public static final String DEFAULT_PRE_URL = "http://203.0.113.10:4532/";

    /**
     * How many image packs of each kind can be downloaded. Every image ships in the bundled
     * images.7z, so there are none: a stored "ImageDownload" version (1 and up) is always past them.
     */
    public static final int TestImageVersion = 0;
    public static final int MathImageVersion = 0;
    public static final int DesImageVersion = 0;
    public static final int WordImageVersion = 0;

    /**
     * assets/fonts/BKoodakBold.ttf, loaded once by ApplicationLoader.
     */
    public static Typeface BKoodakBoldTypeFace;

    /**
     * The server's base address, ending in "/": the "PreUrl" setting, else DEFAULT_PRE_URL.
     */
    public static String getPreUrl() {
        String url = MySharedPreferences.getInstance().getString("PreUrl", null);
        return url == null || url.isEmpty() ? DEFAULT_PRE_URL : url;
    }

    /**
     * The invite server's base address: the "baseUrlInvite" setting, else getPreUrl().
     */
    public static String getInvitePreUrl() {
        String url = MySharedPreferences.getInstance().getString("baseUrlInvite", null);
        return url == null || url.isEmpty() ? getPreUrl() : url;
    }

    /**
     * The folder the bundled images are extracted into, ending in "/" so a file name can follow.
     */
    public static String getImagePath() {
        return ApplicationLoader.applicationContext.getFilesDir().getAbsolutePath() + "/images/";
    }
}
