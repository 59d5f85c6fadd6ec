package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.GameServer;

/**
 * Starts the app as Android would, against the server stand-in on this machine's loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected GameServer server;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    protected Context context;

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        server = GameServer.start();
        MySharedPreferences.getInstance().set("PreUrl", server.baseUrl());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-under-test");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The launcher activity of the manifest, started with the given intent's data. */
    protected Activity launch(Intent intent) {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launcher);
        if (intent != null) {
            launcher.setData(intent.getData());
        }
        return start(launcher);
    }

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        controllers.get(from).pause().stop();
        return (T) start(next);
    }

    /** Leaves the current screen for the one below it, as the back button does. */
    protected void back(Activity current, Activity below) {
        current.finish();
        controllers.get(current).pause().stop().destroy();
        controllers.get(below).restart().start().resume();
        idle(Duration.ofSeconds(1));
    }

    /** The launcher activity, started with the given intent's data, followed past the splash's delay to the home screen. */
    protected MainActivity toHome(Intent intent) {
        Activity splash = launch(intent);
        idle(Duration.ofSeconds(2));
        return follow(splash, MainActivity.class);
    }

    /** The app from its launcher to the home screen, past the first-start inviting dialog, once the remote config has arrived. */
    protected MainActivity home() {
        MySharedPreferences.getInstance().set("BeforeShowInviting", false);
        MainActivity main = toHome(null);
        waitFor(() -> MySharedPreferences.getInstance().getInt("seasonCount", 0) > 0);
        return main;
    }

    /** Opens a kind of puzzle from the home screen. */
    protected <T extends Activity> T open(MainActivity main, int button, Class<T> type) {
        click(main, button);
        return follow(main, type);
    }

    protected void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until the condition holds, while other threads answer. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle(Duration.ZERO);
    }
}
