package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

import android.app.Activity;
import android.content.Intent;

import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.BaseActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;

import standin.billing.PaymentGateway;

/**
 * The purchase flow of the bubble packs. A pack's SKU is its number of bubbles (the config's
 * buyValue1..3); it is remembered until the purchase is settled, because the payment page returns
 * to the app through splashActivity.
 */
public class PersianIabHelper {

    public interface OnPurchaseListener {
        void onPurchased(String sku);
    }

    private final Activity activity;

    public PersianIabHelper(Activity activity) {
        this.activity = activity;
    }

    public String loadLastSku() {
        return MySharedPreferences.getInstance().getString("lastSku", null);
    }

    public void purchase(String sku) {
        MySharedPreferences.getInstance().set("lastSku", sku);
        PaymentGateway.startPayment(activity, sku);
    }

    /**
     * Only a verified payment adds the pack's bubbles and calls the listener; otherwise the player
     * is told and goes on to the home screen. Either way the SKU is forgotten.
     */
    public void onReturnToAppClick(boolean success, String sku, String code, OnPurchaseListener listener) {
        MySharedPreferences.getInstance().set("lastSku", (String) null);
        if (success && sku != null && PaymentGateway.verify(sku, code)) {
            BaseActivity.setBubbleCount(activity, BaseActivity.getBubbleCount() + Integer.parseInt(sku));
            listener.onPurchased(sku);
            return;
        }
        AndroidUtilities.makeToastLong("خرید انجام نشد", AndroidUtilities.ToastType.error);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
