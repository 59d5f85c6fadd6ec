/*
 * Wraps the platform's runtime permission request for code that holds only an Activity and a
 * callback. checkPermission either answers at once or adds a RequestFragment that carries the
 * permission and the callback in its fields. The fragment asks in onCreate, takes the answer in
 * onRequestPermissionsResult, removes itself and calls at most one of the two callbacks.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for one runtime permission and answers once: at once when it is already granted, else after
 * the user's choice, which a small fragment without a view receives for the activity.
 */
public class PermissionHandler {

    private static final String FRAGMENT_TAG = "PermissionHandler";
    /**
     * Lets the fragment ignore permission results that belong to other requests.
     */
    private static final int REQUEST_CODE = 4321;

    public interface OnPermissionResponse {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public void checkPermission(Activity activity, String permission, OnPermissionResponse response) {
        // Below Android 6.0 permissions are granted at install, so the answer is granted without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            response.onPermissionGranted();
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.response = response;
        // add with a tag and no container id gives a fragment without a view.
        // commitAllowingStateLoss lets it be added even after the activity has saved its state.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Must stay public with a no-argument constructor; after a recreation it has no listener and only
     * removes itself.
     */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        String permission;
        OnPermissionResponse response;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permission == null || response == null) {
                remove();
                return;
            }
            requestPermissions(new String[]{permission}, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The listener is taken and the field cleared before removal, so a second result finds
            // null and answers nothing.
            OnPermissionResponse listener = response;
            response = null;
            remove();
            if (listener == null) {
                return;
            }
            // An empty grantResults, as on a cancelled request, counts as denied. Only the first
            // entry is read, since only one permission is asked for.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        }

        private void remove() {
            // Once the fragment is detached there is no manager, and so nothing to remove it from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
