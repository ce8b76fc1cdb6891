// Stand-in for the app's backend (not available here): its after-sales area — merchants' refund
// requests on orders, listed by state (shared/reference/api.md §1d, §2.5).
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
    public final List<Refund> all;

    RefundsApi(BackendServer server) {
        state = server.state();
        orders = server.area(Orders.class);
        List<Refund> seeded = state.seed("refunds", new TypeToken<List<Refund>>() { }.getType());
        all = seeded == null ? new ArrayList<Refund>() : seeded;
        for (Refund refund : all) {
            mark(refund);
        }
        String p = "/api/artisan/refund/";
        server.route(p + "byStatus/version/1.0", this::byStatus);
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
