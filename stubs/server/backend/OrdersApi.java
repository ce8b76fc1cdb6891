// Stand-in for the app's backend (not available here): its order centre — order lists by status,
// search, counts, task list, detail, timeline and the fulfilment steps of an order (appointment,
// pickup photos, sign-in, service, completion photos, acceptance, transfer to a team member)
// (shared/reference/api.md §1b, §2.2, §2.3).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of the order centre, on the orders of the shared {@link Orders} store. */
public class OrdersApi {

    /** Time a merchant has to confirm finished work before it is confirmed by itself. */
    static final long CONFIRM_SECONDS = 3 * 24 * 3600;
    /** Statuses of orders a worker still works on: the task list and transfers. */
    private static final List<String> OPEN = Arrays.asList("7", "8", "9", "3", "6");

    private final State state;
    private final Orders orders;
    private final TeamApi team;
    /** orders_sn → unix second by which the merchant confirms an order waiting in status 4. */
    private final Map<String, Long> confirmBy = new HashMap<>();

    OrdersApi(BackendServer server) {
        state = server.state();
        orders = server.area(Orders.class);
        team = server.area(TeamApi.class);
        // A seeded order waiting for the merchant has its expiry_time (seconds left) from now on.
        for (JsonObject order : orders.all) {
            if (Orders.status(order).equals("4")) {
                confirmBy.put(Orders.text(order, "orders_sn"), Orders.now() + Long.parseLong(Orders.text(order, "expiry_time")));
            }
        }
        String p = "/api/artisan/orders/";
        server.route(p + "byStatus/version/1.0", this::byStatus);
        server.route(p + "byKeywords/version/1.0", this::byKeywords);
        server.route(p + "orders_count/version/1.0", this::count);
        server.route(p + "task_list/version/1.0", this::taskList);
        server.route(p + "info/version/1.0", this::info);
        server.route(p + "orders_process/version/1.0", this::process);
        server.route(p + "dateStore/version/1.0", this::dateStore);
        server.route(p + "uploadPickupImages/version/1.0", this::pickupImages);
        server.route(p + "unUploadPickupImage/version/1.0", this::noPickupImages);
        server.route(p + "supplementPickupImage/version/1.0", this::morePickupImages);
        server.route(p + "signIn/version/1.0", this::signIn);
        server.route(p + "startService/version/1.0", this::startService);
        server.route(p + "uploadWorkedImages/version/1.0", this::workedImages);
        server.route(p + "acceptance/version/1.0", this::acceptance);
        server.route("/api/artisan/team/dispatch/version/1.0", this::dispatch);
    }

    // ---- lists ----

    /** status: one value, or several joined by commas ("3,6"); none: every order. */
    private Object byStatus(Req req) {
        Account account = req.account();
        List<String> wanted = req.param("status").isEmpty() ? null : Arrays.asList(req.param("status").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders.of(account)) {
            if (wanted == null || wanted.contains(Orders.status(order))) {
                rows.add(orders.view(order));
            }
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** keywords: part of the order number, the customer's or contact's name or phone. */
    private Object byKeywords(Req req) {
        Account account = req.account();
        String keywords = req.param("keywords").trim();
        if (keywords.isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders.of(account)) {
            for (String key : new String[]{"orders_sn", "customer_name", "customer_mobile", "contact_name", "contact_mobile"}) {
                if (Orders.text(order, key).contains(keywords)) {
                    rows.add(orders.view(order));
                    break;
                }
            }
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** [{orders_status, num}] per status; "6" counts the whole 待完工 tile (statuses 3 and 6). */
    private Object count(Req req) {
        Account account = req.account();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String status : new String[]{"7", "8", "9", "6", "4", "5", "-1"}) {
            counts.put(status, 0);
        }
        for (JsonObject order : orders.of(account)) {
            String status = Orders.status(order);
            String tile = status.equals("3") ? "6" : status;
            if (counts.containsKey(tile)) {
                counts.put(tile, counts.get(tile) + 1);
            }
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            data.add(Reply.obj("orders_status", entry.getKey(), "num", String.valueOf(entry.getValue())));
        }
        return Reply.ok(data);
    }

    /** Booked orders still to do, grouped by the day of their appointment, earliest first. */
    private Object taskList(Req req) {
        Account account = req.account();
        List<JsonObject> booked = new ArrayList<>();
        for (JsonObject order : orders.of(account)) {
            if (OPEN.contains(Orders.status(order)) && !Orders.text(order, "agreed_time").equals("0")) {
                booked.add(order);
            }
        }
        booked.sort((a, b) -> Long.compare(Long.parseLong(Orders.text(a, "agreed_time")), Long.parseLong(Orders.text(b, "agreed_time"))));
        Map<String, List<Object>> days = new LinkedHashMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日");
        for (JsonObject order : booked) {
            String time = day.format(new Date(Long.parseLong(Orders.text(order, "agreed_time")) * 1000));
            days.computeIfAbsent(time, k -> new ArrayList<>()).add(Reply.obj(
                    "orders_sn", Orders.text(order, "orders_sn"),
                    "agreed_time", Orders.text(order, "agreed_time"),
                    "county", order.get("county"),
                    "orders_status", order.get("orders_status")));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Object>> entry : days.entrySet()) {
            data.add(Reply.obj("time", entry.getKey(), "data", entry.getValue()));
        }
        return Reply.ok(data);
    }

    // ---- detail and timeline ----

    /** The order (api.md §2.3) with change_log from its timeline and the seconds left to confirm. */
    private Object info(Req req) {
        JsonObject order = orders.mine(req.account(), req.param("orders_sn"));
        JsonObject data = orders.view(order);
        JsonArray changeLog = new JsonArray();
        for (JsonElement step : order.getAsJsonArray("process")) {
            JsonObject line = new JsonObject();
            line.add("create_time", step.getAsJsonObject().get("create_time"));
            line.add("note", step.getAsJsonObject().get("note"));
            changeLog.add(line);
        }
        data.add("change_log", changeLog);
        Long by = confirmBy.get(Orders.text(order, "orders_sn"));
        data.addProperty("expiry_time", String.valueOf(by == null ? 0 : Math.max(0, by - Orders.now())));
        return Reply.ok(data);
    }

    /** {info: the order's figures and photos, status: its steps, oldest first}. */
    private Object process(Req req) {
        JsonObject order = orders.mine(req.account(), req.param("orders_sn"));
        JsonObject view = orders.view(order);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"agreed_time", "artisan_price", "close_reason", "notice_number", "offer_number",
                "total_price", "orders_status", "pick_image", "work_image"}) {
            info.put(key, view.get(key));
        }
        return Reply.ok(Reply.obj("info", info, "status", urlsOf(order.getAsJsonArray("process"))));
    }

    private JsonElement urlsOf(JsonArray steps) {
        JsonObject holder = new JsonObject();
        holder.add("steps", steps);
        return orders.view(holder).get("steps");
    }

    // ---- fulfilment ----

    /** orders_sn, agreed_time (unix s): 7 → 8 when there are goods to pick up, else 9; a share popup. */
    private Object dateStore(Req req) {
        JsonObject order = open(req, "7", "该订单不是待预约状态");
        String time = req.param("agreed_time");
        if (!time.matches("[1-9]\\d*")) {
            return Reply.fail("请选择预约时间");
        }
        order.addProperty("agreed_time", time);
        boolean pickup = !order.get("storehouse").isJsonNull() || !Orders.text(order, "logistics_orders_sn").isEmpty();
        orders.move(order, pickup ? "8" : "9", pickup ? "预约成功，等待提货" : "预约成功，等待上门");
        Object notify = Reply.obj("type", "share", "alert", "1", "data", Reply.obj(
                "type", "share",
                "title", "我在好单接单预约了一单" + order.getAsJsonObject("service_category").get("category_alias").getAsString(),
                "content", "预约上门时间已确定，分享给好友一起接单赚钱",
                "image", "", "share_image", "",
                "url", "share/orders/" + Orders.text(order, "orders_sn"),
                "tips", "分享成功可领取红包",
                "money", "0", "red_packet", "",
                "share_way", Arrays.asList("0", "1", "2", "3")));
        return Reply.ok(null, notify);
    }

    /** orders_sn, images[] (ids of uploaded images): the pickup photos, 8 → 9. */
    private Object pickupImages(Req req) {
        JsonObject order = open(req, "8", "该订单不是待提货状态");
        order.add("pick_image", images(req));
        orders.move(order, "9", "已上传提货图，等待上门");
        return Reply.ok();
    }

    /** orders_sn: goes on without pickup photos, 8 → 9 (they may be added later). */
    private Object noPickupImages(Req req) {
        JsonObject order = open(req, "8", "该订单不是待提货状态");
        orders.move(order, "9", "未上传提货图，等待上门");
        return Reply.ok();
    }

    /** orders_sn, images[]: pickup photos added later to an order past its pickup. */
    private Object morePickupImages(Req req) {
        JsonObject order = orders.mine(req.account(), req.param("orders_sn"));
        boolean pickedUp = false;
        for (JsonElement step : order.getAsJsonArray("process")) {
            pickedUp |= step.getAsJsonObject().getAsJsonObject("deal_status").get("value").getAsString().equals("8");
        }
        if (!pickedUp || Orders.status(order).equals("8")) {
            return Reply.fail("该订单不能补传提货图");
        }
        JsonArray added = images(req);
        JsonArray all = order.getAsJsonArray("pick_image");
        if (all.size() + added.size() > 6) {
            return Reply.fail("提货图最多6张");
        }
        all.addAll(added);
        return Reply.ok();
    }

    /** orders_sn, sign_in_longitude, sign_in_latitude: at the customer's, 9 → 3. */
    private Object signIn(Req req) {
        JsonObject order = open(req, "9", "该订单不是待上门状态");
        if (req.param("sign_in_longitude").isEmpty() || req.param("sign_in_latitude").isEmpty()) {
            return Reply.fail("定位失败，请重新签到");
        }
        orders.move(order, "3", "上门签到成功");
        return Reply.ok();
    }

    /** orders_sn: the service starts, from 8, 9 or 3 → 6. */
    private Object startService(Req req) {
        JsonObject order = orders.mine(req.account(), req.param("orders_sn"));
        if (!Arrays.asList("8", "9", "3").contains(Orders.status(order))) {
            return Reply.fail("该订单当前不能开始服务");
        }
        orders.move(order, "6", "开始服务");
        return Reply.ok();
    }

    /** orders_sn, images[]: the completion photos, 6 → 4 (→ 5 when the customer has accepted). */
    private Object workedImages(Req req) {
        JsonObject order = open(req, "6", "请先开始服务");
        order.add("work_image", images(req));
        moveToConfirm(order);
        return Reply.ok();
    }

    /** orders_sn and code (electronic) or images (one image id, the signed paper form): status 4 or 6. */
    private Object acceptance(Req req) {
        JsonObject order = orders.mine(req.account(), req.param("orders_sn"));
        String status = Orders.status(order);
        if (!status.equals("4") && !status.equals("6")) {
            return Reply.fail("该订单当前不能验收");
        }
        if (!Orders.text(order, "acceptance_status").equals("0")) {
            return Reply.fail("客户已验收");
        }
        String code = req.param("code");
        String image = req.param("images");
        if (!code.isEmpty()) {
            if (!code.equals(Orders.text(order, "acceptance_code"))) {
                return Reply.fail("验证码错误");
            }
        } else if (image.isEmpty() || state.image(image) == null) {
            return Reply.fail("请上传纸质验收单");
        } else {
            order.add("acceptance_image", Reply.GSON.toJsonTree(img(image)));
        }
        order.addProperty("acceptance_status", "1");
        if (status.equals("4")) {
            confirmBy.remove(Orders.text(order, "orders_sn"));
            orders.move(order, "5", "客户已验收，交易成功");
        }
        return Reply.ok(null);
    }

    /** A merchant confirms the finished work (a backend step no screen triggers): 4 → 5. */
    public void merchantConfirm(String ordersSn) {
        synchronized (state) {
            JsonObject order = orders.find(ordersSn);
            if (order == null || !Orders.status(order).equals("4")) {
                throw new Reply.Fail("该订单不是待确认状态");
            }
            confirmBy.remove(ordersSn);
            orders.move(order, "5", "商户已确认完工，交易成功");
        }
    }

    private void moveToConfirm(JsonObject order) {
        orders.move(order, "4", "已上传完工图，等待商户确认");
        if (Orders.text(order, "acceptance_status").equals("1")) {
            orders.move(order, "5", "客户已验收，交易成功");
        } else {
            confirmBy.put(Orders.text(order, "orders_sn"), Orders.now() + CONFIRM_SECONDS);
        }
    }

    // ---- team: the members an order may be passed to ----

    /** orders_sn, employee_user_id: passes an open order to a member of the worker's team. */
    private Object dispatch(Req req) {
        Account account = req.account();
        JsonObject order = orders.mine(account, req.param("orders_sn"));
        if (!OPEN.contains(Orders.status(order))) {
            return Reply.fail("该订单当前不能转单");
        }
        Account member = team.member(account, req.param("employee_user_id"));
        if (member == null) {
            return Reply.fail("请选择团队中的师傅");
        }
        order.addProperty("artisan_id", member.id);
        orders.move(order, Orders.status(order), "转单给" + member.name);
        return Reply.ok(null);
    }

    // ---- helpers ----

    /** The signed-in worker's order of the request, which must be in this status. */
    private JsonObject open(Req req, String status, String otherwise) {
        JsonObject order = orders.mine(req.account(), req.param("orders_sn"));
        if (!Orders.status(order).equals(status)) {
            throw new Reply.Fail(otherwise);
        }
        return order;
    }

    /** images[]: 1 to 6 ids of uploaded images, as stored image objects. */
    private JsonArray images(Req req) {
        List<String> ids = req.list("images");
        if (ids.isEmpty()) {
            throw new Reply.Fail("请先上传图片");
        }
        if (ids.size() > 6) {
            throw new Reply.Fail("图片最多6张");
        }
        JsonArray images = new JsonArray();
        for (String id : ids) {
            if (state.image(id) == null) {
                throw new Reply.Fail("图片不存在，请重新上传");
            }
            images.add(Reply.GSON.toJsonTree(img(id)));
        }
        return images;
    }

    /** {id, medium_url, original_url} as the store keeps it (a path on the stand-in). */
    static Map<String, Object> img(String id) {
        return Reply.obj("id", id, "medium_url", "/img/" + id, "original_url", "/img/" + id);
    }
}
