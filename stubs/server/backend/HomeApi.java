// Stand-in for the app's backend (not available here): its home area — the ad banners, the count of
// dispatches waiting for the worker's quote (with the popup the backend may attach), the busy/free
// switch and the count of unread messages (shared/reference/api.md §1a).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Routes of the home page; banners from seed section "banners", the waiting count from the quoting area. */
public class HomeApi {

    /** One ad banner; image is a URL or a path on the stand-in ("/img/501"), link "" opens nothing. */
    public static class Banner {
        public String id = "";
        public String title = "";
        public String type = "";
        public String image = "";
        public String link = "";
    }

    private final State state;
    private final Messages messages;
    private final List<Banner> banners;
    private final BackendServer server;
    /** Account id → the notify block the next wait-offer count carries, once. */
    private final Map<String, Object> popups = new HashMap<>();

    HomeApi(BackendServer server) {
        this.server = server;
        state = server.state();
        messages = server.area(Messages.class);
        List<Banner> seededBanners = state.seed("banners", new TypeToken<List<Banner>>() { }.getType());
        banners = seededBanners == null ? new ArrayList<Banner>() : seededBanners;

        server.route("/api/artisan/dispatch/waitOfferCount/version/1.0", this::waitOfferCount);
        server.route("/api/artisan/ad/home/version/1.0", this::banners);
        server.route("/api/artisan/busyToggle/version/1.0", this::busyToggle);
        server.route("/api/artisan/message/unreadCount/version/1.0", this::unreadCount);
    }

    /**
     * A backend step no screen triggers: the next wait-offer count of the account carries this
     * popup ("share": title, image, content, url, share_image, tips, share_way; "red_packet":
     * money, red_packet), which the home page opens.
     */
    public void popup(Account account, String type, String alert, Map<String, Object> data) {
        Map<String, Object> notify = Reply.obj("type", type, "alert", alert, "data", data);
        data.put("type", type);
        popups.put(account.id, notify);
    }

    /** data: the count as text; a popup waiting for the account goes along as notify, once. */
    private Object waitOfferCount(Req req) {
        Account account = req.account();
        return Reply.ok(String.valueOf(server.area(QuotesApi.class).waiting(account)), popups.remove(account.id));
    }

    /** data: [{id, title, type, image (URL), link}]. */
    private Object banners(Req req) {
        req.account();
        List<Object> items = new ArrayList<>();
        for (Banner banner : banners) {
            items.add(Reply.obj("id", banner.id, "title", banner.title, "type", banner.type,
                    "image", state.url(banner.image), "link", banner.link));
        }
        return Reply.ok(items);
    }

    /** is_busy "0" free (takes orders) or "1" busy; my_page shows it as is_busy.value. */
    private Object busyToggle(Req req) {
        Account account = req.account();
        String busy = req.param("is_busy");
        if (!busy.equals("0") && !busy.equals("1")) {
            return Reply.fail("工作状态错误");
        }
        account.is_busy = busy;
        return Reply.ok();
    }

    /** data.message_count: unread order ("2") and system ("1") messages, as numbers. */
    private Object unreadCount(Req req) {
        Account account = req.account();
        return Reply.ok(Reply.obj("message_count", Reply.obj(
                "orders_count", messages.unread(account, "2"),
                "system_count", messages.unread(account, "1"))));
    }
}
