/*
 * Stand-in for the app's API server: a small HTTP server on this machine (the JDK's own) that does
 * the real work for the endpoints UserApi and ApiService call. It sends verification codes by
 * printing them (in place of an SMS gateway), logs in with number and code and hands out a token,
 * logs out (the token stops working), cancels accounts (the user is gone), answers the order
 * config with landing images it serves itself, and serves the files it holds.
 */
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class ApiServer {
    public static final String LANDING_IMAGE = "landing.png";
    public static final String LANDING_PAY_IMAGE = "landing_pay.png";
    public static final String UPDATE_PACKAGE = "jixiang_1.0.3.apk";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/sendCode", this::sendCode);
        server.createContext("/user/login", this::login);
        server.createContext("/user/logout", this::logout);
        server.createContext("/user/cancelAccount", this::cancelAccount);
        server.createContext("/order/config", this::orderConfig);
        server.createContext("/files/", this::file);
        files.put(LANDING_IMAGE, image(360, 640, new Color(0xF4E3C1)));
        files.put(LANDING_PAY_IMAGE, image(360, 64, new Color(0xC8102E)));
        // The update package here is 256 KiB of random bytes, served as an APK under the package's
        // name, so a download gets a real length and content type but nothing that would install,
        // unlike a real update package.
        byte[] updatePackage = new byte[256 * 1024];
        random.nextBytes(updatePackage);
        files.put(UPDATE_PACKAGE, updatePackage);
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(port);
        api.server.start();
        return api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + api.baseUrl());
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Holds a file to serve under files/name. */
    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** The code last sent to this number, as the SMS would carry it. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    public boolean hasUser(String mobile) {
        return users.containsKey(mobile);
    }

    public boolean isTokenValid(String token) {
        return token != null && tokens.containsKey(token);
    }

    private void sendCode(HttpExchange exchange) throws IOException {
        String mobile = form(exchange).get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            answer(exchange, 400, "请输入正确的手机号", null);
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("[sms] verification code for " + mobile + ": " + code);
        answer(exchange, 200, "验证码已发送", null);
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String mobile = form.get("mobile");
        String code = form.get("code");
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            answer(exchange, 400, "验证码错误", null);
            return;
        }
        codes.remove(mobile);
        String userId = users.computeIfAbsent(mobile, m -> UUID.randomUUID().toString());
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", userId);
        user.put("mobile", mobile);
        user.put("token", token);
        answer(exchange, 200, "登录成功", user);
    }

    private void logout(HttpExchange exchange) throws IOException {
        if (tokens.remove(token(exchange)) == null) {
            answer(exchange, 401, "登录已失效，请重新登录", null);
            return;
        }
        answer(exchange, 200, "已退出登录", null);
    }

    private void cancelAccount(HttpExchange exchange) throws IOException {
        String mobile = tokens.get(token(exchange));
        if (mobile == null) {
            answer(exchange, 401, "登录已失效，请重新登录", null);
            return;
        }
        users.remove(mobile);
        tokens.values().removeIf(mobile::equals);
        answer(exchange, 200, "账号已注销", null);
    }

    private void orderConfig(HttpExchange exchange) throws IOException {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("landingPageUrl", baseUrl() + "files/" + LANDING_IMAGE);
        config.put("landingPagePayUrl", baseUrl() + "files/" + LANDING_PAY_IMAGE);
        answer(exchange, 200, "ok", config);
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = files.get(name);
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
        String range = exchange.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher m = range == null ? null
                : java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches() || Integer.parseInt(m.group(1)) >= bytes.length) {
            send(exchange, 200, type, bytes);
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(m.group(2)), bytes.length - 1);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        send(exchange, 206, type, java.util.Arrays.copyOfRange(bytes, from, to + 1));
    }

    private String token(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        return token == null ? "" : token;
    }

    private Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    private void answer(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        body.put("serverTime", System.currentTimeMillis());
        send(exchange, 200, "application/json; charset=utf-8",
                gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain placeholder picture: one solid colour. */
    private static byte[] image(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
