// Part of the stand-in for the app's backend server: the HTTP side (requests, uploads, images).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers the app's calls on 127.0.0.1 from in-memory state seeded from stubs/backend/seed.json
 * (or the file named by the system property backend.seed).
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8321;

    /** The calls made before a session exists: they answer whatever token header comes with them. */
    private static final Set<String> OPEN_PATHS = new HashSet<String>(Arrays.asList("driver/login",
            "driver/quicklogin", "driver/register", "driver/resetPassWord", "driver/getCompany"));

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Api api;
    private final Map<String, Integer> requests = new HashMap<String, Integer>();

    private BackendServer(HttpServer http, ExecutorService executor, State state) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.api = new Api(state);
    }

    public static BackendServer start(int port) {
        State state = State.load(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newCachedThreadPool();
            BackendServer server = new BackendServer(http, executor, state);
            http.createContext("/", new Dispatcher(server));
            http.setExecutor(executor);
            http.start();
            System.out.println("[backend] listening on http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    /** Stops listening and sets the billing stand-in back to unpaid. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        Billing.setPays(false);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code made for a mobile, as its owner would read it, or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.lastCodes.get(mobile);
        }
    }

    /** How many requests for the path have come. */
    public int requests(String path) {
        synchronized (state) {
            Integer n = requests.get(path);
            return n == null ? 0 : n;
        }
    }

    /** Sets the version that sysVersion offers. */
    public void setVersion(String version, String desc, String url) {
        synchronized (state) {
            state.version.androidVersion = version;
            state.version.androidDesc = desc;
            state.version.androidUrl = url;
            state.version.androidBuild++;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        Thread.currentThread().join();
    }

    /** One uploaded part. */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static final class Dispatcher implements HttpHandler {
        private final BackendServer server;

        Dispatcher(BackendServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = ex.getRequestURI().getPath();
                while (path.startsWith("/")) path = path.substring(1);
                byte[] body = readAll(ex.getRequestBody());
                byte[] image;
                synchronized (server.state) {
                    image = "GET".equals(ex.getRequestMethod()) ? server.image(path) : null;
                }
                if (image != null) {
                    send(ex, contentType(path), image);
                    return;
                }
                Map<String, String> params = new HashMap<String, String>();
                parseQuery(ex.getRequestURI().getRawQuery(), params);
                List<Part> files = new ArrayList<Part>();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                parseBody(type == null ? "" : type, body, params, files);
                String token = ex.getRequestHeaders().getFirst("token");
                String reply;
                synchronized (server.state) {
                    server.requests.put(path, server.requests(path) + 1);
                    if (token != null && !token.isEmpty() && !server.state.tokens.containsKey(token)
                            && !path.startsWith("verify/") && !OPEN_PATHS.contains(path)) {
                        reply = "{\"sessionState\":\"timeout\"}";
                    } else {
                        reply = server.api.call(path, params, files);
                    }
                }
                send(ex, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, "application/json; charset=utf-8",
                        "{\"code\":0,\"message\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** An uploaded file, or a generated picture for an image path the seed names; else null. */
    private byte[] image(String path) {
        byte[] bytes = state.uploads.get(path);
        if (bytes == null && state.seedImages.contains(path)) bytes = png(path.hashCode());
        return bytes;
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (ext.equals("jpg")) ext = "jpeg";
        return ext.matches("png|jpeg|gif|webp|bmp") ? "image/" + ext : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** key=value pairs; a key without a value (the app's "?app") is skipped. */
    private static void parseQuery(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a JSON, form or multipart body into params (values as strings) and files. */
    private static void parseBody(String type, byte[] body, Map<String, String> params, List<Part> files) {
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(type, body, params, files);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            JsonElement tree;
            try {
                tree = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return;
            }
            if (!tree.isJsonObject()) return;
            JsonObject o = tree.getAsJsonObject();
            for (Entry<String, JsonElement> en : o.entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonNull()) continue;
                params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseQuery(text, params);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(String type, byte[] body, Map<String, String> params, List<Part> files) {
        Matcher bm = BOUNDARY.matcher(type);
        if (!bm.find()) return;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headStart = start + 2;
            int headStop = indexOf(body, headEnd, headStart);
            if (headStop < 0) break;
            String head = new String(body, headStart, headStop - headStart, StandardCharsets.UTF_8);
            int dataStart = headStop + headEnd.length;
            int dataEnd = indexOf(body, next, dataStart);
            if (dataEnd < 0) break;
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            Matcher fm = FILE_NAME.matcher(head);
            Matcher nm = NAME.matcher(head);
            if (fm.find()) {
                files.add(new Part(fm.group(1), data));
            } else if (nm.find()) {
                params.put(nm.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = dataEnd + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** An 8x8 single-colour PNG whose colour comes from seed. */
    static byte[] png(int seed) {
        int size = 8;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            raw[row] = 0;
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (0x40 | (seed >> 16));
                raw[row + 2 + x * 3] = (byte) (0x40 | (seed >> 8));
                raw[row + 3 + x * 3] = (byte) (0x40 | seed);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try {
            DeflaterOutputStream z = new DeflaterOutputStream(idat);
            z.write(raw);
            z.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        out.write(signature, 0, signature.length);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
