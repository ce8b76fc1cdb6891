// Stand-in for the app's backend (not available here): one request as the app's OkHttpUtil sends
// it (shared/reference/api.md §0: form, query, JSON and multipart bodies, token in any of them or
// in a header).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parameters of one request, from its query string and its body, whatever the body's kind:
 * form-urlencoded, multipart (text parts become parameters, file parts files) or JSON (top-level
 * values become parameters, arrays as "name[]"; the whole object stays readable via json()).
 */
public class Req {

    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");

    private final State state;
    private final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    private JsonObject json;

    Req(State state, HttpExchange exchange) throws IOException {
        this.state = state;
        this.path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = header("content-type").toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, header("content-type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/json") && body.length > 0) {
            parseJson(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String path() {
        return path;
    }

    /** First value of a parameter; "" when the request lacks it. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    /** Values of an array parameter, sent as repeated "name[]" keys (or repeated "name"). */
    public List<String> list(String name) {
        List<String> values = params.get(name + "[]");
        if (values == null) {
            values = params.get(name);
        }
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** The "page" parameter, 1 when absent. */
    public int page() {
        String page = param("page");
        return page.isEmpty() ? 1 : Integer.parseInt(page);
    }

    /** A request header ("" when absent); names are case-insensitive. */
    public String header(String name) {
        String value = headers.get(name.toLowerCase());
        return value == null ? "" : value;
    }

    /** The login token: form field, JSON key or multipart part "token", else header "token". */
    public String token() {
        String token = param("token");
        return token.isEmpty() ? header("token") : token;
    }

    /** The signed-in account of the token; answers status fail "请先登录" when there is none. */
    public Account account() {
        Account account = state.accountByToken(token());
        if (account == null) {
            throw new Reply.Fail(Reply.SIGN_IN_FIRST);
        }
        return account;
    }

    /** Bytes of the multipart file part "file", or null. */
    public byte[] file() {
        return files.get("file");
    }

    /** The JSON body, or null when the body was not JSON. */
    public JsonObject json() {
        return json;
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(name), decode(value));
        }
    }

    /**
     * Percent-decoding that keeps a '%' not followed by two hex digits as it is: array values are
     * added by the app with addEncoded, which sends them without escaping.
     */
    private static String decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < text.length() && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                out.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private void parseJson(String text) {
        JsonElement root = new JsonParser().parse(text);
        if (!root.isJsonObject()) {
            return;
        }
        json = root.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                add(entry.getKey(), value.getAsString());
            } else if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonPrimitive()) {
                        add(entry.getKey() + "[]", item.getAsString());
                    }
                }
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, headEnd, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + headEnd.length, next - 2);
            Matcher name = PART_NAME.matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
