// Stand-in for the app's backend (not available here): the reply shapes that backend answers with
// (shared/reference/api.md §0). Used by every area class of the stand-in.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builders for the JSON the app expects. Replies are plain maps (keys in insertion order) and
 * lists, turned into JSON by {@link #GSON}; numbers the app reads as text are put in as Strings.
 */
public final class Reply {

    /** Message for a route that needs a signed-in user and got a missing or unknown token. */
    public static final String SIGN_IN_FIRST = "请先登录";

    /** Rows per page of every paginated list. */
    public static final int PER_PAGE = 10;

    /**
     * JSON of replies and of the seed file; nulls are written, so `"refund":null` reads as such.
     * Lists and maps are written element by element: Gson 2.8.5 on Java 17 cannot write JDK
     * classes such as Collections.emptyList() by reflection.
     */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Collection.class, (JsonSerializer<Collection<?>>) (list, type, context) -> {
                JsonArray array = new JsonArray();
                for (Object item : list) {
                    array.add(context.serialize(item));
                }
                return array;
            })
            .registerTypeHierarchyAdapter(Map.class, (JsonSerializer<Map<?, ?>>) (map, type, context) -> {
                JsonObject object = new JsonObject();
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    object.add(String.valueOf(entry.getKey()), context.serialize(entry.getValue()));
                }
                return object;
            })
            .create();

    /** Thrown by a handler (or by Req.account()) to answer status fail with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** A plain web page, for the screens' web views: BackendServer sends it as text/html. */
    public static class Page {
        public final String html;

        public Page(String title, List<String> paragraphs) {
            StringBuilder body = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
            for (String paragraph : paragraphs) {
                body.append("<p>").append(paragraph).append("</p>");
            }
            html = body.append("</body></html>").toString();
        }
    }

    private Reply() {
    }

    /** A JSON object from alternating keys and values: obj("id", "1", "name", "张三"). */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** {"status":"succeed"} for actions whose reply carries nothing but the status. */
    public static Map<String, Object> ok() {
        return obj("status", "succeed");
    }

    /** {"status":"succeed","data":data}. */
    public static Map<String, Object> ok(Object data) {
        return obj("status", "succeed", "data", data);
    }

    /** {"status":"succeed","data":data,"notify":notify}; a null notify is left out (no popup). */
    public static Map<String, Object> ok(Object data, Object notify) {
        Map<String, Object> reply = ok(data);
        if (notify != null) {
            reply.put("notify", notify);
        }
        return reply;
    }

    /** {"status":"fail","error":{"error_message":message}}: the app toasts the message. */
    public static Map<String, Object> fail(String message) {
        return obj("status", "fail", "error", obj("error_message", message));
    }

    /**
     * One page (1-based) of items in the Laravel shape {total, per_page, current_page, last_page,
     * data}. All numbers are text, as the screens parseInt them.
     *
     * Pagination rule for every list: "total" is the NUMBER OF PAGES, equal to "last_page" (0 for
     * an empty list). Most screens (orders, messages, quotes, praise, team, feedback, complaints,
     * experience, work images, search) stop loading more when page == total, and the wallet flow,
     * red packets and month bills stop when page >= last_page but also mark the list complete
     * when page == total; with total == last_page both kinds stop at the last page, and "0" gives
     * their "暂无数据". The one cost: the search screen's "为您找到相关订单N个" shows the page count.
     * A page past the end has an empty data list.
     */
    public static Map<String, Object> page(List<?> items, int page) {
        int pages = (items.size() + PER_PAGE - 1) / PER_PAGE;
        int from = Math.min(Math.max(page - 1, 0) * PER_PAGE, items.size());
        int to = Math.min(from + PER_PAGE, items.size());
        // Laravel's paginator gives the item count as "total"; here it is the page count, e.g. 25
        // items give "3".
        return obj("total", String.valueOf(pages),
                "per_page", String.valueOf(PER_PAGE),
                "current_page", String.valueOf(page),
                "last_page", String.valueOf(pages),
                "data", new ArrayList<>(items.subList(from, to)));
    }
}
