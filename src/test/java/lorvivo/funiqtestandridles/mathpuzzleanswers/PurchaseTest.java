/*
 * Covers buying a bubble pack and the app's return from payment through a pay link. launchTo
 * starts the app through toHome, wrapped in a VIEW intent when a link is given, then idles one
 * second. The stored lastSku records the chosen pack: a return whose code the verifier accepts
 * adds the pack and clears it, while a failed return or a launch with no link adds nothing. The
 * @After hook resets the static PaymentGateway.verifier to reject every code, so a test that
 * accepts one does not affect the next.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

import standin.billing.PaymentGateway;

/**
 * Buying a bubble pack, and the return to the app through splashActivity.
 */
public class PurchaseTest extends AppTestBase {

    /**
     * A null link starts the app with no intent; otherwise the link is parsed into a VIEW intent,
     * as if the payment page had opened it.
     */
    private MainActivity launchTo(String link) {
        MainActivity main = toHome(link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        idle(Duration.ofSeconds(1));
        return main;
    }

    private String lastSku() {
        return MySharedPreferences.getInstance().getString("lastSku", null);
    }

    @After
    public void unpaid() {
        // The verifier is static and shared between tests, so it goes back to rejecting every code
        // after each test.
        PaymentGateway.verifier = (sku, code) -> false;
    }

    @Test
    public void unpaidPurchasesAddNothing() {
        MySharedPreferences.getInstance().set("BeforeShowInviting", false);
        MySharedPreferences.getInstance().set("BubbleCount", 7);

        MainActivity main = launchTo("tolombe://pay?success=false&code=1");
        assertEquals(7, main.BubbleCount());

        click(main, R.id.bubble_top);
        latestDialog().findViewById(R.id.menu_buy2).performClick();
        // Choosing menu_buy2 stores SKU 50 before any payment, and the count stays at 7 until a
        // paid return arrives.
        assertEquals("50", lastSku());
        assertEquals(7, main.BubbleCount());

        main = launchTo(null);
        // A plain launch clears the pending SKU without adding any bubbles.
        assertNull(lastSku());
        assertEquals(7, main.BubbleCount());
    }

    @Test
    public void aPaidPurchaseAddsThePack() {
        MySharedPreferences.getInstance().set("BeforeShowInviting", false);
        MySharedPreferences.getInstance().set("BubbleCount", 7);
        // With lastSku 20 and a verifier that accepts only paid-code, the paid return adds the
        // pack: 7 + 20 = 27.
        MySharedPreferences.getInstance().set("lastSku", "20");
        PaymentGateway.verifier = (sku, code) -> "paid-code".equals(code);

        MainActivity main = launchTo("tolombe://pay?success=true&code=paid-code");
        assertEquals(27, main.BubbleCount());
        assertNull(lastSku());
    }
}
