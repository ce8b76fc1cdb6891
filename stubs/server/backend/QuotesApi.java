// Stand-in for the app's backend (not available here): quoting for waiting orders — the waiting
// list with its filters, quote records, a dispatch's detail, quoting and changing a quote,
// feedback on a dispatch, and a merchant hiring a worker (shared/reference/api.md §1c, §2.4).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches (seed section "dispatches"): an order offered to one worker for a quote, kept as the
 * JSON the app reads plus "artisan_id" and "reward" (red packet money given with the worker's next
 * quote). dispatch_status: "0" waiting, "1" quoted, "2" hired, "-1" another worker was hired.
 * The countdown ("expiry_time" in replies) is the time left to quote, and once quoted the time left
 * of the quote's validity. Dispatches of one order share its "orders" object.
 */
public class QuotesApi {

    /** One dispatch: its JSON and the moment its countdown ends. */
    private static class Dispatch {
        final JsonObject json;
        long deadline;

        Dispatch(JsonObject json) {
            this.json = json;
        }

        String sn() {
            return Orders.text(json, "orders_sn");
        }

        String artisan() {
            return Orders.text(json, "artisan_id");
        }

        String status() {
            return json.getAsJsonObject("dispatch_status").get("value").getAsString();
        }

        JsonObject orders() {
            return json.getAsJsonObject("orders");
        }

        long left() {
            return Math.max(0, deadline - Orders.now());
        }

        void status(String value) {
            JsonObject status = new JsonObject();
            status.addProperty("value", value);
            status.addProperty("alias", ALIASES.get(value));
            json.add("dispatch_status", status);
        }
    }

    private static final Map<String, String> ALIASES = new HashMap<>();

    static {
        ALIASES.put("0", "待报价");
        ALIASES.put("1", "已报价");
        ALIASES.put("2", "已雇佣");
        ALIASES.put("-1", "未被雇佣");
    }

    /** Values of a dispatch that the seed may leave out. */
    private static final String DISPATCH_DEFAULTS = "{offer:'0.00', first_offer_time:'0', offer_expiry_time:'0',"
            + " min_money:'0.00', offer_record:[], remark:[], money_list:[], reward:'0.00'}";
    /** Values of an order (api.md §2.3) that the seed may leave out; the app compares many with equals. */
    private static final String ORDER_DEFAULTS = "{orders_type:'1', good_orders:'0', agreed_time:'0',"
            + " orders_status:{value:'1', alias:'待接单'}, customer_name:'', customer_mobile:'', contact_name:'',"
            + " contact_mobile:'', address:'', house_number:'', longitude:'', latitude:'', elevator:'0', floor:'1',"
            + " store_remark:'', pay_type:'1', total_price:'0.00', artisan_price:'0.00', commission_rate:'0.00',"
            + " is_commission:'0', notice_number:'0', close_reason:'', storehouse:null, orders_tag:[], goods:[],"
            + " service_type_group:[], voice_remark:null, work_image:[], logistics_need_paid:'0', logistics_arrived:'0',"
            + " logistics_arrived_time:'0', logistics_number:'0', logistics_orders_sn:'', logistics_mobile:'',"
            + " logistics_address:'', logistics_paid_money:'0.00', logistics_pickup_password:'', logistics_name:'',"
            + " logistics_company_id:{name:null}, logistics_province:null, logistics_city:null, logistics_county:null}";
    /** Keys a new order (api.md §2.3) has besides those of the dispatch's order. */
    private static final String NEW_ORDER = "{acceptance_status:'0', acceptance_qrcode:'', refund:null,"
            + " orders_markup:null, pick_image:[], work_image:[], change_log:[], expiry_time:'0'}";

    private final State state;
    private final Orders orders;
    private final RedPacketApi redPackets;
    private final List<Dispatch> dispatches = new ArrayList<>();
    private final JsonObject filters;
    /** Feedback on dispatches: account_id, orders_sn, content (the ticked reasons and the text), create_time. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    QuotesApi(BackendServer server) {
        state = server.state();
        orders = server.area(Orders.class);
        redPackets = server.area(RedPacketApi.class);
        SeedImages images = new SeedImages(state);
        JsonElement seeded = state.seed("dispatches", JsonArray.class);
        Map<String, JsonObject> ordersBySn = new HashMap<>();
        if (seeded != null) {
            for (JsonElement each : images.register(seeded).getAsJsonArray()) {
                JsonObject json = each.getAsJsonObject();
                defaults(json, DISPATCH_DEFAULTS);
                if (json.has("orders")) {
                    ordersBySn.put(Orders.text(json, "orders_sn"), defaults(json.getAsJsonObject("orders"), ORDER_DEFAULTS));
                }
                Dispatch dispatch = new Dispatch(json);
                dispatch.deadline = Orders.now() + Long.parseLong(Orders.text(json, "expiry_time"));
                dispatches.add(dispatch);
            }
        }
        for (Dispatch dispatch : dispatches) {
            dispatch.json.add("orders", ordersBySn.get(dispatch.sn()));
        }
        // The business analysis counts the orders pushed to the worker and quoted from these.
        server.area(WalletApi.class).dispatchRecords.add(account -> {
            List<JsonObject> mine = new ArrayList<>();
            for (Dispatch dispatch : dispatches) {
                if (dispatch.artisan().equals(account.id)) {
                    mine.add(dispatch.json);
                }
            }
            return mine;
        });
        JsonObject seededFilters = state.seed("quote_filters", JsonObject.class);
        filters = seededFilters == null ? new JsonObject() : seededFilters;

        server.route("/api/artisan/dispatch/waitOffer/version/1.0", this::waitOffer);
        server.route("/api/artisan/dispatch/record/version/1.0", this::record);
        server.route("/api/artisan/dispatch/info/version/1.0", this::info);
        server.route("/api/artisan/dispatch/add/version/2.0", this::add);
        server.route("/api/artisan/dispatch/feedback/version/1.0", this::feedback);
    }

    // ---- steps of the backend that no screen triggers ----

    /**
     * The merchant hires the worker whose quote on the order is still valid: that dispatch becomes
     * "已雇佣", the order's other dispatches "未被雇佣", and the order joins the worker's orders as
     * 待预约 at the quoted price. Returns the new order.
     */
    public JsonObject accept(String ordersSn, String artisanId) {
        synchronized (state) {
            Dispatch hired = null;
            for (Dispatch dispatch : dispatches) {
                if (dispatch.sn().equals(ordersSn) && dispatch.artisan().equals(artisanId)) {
                    hired = dispatch;
                }
            }
            if (hired == null || !hired.status().equals("1") || hired.left() == 0) {
                throw new IllegalStateException("no valid quote of worker " + artisanId + " on " + ordersSn);
            }
            for (Dispatch dispatch : dispatches) {
                if (dispatch.sn().equals(ordersSn)) {
                    dispatch.status(dispatch == hired ? "2" : "-1");
                }
            }
            JsonObject order = SeedImages.urls(state, hired.orders()).getAsJsonObject();
            order.remove("offer_record");
            defaults(order, NEW_ORDER);
            order.addProperty("artisan_id", artisanId);
            order.addProperty("artisan_price", Orders.text(hired.json, "offer"));
            order.addProperty("offer_number", String.valueOf(quotes(ordersSn)));
            JsonArray process = new JsonArray();
            process.add(step(Orders.text(order, "create_time"), "商户发布订单", "0"));
            process.add(step(Orders.text(hired.json, "first_offer_time"), "师傅报价", "1"));
            order.add("process", process);
            order.getAsJsonArray("change_log").add(step(String.valueOf(Orders.now()), "商户已雇佣您", null));
            orders.all.add(order);
            orders.move(order, "7", "商户已雇佣您");
            return order;
        }
    }

    /** The merchant stops taking quotes on the order: its countdowns end now. */
    public void closeQuoting(String ordersSn) {
        synchronized (state) {
            for (Dispatch dispatch : dispatches) {
                if (dispatch.sn().equals(ordersSn)) {
                    dispatch.deadline = Orders.now();
                }
            }
        }
    }

    /** How many dispatches wait for the worker's quote (the home page's count). */
    public int waiting(Account account) {
        return waitingOf(account).size();
    }

    // ---- routes ----

    /** page, service_category[], service_type[], store_type[], orders_tag[] → waiting dispatches, filters, jump_url. */
    private Object waitOffer(Req req) {
        List<JsonElement> rows = new ArrayList<>();
        for (Dispatch dispatch : waitingOf(req.account())) {
            JsonObject order = dispatch.orders();
            if (matches(req.list("service_category"), ids(order, "service_category", "id"))
                    && matches(req.list("service_type"), ids(order, "service_type_group", "id"))
                    && matches(req.list("store_type"), ids(order, "store", "store_type"))
                    && matches(req.list("orders_tag"), ids(order, "orders_tag", "tag_id"))) {
                rows.add(view(dispatch));
            }
        }
        Map<String, Object> data = Reply.page(rows, req.page());
        JsonObject filter = filters.deepCopy();
        filter.remove("jump_url");
        data.put("filter", filter);
        data.put("jump_url", Orders.text(filters, "jump_url"));
        return Reply.ok(data);
    }

    /** page → the worker's quoted dispatches, latest quote first. */
    private Object record(Req req) {
        Account account = req.account();
        List<Dispatch> quoted = new ArrayList<>();
        for (Dispatch dispatch : dispatches) {
            if (dispatch.artisan().equals(account.id) && !dispatch.status().equals("0")) {
                quoted.add(dispatch);
            }
        }
        quoted.sort((a, b) -> Long.compare(lastOffer(b), lastOffer(a)));
        List<JsonElement> rows = new ArrayList<>();
        for (Dispatch dispatch : quoted) {
            rows.add(view(dispatch));
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** orders_sn → the dispatch as the detail screens read it. */
    private Object info(Req req) {
        return Reply.ok(view(mine(req.account(), req.param("orders_sn"))));
    }

    /**
     * orders_sn, money, remark, offer_expiry_time → the quote. The quote screen sends the validity
     * in seconds, the screen that changes a quote in hours: a first quote is read in seconds, a
     * change in hours. A dispatch's reward comes back as a red packet in data.notify and notify.
     */
    private Object add(Req req) {
        Account account = req.account();
        Dispatch dispatch = mine(account, req.param("orders_sn"));
        String status = dispatch.status();
        if (status.equals("2")) {
            return Reply.fail("商户已雇佣您，无需再报价");
        }
        if (status.equals("-1")) {
            return Reply.fail("订单已被其他师傅接走");
        }
        if (dispatch.left() == 0) {
            return Reply.fail("报价已截止");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.param("money")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return Reply.fail("请输入正确的报价");
        }
        if (money.signum() <= 0) {
            return Reply.fail("请输入正确的报价");
        }
        String type = Orders.text(dispatch.orders(), "orders_type");
        if ((type.equals("4") || type.equals("6"))
                && money.compareTo(new BigDecimal(Orders.text(dispatch.orders(), "artisan_price"))) != 0) {
            return Reply.fail("一口价订单不能改价");
        }
        long hours;
        try {
            long validity = Long.parseLong(req.param("offer_expiry_time"));
            hours = status.equals("0") ? (validity % 3600 == 0 ? validity / 3600 : 0) : validity;
        } catch (NumberFormatException e) {
            hours = 0;
        }
        if (hours < 1 || hours * 3600 > Long.parseLong(Orders.text(dispatch.json, "max_offer_expiry_time"))) {
            return Reply.fail("报价有效期不正确");
        }
        JsonArray offers = dispatch.json.getAsJsonArray("offer_record");
        if (offers.size() >= 2) {
            return Reply.fail("报价只能修改一次");
        }
        String now = String.valueOf(Orders.now());
        JsonObject offer = step(now, null, null);
        offer.addProperty("offer", money.toPlainString());
        offers.add(offer);
        dispatch.json.addProperty("offer", money.toPlainString());
        if (status.equals("0")) {
            dispatch.json.addProperty("first_offer_time", now);
        }
        if (!req.param("remark").isEmpty()) {
            JsonObject remark = new JsonObject();
            remark.addProperty("content", req.param("remark"));
            remark.addProperty("create_time", now);
            dispatch.json.getAsJsonArray("remark").add(remark);
        }
        dispatch.json.addProperty("offer_expiry_time", String.valueOf(hours * 3600));
        dispatch.deadline = Orders.now() + hours * 3600;
        dispatch.status("1");

        Map<String, Object> notify = null;
        BigDecimal reward = new BigDecimal(Orders.text(dispatch.json, "reward"));
        if (reward.signum() > 0) {
            dispatch.json.addProperty("reward", "0.00");
            notify = RedPacketApi.notify(redPackets.grant(account, reward.toPlainString(), "报价奖励", 7));
        }
        return Reply.ok(Reply.obj("notify", notify), notify);
    }

    /** orders_sn, content[] (ticked reasons, then the text) → stored. */
    private Object feedback(Req req) {
        Account account = req.account();
        Dispatch dispatch = mine(account, req.param("orders_sn"));
        List<String> content = new ArrayList<>();
        for (String each : req.list("content")) {
            if (!each.trim().isEmpty()) {
                content.add(each.trim());
            }
        }
        if (content.isEmpty()) {
            return Reply.fail("请填写反馈内容");
        }
        feedback.add(Reply.obj("account_id", account.id, "orders_sn", dispatch.sn(), "content", content,
                "create_time", String.valueOf(Orders.now())));
        return Reply.ok();
    }

    // ---- helpers ----

    private List<Dispatch> waitingOf(Account account) {
        List<Dispatch> waiting = new ArrayList<>();
        for (Dispatch dispatch : dispatches) {
            if (dispatch.artisan().equals(account.id) && dispatch.status().equals("0") && dispatch.left() > 0) {
                waiting.add(dispatch);
            }
        }
        return waiting;
    }

    private Dispatch mine(Account account, String ordersSn) {
        for (Dispatch dispatch : dispatches) {
            if (dispatch.sn().equals(ordersSn) && dispatch.artisan().equals(account.id)) {
                return dispatch;
            }
        }
        throw new Reply.Fail("订单不存在");
    }

    /** The dispatch as the app reads it: countdown, offers and the order's present status in place. */
    private JsonElement view(Dispatch dispatch) {
        JsonObject json = SeedImages.urls(state, dispatch.json).getAsJsonObject();
        json.remove("reward");
        json.addProperty("expiry_time", String.valueOf(dispatch.left()));
        JsonObject order = json.getAsJsonObject("orders");
        order.addProperty("expiry_time", String.valueOf(dispatch.left()));
        order.add("offer_record", json.get("offer_record"));
        order.addProperty("offer_number", String.valueOf(quotes(dispatch.sn())));
        order.addProperty("Logistics_orders_sn", Orders.text(order, "logistics_orders_sn"));
        JsonObject live = orders.find(dispatch.sn());
        if (live != null) {
            order.add("orders_status", live.get("orders_status"));
        }
        return json;
    }

    /** How many workers have quoted on the order. */
    private int quotes(String ordersSn) {
        int count = 0;
        for (Dispatch dispatch : dispatches) {
            if (dispatch.sn().equals(ordersSn) && !dispatch.status().equals("0")) {
                count++;
            }
        }
        return count;
    }

    private static long lastOffer(Dispatch dispatch) {
        JsonArray offers = dispatch.json.getAsJsonArray("offer_record");
        return offers.size() == 0 ? 0 : Long.parseLong(Orders.text(offers.get(offers.size() - 1).getAsJsonObject(), "create_time"));
    }

    /** A filter passes when it is not sent or names one of the order's ids. */
    private static boolean matches(List<String> wanted, List<String> ids) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (String id : ids) {
            if (wanted.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** The ids under order.key (an object or a list of objects), read from field. */
    private static List<String> ids(JsonObject order, String key, String field) {
        JsonElement value = order.get(key);
        List<String> ids = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            ids.add(Orders.text(value.getAsJsonObject(), field));
        } else if (value != null && value.isJsonArray()) {
            for (JsonElement each : value.getAsJsonArray()) {
                ids.add(Orders.text(each.getAsJsonObject(), field));
            }
        }
        return ids;
    }

    /** {create_time, note, deal_status{value}}, leaving out the parts given as null. */
    private static JsonObject step(String time, String note, String value) {
        JsonObject step = new JsonObject();
        step.addProperty("create_time", time);
        if (note != null) {
            step.addProperty("note", note);
        }
        if (value != null) {
            step.add("deal_status", Orders.statusObject(value));
            step.getAsJsonObject("deal_status").addProperty("alias", note);
        }
        return step;
    }

    /** Adds the keys of the defaults (JSON text) that the object lacks; returns the object. */
    private static JsonObject defaults(JsonObject object, String defaults) {
        for (Map.Entry<String, JsonElement> entry : Reply.GSON.fromJson(defaults, JsonObject.class).entrySet()) {
            if (!object.has(entry.getKey())) {
                object.add(entry.getKey(), entry.getValue());
            }
        }
        return object;
    }
}
