package ir.tapsell.sdk.nativeads;

import android.view.View;

/**
 * Stand-in for Tapsell's native banner view holder (ir.tapsell.sdk.nativeads): the template view
 * that TapsellNativeBannerManager.Builder inflated, into which bindAd puts an ad.
 */
public class TapsellNativeBannerViewManager {

    final View contentView;

    TapsellNativeBannerViewManager(View contentView) {
        this.contentView = contentView;
    }
}
