package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the game's server (its maker's, which can't be had): a small in-process HTTP server
 * on 127.0.0.1 with a free port (the JDK's com.sun.net.httpserver), for the tests and the start
 * driver. It keeps its players and invite codes in memory and uses no Android class. Paths are
 * read with doubled slashes collapsed, since VolleyHandler sends "//api/...".
 * <ul>
 * <li>GET config.json: a ConfigModel as JSON, appVersion included; baseUrl and baseUrlInvite are
 * {@link #baseUrl()}.</li>
 * <li>GET descriptive/&lt;name&gt;.png|.jpg: a placeholder PNG (a solid circle).</li>
 * <li>POST api/Invite/StartGame, api/Invite/StartWithInviteCode, api/Invite/GetInvitedUsersByMe:
 * a PostModel as JSON in, an InviteModel as JSON out.</li>
 * <li>GET api/Puzzle/getbyname?name=, api/AppVersion/getbyname?name=: one JSON object, or 404.</li>
 * <li>GET data/init.json: a JSON array of {Id, Name, Value}.</li>
 * </ul>
 */
public class GameServer {

    public static final String APP_NAME = "lorvivo.funiqtestandridles.mathpuzzleanswers";
    public static final int DEFAULT_APP_VERSION = 202;
    public static final String INVALID_CODE_DESCRIPTION = "کد دعوت وارد شده معتبر نیست";
    public static final String OWN_CODE_DESCRIPTION = "نمی‌توانید کد دعوت خودتان را وارد کنید";
    public static final String NO_DEVICE_DESCRIPTION = "شناسه دستگاه فرستاده نشده است";

    private static final String JSON = "application/json; charset=utf-8";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile int appVersion = DEFAULT_APP_VERSION;

    /** device id -> its own invite code, and back */
    private final Map<String, String> codeByDevice = new HashMap<>();
    private final Map<String, String> deviceByCode = new HashMap<>();
    /** device id -> the code it started with; a device counts once, for one code */
    private final Map<String, String> inviterOfDevice = new HashMap<>();

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "GameServer");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 with a free port.
     */
    public static GameServer start() {
        try {
            GameServer gameServer = new GameServer();
            gameServer.server.start();
            return gameServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * "http://127.0.0.1:&lt;port&gt;/", what the app's "PreUrl" setting takes.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The version that config.json and api/AppVersion/getbyname?name=APP_NAME announce (202 until
     * set); above 202 the app offers an update.
     */
    public void setAppVersion(int version) {
        this.appVersion = version;
    }

    /**
     * The body that GET config.json answers now.
     */
    public String configJson() {
        Config config = new Config();
        config.appVersion = currentAppVersion();
        config.baseUrl = baseUrl();
        config.baseUrlInvite = baseUrl();
        return gson.toJson(config);
    }

    /**
     * The invite code of a device, registering the device if it is new (as StartGame does).
     */
    public synchronized String inviteCodeOf(String deviceId) {
        String code = codeByDevice.get(deviceId);
        if (code == null) {
            code = "FQ" + (1001 + codeByDevice.size());
            codeByDevice.put(deviceId, code);
            deviceByCode.put(code, deviceId);
        }
        return code;
    }

    /**
     * How many players started with this code.
     */
    public synchronized int invitedCount(String code) {
        int count = 0;
        for (String inviter : inviterOfDevice.values()) {
            if (inviter.equals(code)) {
                count++;
            }
        }
        return count;
    }

    //region HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            // "//api/x" reads as a URI with the authority "api": put it back into the path
            String rawPath = (uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + (uri.getRawPath() != null ? uri.getRawPath() : "");
            String path = decode(rawPath).replaceAll("/+", "/").replaceFirst("^/", "");
            Map<String, String> query = parseQuery(uri.getRawQuery());
            String method = exchange.getRequestMethod();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

            if (method.equals("GET") && path.equals("config.json")) {
                send(exchange, 200, JSON, configJson());
            } else if (method.equals("GET") && path.startsWith("descriptive/")
                    && path.toLowerCase().matches(".*\\.(png|jpg|jpeg)")) {
                send(exchange, 200, "image/png", placeholderPng(path));
            } else if (method.equals("POST") && path.equalsIgnoreCase("api/Invite/StartGame")) {
                send(exchange, 200, JSON, gson.toJson(startGame(readPost(body))));
            } else if (method.equals("POST") && path.equalsIgnoreCase("api/Invite/StartWithInviteCode")) {
                send(exchange, 200, JSON, gson.toJson(startWithInviteCode(readPost(body))));
            } else if (method.equals("POST") && path.equalsIgnoreCase("api/Invite/GetInvitedUsersByMe")) {
                send(exchange, 200, JSON, gson.toJson(getInvitedUsersByMe(readPost(body))));
            } else if (method.equals("GET") && path.equalsIgnoreCase("api/Puzzle/getbyname")) {
                sendFound(exchange, PUZZLES.get(query.get("name")));
            } else if (method.equals("GET") && path.equalsIgnoreCase("api/AppVersion/getbyname")) {
                sendFound(exchange, APP_NAME.equals(query.get("name")) ? currentAppVersion() : null);
            } else if (method.equals("GET") && path.equals("data/init.json")) {
                send(exchange, 200, JSON, gson.toJson(INIT));
            } else {
                send(exchange, 404, JSON, "{\"Message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, JSON, "{\"Message\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            exchange.close();
        }
    }

    private void sendFound(HttpExchange exchange, Object found) throws IOException {
        if (found == null) {
            send(exchange, 404, JSON, "{\"Message\":\"not found\"}");
        } else {
            send(exchange, 200, JSON, gson.toJson(found));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    //endregion

    //region Invites

    private Post readPost(String body) {
        try {
            Post post = gson.fromJson(body, Post.class);
            return post != null ? post : new Post();
        } catch (JsonSyntaxException e) {
            return new Post();
        }
    }

    private synchronized InviteAnswer startGame(Post post) {
        if (isEmpty(post.deviceId)) {
            return InviteAnswer.failed(NO_DEVICE_DESCRIPTION, null);
        }
        return InviteAnswer.succeeded(inviteCodeOf(post.deviceId));
    }

    private synchronized InviteAnswer startWithInviteCode(Post post) {
        if (isEmpty(post.deviceId)) {
            return InviteAnswer.failed(NO_DEVICE_DESCRIPTION, null);
        }
        String inviter = normalizeCode(post.inviterId);
        if (!deviceByCode.containsKey(inviter)) {
            return InviteAnswer.failed(INVALID_CODE_DESCRIPTION, null);
        }
        String own = inviteCodeOf(post.deviceId);
        if (inviter.equals(own)) {
            return InviteAnswer.failed(OWN_CODE_DESCRIPTION, own);
        }
        if (!inviterOfDevice.containsKey(post.deviceId)) {
            inviterOfDevice.put(post.deviceId, inviter);
        }
        return InviteAnswer.succeeded(own);
    }

    private synchronized InviteAnswer getInvitedUsersByMe(Post post) {
        String code = normalizeCode(post.inviterId);
        if (!deviceByCode.containsKey(code)) {
            return InviteAnswer.failed(INVALID_CODE_DESCRIPTION, 0);
        }
        return InviteAnswer.succeeded(invitedCount(code));
    }

    private static String normalizeCode(String code) {
        return code == null ? "" : code.trim().toUpperCase();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** PostModel's JSON, as Gson writes it */
    private static class Post {
        String deviceId;
        String appname;
        String inviterId;
        String devidwithinvitecode;
    }

    /** InviteModel's JSON */
    private static class InviteAnswer {
        Boolean Success;
        Object Data;
        String Description;

        static InviteAnswer succeeded(Object data) {
            InviteAnswer answer = new InviteAnswer();
            answer.Success = true;
            answer.Data = data;
            answer.Description = "";
            return answer;
        }

        static InviteAnswer failed(String description, Object data) {
            InviteAnswer answer = new InviteAnswer();
            answer.Success = false;
            answer.Data = data;
            answer.Description = description;
            return answer;
        }
    }

    //endregion

    //region Data

    private AppVersion currentAppVersion() {
        AppVersion version = new AppVersion();
        version.version = appVersion;
        version.minVersion = 200;
        version.force = false;
        version.changeLog = Arrays.asList("مراحل تازه", "رفع اشکال‌ها");
        return version;
    }

    /** ConfigModel's JSON: the field names as ConfigModel spells them */
    @SuppressWarnings("unused")
    private static class Config {
        AppVersion appVersion;
        String baseUrl;
        boolean bannerAutoSwitch = false;
        String buyValue1 = "20";
        String buyValue2 = "50";
        String buyValue3 = "100";
        int firstBubble = 30;
        int instagramValue = 15;
        int inviteValue = 25;
        String baseUrlInvite;
        int MathSeasonPrize = 20;
        int orderShowCheshmakAds = 2;
        int orderShowTapselAds = 1;
        int rateValue = 10;
        int seasonCount = 5;
        int TestSeasonPrize = 20;
        int VideoValue = 5;
        int WordSeasonPrize = 20;
    }

    /** AppVersionModel's JSON */
    private static class AppVersion {
        int version;
        int minVersion;
        boolean force;
        List<String> changeLog;
    }

    /** PuzzleModel's JSON */
    @SuppressWarnings("unused")
    private static class Puzzle {
        int Id;
        int Difficultly;
        String QuestionText;
        String QuestionImage;
        String AnswerImage;
        String DescriptionText;
        String DescriptionImage;
        String PuzzleType;

        Puzzle(int id, int difficultly, String puzzleType, String questionText, String questionImage,
               String answerImage, String descriptionText) {
            Id = id;
            Difficultly = difficultly;
            PuzzleType = puzzleType;
            QuestionText = questionText;
            QuestionImage = questionImage;
            AnswerImage = answerImage;
            DescriptionText = descriptionText;
        }
    }

    /** The puzzles that api/Puzzle/getbyname knows, by name */
    private static final Map<String, Puzzle> PUZZLES = new LinkedHashMap<>();

    static {
        PUZZLES.put("Test1", new Puzzle(901, 1, "Test", "2 + 2 × 2 = ?", null, null, "ضرب پیش از جمع: 2 + 4 = 6"));
        PUZZLES.put("Math1", new Puzzle(902, 1, "Math", "1, 3, 5, 7, ?", null, null, "عددهای فرد: 9"));
        PUZZLES.put("OneWord1", new Puzzle(903, 1, "OneWord", "چه چیزی هر چه از آن برداری بزرگ‌تر می‌شود؟", null, null, "چاله"));
        PUZZLES.put("Descriptive1", new Puzzle(904, 1, "Descriptive", "", "d1_question.png", "d1_answer.png", "پاسخ در تصویر"));
    }

    /** InitModel-like objects of data/init.json */
    @SuppressWarnings("unused")
    private static class Init {
        int Id;
        String Name;
        String Value;

        Init(int id, String name, String value) {
            Id = id;
            Name = name;
            Value = value;
        }
    }

    private static final List<Init> INIT = Arrays.asList(
            new Init(1, "seasonCount", "5"),
            new Init(2, "firstBubble", "30"),
            new Init(3, "inviteValue", "25"));

    //endregion

    //region Placeholder image

    private static final int[] COLORS = {0x3F51B5, 0xE91E63, 0x009688, 0xFF9800};

    /**
     * A 240×240 PNG: a solid circle, its colour taken from the name, on white.
     */
    static byte[] placeholderPng(String name) {
        int size = 240;
        int color = COLORS[Math.floorMod(name.hashCode(), COLORS.length)];
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        float centre = size / 2f;
        float radius2 = (size * 0.4f) * (size * 0.4f);
        for (int y = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                float dx = x + 0.5f - centre;
                float dy = y + 0.5f - centre;
                int rgb = dx * dx + dy * dy <= radius2 ? color : 0xFFFFFF;
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        try {
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
                deflater.write(raw);
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, size);
            writeInt(header, size);
            header.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            writeChunk(png, "IHDR", header.toByteArray());
            writeChunk(png, "IDAT", compressed.toByteArray());
            writeChunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    //endregion
}
