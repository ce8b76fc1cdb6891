// Stand-in for the app's backend (not available here): a worker's red packets — the list of valid
// ones, the list of used or expired ones, and opening one, which credits the wallet
// (shared/reference/api.md §1e "redpacket"). Other areas give red packets through grant() and
// announce them with notify().
package backend;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Red packets per worker (seed section "red_packets"): valid while unopened and not expired;
 * opening one marks it used and adds its money to the wallet as a red-packet line.
 */
public class RedPacketApi {

    /** The wallet's deal_type of a red packet (the wallet screens show it as "红包"). */
    public static final String DEAL_TYPE = "5";

    /** One red packet, in the keys the red packet list reads, plus its owner. */
    public static class RedPacket {
        public String id = "";
        public String account_id = "";
        public String money = "0.00";
        public String remark = "";
        /** Unix seconds. */
        public String expiry_time = "0";
        /** "0" not opened, "1" opened. */
        public String open = "0";
        /** Unix seconds. */
        public String create_time = "0";

        public boolean expired() {
            return Long.parseLong(expiry_time) <= Orders.now();
        }
    }

    public final List<RedPacket> all;
    private final Wallet wallet;

    RedPacketApi(BackendServer server) {
        List<RedPacket> seeded = server.state().seed("red_packets", new TypeToken<List<RedPacket>>() { }.getType());
        all = seeded == null ? new ArrayList<RedPacket>() : seeded;
        wallet = server.area(Wallet.class);

        server.route("/api/artisan/redpacket/query/version/1.0", req -> list(req, true));
        server.route("/api/artisan/redpacket/query_unless/version/1.0", req -> list(req, false));
        server.route("/api/artisan/redpacket/open/version/1.0", this::open);
    }

    /** Gives the worker a new unopened red packet of this money, valid for that many days. */
    public RedPacket grant(Account account, String money, String remark, int days) {
        long max = 0;
        for (RedPacket packet : all) {
            max = Math.max(max, Long.parseLong(packet.id));
        }
        RedPacket packet = new RedPacket();
        packet.id = String.valueOf(max + 1);
        packet.account_id = account.id;
        packet.money = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        packet.remark = remark;
        packet.create_time = String.valueOf(Orders.now());
        packet.expiry_time = String.valueOf(Orders.now() + days * 24L * 3600);
        all.add(packet);
        return packet;
    }

    /** The reply's "notify" that announces a red packet (the app opens its red packet popup). */
    public static Map<String, Object> notify(RedPacket packet) {
        return Reply.obj("type", "red_packet",
                "alert", "恭喜获得" + packet.money + "元现金红包",
                "data", Reply.obj("type", "red_packet", "money", packet.money, "red_packet", packet.id));
    }

    /** page → the worker's valid red packets (unopened, not expired), or the others; newest first. */
    private Object list(Req req, boolean valid) {
        Account account = req.account();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RedPacket packet : all) {
            if (packet.account_id.equals(account.id) && valid == (packet.open.equals("0") && !packet.expired())) {
                rows.add(0, Reply.obj("id", packet.id, "money", packet.money, "remark", packet.remark,
                        "expiry_time", packet.expiry_time, "open", packet.open));
            }
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** red_packet (id) → opened, and its money credited to the wallet. */
    private Object open(Req req) {
        Account account = req.account();
        RedPacket packet = null;
        for (RedPacket each : all) {
            if (each.id.equals(req.param("red_packet")) && each.account_id.equals(account.id)) {
                packet = each;
            }
        }
        if (packet == null) {
            return Reply.fail("红包不存在");
        }
        if (packet.open.equals("1")) {
            return Reply.fail("红包已领取");
        }
        if (packet.expired()) {
            return Reply.fail("红包已过期");
        }
        packet.open = "1";
        wallet.add(account, packet.money, DEAL_TYPE, "红包：" + packet.remark);
        return Reply.ok();
    }
}
