// Stand-in for the app's backend (not available here): the worker's message lists (order and
// system messages, shared/reference/api.md §1a) and the order messages its order events make.
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * POST /api/artisan/message/byType/version/1.0 (page, message_type "1" system / "2" order): one
 * page of the worker's messages, newest first. The rows of a page served are read from then on,
 * so the unread counts (Messages.unread) drop as the worker opens the message tab and scrolls.
 * Every move of an order (Orders.move) adds an order message for the order's worker.
 */
public class MessagesApi {

    private final State state;
    private final Messages messages;

    MessagesApi(BackendServer server) {
        state = server.state();
        messages = server.area(Messages.class);
        server.area(Orders.class).listeners.add(this::orderMoved);
        server.route("/api/artisan/message/byType/version/1.0", this::byType);
    }

    @SuppressWarnings("unchecked")
    private Object byType(Req req) {
        Account account = req.account();
        String type = req.param("message_type");
        if (!type.equals("1") && !type.equals("2")) {
            return Reply.fail("消息类型错误");
        }
        Map<String, Object> page = Reply.page(messages.of(account, type), req.page());
        messages.markRead((List<Messages.Message>) page.get("data"));
        return Reply.ok(page);
    }

    /** An order message "订单动态: 订单<sn>状态变为<alias>，<note>" that opens the order. */
    private void orderMoved(JsonObject order, String note) {
        String artisanId = Orders.text(order, "artisan_id");
        for (Account account : state.accounts) {
            if (account.id.equals(artisanId)) {
                String sn = Orders.text(order, "orders_sn");
                String content = "订单" + sn + "状态变为" + Orders.alias(Orders.status(order))
                        + (note == null || note.isEmpty() ? "" : "，" + note);
                messages.add(account, "2", "订单动态", content, "order", sn);
            }
        }
    }
}
