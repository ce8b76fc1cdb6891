// Stand-in for the app's backend (not available here): its feedback area — feedback to customer
// service with photos and the staff's replies, and the worker's experience posts
// (shared/reference/api.md §1h).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback per worker (seed section "feedback") and experience posts per worker (seed section
 * "experiences"); images are ids of State's images. The service staff's reply to a feedback is
 * {@link #reply}, a step no screen of the app triggers.
 */
public class FeedbackApi {

    /** One feedback to customer service. */
    public static class Feedback {
        public String id = "";
        public String account_id = "";
        public String content = "";
        public String contact = "";
        /** Image ids. */
        public List<String> images = new ArrayList<>();
        /** The staff's reply, "" while there is none. */
        public String response = "";
        /** Unix seconds. */
        public String create_time = "";
    }

    /** One experience post ("写经验"). */
    public static class Experience {
        public String id = "";
        public String account_id = "";
        public String desc = "";
        public String mobile = "";
        /** Image ids. */
        public List<String> images = new ArrayList<>();
        /** Unix seconds. */
        public String create_time = "";
    }

    /** Longest feedback or experience text and contact, as the screen limits them. */
    static final int MAX_CONTENT = 200;
    static final int MAX_CONTACT = 32;

    private final State state;
    public final List<Feedback> feedback;
    public final List<Experience> experiences;
    /** Highest ids given so far; a deleted post's id is not given again. */
    private long lastFeedbackId;
    private long lastExperienceId;

    FeedbackApi(BackendServer server) {
        state = server.state();
        List<Feedback> seededFeedback = state.seed("feedback", new TypeToken<List<Feedback>>() { }.getType());
        feedback = seededFeedback == null ? new ArrayList<Feedback>() : seededFeedback;
        List<Experience> seededExperiences = state.seed("experiences", new TypeToken<List<Experience>>() { }.getType());
        experiences = seededExperiences == null ? new ArrayList<Experience>() : seededExperiences;
        for (Feedback item : feedback) {
            lastFeedbackId = Math.max(lastFeedbackId, Long.parseLong(item.id));
        }
        for (Experience item : experiences) {
            lastExperienceId = Math.max(lastExperienceId, Long.parseLong(item.id));
        }

        server.route("/api/artisan/system_feedback/version/1.0", this::submit);
        server.route("/api/artisan/feedback_record/version/1.0", this::record);
        server.route("/api/artisan/artisan/create_experience/version/1.0", this::createExperience);
        server.route("/api/artisan/artisan/experience_list/version/1.0", this::experienceList);
        server.route("/api/artisan/artisan/delete_experience/version/1.0", this::deleteExperience);
    }

    /** The service staff answers a feedback: its reply shows in the worker's feedback record. */
    public void reply(String feedbackId, String response) {
        synchronized (state) {
            for (Feedback item : feedback) {
                if (item.id.equals(feedbackId)) {
                    item.response = response;
                    return;
                }
            }
            throw new IllegalArgumentException("no feedback " + feedbackId);
        }
    }

    /** The account's feedback, newest first. */
    public List<Feedback> of(Account account) {
        synchronized (state) {
            List<Feedback> mine = new ArrayList<>();
            for (Feedback item : feedback) {
                if (item.account_id.equals(account.id)) {
                    mine.add(0, item);
                }
            }
            return mine;
        }
    }

    /** contact, content, img_arr[] (up to three image ids, empty slots "") → data: the message shown. */
    private Object submit(Req req) {
        Account account = req.account();
        String content = req.param("content").trim();
        String contact = req.param("contact").trim();
        if (content.isEmpty()) {
            return Reply.fail("请填写反馈内容");
        }
        if (contact.isEmpty()) {
            return Reply.fail("请填写联系方式");
        }
        if (content.length() > MAX_CONTENT || contact.length() > MAX_CONTACT) {
            return Reply.fail("内容过长");
        }
        Feedback item = new Feedback();
        item.id = String.valueOf(++lastFeedbackId);
        item.account_id = account.id;
        item.content = content;
        item.contact = contact;
        item.images = images(req.list("img_arr"));
        item.create_time = String.valueOf(Orders.now());
        feedback.add(item);
        return Reply.ok("提交成功，感谢您的反馈");
    }

    /** page → the account's feedback, newest first: {content, response, file_belong[{file_id, source_id, file}]}. */
    private Object record(Req req) {
        Account account = req.account();
        List<Object> rows = new ArrayList<>();
        for (Feedback item : of(account)) {
            List<Object> files = new ArrayList<>();
            for (String id : item.images) {
                files.add(Reply.obj("file_id", id, "source_id", item.id, "file", state.imageJson(id)));
            }
            rows.add(Reply.obj("id", item.id, "content", item.content, "contact", item.contact,
                    "response", item.response, "create_time", item.create_time, "file_belong", files));
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** desc, mobile, image ("id1,id2", empty entries skipped) → "succeed". */
    private Object createExperience(Req req) {
        Account account = req.account();
        String desc = req.param("desc").trim();
        List<String> ids = new ArrayList<>();
        for (String id : req.param("image").split(",")) {
            ids.add(id);
        }
        if (desc.isEmpty()) {
            return Reply.fail("请填写服务内容");
        }
        if (desc.length() > MAX_CONTENT) {
            return Reply.fail("内容过长");
        }
        List<String> images = images(ids);
        if (images.isEmpty()) {
            return Reply.fail("请上传图片");
        }
        Experience item = new Experience();
        item.id = String.valueOf(++lastExperienceId);
        item.account_id = account.id;
        item.desc = desc;
        item.mobile = req.param("mobile").trim();
        item.images = images;
        item.create_time = String.valueOf(Orders.now());
        experiences.add(item);
        return Reply.ok();
    }

    /** page → the account's experience posts, newest first: {id, desc, create_time, image[img]}. */
    private Object experienceList(Req req) {
        Account account = req.account();
        List<Object> rows = new ArrayList<>();
        for (Experience item : experiences) {
            if (item.account_id.equals(account.id)) {
                List<Object> images = new ArrayList<>();
                for (String id : item.images) {
                    images.add(state.imageJson(id));
                }
                rows.add(0, Reply.obj("id", item.id, "desc", item.desc, "create_time", item.create_time, "image", images));
            }
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** id → removes the account's own post. */
    private Object deleteExperience(Req req) {
        Account account = req.account();
        String id = req.param("id");
        for (Experience item : experiences) {
            if (item.id.equals(id) && item.account_id.equals(account.id)) {
                experiences.remove(item);
                return Reply.ok();
            }
        }
        return Reply.fail("该经验不存在");
    }

    /** The non-empty ids, each of which must be an uploaded image. */
    private List<String> images(List<String> ids) {
        List<String> images = new ArrayList<>();
        for (String id : ids) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            if (state.image(id) == null) {
                throw new Reply.Fail("图片不存在");
            }
            images.add(id);
        }
        return images;
    }
}
