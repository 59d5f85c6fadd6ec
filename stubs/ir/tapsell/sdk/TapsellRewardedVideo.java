package ir.tapsell.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

/**
 * Stand-in for Tapsell's rewarded video (ir.tapsell.sdk). No network and no video: requestAd
 * hands out an ad id as the native ads do, and show "plays" it at once. Every answer is posted on
 * the main looper.
 */
public class TapsellRewardedVideo {

    private static final Set<String> readyAds = new HashSet<>();

    /**
     * Answers with a new ad id, or onFailed when zoneId is empty.
     */
    public static void requestAd(Context context, String zoneId, AdRequestCallback callback) {
        TapsellNativeBannerManager.getAd(context, zoneId, new AdRequestCallback() {
            @Override
            public void onResponse(String[] adId) {
                synchronized (readyAds) {
                    readyAds.add(adId[0]);
                }
                callback.onResponse(adId);
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }

    /**
     * Completes with true for an ad id that requestAd handed out and that was not shown yet,
     * else with false.
     */
    public static void show(Activity activity, String adId, RewardCallback callback) {
        boolean completed;
        synchronized (readyAds) {
            completed = readyAds.remove(adId);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewarded(completed));
    }
}
