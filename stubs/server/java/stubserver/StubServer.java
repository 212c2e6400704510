/*
 * Stand-in for the app's backend (no real backend is reachable here): a small HTTP server on
 * 127.0.0.1 that keeps its data in memory (Store, seeded from seed.json) and answers the app's
 * JSON POSTs with the fields its response beans read. Also serves placeholder images, uploaded
 * files, the update download and the agreement pages.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer implements AutoCloseable {

    /** One endpoint: takes the parsed request, returns the JSON answer. */
    interface Handler {
        J handle(Req r);
    }

    private static final Pattern PROTOCOL = Pattern.compile(".*/common/protocol/(\\w+)$");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = Store.seed();
        Api.register(this, store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        // the dispatcher thread inherits the daemon flag of the thread that starts it
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The code last issued to this phone by getAuthCode (what the user reads in the SMS). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /**
     * The ID card that the recognition service (api/user/IDCardDistinguish, an outside service) reads
     * from the two uploaded photos: its fields by the names the app reads (name, sex, nation, birth,
     * address, idcard, issue, issuetime, invalidtime). Null clears it; with no card the recognition refuses.
     */
    public void setIdCard(Map<String, String> fields) {
        synchronized (store) {
            store.idCard = fields == null ? null : new LinkedHashMap<>(fields);
        }
    }

    @Override
    public void close() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            Matcher pm = PROTOCOL.matcher(path);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.startsWith("/upload/")) {
                byte[] data;
                synchronized (store) {
                    data = store.uploads.get(path.substring(8));
                }
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", data);
            } else if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", store.apkBytes());
            } else if (pm.matches() || path.startsWith("/display/agreement") || path.startsWith("/h5/")) {
                String id = pm.matches() ? pm.group(1) : path.startsWith("/h5/") ? path.substring(4)
                        : query(ex.getRequestURI().getRawQuery()).getOrDefault("id", "");
                send(ex, 200, "text/html; charset=utf-8", store.protocolPage(id).getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = parse(ex, path, base);
                Handler h = find(path);
                J answer;
                synchronized (store) {
                    answer = h == null ? J.fail("not supported") : h.handle(r);
                }
                String json = answer.o.toString().replace("{base}", base);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            String json = J.fail("server error: " + e).o.toString();
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Exact path first, then the same path with leading segments dropped one at a time. */
    private Handler find(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (!p.isEmpty()) {
            Handler h = routes.get(p);
            if (h != null) return h;
            int i = p.indexOf('/');
            if (i < 0) break;
            p = p.substring(i + 1);
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- requests: JSON body, form body, multipart body and query string, merged into one object ----

    private Req parse(HttpExchange ex, String path, String base) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject p = new JsonObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : query(ex.getRequestURI().getRawQuery()).entrySet()) {
            p.addProperty(e.getKey(), e.getValue());
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type, p, files);
        } else if (text.startsWith("{")) {
            JsonElement e = new JsonParser().parse(text);
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) p.add(f.getKey(), f.getValue());
        } else if (!text.isEmpty()) {
            for (Map.Entry<String, String> e : query(text).entrySet()) p.addProperty(e.getKey(), e.getValue());
        }
        return new Req(p, files, base, path);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                if (i < 0) m.put(URLDecoder.decode(kv, "UTF-8"), "");
                else m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return m;
    }

    private static void multipart(byte[] body, String type, JsonObject p, Map<String, byte[]> files) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // the CRLF before the boundary
                byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (fm.find()) {
                    files.put(name + "|" + fm.group(1), data);
                } else {
                    p.add(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- placeholder images: a plain square in one colour per kind (the name up to its first digit or '-') ----

    private static final Map<String, Color> COLOURS = new HashMap<>();

    static {
        COLOURS.put("guide", new Color(0xF2, 0x6B, 0x3A));
        COLOURS.put("banner", new Color(0x3A, 0x86, 0xF2));
        COLOURS.put("ad", new Color(0xF2, 0xB8, 0x3A));
        COLOURS.put("home", new Color(0x9B, 0x59, 0xB6));
        COLOURS.put("class", new Color(0x1A, 0xBC, 0x9C));
        COLOURS.put("goods", new Color(0xE7, 0x4C, 0x3C));
        COLOURS.put("food", new Color(0xE6, 0x7E, 0x22));
        COLOURS.put("store", new Color(0x34, 0x49, 0x5E));
        COLOURS.put("shop", new Color(0x27, 0xAE, 0x60));
        COLOURS.put("info", new Color(0x16, 0xA0, 0x85));
        COLOURS.put("avatar", new Color(0x95, 0xA5, 0xA6));
        COLOURS.put("vip", new Color(0xD4, 0xAC, 0x0D));
        COLOURS.put("license", new Color(0x7F, 0x8C, 0x8D));
        COLOURS.put("table", new Color(0x8E, 0x44, 0xAD));
        COLOURS.put("prize", new Color(0xC0, 0x39, 0x2B));
        COLOURS.put("qrcode", new Color(0x2C, 0x3E, 0x50));
    }

    private static byte[] png(String file) throws IOException {
        String kind = file.replaceAll("[-0-9.].*$", "");
        Color c = COLOURS.get(kind);
        if (c == null) c = new Color(0x40 + (kind.hashCode() & 0x7F), 0x40 + ((kind.hashCode() >> 8) & 0x7F), 0x40 + ((kind.hashCode() >> 16) & 0x7F));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
