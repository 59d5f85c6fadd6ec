/*
 * Checks rules the game depends on: bundled answers and descriptions decode with StringEncryptor
 * under their keys, server addresses fall back from stored settings to the built-in address, a
 * config fetch fails with exactly one result that carries a message, and ConfigModel keeps its
 * fields through a parcel round trip. installDatabase copies the asset database to where the app
 * reads it, so the decoding test can run without opening any screen. The config failure checks
 * collect callbacks in a thread-safe list and keep waiting 300 ms after the first one, so a second
 * callback would be caught.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.StringEncryptor;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel$$Parcelable;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleAnswerModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.JobModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.network.VolleyHandler;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.ConfigService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.PuzzleService;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The rules that the game rests on, through the screens and services that use them. */
public class RulesTest extends AppTestBase {

    @Test
    public void bundledAnswersAndDescriptionsDecodeUnderTheirKeys() throws IOException {
        // The database is copied by hand because this test never opens the home screen that
        // installs it.
        installDatabase();
        PuzzleService puzzles = new PuzzleService();

        // answers: key PuzzleId + Id
        assertEquals("5", rightAnswer(puzzles.GetAnswers(7)));
        assertEquals("تهران", rightAnswer(puzzles.GetAnswers(13)));
        // descriptions: key Id + Difficultly
        PuzzleModel first = puzzles.GetAll(PuzzleModel.Test).get(0);
        assertEquals("دو به علاوه سه می شود پنج.", first.getDescriptionText());
        // the same call with the same key writes what it reads back
        String encoded = StringEncryptor.EncryptDecrypt("تهران", 48);
        // The encoded text must differ from the input; only then does decoding it back show that
        // the key was actually applied.
        assertFalse(encoded.equals("تهران"));
        assertEquals("تهران", StringEncryptor.EncryptDecrypt(encoded, 48));
    }

    @Test
    public void serverAddressesFallBackAsDescribed() {
        // the stored setting wins, for the code's own callers too
        assertEquals(server.baseUrl(), ConstantResurce.getPreUrl());
        assertEquals(server.baseUrl(), new VolleyHandler().GetPreUrl());
        // no invite address: the server's
        assertEquals(server.baseUrl(), ConstantResurce.getInvitePreUrl());
        MySharedPreferences.getInstance().set("baseUrlInvite", "http://invite.test/");
        assertEquals("http://invite.test/", ConstantResurce.getInvitePreUrl());

        // a config without addresses stores nulls: back to the address the code names
        MySharedPreferences.getInstance().set("PreUrl", (String) null);
        MySharedPreferences.getInstance().set("baseUrlInvite", (String) null);
        assertEquals("http://203.0.113.10:4532/", ConstantResurce.getPreUrl());
        assertEquals("http://203.0.113.10:4532/", new VolleyHandler().GetPreUrl());
        assertEquals("http://203.0.113.10:4532/", ConstantResurce.getInvitePreUrl());
    }

    @Test
    public void configFailsOnceWithAMessageOn404AndOnNoServer() throws IOException {
        assertFailsOnce("missing.json");

        // Binding port 0 asks the system for a free port; the socket is closed at once, leaving a
        // local port where connections are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // Pointing the stored base address at that closed port gives the no-server case.
        MySharedPreferences.getInstance().set("PreUrl", "http://127.0.0.1:" + closedPort + "/");
        assertFailsOnce("config.json");
    }

    @Test
    public void configParcelsWithItsAppVersion() {
        Gson gson = new Gson();
        // The test server's config JSON is parsed so the model has the fields a real config has,
        // including the app version.
        ConfigModel config = new ConfigService().JsonToModel(server.configJson());
        assertNotNull(config.getAppVersion());
        // Comparing Gson output checks every serialized field without relying on equals.
        assertEquals(gson.toJson(config), gson.toJson(parcelled(config)));

        // A null app version must also survive the parcel as null, with every other field
        // unchanged.
        config.setAppVersion(null);
        ConfigModel withoutVersion = parcelled(config);
        assertNull(withoutVersion.getAppVersion());
        assertEquals(gson.toJson(config), gson.toJson(withoutVersion));
    }

    /**
     * Runs a config fetch, waits for the first callback, then waits 300 ms more; exactly one
     * callback must arrive, it must report failure, and its message must be non-empty.
     */
    private void assertFailsOnce(String file) {
        // Callbacks can arrive on another thread, so a copy-on-write list is used for safe reads
        // from the waiting thread.
        List<JobModel> answers = new CopyOnWriteArrayList<>();
        new ConfigService().getConfig(file, answers::add);
        waitFor(() -> !answers.isEmpty());
        long settle = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals("answers", 1, answers.size());
        assertFalse(answers.get(0).IsSuccess);
        assertFalse(answers.get(0).Message == null || answers.get(0).Message.isEmpty());
    }

    /**
     * Writes the model through its generated Parcelable wrapper, rewinds and reads it back;
     * without rewinding to position 0 the read would start at the end of the written data.
     */
    private static ConfigModel parcelled(ConfigModel config) {
        Parcel parcel = Parcel.obtain();
        try {
            new ConfigModel$$Parcelable(config).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return ConfigModel$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        } finally {
            // The parcel is recycled in finally, so it goes back to the pool even when reading
            // fails.
            parcel.recycle();
        }
    }

    /**
     * Returns the text of the first answer flagged IsAnswer == 1, and fails the test if none is
     * flagged.
     */
    private static String rightAnswer(List<PuzzleAnswerModel> answers) {
        for (PuzzleAnswerModel answer : answers) {
            if (answer.getIsAnswer() == 1) {
                return answer.getText();
            }
        }
        throw new AssertionError("no right answer");
    }

    /** The bundled database where the app installs it (MainActivity's first start, tested in FirstStartTest). */
    private void installDatabase() throws IOException {
        File target = context.getDatabasePath("puzzle.db");
        // The databases directory may not exist yet in a fresh context, so it is created before
        // the copy.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("puzzle.db")) {
            // REPLACE_EXISTING lets the copy overwrite a database left by an earlier install.
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
