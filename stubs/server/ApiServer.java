/*
 * Stand-in for the app's backend API (every call of retrofit/ApiInterface), which can't be had here.
 * JDK only; all state is kept in memory, starting from data.txt beside this file.
 * Run from the project's root:  java stubs/server/ApiServer.java [port] [data file]
 * (defaults 8080 and stubs/server/data.txt); it listens on the loopback address only, so the app
 * reaches it at http://localhost:PORT/.
 * Replies are HTTP 200 with JSON {code, message[, data]}: code 200 on success, 401 without a valid
 * token in the apikey header, 404 for an unknown id, 422 for a refused request.
 * History entries: direction 1 is a question of the customer, 2 an answer or a system message.
 * Staff call (the staff console the app lacks; no token): add an answer by a named astrologer to a
 * question of any customer; data.answer_id is the new answer's id:
 *   curl -d question_id=5 -d astrologer='Asha Verma' -d answer=Soon http://localhost:8080/staff/answer
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").withZone(ZoneOffset.UTC);
    static final long DAY = 86_400_000L;
    static final String AUTHED = "|GET staffs|GET questions|GET about|GET customer/info|GET question/before_ask"
            + "|POST question/ask|GET question/history|POST answer/rate|POST stack/delete|POST firebase/token"
            + "|POST customer/feedback|POST horoscope/subscribe|POST customer/profile|GET payment/paytm/checksum|";
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    static final Map<String, String> set = new HashMap<>();
    static final List<Map<String, Object>> staffs = new ArrayList<>();
    static final List<Object> categories = new ArrayList<>();
    static final Map<String, Customer> byDevice = new HashMap<>(), byToken = new HashMap<>();
    static final Map<String, byte[]> images = new HashMap<>();
    static final List<Entry> entries = new ArrayList<>();
    static int nextId = 1, nextFile = 1;
    static String base;

    static class Customer {
        int id, free, points;
        long subscribedUntil;
        String token, fcm;
        Map<String, Object> profile;
        List<String> feedback = new ArrayList<>();
    }

    static class Entry {
        int id, direction, rating, questionId;
        Customer customer;
        String element, by, image;
        long at;
        boolean system, isNew;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        base = "http://localhost:" + port + "/";
        List<Object> questions = null;
        int qid = 0;
        for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/server/data.txt"))) {
            int eq = line.indexOf('=');
            if (line.startsWith("#") || eq < 0) continue;
            String k = line.substring(0, eq).trim(), v = line.substring(eq + 1).trim();
            if (k.equals("staff")) {
                String[] p = v.split("\\|", 2);
                String img = "staff" + (staffs.size() + 1) + ".png";
                images.put(img, png(p[0].hashCode()));
                staffs.add(map("id", staffs.size() + 1, "name", p[0], "image", base + "images/" + img, "designation", p.length > 1 ? p[1] : ""));
            } else if (k.equals("category")) {
                questions = new ArrayList<>();
                categories.add(map("category_id", categories.size() + 1, "category_name", v, "questions", questions));
            } else if (k.equals("q")) {
                questions.add(map("id", ++qid, "question", v));
            } else {
                set.put(k, v);
            }
        }
        images.put("system.png", png(0x6a1b9a));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer listening on " + base);
    }

    static byte[] png(int rgb) throws IOException {
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) im.setRGB(i % 48, i / 48, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("images/") && images.containsKey(path.substring(7))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, images.get(path.substring(7)));
                return;
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> f = new HashMap<>();
            if (ct != null && ct.startsWith("multipart/")) {
                // Parts are cut on the ISO-8859-1 text of the body, which keeps every byte as one char.
                String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                    int sep = part.indexOf("\r\n\r\n");
                    Matcher n = NAME.matcher(part), fn = FILE.matcher(part);
                    if (sep < 0 || !n.find() || n.start() > sep) continue;
                    String content = part.substring(sep + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                    if (fn.find() && fn.start() < sep) {
                        f.put(n.group(1), content);
                        f.put(n.group(1) + "#file", fn.group(1));
                    } else {
                        f.put(n.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
                    }
                }
            } else if (body.length > 0) {
                for (String pair : new String(body, UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    f.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
                }
            }
            String route = ex.getRequestMethod() + " " + path;
            Object reply = route(route, f, byToken.get(String.valueOf(ex.getRequestHeaders().getFirst("apikey"))));
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    json(reply == null ? reply(404, "Unknown call " + route, null) : reply).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(reply(500, String.valueOf(e), null)).getBytes(UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** Returns the reply, or null for an unknown call. */
    static Object route(String route, Map<String, String> f, Customer c) throws Exception {
        if (route.equals("POST token")) return token(s(f, "device_key"));
        if (route.equals("POST staff/answer")) {
            Entry q = find(null, s(f, "question_id"), 1);
            String who = s(f, "astrologer"), text = s(f, "answer");
            if (q == null) return reply(404, "Unknown question", null);
            if (who.isEmpty() || text.isEmpty()) return reply(422, "astrologer and answer are required", null);
            String img = "";
            for (Map<String, Object> st : staffs) if (who.equalsIgnoreCase((String) st.get("name"))) img = (String) st.get("image");
            return ok("Answer added", map("answer_id", add(q.customer, text, who, img, 2, false, q.id).id));
        }
        if (!AUTHED.contains("|" + route + "|")) return null;
        if (c == null) return reply(401, "Invalid or missing token", null);
        long now = System.currentTimeMillis();
        boolean subscriber = c.subscribedUntil > now;
        switch (route) {
            case "GET staffs":
                return ok("Astrologers", map("staffs", staffs, "note", set.get("note")));
            case "GET questions":
                return reply(200, "Sample questions", categories);
            case "GET about":
                return ok("About", map("about", set.get("about")));
            case "GET customer/info":
                return ok("Customer info", map("free", c.free, "reaming_days", subscriber ? (int) ((c.subscribedUntil - now + DAY - 1) / DAY) : 0,
                        "is_subscriber", subscriber, "reward_point", c.points, "reward_info", set.get("reward_info"),
                        "question_price", set.get("question_price")));
            case "GET question/before_ask":
                return ok("Checked", map("is_free", c.free > 0 || subscriber, "is_busy", Boolean.parseBoolean(set.get("busy"))));
            case "POST question/ask": {
                String question = s(f, "question"), type = s(f, "type");
                if (question.isEmpty()) return reply(422, "The question is empty", null);
                if (s(f, "is_free").equals("1")) {
                    if (!subscriber && c.free < 1) return reply(422, "No free question left", null);
                    if (!subscriber) c.free--;
                } else if (s(f, "payment").isEmpty() || !(type.equalsIgnoreCase("Google") || type.equalsIgnoreCase("Paytm"))) {
                    return reply(422, "A payment by Google or Paytm is required", null);
                } else {
                    c.points++;
                }
                add(c, question, c.profile == null ? "Customer" : (String) c.profile.get("name"),
                        c.profile == null ? "" : (String) c.profile.get("image"), 1, false, 0);
                return ok("Your question has been sent", histories(c));
            }
            case "GET question/history": {
                Object reply = ok("History", histories(c));
                for (Entry e : entries) if (e.customer == c) e.isNew = false;
                return reply;
            }
            case "POST answer/rate": {
                Entry e = find(c, s(f, "answer_id"), 2);
                int rating = s(f, "rating").matches("[1-5]") ? Integer.parseInt(s(f, "rating")) : 0;
                if (e == null) return reply(404, "Unknown answer", null);
                if (rating == 0) return reply(422, "The rating must be 1 to 5", null);
                e.rating = rating;
                return ok("Thank you for rating", null);
            }
            case "POST stack/delete": {
                Entry e = find(c, s(f, "stack_id"), 1);
                if (e == null) return reply(404, "Unknown question", null);
                entries.removeIf(x -> x == e || x.questionId == e.id);
                return ok("Question deleted", null);
            }
            case "POST firebase/token":
                if (s(f, "fcm_token").isEmpty()) return reply(422, "fcm_token is required", null);
                c.fcm = s(f, "fcm_token");
                return ok("Token saved", null);
            case "POST customer/feedback":
                if (s(f, "email").isEmpty() || s(f, "feedback").isEmpty()) return reply(422, "Email and feedback are required", null);
                c.feedback.add(s(f, "email") + ": " + s(f, "feedback"));
                return ok("Thank you for your feedback", null);
            case "POST horoscope/subscribe":
                if (s(f, "payment").isEmpty()) return reply(422, "Payment is required", null);
                c.subscribedUntil = Math.max(now, c.subscribedUntil) + Integer.parseInt(set.get("subscription_days")) * DAY;
                return ok("Subscribed for " + set.get("subscription_days") + " days", histories(c));
            case "POST customer/profile": {
                if (s(f, "name").isEmpty()) return reply(422, "Name is required", null);
                String image = c.profile == null ? "" : (String) c.profile.get("image"), file = f.get("image#file");
                if (file != null) {
                    String name = "profile" + c.id + "_" + nextFile++ + (file.matches(".*\\.[A-Za-z0-9]{1,5}") ? file.substring(file.lastIndexOf('.')).toLowerCase() : ".jpg");
                    images.put(name, f.get("image").getBytes(ISO_8859_1));
                    image = base + "images/" + name;
                }
                c.profile = map("name", s(f, "name"), "gender", number(s(f, "gender")), "country", s(f, "country"), "state", "",
                        "city", s(f, "city"), "dob", s(f, "dob"), "dob_time", s(f, "dob_time"), "image", image,
                        "is_time_accurate", number(s(f, "is_time_accurate")));
                return ok("Profile updated", map("profile", c.profile));
            }
            default: { // GET payment/paytm/checksum
                String order = "ORDER" + c.id + "_" + now + "_" + nextFile++, amount = set.get("question_price"), mid = set.get("paytm_mid"),
                        callBack = set.get("paytm_callback") + order, txn = UUID.randomUUID().toString().replace("-", "");
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(set.get("paytm_secret").getBytes(UTF_8), "HmacSHA256"));
                String signature = HexFormat.of().formatHex(mac.doFinal(String.join("|", order, amount, mid, txn, callBack).getBytes(UTF_8)));
                return ok("Order created", map("orderId", order, "amount", amount, "mid", mid, "callBackUrl", callBack, "txnToken", txn, "signature", signature));
            }
        }
    }

    static Object token(String device) {
        if (device.isEmpty()) return reply(422, "device_key is required", null);
        Customer c = byDevice.get(device);
        Map<String, Object> data = map();
        if (c == null) {
            c = new Customer();
            c.id = byDevice.size() + 1;
            c.free = Integer.parseInt(set.get("free_questions"));
            byDevice.put(device, c);
            for (String kind : new String[] {"welcome", "bonus"}) {
                Entry e = add(c, set.get(kind).replace("{free}", String.valueOf(c.free)), "System", base + "images/system.png", 2, true, 0);
                data.put(kind, map("sender", e.by, "image", e.image, "message_id", e.id, "message", e.element));
            }
        }
        byToken.remove(c.token);
        c.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(c.token, c);
        data.putAll(map("token", c.token, "device_key", device, "is_new_device", data.containsKey("welcome"), "is_profile_updated", c.profile != null));
        if (c.profile != null) data.put("profile", c.profile);
        return ok("Token created", data);
    }

    static Entry add(Customer c, String text, String by, String image, int direction, boolean system, int questionId) {
        Entry e = new Entry();
        e.id = nextId++;
        e.customer = c;
        e.element = text;
        e.by = by;
        e.image = image;
        e.direction = direction;
        e.system = system;
        e.isNew = direction == 2;
        e.questionId = questionId;
        e.at = System.currentTimeMillis();
        entries.add(e);
        return e;
    }

    /** A non-system entry of that direction with that id, of customer c (any customer when c is null). */
    static Entry find(Customer c, String id, int direction) {
        for (Entry e : entries) {
            if ((c == null || e.customer == c) && !e.system && e.direction == direction && String.valueOf(e.id).equals(id)) return e;
        }
        return null;
    }

    static Map<String, Object> histories(Customer c) {
        List<Object> list = new ArrayList<>();
        for (Entry e : entries) {
            if (e.customer != c) continue;
            list.add(map("id", e.id, "element", e.element, "by", e.by, "created_at", DATE.format(Instant.ofEpochMilli(e.at)),
                    "image", e.image, "direction", e.direction, "is_system", e.system, "is_new", e.isNew,
                    "rating", e.rating, "has_rating", e.rating > 0));
        }
        return map("histories", list);
    }

    static String s(Map<String, String> f, String key) {
        return f.getOrDefault(key, "").trim();
    }

    static int number(String text) {
        return text.matches("-?\\d{1,9}") ? Integer.parseInt(text) : 0;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        return reply(200, message, data);
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = map("code", code, "message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        if (v instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, x) -> j.add(json(k) + ":" + json(x)));
            return j.toString();
        }
        if (v instanceof List<?> l) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object x : l) j.add(json(x));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char ch : v.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }
}
