package standin.server;

import lorvivo.funiqtestandridles.mathpuzzleanswers.model.InviteModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PostModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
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

import javax.imageio.ImageIO;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

    /** device id -> its own invite code */
    private final Map<String, String> codeByDevice = new HashMap<>();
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
                send(exchange, 200, JSON, INIT);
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

    private PostModel readPost(String body) {
        try {
            PostModel post = gson.fromJson(body, PostModel.class);
            return post != null ? post : new PostModel();
        } catch (JsonSyntaxException e) {
            return new PostModel();
        }
    }

    private synchronized InviteModel startGame(PostModel post) {
        if (isEmpty(post.getDeviceId())) {
            return answer(false, NO_DEVICE_DESCRIPTION, null);
        }
        return answer(true, "", inviteCodeOf(post.getDeviceId()));
    }

    private synchronized InviteModel startWithInviteCode(PostModel post) {
        if (isEmpty(post.getDeviceId())) {
            return answer(false, NO_DEVICE_DESCRIPTION, null);
        }
        String inviter = normalizeCode(post.getInviterId());
        if (!codeByDevice.containsValue(inviter)) {
            return answer(false, INVALID_CODE_DESCRIPTION, null);
        }
        String own = inviteCodeOf(post.getDeviceId());
        if (inviter.equals(own)) {
            return answer(false, OWN_CODE_DESCRIPTION, own);
        }
        if (!inviterOfDevice.containsKey(post.getDeviceId())) {
            inviterOfDevice.put(post.getDeviceId(), inviter);
        }
        return answer(true, "", own);
    }

    private synchronized InviteModel getInvitedUsersByMe(PostModel post) {
        String code = normalizeCode(post.getInviterId());
        if (!codeByDevice.containsValue(code)) {
            return answer(false, INVALID_CODE_DESCRIPTION, 0);
        }
        return answer(true, "", invitedCount(code));
    }

    private static String normalizeCode(String code) {
        return code == null ? "" : code.trim().toUpperCase();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static InviteModel answer(boolean success, String description, Object data) {
        InviteModel answer = new InviteModel();
        answer.setSuccess(success);
        answer.setDescription(description);
        answer.setData(data);
        return answer;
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
        int seasonCount = 2;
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

    private static PuzzleModel puzzle(int id, String puzzleType, String questionText, String questionImage,
                                      String answerImage, String descriptionText) {
        PuzzleModel puzzle = new PuzzleModel();
        puzzle.setId(id);
        puzzle.setDifficultly(1);
        puzzle.setPuzzleType(puzzleType);
        puzzle.setQuestionText(questionText);
        puzzle.setQuestionImage(questionImage);
        puzzle.setAnswerImage(answerImage);
        puzzle.setDescriptionText(descriptionText);
        return puzzle;
    }

    /** The puzzles that api/Puzzle/getbyname knows, by name */
    private static final Map<String, PuzzleModel> PUZZLES = new LinkedHashMap<>();

    static {
        PUZZLES.put("Test1", puzzle(901, "Test", "2 + 2 × 2 = ?", null, null, "ضرب پیش از جمع: 2 + 4 = 6"));
        PUZZLES.put("Math1", puzzle(902, "Math", "1, 3, 5, 7, ?", null, null, "عددهای فرد: 9"));
        PUZZLES.put("کلمه & معما", puzzle(903, "OneWord", "چه چیزی هر چه از آن برداری بزرگ‌تر می‌شود؟", null, null, "چاله"));
        PUZZLES.put("Descriptive1", puzzle(904, "Descriptive", "", "d1_question.png", "d1_answer.png", "پاسخ در تصویر"));
    }

    /** data/init.json: InitModel's fields Id, Name and Value */
    private static final String INIT = "[{\"Id\":1,\"Name\":\"seasonCount\",\"Value\":\"2\"},"
            + "{\"Id\":2,\"Name\":\"firstBubble\",\"Value\":\"30\"},"
            + "{\"Id\":3,\"Name\":\"inviteValue\",\"Value\":\"25\"}]";

    //endregion

    //region Placeholder image

    private static final int[] COLORS = {0x3F51B5, 0xE91E63, 0x009688, 0xFF9800};

    /**
     * A 240×240 PNG: a solid circle, its colour taken from the name, on white.
     */
    static byte[] placeholderPng(String name) {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 240, 240);
        graphics.setColor(new Color(COLORS[Math.floorMod(name.hashCode(), COLORS.length)]));
        graphics.fillOval(24, 24, 192, 192);
        graphics.dispose();
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    //endregion
}
