// Stand-in for the app's backend (not available here): its reviews area — the merchants' reviews
// of a worker's finished orders, the worker's replies, and the completion photos of the worker's
// orders (shared/reference/api.md §1h, §1f workImages).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reviews per worker (seed section "appraises"), each of one order, kept with the order summary
 * its row shows, so they stand on their own. A review's kind follows its stars: average of
 * quality, attitude and speed 4 and up is good, 3 and up medium, below that bad. The worker's
 * scores and good-review rate on my_page are computed from the reviews (when there are any).
 * A merchant reviewing a finished order is {@link #appraise}, a step no screen of the app triggers.
 */
public class ReviewsApi {

    /** The worker's reply to a review. */
    public static class Answer {
        public String describe = "";
        /** Unix seconds. */
        public String create_time = "";
    }

    /** One review of a finished order. */
    public static class Appraise {
        public String orders_sn = "";
        /** The reviewed worker's account id. */
        public String account_id = "";
        /** Unix seconds. */
        public String create_time = "";
        /** Stars 1..5 each. */
        public String quality = "5";
        public String attitude = "5";
        public String speed = "5";
        public String describe = "";
        /** The reviewing merchant: {name, avatar}; an avatar "/img/.." is on the stand-in. */
        public JsonObject from_user = new JsonObject();
        /** The order as the row shows it: {contact_name, service_category{category_alias}, service_type_group[{type_alias}]}. */
        public JsonObject orders = new JsonObject();
        /** null until the worker replies. */
        public Answer reply;

        public double average() {
            return (Double.parseDouble(quality) + Double.parseDouble(attitude) + Double.parseDouble(speed)) / 3;
        }

        /** "1" good, "2" medium, "3" bad, as the list's type parameter names them. */
        public String kind() {
            double average = average();
            return average >= 4 ? "1" : average >= 3 ? "2" : "3";
        }
    }

    private final State state;
    private final BackendServer server;
    public final List<Appraise> appraises;

    ReviewsApi(BackendServer server) {
        this.server = server;
        state = server.state();
        List<Appraise> seeded = state.seed("appraises", new TypeToken<List<Appraise>>() { }.getType());
        appraises = seeded == null ? new ArrayList<Appraise>() : seeded;
        for (Account account : state.accounts) {
            rate(account);
        }

        server.route("/api/artisan/appraise/query/version/1.0", this::query);
        server.route("/api/artisan/appraise/reply/version/1.0", this::reply);
        server.route("/api/artisan/orders/workImages/version/1.0", this::workImages);
    }

    /**
     * The merchant reviews the worker's finished order (status 5) with 1..5 stars each; the
     * worker's scores and rate follow. Returns the review.
     */
    public Appraise appraise(String ordersSn, int quality, int attitude, int speed, String describe,
                             String merchantName, String merchantAvatar) {
        synchronized (state) {
            JsonObject order = server.area(Orders.class).find(ordersSn);
            if (order == null || !"5".equals(Orders.status(order))) {
                throw new IllegalArgumentException("no finished order " + ordersSn);
            }
            if (find(ordersSn) != null) {
                throw new IllegalArgumentException("order already reviewed " + ordersSn);
            }
            Appraise appraise = new Appraise();
            appraise.orders_sn = ordersSn;
            appraise.account_id = Orders.text(order, "artisan_id");
            appraise.create_time = String.valueOf(Orders.now());
            appraise.quality = String.valueOf(quality);
            appraise.attitude = String.valueOf(attitude);
            appraise.speed = String.valueOf(speed);
            appraise.describe = describe;
            appraise.from_user.addProperty("name", merchantName);
            appraise.from_user.addProperty("avatar", merchantAvatar);
            for (String key : new String[]{"contact_name", "service_category", "service_type_group"}) {
                if (order.has(key)) {
                    appraise.orders.add(key, order.get(key).deepCopy());
                }
            }
            appraises.add(appraise);
            for (Account account : state.accounts) {
                if (account.id.equals(appraise.account_id)) {
                    rate(account);
                    server.area(Messages.class).add(account, "2", "新评价", "商户" + merchantName + "评价了订单" + ordersSn,
                            "order", ordersSn);
                }
            }
            return appraise;
        }
    }

    /** The review of this order, or null. */
    public Appraise find(String ordersSn) {
        for (Appraise appraise : appraises) {
            if (appraise.orders_sn.equals(ordersSn)) {
                return appraise;
            }
        }
        return null;
    }

    /** The account's reviews, newest first. */
    private List<Appraise> of(Account account) {
        List<Appraise> mine = new ArrayList<>();
        for (Appraise appraise : appraises) {
            if (appraise.account_id.equals(account.id)) {
                mine.add(appraise);
            }
        }
        Collections.sort(mine, (a, b) -> Long.compare(Long.parseLong(b.create_time), Long.parseLong(a.create_time)));
        return mine;
    }

    /** The worker's scores (means of the reviews' stars) and good-review rate (percent of good reviews). */
    private void rate(Account account) {
        List<Appraise> mine = of(account);
        if (mine.isEmpty()) {
            return;
        }
        double quality = 0, attitude = 0, speed = 0, average = 0;
        int good = 0;
        for (Appraise appraise : mine) {
            quality += Double.parseDouble(appraise.quality);
            attitude += Double.parseDouble(appraise.attitude);
            speed += Double.parseDouble(appraise.speed);
            average += appraise.average();
            if (appraise.kind().equals("1")) {
                good++;
            }
        }
        int n = mine.size();
        account.quality_score = oneDecimal(quality / n);
        account.attitude_score = oneDecimal(attitude / n);
        account.speed_score = oneDecimal(speed / n);
        account.total_score = oneDecimal(average / n);
        account.good_appraise_rate = String.valueOf(Math.round(good * 100.0 / n));
    }

    private static String oneDecimal(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /**
     * page, type ("" all, "1" good, "2" medium, "3" bad), is_reply ("" either, "0" not replied,
     * "1" replied) → {amount:{good_appraise, medium_appraise, bad_appraise, reply, total_apprise},
     * list: page of reviews}.
     */
    private Object query(Req req) {
        Account account = req.account();
        String type = req.param("type");
        String isReply = req.param("is_reply");
        int good = 0, medium = 0, bad = 0, replied = 0;
        List<Object> rows = new ArrayList<>();
        List<Appraise> mine = of(account);
        for (Appraise appraise : mine) {
            String kind = appraise.kind();
            good += kind.equals("1") ? 1 : 0;
            medium += kind.equals("2") ? 1 : 0;
            bad += kind.equals("3") ? 1 : 0;
            replied += appraise.reply != null ? 1 : 0;
            boolean typeMatches = type.isEmpty() || type.equals(kind);
            boolean replyMatches = isReply.isEmpty() || isReply.equals(appraise.reply != null ? "1" : "0");
            if (typeMatches && replyMatches) {
                rows.add(row(appraise));
            }
        }
        Object amount = Reply.obj("good_appraise", String.valueOf(good), "medium_appraise", String.valueOf(medium),
                "bad_appraise", String.valueOf(bad), "reply", String.valueOf(replied), "total_apprise", String.valueOf(mine.size()));
        return Reply.ok(Reply.obj("amount", amount, "list", Reply.page(rows, req.page())));
    }

    private Object row(Appraise appraise) {
        JsonObject fromUser = appraise.from_user.deepCopy();
        fromUser.addProperty("avatar", state.url(Orders.text(appraise.from_user, "avatar")));
        return Reply.obj("orders_sn", appraise.orders_sn,
                "describe", appraise.describe,
                "create_time", appraise.create_time,
                "attitude", appraise.attitude,
                "quality", appraise.quality,
                "speed", appraise.speed,
                "average", oneDecimal(appraise.average()),
                "type", appraise.kind(),
                "from_user", fromUser,
                "reply", appraise.reply == null ? null : Reply.obj("describe", appraise.reply.describe, "create_time", appraise.reply.create_time),
                "orders", appraise.orders);
    }

    /** orders_sn, describe → the worker's one reply to the review of that order. */
    private Object reply(Req req) {
        Account account = req.account();
        Appraise appraise = find(req.param("orders_sn"));
        if (appraise == null || !appraise.account_id.equals(account.id)) {
            return Reply.fail("评价不存在");
        }
        if (appraise.reply != null) {
            return Reply.fail("该评价已回复");
        }
        String describe = req.param("describe").trim();
        if (describe.isEmpty()) {
            return Reply.fail("请填写回复内容");
        }
        appraise.reply = new Answer();
        appraise.reply.describe = describe;
        appraise.reply.create_time = String.valueOf(Orders.now());
        return Reply.ok();
    }

    /**
     * page → the worker's orders that have completion photos, newest first:
     * {orders_sn, orders_status, service_category, service_type_group, work_image[img]}.
     */
    private Object workImages(Req req) {
        Account account = req.account();
        List<Object> rows = new ArrayList<>();
        for (JsonObject order : server.area(Orders.class).of(account)) {
            JsonElement workImage = order.get("work_image");
            if (workImage == null || !workImage.isJsonArray() || workImage.getAsJsonArray().size() == 0) {
                continue;
            }
            List<Object> images = new ArrayList<>();
            for (JsonElement image : workImage.getAsJsonArray()) {
                images.add(image(image));
            }
            JsonObject category = order.has("service_category") ? order.getAsJsonObject("service_category") : new JsonObject();
            if (!category.has("category_alias")) {
                category = category.deepCopy();
                category.addProperty("category_alias", "");
            }
            rows.add(0, Reply.obj("orders_sn", Orders.text(order, "orders_sn"),
                    "orders_status", order.get("orders_status"),
                    "service_category", category,
                    "service_type_group", order.has("service_type_group") ? order.get("service_type_group") : new JsonArray(),
                    "work_image", images));
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** An order's image as the app reads it, whether the order keeps the image's id or its object. */
    private Object image(JsonElement image) {
        if (image.isJsonPrimitive()) {
            return state.imageJson(image.getAsString());
        }
        JsonObject object = image.getAsJsonObject();
        String id = Orders.text(object, "id");
        if (!id.isEmpty() && state.image(id) != null) {
            return state.imageJson(id);
        }
        JsonObject copy = object.deepCopy();
        for (String key : new String[]{"medium_url", "original_url"}) {
            copy.addProperty(key, state.url(Orders.text(object, key)));
        }
        return copy;
    }
}
