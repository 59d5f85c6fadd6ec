package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tapsell.sdk.AdRequestCallback;

/**
 * Stand-in for Tapsell's native banner ads (ir.tapsell.sdk.nativeads). No network: getAd hands out
 * a new ad id on the main looper, and bindAd puts a placeholder ad (a title and a call-to-action
 * word) into the template's TextViews tapsell_nativead_title and tapsell_nativead_cta.
 */
public class TapsellNativeBannerManager {

    public static final String PLACEHOLDER_TITLE = "تبلیغ آزمایشی";
    public static final String PLACEHOLDER_CTA = "نصب";

    private static int lastAdId = 0;

    /**
     * Answers with a new ad id, or onFailed when zoneId is empty.
     */
    public static void getAd(Context context, String zoneId, AdRequestCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (zoneId == null || zoneId.isEmpty()) {
            handler.post(() -> callback.onFailed("zone id is empty"));
            return;
        }
        String adId;
        synchronized (TapsellNativeBannerManager.class) {
            adId = "ad-" + (++lastAdId);
        }
        handler.post(() -> callback.onResponse(new String[]{adId}));
    }

    public static void bindAd(Context context, TapsellNativeBannerViewManager viewManager, String zoneId, String adId) {
        if (viewManager == null || viewManager.contentView == null) {
            return;
        }
        setText(context, viewManager.contentView, "tapsell_nativead_title", PLACEHOLDER_TITLE);
        setText(context, viewManager.contentView, "tapsell_nativead_cta", PLACEHOLDER_CTA);
        viewManager.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * The stand-in can't see the app's R, so it finds the views by name.
     */
    private static void setText(Context context, View root, String idName, String text) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id == 0) {
            return;
        }
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static class Builder {

        private ViewGroup parentView;
        private int contentViewTemplate;

        public Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setContentViewTemplate(int layout) {
            this.contentViewTemplate = layout;
            return this;
        }

        /**
         * Inflates the template into the parent view.
         */
        public TapsellNativeBannerViewManager inflateTemplate(Context context) {
            View view = LayoutInflater.from(context).inflate(contentViewTemplate, parentView, false);
            if (parentView != null) {
                parentView.addView(view);
            }
            return new TapsellNativeBannerViewManager(view);
        }
    }
}
