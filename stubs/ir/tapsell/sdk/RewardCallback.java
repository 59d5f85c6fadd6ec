package ir.tapsell.sdk;

/**
 * Stand-in for Tapsell's ad SDK (ir.tapsell.sdk): the end of a rewarded video.
 */
public interface RewardCallback {

    /**
     * @param completed true when the video was watched to the end and the reward is due
     */
    void onRewarded(boolean completed);
}
