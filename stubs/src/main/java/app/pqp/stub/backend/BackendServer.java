/*
 * Stands in for the app's PHP backend (the scripts under Constants.BASE_URL and the files under DOCS_URL)
 * and for the Firebase Dynamic Links shortLinks call (BASE_GSHORTEN_URL), answering from backend/data.json.
 */
package app.pqp.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves, on 127.0.0.1:
 * services_v1/*.php (the PQPService scripts; form fields or a JSON body), doc_files/NAME (files in
 * backend/doc_files), v1/shortLinks?key=KEY (JSON {"longDynamicLink"} to {"shortLink", "previewLink"})
 * and s/CODE (302 to the long link). Users, favourites, reports, password resets and short links live in memory
 * until stop().
 */
public class BackendServer {

    private static final int PAGE_SIZE = 20;
    private static HttpServer server;

    private final JsonObject data;
    private final Map<String, String> paperTypeIds = new HashMap<>();
    private final Map<String, String> questionPaperIds = new HashMap<>();
    private final Map<String, JsonObject> usersByEmail = new LinkedHashMap<>();
    private final Set<String> favourites = new HashSet<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final List<String> longLinks = new ArrayList<>();

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement type : data.getAsJsonArray("exam_types")) {
            indexPapers(type.getAsJsonObject().getAsJsonArray("hierarchy"), text(type.getAsJsonObject(), "id"));
        }
        for (Map.Entry<String, JsonElement> paper : data.getAsJsonObject("papers").entrySet()) {
            for (JsonElement question : paper.getValue().getAsJsonObject().getAsJsonArray("questions")) {
                questionPaperIds.put(text(question.getAsJsonObject(), "q_id"), paper.getKey());
                if (question.getAsJsonObject().has("sub_questions")) {
                    for (JsonElement sub : question.getAsJsonObject().getAsJsonArray("sub_questions")) {
                        questionPaperIds.put(text(sub.getAsJsonObject(), "q_id"), paper.getKey());
                    }
                }
            }
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            usersByEmail.put(emailKey(text(user.getAsJsonObject(), "email")), user.getAsJsonObject().deepCopy());
        }
    }

    /**
     * Starts a fresh server (data reloaded) on 127.0.0.1:port, 0 for a free port, stopping any running one.
     * The app is pointed at it with the system property pqp.server=http://127.0.0.1:PORT/.
     */
    public static synchronized InetSocketAddress start(int port) throws IOException {
        stop();
        BackendServer backend = new BackendServer();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server.getAddress();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Arguments: [port] (default 0, a free port). Stops on Ctrl-C / SIGTERM.
     */
    public static void main(String[] args) throws IOException {
        InetSocketAddress address = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        System.out.println("Backend stand-in at http://127.0.0.1:" + address.getPort() + "/ (-Dpqp.server=that address)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/services_v1/")) {
                JsonObject reply = script(path.substring("/services_v1/".length()), readRequest(exchange));
                if (reply == null) {
                    sendJson(exchange, 404, reply(false, "No such script"));
                } else {
                    sendJson(exchange, 200, reply);
                }
            } else if (path.startsWith("/doc_files/")) {
                sendFile(exchange, path.substring("/doc_files/".length()));
            } else if (path.equals("/v1/shortLinks")) {
                shortLink(exchange);
            } else if (path.startsWith("/s/") && longLink(path.substring(3)) != null) {
                exchange.getResponseHeaders().set("Location", longLink(path.substring(3)));
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            } else {
                sendJson(exchange, 404, reply(false, "Not found"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, reply(false, "Bad request: " + e));
        }
    }

    private JsonObject script(String name, JsonObject request) {
        switch (name) {
            case "get_exam_types.php":
                return examTypes(request);
            case "get_hirarchy.php":
                return hierarchy(request);
            case "get_subjects.php":
                return subjects(request);
            case "getQuestions.php":
                return questions(request);
            case "add_favourites.php":
                return favourite(request);
            case "report_answer.php":
                return report(request);
            case "checkLogin.php":
                return login(request);
            case "get_user_registration.php":
                return registration(request);
            case "get_user_details.php":
                return userDetails(request);
            case "forgot_password.php":
                return passwordReset(request);
            default:
                return null;
        }
    }

    /** cat_id: one category id or a comma-separated list ("1,2,3,4,5" for all). */
    private JsonObject examTypes(JsonObject request) {
        List<String> categoryIds = Arrays.asList(text(request, "cat_id").replace(" ", "").split(","));
        JsonArray examTypes = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("exam_types")) {
            JsonObject examType = element.getAsJsonObject();
            if (categoryIds.contains(text(examType, "exam_cat_id"))) {
                JsonObject copy = examType.deepCopy();
                copy.remove("hierarchy");
                copy.addProperty("hirarchy_count", String.valueOf(examType.getAsJsonArray("hirarchy_ids").size()));
                examTypes.add(copy);
            }
        }
        JsonObject reply = reply(examTypes.size() > 0,
                examTypes.size() > 0 ? "Exam types found" : "No exam types in this category yet");
        reply.add("exam_types", examTypes);
        return reply;
    }

    /**
     * selected_data holds one entry per level, each with the exam type's hierarchy id of that level; the
     * titles of all but the last are the choices made, and the reply lists the level of the last entry.
     */
    private JsonObject hierarchy(JsonObject request) {
        JsonObject examType = examType(text(request, "type_id"));
        JsonArray selected = request.has("selected_data") ? request.getAsJsonArray("selected_data") : new JsonArray();
        JsonArray level = null;
        if (examType != null && selected.size() > 0 && selected.size() <= examType.getAsJsonArray("hirarchy_ids").size()) {
            level = examType.getAsJsonArray("hierarchy");
            for (int i = 0; i < selected.size() && level != null; i++) {
                JsonObject entry = selected.get(i).getAsJsonObject();
                String levelId = text(examType.getAsJsonArray("hirarchy_ids").get(i).getAsJsonObject(), "id");
                if (!text(entry, "id").equals(levelId)) {
                    level = null;
                } else if (i < selected.size() - 1) {
                    level = children(level, text(entry, "title"));
                }
            }
        }
        JsonArray items = new JsonArray();
        if (level != null) {
            for (JsonElement element : page(level, text(request, "limit"))) {
                JsonObject item = new JsonObject();
                if (element.getAsJsonObject().has("paper_id")) {
                    item.add("paper_id", element.getAsJsonObject().get("paper_id"));
                }
                item.add("title", element.getAsJsonObject().get("title"));
                items.add(item);
            }
        }
        JsonObject reply = reply(items.size() > 0, items.size() > 0 ? "Hierarchy found" : "No data found");
        reply.add("hirarchy_data", items);
        return reply;
    }

    /** type_id and paper_id (a last-level entry's paper_id) arrive Base64-encoded; limit is the page number. */
    private JsonObject subjects(JsonObject request) {
        String typeId = decode(text(request, "type_id"));
        String paperId = decode(text(request, "paper_id"));
        JsonObject leaf = null;
        for (JsonElement examType : data.getAsJsonArray("exam_types")) {
            if (leaf == null && (typeId.isEmpty() || typeId.equals(text(examType.getAsJsonObject(), "id")))) {
                leaf = leaf(examType.getAsJsonObject().getAsJsonArray("hierarchy"), paperId);
            }
        }
        JsonArray subjects = leaf == null ? new JsonArray() : page(leaf.getAsJsonArray("subjects"), text(request, "limit"));
        JsonObject reply = reply(subjects.size() > 0, subjects.size() > 0 ? "Subjects found" : "No papers found");
        reply.add("subjects", subjects);
        return reply;
    }

    /** paper_id (plain) with either limit (page number) or s_no (one question). */
    private JsonObject questions(JsonObject request) {
        String paperId = text(request, "paper_id");
        JsonObject paper = data.getAsJsonObject("papers").getAsJsonObject(paperId);
        JsonArray all = paper == null ? new JsonArray() : paper.getAsJsonArray("questions");
        JsonArray chosen = new JsonArray();
        if (request.has("s_no")) {
            for (JsonElement question : all) {
                if (text(question.getAsJsonObject(), "s_no").equals(text(request, "s_no"))) {
                    chosen.add(question);
                }
            }
        } else {
            chosen = page(all, text(request, "limit"));
        }
        JsonArray questions = new JsonArray();
        for (JsonElement question : chosen) {
            JsonObject copy = question.getAsJsonObject().deepCopy();
            copy.addProperty("paper_id", paperId);
            copy.addProperty("type_id", paperTypeIds.get(paperId));
            questions.add(copy);
        }
        JsonObject reply = reply(questions.size() > 0, questions.size() > 0 ? "Questions found" : "No questions found");
        reply.addProperty("success", questions.size() > 0 ? 1 : 0);
        reply.add("questions", questions);
        if (paper != null) {
            JsonObject paperInfo = new JsonObject();
            paperInfo.add("instructions", paper.get("instructions"));
            paperInfo.addProperty("questions_count", String.valueOf(all.size()));
            reply.add("paper_info", paperInfo);
        }
        return reply;
    }

    /**
     * paper_id: a paper or question id; user_id: what QuestionsPresenter.setFavourite sends there, its
     * favourite flag ("0", "false" or empty removes, anything else adds). Kept per device_id.
     */
    private JsonObject favourite(JsonObject request) {
        String id = text(request, "paper_id");
        if (!data.getAsJsonObject("papers").has(id) && !questionPaperIds.containsKey(id)) {
            return reply(false, "No such paper or question");
        }
        String key = text(request, "device_id") + "/" + id;
        boolean add = !Arrays.asList("", "0", "false").contains(text(request, "user_id"));
        if (add) {
            favourites.add(key);
        } else {
            favourites.remove(key);
        }
        return reply(true, add ? "Added to favourites" : "Removed from favourites");
    }

    /** ReportReq: device_id, q_id, paper_id (Base64, may be empty), user_id, explanation. */
    private JsonObject report(JsonObject request) {
        String paperId = decode(text(request, "paper_id"));
        String ownerId = questionPaperIds.get(text(request, "q_id"));
        if (ownerId == null || (!paperId.isEmpty() && !paperId.equals(ownerId))) {
            return reply(false, "No such question in this paper");
        }
        reports.add(request);
        return reply(true, "Thank you, your report has been received");
    }

    /** email and password. */
    private JsonObject login(JsonObject request) {
        JsonObject user = usersByEmail.get(emailKey(text(request, "email")));
        if (user == null) {
            return reply(false, "No account with this email");
        }
        if (!text(user, "password").equals(text(request, "password"))) {
            return reply(false, "Wrong password");
        }
        return userReply(user, "Login successful");
    }

    /** fullname, email, password; the email must be free. */
    private JsonObject registration(JsonObject request) {
        String email = text(request, "email").trim();
        if (email.isEmpty() || text(request, "password").isEmpty()) {
            return reply(false, "Email and password are required");
        }
        if (usersByEmail.containsKey(emailKey(email))) {
            return reply(false, "This email is already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(usersByEmail.size() + 1));
        user.addProperty("fullname", text(request, "fullname"));
        user.addProperty("email", email);
        user.addProperty("password", text(request, "password"));
        usersByEmail.put(emailKey(email), user);
        return userReply(user, "Registration successful");
    }

    /** email; a known one is kept as a reset request, as no mail leaves this machine. */
    private JsonObject passwordReset(JsonObject request) {
        String email = text(request, "email").trim();
        if (!usersByEmail.containsKey(emailKey(email))) {
            return reply(false, "No account has this email address");
        }
        passwordResets.add(email);
        return reply(true, "A password reset link was sent to " + email);
    }

    private JsonObject userDetails(JsonObject request) {
        for (JsonObject user : usersByEmail.values()) {
            if (text(user, "user_id").equals(text(request, "user_id"))) {
                return userReply(user, "User found");
            }
        }
        return reply(false, "No such user");
    }

    private void shortLink(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        JsonObject body = readRequest(exchange);
        String longLink = text(body, "longDynamicLink");
        if (query == null || !query.matches("(.*&)?key=[^&]+(&.*)?")) {
            sendJson(exchange, 403, error(403, "The request is missing a valid API key."));
        } else if (longLink.isEmpty()) {
            sendJson(exchange, 400, error(400, "longDynamicLink is required"));
        } else {
            if (!longLinks.contains(longLink)) {
                longLinks.add(longLink);
            }
            String shortLink = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/s/"
                    + Integer.toString(longLinks.indexOf(longLink), 36);
            JsonObject reply = new JsonObject();
            reply.addProperty("shortLink", shortLink);
            reply.addProperty("previewLink", shortLink + "?d=1");
            sendJson(exchange, 200, reply);
        }
    }

    private String longLink(String code) {
        try {
            int index = Integer.parseInt(code, 36);
            return index < longLinks.size() ? longLinks.get(index) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject examType(String id) {
        for (JsonElement examType : data.getAsJsonArray("exam_types")) {
            if (text(examType.getAsJsonObject(), "id").equals(id)) {
                return examType.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray children(JsonArray level, String title) {
        for (JsonElement entry : level) {
            if (text(entry.getAsJsonObject(), "title").equals(title)) {
                return entry.getAsJsonObject().getAsJsonArray("children");
            }
        }
        return null;
    }

    private static JsonObject leaf(JsonArray level, String paperId) {
        for (JsonElement entry : level) {
            JsonObject item = entry.getAsJsonObject();
            JsonObject found = item.has("children") ? leaf(item.getAsJsonArray("children"), paperId)
                    : text(item, "paper_id").equals(paperId) ? item : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void indexPapers(JsonArray level, String typeId) {
        for (JsonElement entry : level) {
            JsonObject item = entry.getAsJsonObject();
            if (item.has("children")) {
                indexPapers(item.getAsJsonArray("children"), typeId);
            } else {
                for (JsonElement subject : item.getAsJsonArray("subjects")) {
                    paperTypeIds.put(text(subject.getAsJsonObject(), "paper_id"), typeId);
                }
            }
        }
    }

    private static JsonArray page(JsonArray list, String limit) {
        int start = (limit.isEmpty() ? 0 : Integer.parseInt(limit)) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(list.size(), start + PAGE_SIZE); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static JsonObject userReply(JsonObject user, String message) {
        JsonObject reply = reply(true, message);
        reply.add("user_id", user.get("user_id"));
        reply.add("fullname", user.get("fullname"));
        reply.add("email", user.get("email"));
        return reply;
    }

    private static JsonObject reply(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", ok ? 1 : 0);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        return reply;
    }

    /** The inverse of Utilities.getEncodedString: Base64 of the UTF-8 bytes. */
    private static String decode(String value) {
        return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
    }

    private static String emailKey(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A JSON body, or form fields as string members. */
    private static JsonObject readRequest(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.contains("json")) {
            return JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                fields.addProperty(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static void sendFile(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.contains("/") ? null : BackendServer.class.getResourceAsStream("/backend/doc_files/" + name);
        if (in == null) {
            sendJson(exchange, 404, reply(false, "No such file"));
            return;
        }
        try (in) {
            String type = URLConnection.guessContentTypeFromName(name);
            send(exchange, 200, type == null ? "application/octet-stream" : type, in.readAllBytes());
        }
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
