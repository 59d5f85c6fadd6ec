/*
 * Turns the active network's connected flag into an online or offline answer. Building the object
 * is all a caller does: the worker thread reads the state, then posts it in a Runnable on the main
 * looper, so the listener may touch views.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks the connection on a thread of its own as soon as it is built, and answers the listener once,
 * on the main thread.
 */
public class ConnectionCheck {

    public enum OnlineState {
        online, offline
    }

    public interface OnConnectionCheckListener {
        void onChecked(OnlineState state);
    }

    public ConnectionCheck(final OnConnectionCheckListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The answer is kept in a final local, so the posted Runnable carries the value
                // read on the worker thread.
                final OnlineState state = isConnected() ? OnlineState.online : OnlineState.offline;
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChecked(state);
                    }
                });
            }
        }, "ConnectionCheck").start();
    }

    @SuppressWarnings("deprecation")
    private static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationLoader.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, or one still connecting, the answer is offline.
        return info != null && info.isConnected();
    }
}
