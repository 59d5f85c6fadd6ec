/*
 * Runs the app under Robolectric against the local GameServer held in the base class's server
 * field, and checks each job that goes over HTTP: the stored config and its effect on the screens,
 * the invite flow, the update offer, and the puzzle, app version and init look-ups. The tests
 * share state through the MySharedPreferences singleton, which settings() reads, and through the
 * server's in-memory players and codes. invite() posts straight to the invite API as a second
 * device, so the app later sees friends it never met. firstStart() must come before enterCode(),
 * because the code is typed into the dialog that firstStart() returns.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.google.gson.Gson;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.InviteModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.AppVersionService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.InitService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.PuzzleService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;

import org.json.JSONException;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.GameServer;

/**
 * The jobs that run through the game's server: remote config and update, invites, look-ups.
 */
public class ServerTest extends AppTestBase {

    @Test
    public void firstStartStoresTheConfigAndAsksForAnInviteCode() {
        MainActivity first;
        // getInstance is synchronized on the class: the config's answer waits until the home screen has resumed
        synchronized (MySharedPreferences.class) {
            first = toHome(null);
            idle(Duration.ZERO);
        }
        // The first start shows the invite-code dialog before any code is stored.
        assertNotNull(latestDialog().findViewById(R.id.edit_text_invite_code));
        // A seasonCount of 2 is what GameServer's config.json sends, so the config has reached the
        // settings once this holds.
        waitFor(() -> settings().getInt("seasonCount", 0) == 2);
        // Each poll idles 100 ms first, so queued UI work can set the bubble count before the text
        // is read.
        waitFor(() -> {
            idle(Duration.ofMillis(100));
            // 30 is config.json's firstBubble, the bubbles a new player starts with.
            return "30".equals(text(first, R.id.text_view_count_bubble));
        });
        assertEquals(25, settings().getInt("inviteValue", 0));
        // configJson sets baseUrlInvite to baseUrl(), so the stored value must equal it exactly,
        // trailing slash included.
        assertEquals(server.baseUrl(), settings().getString("baseUrlInvite", null));

        MainActivity next = home();
        click(next, R.id.bubble_top);
        // The four menu lines carry the config's inviteValue 25, VideoValue 5, rateValue 10 and
        // instagramValue 15.
        assertEquals("دعوت از دوستان: 25 لامپ برای هر دوست", text(latestDialog(), R.id.menu_invite));
        assertEquals("تماشای ویدیو: 5 لامپ", text(latestDialog(), R.id.menu_video));
        assertEquals("امتیاز به برنامه: 10 لامپ", text(latestDialog(), R.id.menu_rate));
        assertEquals("دنبال کردن اینستاگرام: 15 لامپ", text(latestDialog(), R.id.menu_instagram));
    }

    @Test
    public void aFriendsCodeGivesThisPlayerACodeOfItsOwn() throws IOException {
        // StartGame answers with the friend's own code in data (FQ1001 if it is the first device
        // the server registers), and toString turns Gson's untyped value back into that code.
        String friendsCode = invite("StartGame", "friend-device", null).getData().toString();
        Dialog dialog = firstStart();
        enterCode(dialog, friendsCode);
        waitFor(() -> !dialog.isShowing());
        // inviteCodeOf gives the code already registered for the device, so this passes only if
        // the app stored the code the server gave it.
        assertEquals(server.inviteCodeOf("device-under-test"), settings().getString("InviteCode", null));
        assertFalse(settings().getBoolean("BeforeShowInviting", true));
        // The server keys its inviter record by device id, so the friend's code has exactly one
        // player counted against it.
        assertEquals(1, server.invitedCount(friendsCode));
    }

    @Test
    public void aFriendWhoStartsWithThisPlayersCodeAddsInviteValueBubbles() throws IOException {
        MainActivity first = home();
        // Waits until the player holds its own code and the config's inviteValue, so the friend
        // below has a code to join with and the reward size is known.
        waitFor(() -> settings().getString("InviteCode", null) != null && settings().getInt("inviteValue", 0) == 25);
        invite("StartWithInviteCode", "friend-device", settings().getString("InviteCode", null));
        // Read before the next start, so the assertions below measure only the reward paid for
        // friends.
        int before = first.BubbleCount();

        MainActivity main = home();
        // One friend at an inviteValue of 25 gives before + 25.
        waitFor(() -> settings().getInt("BubbleCount", 0) == before + 25);
        // Idling gives the bubble counter time to show the new total.
        idle(Duration.ofSeconds(1));
        assertEquals(String.valueOf(before + 25), text(main, R.id.text_view_count_bubble));

        // a later start pays only for the friends not counted yet
        invite("StartWithInviteCode", "second-friend-device", settings().getString("InviteCode", null));
        home();
        // Two friends in all, so before + 50: the first friend is not paid a second time.
        waitFor(() -> settings().getInt("BubbleCount", 0) == before + 50);
    }

    @Test
    public void anUnknownCodeShowsTheServersDescription() {
        Dialog dialog = firstStart();
        // NOPE is normalized to upper case and belongs to no device, so the server answers with
        // INVALID_CODE_DESCRIPTION.
        enterCode(dialog, "NOPE");
        TextView message = dialog.findViewById(R.id.dialog_content);
        waitFor(() -> GameServer.INVALID_CODE_DESCRIPTION.equals(message.getText().toString()));
        assertTrue(dialog.isShowing());
        // A failed code stores nothing, so the dialog can be tried again.
        assertNull(settings().getString("InviteCode", null));

        // going on without a code still gives the player a code of its own
        dialog.findViewById(R.id.dialog_no_btn).performClick();
        waitFor(() -> settings().getString("InviteCode", null) != null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNewerVersionOffersTheUpdate() {
        // 203 is above the default of 202, which is enough to make the app offer an update.
        server.setAppVersion(203);
        MainActivity main = home();
        Dialog update = waitForUpdateDialog();
        update.findViewById(R.id.dialog_update_btn).performClick();
        // The update button opens the store page for this package.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());

        home();
        waitForUpdateDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        // Cancelling records the skipped version under a key that ends in the version, here 203.
        assertTrue(settings().getBoolean("skeep_203", false));

        // Resetting seasonCount lets the next wait prove that the config was fetched again, so the
        // dialog check below runs after the version was compared.
        settings().set("seasonCount", 0);
        home();
        waitFor(() -> settings().getInt("seasonCount", 0) == 2);
        idle(Duration.ZERO);
        // The skipped 203 is not offered again on a later start.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void puzzleSearchAnswersThePuzzleOfTheName() throws JSONException {
        AtomicReference<JobModel> answer = new AtomicReference<>();
        // Search asks api/Puzzle/getbyname, and Math1 is the server's puzzle 902.
        new PuzzleService().Search("Math1", answer::set);
        waitFor(() -> answer.get() != null);
        assertTrue(answer.get().Message, answer.get().IsSuccess);
        assertEquals(902, answer.get().jsonObject.getInt("Id"));

        // a name with spaces, an ampersand and Persian letters is searched whole
        AtomicReference<JobModel> whole = new AtomicReference<>();
        new PuzzleService().Search("کلمه & معما", whole::set);
        waitFor(() -> whole.get() != null);
        assertTrue(whole.get().Message, whole.get().IsSuccess);
        // 903 matches only if the name reaches the server whole and decoded to the exact key.
        assertEquals(903, whole.get().jsonObject.getInt("Id"));
    }

    @Test
    public void appVersionSearchAnswersTheVersionOfTheApp() throws JSONException {
        // Changes only the announced version; getbyname answers for GameServer.APP_NAME alone.
        server.setAppVersion(204);
        AtomicReference<JobModel> answer = new AtomicReference<>();
        new AppVersionService().Search(GameServer.APP_NAME, answer::set);
        waitFor(() -> answer.get() != null);
        assertTrue(answer.get().Message, answer.get().IsSuccess);
        assertEquals(204, answer.get().jsonObject.getInt("version"));
    }

    @Test
    public void initGetAllAnswersTheInitData() throws JSONException {
        AtomicReference<JobModel> answer = new AtomicReference<>();
        new InitService().GetAll(answer::set);
        waitFor(() -> answer.get() != null);
        assertTrue(answer.get().Message, answer.get().IsSuccess);
        // The server's init data lists seasonCount first, in an array of three entries.
        assertEquals("seasonCount", answer.get().jsonArray.getJSONObject(0).getString("Name"));
        assertEquals(3, answer.get().jsonArray.length());

        // a second load goes through the app's one request queue and starts no threads
        long dispatchers = networkDispatchers();
        answer.set(null);
        new InitService().GetAll(answer::set);
        waitFor(() -> answer.get() != null);
        // An equal count of dispatcher threads shows that the second request reused the existing
        // queue.
        assertEquals(dispatchers, networkDispatchers());
    }

    private static long networkDispatchers() {
        // Counts the live threads that are Volley NetworkDispatchers.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    //region helpers

    private static MySharedPreferences settings() {
        // The shared instance that the app's code reads too, so values written by either side are
        // visible to the other.
        return MySharedPreferences.getInstance();
    }

    /** The app's very first start, up to the inviting dialog. */
    private Dialog firstStart() {
        toHome(null);
        // Idling lets the start finish, so that latestDialog() returns the invite dialog.
        idle(Duration.ZERO);
        Dialog dialog = latestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void enterCode(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.edit_text_invite_code)).setText(code);
        // The yes button sends the typed code to the server.
        dialog.findViewById(R.id.dialog_yes_btn).performClick();
    }

    private Dialog waitForUpdateDialog() {
        // Another dialog, such as the invite dialog, may be showing, so the wait holds out for one
        // that has the update button.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.dialog_update_btn) != null);
        return latestDialog();
    }

    /** Another device's request to the server's invite API, over HTTP. */
    private InviteModel invite(String action, String deviceId, String inviterId) throws IOException {
        // Builds the PostModel JSON by hand and leaves inviterId out when it is null, as StartGame
        // needs none.
        String body = "{\"deviceId\":\"" + deviceId + "\",\"appname\":\"" + GameServer.APP_NAME + "\""
                + (inviterId == null ? "" : ",\"inviterId\":\"" + inviterId + "\"") + "}";
        // baseUrl() ends in a slash, so the path joins it without a doubled slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/Invite/" + action).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for an error status such as the server's
        // 500, so that case fails the test instead of being parsed.
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        InviteModel model = new Gson().fromJson(answer, InviteModel.class);
        // The raw answer is the failure message, so the server's description shows when success is
        // false.
        assertTrue(answer, model.getSuccess());
        return model;
    }

    //endregion
}
