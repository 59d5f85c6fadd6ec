package ir.tapsell.sdk;

/**
 * Stand-in for Tapsell's ad SDK (ir.tapsell.sdk, not served by any registry here): the answer to
 * an ad request. No network: the stand-in answers on the main looper.
 */
public interface AdRequestCallback {

    /**
     * Called with the ids of the ads handed out; the stand-in hands out one.
     */
    void onResponse(String[] adId);

    void onFailed(String message);
}
