// Stand-in for the app's backend (not available here): complaints that customers filed against the
// worker's orders (shared/reference/api.md §1h), seed section "complaints".
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * POST /api/artisan/complaint/query/version/1.0 (page): the worker's complaints, newest first.
 * POST /api/artisan/complaint/info/version/1.0 (orders_sn): one complaint.
 * The order part of a row comes from the order store when it holds the order, else from the
 * summary the complaint was seeded with.
 */
public class ComplaintApi {

    /** The order fields a complaint row shows. */
    private static final String[] ORDER_KEYS = {"contact_name", "total_price", "service_category", "service_type_group"};

    /** One complaint as seeded: images are ids of stored images. */
    public static class Complaint {
        public String artisan_id = "";
        public String orders_sn = "";
        public String reason = "";
        /** "0" being handled, "1" handled. */
        public String complaint_status = "0";
        public String create_time = "";
        public List<String> images = new ArrayList<>();
        /** The order summary, for orders the order store does not hold. */
        public JsonObject orders = new JsonObject();
    }

    private final State state;
    private final Orders orders;
    public final List<Complaint> all;

    ComplaintApi(BackendServer server) {
        state = server.state();
        orders = server.area(Orders.class);
        List<Complaint> seeded = state.seed("complaints", new TypeToken<List<Complaint>>() { }.getType());
        all = seeded == null ? new ArrayList<Complaint>() : seeded;
        server.route("/api/artisan/complaint/query/version/1.0", this::query);
        server.route("/api/artisan/complaint/info/version/1.0", this::info);
    }

    /** A customer complains about an order of the store (a step no screen of this app makes). */
    public Complaint file(String ordersSn, String reason, List<String> imageIds) {
        JsonObject order = orders.find(ordersSn);
        if (order == null) {
            throw new Reply.Fail("订单不存在");
        }
        Complaint complaint = new Complaint();
        complaint.artisan_id = Orders.text(order, "artisan_id");
        complaint.orders_sn = ordersSn;
        complaint.reason = reason;
        complaint.create_time = String.valueOf(Orders.now());
        complaint.images = new ArrayList<>(imageIds);
        all.add(complaint);
        return complaint;
    }

    private Object query(Req req) {
        Account account = req.account();
        List<Complaint> mine = new ArrayList<>();
        for (Complaint complaint : all) {
            if (complaint.artisan_id.equals(account.id)) {
                mine.add(complaint);
            }
        }
        mine.sort(Comparator.comparingLong((Complaint c) -> Long.parseLong(c.create_time)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Complaint complaint : mine) {
            rows.add(row(complaint));
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    private Object info(Req req) {
        Account account = req.account();
        for (Complaint complaint : all) {
            if (complaint.artisan_id.equals(account.id) && complaint.orders_sn.equals(req.param("orders_sn"))) {
                return Reply.ok(row(complaint));
            }
        }
        return Reply.fail("投诉不存在");
    }

    private Map<String, Object> row(Complaint complaint) {
        JsonObject order = orders.find(complaint.orders_sn);
        JsonObject from = order != null ? order : complaint.orders;
        JsonObject summary = new JsonObject();
        summary.addProperty("orders_sn", complaint.orders_sn);
        for (String key : ORDER_KEYS) {
            if (from.has(key)) {
                summary.add(key, from.get(key));
            }
        }
        List<Map<String, Object>> images = new ArrayList<>();
        for (String id : complaint.images) {
            images.add(state.imageJson(id));
        }
        return Reply.obj("orders_sn", complaint.orders_sn,
                "complaint_status", complaint.complaint_status,
                "reason", complaint.reason,
                "create_time", complaint.create_time,
                "images", images,
                "orders", summary);
    }
}
