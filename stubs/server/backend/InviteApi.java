// Stand-in for the app's backend (not available here): a worker inviting merchants — the invite
// page, its share content, inviting a merchant (which earns a red packet) and the worker's list of
// invited merchants (shared/reference/api.md §1h "invite").
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Invited merchants (seed section "invites") and the invite page (seed section "invite_page":
 * background and rule images, marquee lines, share content, and the red packet rule: its money,
 * its days of validity and how many an inviter earns a day).
 */
public class InviteApi {

    /** One invited merchant, in the keys the invite list reads, plus the inviter. */
    public static class Invite {
        public String account_id = "";
        public String name = "";
        public String mobile = "";
        public String introduce = "";
        /** The red packet money the invitation earned ("0.00" past the day's limit). */
        public String income = "0.00";
        /** "1" when the merchant has signed up. */
        public String is_register = "0";
        /** Unix seconds. */
        public String create_time = "0";
    }

    private final State state;
    private final RedPacketApi redPackets;
    public final List<Invite> all;
    private final JsonObject page;

    InviteApi(BackendServer server) {
        state = server.state();
        redPackets = server.area(RedPacketApi.class);
        List<Invite> seeded = state.seed("invites", new TypeToken<List<Invite>>() { }.getType());
        all = seeded == null ? new ArrayList<Invite>() : seeded;
        JsonObject seededPage = state.seed("invite_page", JsonObject.class);
        page = seededPage == null ? new JsonObject() : new SeedImages(state).register(seededPage).getAsJsonObject();

        server.route("/api/artisan/invite/inviteFrom/version/1.0", this::inviteFrom);
        server.route("/api/artisan/invite/invite/version/1.0", this::invite);
        server.route("/api/artisan/invite/share/version/1.0", this::share);
    }

    /** [page] → the invite page and one page of the worker's invited merchants, newest first. */
    private Object inviteFrom(Req req) {
        Account account = req.account();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Invite invite : all) {
            if (invite.account_id.equals(account.id)) {
                mine.add(0, Reply.obj("name", invite.name, "mobile", invite.mobile, "income", invite.income,
                        "is_register", invite.is_register, "create_time", invite.create_time));
            }
        }
        return Reply.ok(Reply.obj(
                "background", Reply.obj("image", image("background")),
                "invite_rule", Reply.obj("image", image("invite_rule")),
                "scroll", SeedImages.urls(state, page.get("scroll")),
                "my_invite", Reply.page(mine, req.page())));
    }

    /**
     * name, mobile, introduce → the merchant is invited; the worker earns a red packet (announced
     * in data.notify) unless the day's limit is reached, when the notify carries "0".
     */
    private Object invite(Req req) {
        Account account = req.account();
        String mobile = req.param("mobile").trim();
        if (req.param("name").trim().isEmpty()) {
            return Reply.fail("请填写商户姓名");
        }
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return Reply.fail("手机号码格式不正确");
        }
        if (req.param("introduce").trim().isEmpty()) {
            return Reply.fail("请填写商户介绍");
        }
        for (Invite invite : all) {
            if (invite.mobile.equals(mobile)) {
                return Reply.fail("该商户已被邀请");
            }
        }
        long today = Orders.now() - Orders.now() % (24 * 3600);
        int earnedToday = 0;
        for (Invite invite : all) {
            if (invite.account_id.equals(account.id) && Long.parseLong(invite.create_time) >= today
                    && !invite.income.equals("0.00")) {
                earnedToday++;
            }
        }
        Invite invite = new Invite();
        invite.account_id = account.id;
        invite.name = req.param("name").trim();
        invite.mobile = mobile;
        invite.introduce = req.param("introduce").trim();
        invite.create_time = String.valueOf(Orders.now());
        Map<String, Object> notify;
        if (earnedToday < Integer.parseInt(Orders.text(page, "daily_red_packets"))) {
            RedPacketApi.RedPacket packet = redPackets.grant(account, Orders.text(page, "red_packet_money"), "邀请商户奖励",
                    Integer.parseInt(Orders.text(page, "red_packet_days")));
            invite.income = packet.money;
            notify = RedPacketApi.notify(packet);
        } else {
            notify = Reply.obj("type", "red_packet", "alert", "", "data", Reply.obj("money", "0", "red_packet", "0"));
        }
        all.add(invite);
        return Reply.ok(Reply.obj("notify", notify));
    }

    /** (GET, header token) → what "邀请用户" shares: title, content, image and the worker's invite link. */
    private Object share(Req req) {
        Account account = req.account();
        JsonObject share = SeedImages.urls(state, page.get("share")).getAsJsonObject();
        share.addProperty("url", Orders.text(share, "url") + account.user_id);
        return Reply.ok(share);
    }

    private String image(String key) {
        return state.url(Orders.text(page, key));
    }
}
