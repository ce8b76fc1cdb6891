// Stand-in for the app's backend (not available here): its after-sales area — merchants' refund
// requests on orders, listed by state, their detail, the worker's agreement or refusal and the
// negotiation history (shared/reference/api.md §1d, §2.5).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Refunds, seed section "refunds": each tied to an order by orders_sn and kept in the keys the app
 * reads, plus refund_image (image ids) and records (the negotiation history). The order of each
 * refund carries {refund_sn, refund_status, refund_money} as its "refund".
 */
public class RefundsApi {

    /** One refund request of a merchant on an order. */
    public static class Refund {
        public String refund_sn = "";
        public String orders_sn = "";
        public String apply_money = "0.00";
        public String refund_money = "0.00";
        /** "0" in progress, "1" refunded, "-1" refused. */
        public String refund_status = "0";
        public String refund_cause = "";
        public String describe = "";
        /** Unix seconds. */
        public String create_time = "";
        public String update_time = "";
        public List<String> refund_image = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
    }

    /** One step of the negotiation: side "store" (the merchant) or "artisan" (the worker). */
    public static class Record {
        public String side = "";
        public String note = "";
        public String create_time = "";
    }

    private final State state;
    private final Orders orders;
    private final Messages messages;
    public final List<Refund> all;

    RefundsApi(BackendServer server) {
        state = server.state();
        orders = server.area(Orders.class);
        messages = server.area(Messages.class);
        List<Refund> seeded = state.seed("refunds", new TypeToken<List<Refund>>() { }.getType());
        all = seeded == null ? new ArrayList<Refund>() : seeded;
        for (Refund refund : all) {
            mark(refund);
        }
        String p = "/api/artisan/refund/";
        server.route(p + "byStatus/version/1.0", this::byStatus);
        server.route(p + "info/version/1.0", this::info);
        server.route(p + "agree/version/1.0", this::agree);
        server.route(p + "repulse/version/1.0", this::refuse);
        server.route(p + "record/version/1.0", this::records);
    }

    /**
     * The merchant asks for a refund on a worker's order (a backend step no screen triggers): a
     * refund in progress, its first negotiation step, and an order message to the worker.
     */
    public Refund requestRefund(String ordersSn, String money, String cause, String describe, List<String> imageIds) {
        synchronized (state) {
            JsonObject order = orders.find(ordersSn);
            if (order == null) {
                throw new Reply.Fail("订单不存在");
            }
            for (Refund other : all) {
                if (other.orders_sn.equals(ordersSn) && other.refund_status.equals("0")) {
                    throw new Reply.Fail("该订单已有退款在处理中");
                }
            }
            Refund refund = new Refund();
            refund.refund_sn = "TK" + ordersSn + (all.size() + 1);
            refund.orders_sn = ordersSn;
            refund.apply_money = new java.math.BigDecimal(money).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
            refund.refund_money = refund.apply_money;
            refund.refund_cause = cause;
            refund.describe = describe;
            refund.create_time = String.valueOf(Orders.now());
            refund.update_time = refund.create_time;
            refund.refund_image.addAll(imageIds);
            record(refund, "store", "商户发起退款申请，退款金额¥" + refund.refund_money);
            all.add(refund);
            mark(refund);
            Account worker = account(Orders.text(order, "artisan_id"));
            if (worker != null) {
                messages.add(worker, "2", "退款申请", "订单" + ordersSn + "的商户申请退款¥" + refund.refund_money + "：" + cause,
                        "refund", refund.refund_sn);
            }
            return refund;
        }
    }

    /** refund_sn: the refund (api.md §2.5) with its photos, the order's goods and the order. */
    private Object info(Req req) {
        Refund refund = mine(req.account(), req.param("refund_sn"));
        JsonObject data = row(refund);
        JsonArray images = new JsonArray();
        for (String id : refund.refund_image) {
            images.add(Reply.GSON.toJsonTree(OrdersApi.img(id)));
        }
        JsonObject holder = new JsonObject();
        holder.add("images", images);
        data.add("refund_image", orders.view(holder).get("images"));
        data.add("goods", data.getAsJsonObject("orders").get("goods"));
        return Reply.ok(data);
    }

    /** refund_sn: the worker agrees; the refund is made and the order closes. */
    private Object agree(Req req) {
        Refund refund = open(req);
        refund.refund_status = "1";
        refund.update_time = String.valueOf(Orders.now());
        record(refund, "artisan", "同意退款");
        mark(refund);
        JsonObject order = orders.find(refund.orders_sn);
        order.addProperty("refund_price", refund.refund_money);
        order.addProperty("close_reason", "退款成功");
        orders.move(order, "-1", "退款成功，交易关闭");
        return Reply.ok();
    }

    /** refund_sn, refund_cause: the worker refuses, giving the reason. */
    private Object refuse(Req req) {
        String cause = req.param("refund_cause").trim();
        if (cause.isEmpty()) {
            return Reply.fail("请填写拒绝退款的理由");
        }
        Refund refund = open(req);
        refund.refund_status = "-1";
        refund.update_time = String.valueOf(Orders.now());
        record(refund, "artisan", "拒绝退款：" + cause);
        mark(refund);
        return Reply.ok();
    }

    /** refund_sn, page: the negotiation steps of both sides, oldest first. */
    private Object records(Req req) {
        Account account = req.account();
        Refund refund = mine(account, req.param("refund_sn"));
        JsonObject order = orders.find(refund.orders_sn);
        Account worker = account(Orders.text(order, "artisan_id"));
        List<Object> rows = new ArrayList<>();
        for (Record record : refund.records) {
            Object who = record.side.equals("store")
                    ? Reply.obj("avatar", state.url(Orders.text(order.getAsJsonObject("store"), "avatar")),
                            "name", order.getAsJsonObject("store").get("name").getAsString())
                    : Reply.obj("avatar", worker == null || worker.avatar.isEmpty() ? "" : state.url(worker.avatar),
                            "name", worker == null ? "" : worker.name);
            rows.add(Reply.obj("note", record.note, "create_time", record.create_time, "user_id", who));
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** The account's refund with this number, which must still be in progress. */
    private Refund open(Req req) {
        Refund refund = mine(req.account(), req.param("refund_sn"));
        if (!refund.refund_status.equals("0")) {
            throw new Reply.Fail("该退款已处理");
        }
        return refund;
    }

    private Refund mine(Account account, String refundSn) {
        for (Refund refund : mine(account)) {
            if (refund.refund_sn.equals(refundSn)) {
                return refund;
            }
        }
        throw new Reply.Fail("退款不存在");
    }

    private void record(Refund refund, String side, String note) {
        Record record = new Record();
        record.side = side;
        record.note = note;
        record.create_time = String.valueOf(Orders.now());
        refund.records.add(record);
    }

    private Account account(String id) {
        for (Account account : state.accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    /** page, refund_status ("" or absent: all): the worker's refunds, newest first. */
    private Object byStatus(Req req) {
        Account account = req.account();
        String status = req.param("refund_status");
        List<Object> rows = new ArrayList<>();
        for (Refund refund : mine(account)) {
            if (status.isEmpty() || status.equals(refund.refund_status)) {
                rows.add(row(refund));
            }
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** The refunds on the account's orders, newest first. */
    private List<Refund> mine(Account account) {
        List<Refund> mine = new ArrayList<>();
        for (Refund refund : all) {
            JsonObject order = orders.find(refund.orders_sn);
            if (order != null && account.id.equals(Orders.text(order, "artisan_id"))) {
                mine.add(refund);
            }
        }
        mine.sort((a, b) -> Long.compare(Long.parseLong(b.create_time), Long.parseLong(a.create_time)));
        return mine;
    }

    /** A row of the refund lists (api.md §2.5): the refund with its order. */
    private JsonObject row(Refund refund) {
        JsonObject row = fields(refund);
        row.add("orders", orders.view(orders.find(refund.orders_sn)));
        return row;
    }

    private JsonObject fields(Refund refund) {
        JsonObject row = new JsonObject();
        row.addProperty("refund_sn", refund.refund_sn);
        row.addProperty("orders_sn", refund.orders_sn);
        row.addProperty("apply_money", refund.apply_money);
        row.addProperty("refund_money", refund.refund_money);
        row.addProperty("refund_status", refund.refund_status);
        row.addProperty("refund_cause", refund.refund_cause);
        row.addProperty("describe", refund.describe);
        row.addProperty("create_time", refund.create_time);
        row.addProperty("update_time", refund.update_time);
        return row;
    }

    /** Writes the refund's state on its order ("refund"), as the order detail shows it. */
    private void mark(Refund refund) {
        JsonObject order = orders.find(refund.orders_sn);
        if (order != null) {
            JsonObject mark = new JsonObject();
            mark.addProperty("refund_sn", refund.refund_sn);
            mark.addProperty("refund_status", refund.refund_status);
            mark.addProperty("refund_money", refund.refund_money);
            order.add("refund", mark);
        }
    }
}
