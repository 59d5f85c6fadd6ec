package standin.billing;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the payment service that sells the bubble packs. The real service opens its payment
 * page and sends the player back to the app through a tolombe: link with success and code; this
 * stand-in opens no page, and it answers every verification as unpaid.
 */
public class PaymentGateway {

    public interface Verifier {
        boolean isPaid(String sku, String code);
    }

    /**
     * Answers the verifications: nothing is ever paid here.
     */
    public static Verifier verifier = (sku, code) -> false;

    public static void startPayment(Activity activity, String sku) {
        Log.i("PaymentGateway", "payment page for " + sku + " (stand-in: no page opens)");
    }

    public static boolean verify(String sku, String code) {
        return verifier.isPaid(sku, code);
    }
}
