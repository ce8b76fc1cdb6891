// Stand-in for the app's backend (not available here): the messages it sends a worker (order and
// system messages), shared by the areas whose events make them.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Messages per account (seed section "messages"); the areas add order messages as things happen. */
public class Messages {

    /** One message, in the keys the message lists read. */
    public static class Message {
        public String account_id = "";
        /** "1" system, "2" order. */
        public String message_type = "2";
        public String title = "";
        public String content = "";
        /** "order" or "refund": what a tap opens. */
        public String data_type = "";
        /** orders_sn or refund_sn. */
        public String data_id = "";
        /** Unix seconds. */
        public String create_time = "";
        public transient boolean read;
    }

    public final List<Message> all;

    Messages(BackendServer server) {
        List<Message> seeded = server.state().seed("messages", new TypeToken<List<Message>>() { }.getType());
        all = seeded == null ? new ArrayList<Message>() : seeded;
    }

    /** Adds an unread message for the account, dated now. */
    public Message add(Account account, String type, String title, String content, String dataType, String dataId) {
        Message message = new Message();
        message.account_id = account.id;
        message.message_type = type;
        message.title = title;
        message.content = content;
        message.data_type = dataType;
        message.data_id = dataId;
        message.create_time = String.valueOf(Orders.now());
        all.add(message);
        return message;
    }

    /** How many of the account's messages of one type are unread (the home tab's dot). */
    public int unread(Account account, String type) {
        int count = 0;
        for (Message message : of(account, type)) {
            if (!message.read) {
                count++;
            }
        }
        return count;
    }

    /** Marks these messages read, e.g. the rows of a list page the worker was shown. */
    public void markRead(List<Message> messages) {
        for (Message message : messages) {
            message.read = true;
        }
    }

    /** The account's messages of one type, newest first. */
    public List<Message> of(Account account, String type) {
        List<Message> mine = new ArrayList<>();
        for (Message message : all) {
            if (message.account_id.equals(account.id) && message.message_type.equals(type)) {
                mine.add(0, message);
            }
        }
        return mine;
    }
}
