// Stand-in for the app's backend (https://ajax.backend.example/api/), which can't be reached from
// here: a small working HTTP server on this machine (the JDK's com.sun.net.httpserver) that answers
// the three calls of app.di.ClassifyApi from its own small data and computes each answer from the
// request. start() points the app's client at it with the system property demo.backend.url.
// Run alone (after mvn -B -q compile): mvn -B -q exec:java -Dexec.mainClass=backend.DemoBackend -Dexec.args=8080
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class DemoBackend {

    public static final String URL_PROPERTY = "demo.backend.url";

    /** Models: endpoint key, title, type, accepted media, allows the user's own media, description. */
    static final String[][] MODELS = {
            {"nsfw", "NSFW", "classification", "image", "true", "Rates an image clean, suggestive or nsfw by how much of it is skin-coloured."},
            {"objects", "Object detection", "detection", "image", "true", "Finds the shapes that stand out from the background and names their colour."},
            {"text_moderation", "Text moderation", "text", "text", "false", "Rates a text; not shown in the app."},
    };

    /** Sample images: model, name, width, height, background RGB, shape RGB, shape x, y, w, h. */
    static final Object[][] SAMPLES = {
            {"nsfw", "sky", 96, 64, 0x4A90E2, 0x4A90E2, 0, 0, 0, 0},
            {"nsfw", "beach", 96, 64, 0x4A90E2, 0xE0AC69, 0, 24, 96, 40},
            {"nsfw", "skin", 96, 64, 0xE0AC69, 0xE0AC69, 0, 0, 0, 0},
            {"objects", "red-box", 120, 80, 0xFFFFFF, 0xDC2828, 30, 20, 40, 30},
            {"objects", "green-bar", 120, 80, 0x202020, 0x28AA3C, 10, 50, 100, 12},
    };

    /** Deep links: hash, model, sample. */
    public static final String[][] DEEP_LINKS = {
            {"9b1f4e2a7c3d5e60", "nsfw", "beach"},
            {"c4d2a8e1f7b3096a", "objects", "red-box"},
    };

    static final Object[][] COLOURS = {
            {"red", 0xDC2828}, {"orange", 0xF08C28}, {"yellow", 0xF0D228}, {"green", 0x28AA3C},
            {"blue", 0x325ADC}, {"purple", 0x8C3CB4}, {"white", 0xFFFFFF}, {"grey", 0x808080},
            {"black", 0x000000}, {"skin", 0xE0AC69},
    };

    public final String baseUrl;
    /** The Device-Id header of each request that carried one, in arrival order. */
    public final List<String> deviceIds = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> results = new ConcurrentHashMap<>();

    private DemoBackend(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/api/", this::handle);
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/api/";
    }

    /** Starts the server on the port (0 picks a free one) and points the app's client at it. */
    public static DemoBackend start(int port) throws IOException {
        DemoBackend backend = new DemoBackend(port);
        System.setProperty(URL_PROPERTY, backend.baseUrl);
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        System.clearProperty(URL_PROPERTY);
    }

    public static void main(String[] args) throws IOException {
        DemoBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Demo backend at " + backend.baseUrl + " (set -D" + URL_PROPERTY + "=" + backend.baseUrl + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String deviceId = exchange.getRequestHeaders().getFirst("Device-Id");
            if (deviceId != null) {
                deviceIds.add(deviceId);
            }
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            if (path.equals("demo/handlers") && method.equals("GET")) {
                sendJson(exchange, 200, handlers(Boolean.parseBoolean(query.get("isDynamic"))));
            } else if (path.equals("demo/classify/") && method.equals("POST")) {
                sendJson(exchange, 200, classify(query, exchange.getRequestHeaders().getFirst("Content-Type"), body));
            } else if (path.equals("demo/decrypt_params") && method.equals("POST")) {
                sendJson(exchange, 200, decrypt(body));
            } else if (path.startsWith("demo/samples/") && method.equals("GET")) {
                send(exchange, 200, "image/png", samplePng(path.substring("demo/samples/".length()).replace(".png", "")));
            } else if (path.startsWith("demo/uploads/") && uploads.containsKey(path.substring(13))) {
                send(exchange, 200, "image/png", uploads.get(path.substring(13)));
            } else if (path.startsWith("demo/results/") && results.containsKey(path.substring(13))) {
                sendJson(exchange, 200, results.get(path.substring(13)));
            } else {
                throw new ApiError(404, "No such call: " + method + " " + path);
            }
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("status_code", e.status);
            error.addProperty("message", e.getMessage());
            sendJson(exchange, e.status, gson.toJson(error));
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String handlers(boolean dynamicOnly) {
        Map<String, Object> handlers = new LinkedHashMap<>();
        for (String[] model : MODELS) {
            if (dynamicOnly && !Boolean.parseBoolean(model[4])) {
                continue;
            }
            List<Map<String, Object>> media = new ArrayList<>();
            for (Object[] sample : SAMPLES) {
                if (sample[0].equals(model[0])) {
                    String url = baseUrl + "demo/samples/" + sample[1] + ".png";
                    media.add(map("type", "image", "src", url, "data", url));
                }
            }
            handlers.put(model[0], map("title", model[1], "subtitle", model[2] + " model", "description", model[5],
                    "type", model[2], "endpoint_key", model[0], "allow_user_submission", Boolean.parseBoolean(model[4]),
                    "accepted_media_types", model[3], "sample_media", media));
        }
        return gson.toJson(handlers);
    }

    private String decrypt(byte[] body) throws ApiError {
        String hash;
        try {
            hash = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).get("hash").getAsString();
        } catch (RuntimeException e) {
            throw new ApiError(400, "The body must be {\"hash\": \"...\"}");
        }
        for (String[] link : DEEP_LINKS) {
            if (link[0].equals(hash)) {
                String url = baseUrl + "demo/samples/" + link[2] + ".png";
                return gson.toJson(map("demo_type", "model", "demo_model", link[1], "media_url", url, "media_type", "photo",
                        "data_url", url, "data_type", "image", "model_type", model(link[1])[2], "show_confidence", true));
            }
        }
        throw new ApiError(404, "No deep link for hash '" + hash + "'");
    }

    private String classify(Map<String, String> query, String contentType, byte[] body) throws ApiError, IOException {
        String[] model = model(query.getOrDefault("endpoint", ""));
        if (model == null) {
            throw new ApiError(404, "Unknown model '" + query.get("endpoint") + "'");
        }
        if (!model[3].equals("image")) {
            throw new ApiError(400, "Model '" + model[0] + "' does not take images");
        }
        Map<String, byte[]> parts = new HashMap<>();
        String filename = parseMultipart(contentType, body, parts);
        String modelType = parts.containsKey("model_type") ? text(parts.get("model_type")) : model[2];
        if (!modelType.equals(model[2])) {
            throw new ApiError(400, "Model '" + model[0] + "' is a " + model[2] + " model, not " + modelType);
        }
        byte[] image = parts.get("file");
        for (String source : new String[]{"image_url", "data_url"}) {
            String url = query.get(source);
            if (image == null && url != null && !url.isEmpty()) {
                image = fetch(url);
                filename = url.substring(url.lastIndexOf('/') + 1);
            }
        }
        if (image == null) {
            throw new ApiError(400, "No image: send an image part, image_url or data_url");
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) {
            throw new ApiError(400, "The image can't be read");
        }
        String id = model[0] + "-" + digest(image);
        if (Boolean.parseBoolean(query.get("check_cache")) && results.containsKey(id)) {
            return results.get(id);
        }
        long started = System.nanoTime();
        Object output = model[2].equals("detection") ? detect(picture) : rateSkin(picture);
        long time = (System.nanoTime() - started) / 1_000_000;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        uploads.put(id, png.toByteArray());
        String mediaUrl = baseUrl + "demo/uploads/" + id;
        Map<String, Object> media = map("url", mediaUrl, "filename", filename, "type", "photo", "mimetype", "image/png",
                "width", picture.getWidth(), "height", picture.getHeight(), "num_frames", 1);
        Map<String, Object> input = map("id", id, "charge", 0.0, "model", model[0], "inference_client_version", "demo-backend 1",
                "model_version", 1, "model_type", model[2], "created_on", Instant.now().toString(), "config_version", 1,
                "config_tag", "default", "media", media);
        Map<String, Object> result = map(model[2].equals("detection") ? "bounding_poly" : "classes", output);
        result.put("time", time);
        String json = gson.toJson(map("output", List.of(result), "input", input, "media_url", mediaUrl,
                "results_url", baseUrl + "demo/results/" + id));
        results.put(id, json);
        return json;
    }

    /** Scores clean / suggestive / nsfw from the share s of skin-coloured pixels: (1-s)^2, 2s(1-s), s^2. */
    private static List<Map<String, Object>> rateSkin(BufferedImage picture) {
        int skin = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && Math.abs(r - g) > 15) {
                    skin++;
                }
            }
        }
        double s = skin / (double) (picture.getWidth() * picture.getHeight());
        List<Map<String, Object>> classes = new ArrayList<>(List.of(
                map("class", "clean", "score", round((1 - s) * (1 - s))),
                map("class", "suggestive", "score", round(2 * s * (1 - s))),
                map("class", "nsfw", "score", round(s * s))));
        classes.sort((a, b) -> Double.compare((Double) b.get("score"), (Double) a.get("score")));
        return classes;
    }

    /** One box per connected area that differs from the background (the top-left pixel's colour). */
    private static List<Map<String, Object>> detect(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight(), background = picture.getRGB(0, 0);
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        List<Map<String, Object>> boxes = new ArrayList<>();
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || distance(picture.getRGB(start % w, start / w), background) < 60) {
                continue;
            }
            int head = 0, tail = 0, left = w, right = 0, top = h, bottom = 0;
            long red = 0, green = 0, blue = 0;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int p = queue[head++], x = p % w, y = p / w, rgb = picture.getRGB(x, y);
                left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                red += rgb >> 16 & 255; green += rgb >> 8 & 255; blue += rgb & 255;
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && !seen[q] && distance(picture.getRGB(q % w, q / w), background) >= 60) {
                        seen[q] = true;
                        queue[tail++] = q;
                    }
                }
            }
            if (tail * 200 < w * h) {
                continue;
            }
            int mean = (int) (red / tail) << 16 | (int) (green / tail) << 8 | (int) (blue / tail);
            String colour = colourName(mean);
            double fill = round(tail / (double) ((right - left + 1) * (bottom - top + 1)));
            boxes.add(map("vertices", List.of(map("x", left, "y", top), map("x", right + 1, "y", top),
                            map("x", right + 1, "y", bottom + 1), map("x", left, "y", bottom + 1)),
                    "dimensions", map("top", top, "bottom", bottom + 1, "left", left, "right", right + 1),
                    "classes", List.of(map("class", colour, "score", fill)),
                    "meta", map("type", "shape", "clarity", round(distance(mean, background) / 765.0), "id", "shape-" + boxes.size()),
                    "label", colour + " shape"));
        }
        return boxes;
    }

    private static byte[] samplePng(String name) throws ApiError, IOException {
        for (Object[] sample : SAMPLES) {
            if (sample[1].equals(name)) {
                BufferedImage image = new BufferedImage((Integer) sample[2], (Integer) sample[3], BufferedImage.TYPE_INT_RGB);
                Graphics2D graphics = image.createGraphics();
                graphics.setColor(new Color((Integer) sample[4]));
                graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
                graphics.setColor(new Color((Integer) sample[5]));
                graphics.fillRect((Integer) sample[6], (Integer) sample[7], (Integer) sample[8], (Integer) sample[9]);
                graphics.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return png.toByteArray();
            }
        }
        throw new ApiError(404, "No sample '" + name + "'");
    }

    /** Keeps the text parts under their names and the file part as "file"; returns the file's name. */
    private static String parseMultipart(String contentType, byte[] body, Map<String, byte[]> parts) {
        String filename = "upload";
        if (contentType == null || !contentType.startsWith("multipart/") || !contentType.contains("boundary=")) {
            return filename;
        }
        byte[] delimiter = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (file != null) {
                parts.put("file", content);
                filename = file;
            } else if (name != null) {
                parts.put(name, content);
            }
            at = next;
        }
        return filename;
    }

    private static byte[] fetch(String url) throws ApiError {
        try {
            if (url.startsWith("data:")) {
                return Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1));
            }
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new ApiError(400, "Can't fetch the image at " + url + ": " + e.getMessage());
        }
    }

    private static String[] model(String key) {
        for (String[] model : MODELS) {
            if (model[0].equals(key)) {
                return model;
            }
        }
        return null;
    }

    private static String colourName(int rgb) {
        String best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (Object[] colour : COLOURS) {
            int d = distance(rgb, (Integer) colour[1]);
            if (d < bestDistance) {
                bestDistance = d;
                best = (String) colour[0];
            }
        }
        return best;
    }

    private static int distance(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255)) + Math.abs((a & 255) - (b & 255));
    }

    private static double round(double value) {
        return Math.round(value * 10000) / 10000.0;
    }

    private static String text(byte[] part) {
        return new String(part, StandardCharsets.UTF_8).trim().replace("\"", "");
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        return at < 0 ? null : headers.substring(at + name.length() + 3, headers.indexOf('"', at + name.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String digest(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
