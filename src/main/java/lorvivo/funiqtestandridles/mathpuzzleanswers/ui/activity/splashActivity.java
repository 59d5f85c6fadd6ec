/*
 * Chooses a start path. If the launch data begins with "tolombe:", the URI's success flag and code
 * go to PersianIabHelper. Otherwise a saved last SKU is resumed without a code, or MainActivity
 * opens after a delay. Only calls that pass onPurchaseSuccess lead on to MainActivity.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.AndroidUtilities;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.PersianIabHelper;

public class splashActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    PersianIabHelper persianIabHelper = new PersianIabHelper(this);

    String lastSku = persianIabHelper.loadLastSku();

    String dataString = getIntent().getDataString();
    boolean dataContains = dataString != null && dataString.startsWith("tolombe:");
    if (dataContains) {
      Uri uri = Uri.parse(dataString);
      // String.valueOf turns a missing parameter into the text "null", so only an exact "true"
      // counts as success.
      boolean success = "true".contentEquals(String.valueOf(uri.getQueryParameter("success")));
      if (success)
        persianIabHelper.onReturnToAppClick(true, lastSku, uri.getQueryParameter("code"), this::onPurchaseSuccess);
      else
        persianIabHelper.onReturnToAppClick(false, null, null, null);
    }else if (lastSku != null)
      persianIabHelper.onReturnToAppClick(true, lastSku, null, this::onPurchaseSuccess);
    else
      gotohome();
  }

  /**
   * Waits 1500 ms, then opens MainActivity and finishes the splash, so Back does not return to it.
   */
  private void gotohome() {
    AndroidUtilities.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        startActivity(new Intent(splashActivity.this, MainActivity.class));
        finish();
      }
    }, 1500L);
  }

  private void onPurchaseSuccess(String sku) {
    gotohome();
  }

}
