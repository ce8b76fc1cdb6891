// Stand-in for the app's backend (not available here): its account area — SMS codes, register,
// password reset, login, logout, the worker's own page and profile, password and phone changes,
// notification setting, app version and the agreement / manual web pages (shared/reference/api.md
// §1a, §2.1).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Routes of the account area; accounts, sessions and codes live in State. */
public class AccountApi {

    /** A web page of the seed section "pages": a title and its paragraphs. */
    static class PageText {
        String title = "";
        List<String> paragraphs = new ArrayList<>();
    }

    private final BackendServer server;
    private final State state;
    /** Marquee lines of the home page (my_page get_orders), seed section "get_orders". */
    private final List<String> getOrders;
    /** The app's released version (seed section "app_version"), answered by getVersion. */
    private String versionSn;
    /** Seed section "pages": "agreement" and "manual". */
    private final Map<String, PageText> pages;
    /** Accounts whose SMS code was checked (wallet_reset) and may now set a password once. */
    private final Set<String> codeChecked = new HashSet<>();

    AccountApi(BackendServer server) {
        this.server = server;
        state = server.state();
        List<String> seeded = state.seed("get_orders", new TypeToken<List<String>>() { }.getType());
        getOrders = seeded == null ? new ArrayList<String>() : seeded;
        Map<String, String> version = state.seed("app_version", new TypeToken<Map<String, String>>() { }.getType());
        versionSn = version == null ? "" : version.get("version_sn");
        pages = state.seed("pages", new TypeToken<Map<String, PageText>>() { }.getType());

        server.route("/api/artisan/mobile/version/1.0", this::sendCode);
        server.route("/api/artisan/register/version/2.0", this::register);
        server.route("/api/artisan/reset/version/2.0", this::reset);
        server.route("/api/artisan/login/version/1.0", this::login);
        server.route("/api/artisan/logout/version/1.0", this::logout);
        server.route("/api/artisan/my_page/version/1.0", this::myPage);
        server.route("/api/artisan/update_intro/version/1.0", this::updateInfo);
        server.route("/api/artisan/settled/artisan_info/version/1.0", this::updateIntro);
        server.route("/api/artisan/wallet_reset/version/1.0", this::checkCode);
        server.route("/api/artisan/wallet_reset2/version/1.0", this::setPayPassword);
        server.route("/api/artisan/reset2/version/1.0", this::setPassword);
        server.route("/api/artisan/phone_reset/version/1.0", this::changePhone);
        server.route("/api/artisan/set_notify_type/version/1.0", this::setNotifyType);
        server.route("/getVersion", this::version);
        server.route("/index/page/readme", req -> page("agreement", null));
        server.route("/artisan/manual", req -> page("manual", state.accountByToken(req.token())));
    }

    /** A new release of the app (done by its makers, not by a screen): getVersion answers it from now on. */
    public void publishVersion(String versionSn) {
        synchronized (state) {
            this.versionSn = versionSn;
        }
    }

    /** phone, type: register / reset (no token), wallet_reset / phone_reset (signed in). */
    private Object sendCode(Req req) {
        String phone = req.param("phone");
        String type = req.param("type");
        Account owner = state.findAccount(phone);
        switch (type) {
            case "register":
                if (owner != null) {
                    return Reply.fail("该手机号已注册");
                }
                break;
            case "reset":
                if (owner == null) {
                    return Reply.fail("该手机号未注册");
                }
                break;
            case "wallet_reset":
            case "phone_reset":
                req.account();
                break;
            default:
                return Reply.fail("验证码类型错误");
        }
        state.sendCode(phone, type);
        // The screens keep this token and send it back with register / reset.
        return Reply.obj("status", "succeed", "token", UUID.randomUUID().toString());
    }

    /** phone, auth_code, password → a new account, signed in: top-level token and session_expire. */
    private Object register(Req req) {
        String phone = req.param("phone");
        if (state.findAccount(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!state.useCode(phone, "register", req.param("auth_code"))) {
            return Reply.fail("验证码错误");
        }
        long maxId = 0;
        long maxUserId = 0;
        for (Account other : state.accounts) {
            maxId = Math.max(maxId, Long.parseLong(other.id));
            maxUserId = Math.max(maxUserId, Long.parseLong(other.user_id));
        }
        Account account = new Account();
        account.id = String.valueOf(maxId + 1);
        account.user_id = String.valueOf(maxUserId + 1);
        account.mobile = phone;
        account.account = phone;
        account.password = req.param("password");
        state.accounts.add(account);
        State.Session session = state.signIn(account);
        return Reply.obj("status", "succeed", "token", session.token, "session_expire", session.session_expire);
    }

    /** phone, auth_code, password → the account's new password. */
    private Object reset(Req req) {
        String phone = req.param("phone");
        Account account = state.findAccount(phone);
        if (account == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!state.useCode(phone, "reset", req.param("auth_code"))) {
            return Reply.fail("验证码错误");
        }
        account.password = req.param("password");
        return Reply.ok();
    }

    /** account, password → top-level token, remember_token, token_expiration_time, session_expire (numbers). */
    private Object login(Req req) {
        Account account = state.findAccount(req.param("account"));
        if (account == null || !account.password.equals(req.param("password"))) {
            return Reply.fail("账号或密码错误");
        }
        State.Session session = state.signIn(account);
        return Reply.obj("status", "succeed",
                "token", session.token,
                "remember_token", session.remember_token,
                "token_expiration_time", session.token_expiration_time,
                "session_expire", session.session_expire);
    }

    private Object logout(Req req) {
        if (!state.signOut(req.token())) {
            return Reply.fail(Reply.SIGN_IN_FIRST);
        }
        return Reply.ok();
    }

    /** The signed-in worker's page, in the shape OkHttpUtil.requestUserInformation reads. */
    private Object myPage(Req req) {
        Account a = req.account();
        State.Session session = state.session(req.token());
        Object user = Reply.obj(
                "avatar", state.url(a.avatar),
                "name", a.name,
                "mobile", a.mobile,
                "account", a.account,
                "city", Reply.obj("merger_name", a.merger_name),
                "wallet", Reply.obj("assure", a.assure));
        Object data = Reply.obj(
                "id", a.id,
                "user_id", a.user_id,
                "notify_type", a.notify_type,
                "total_score", a.total_score,
                "quality_score", a.quality_score,
                "attitude_score", a.attitude_score,
                "speed_score", a.speed_score,
                "waybill_number", String.valueOf(doneOrders(a)),
                "good_appraise_rate", a.good_appraise_rate,
                "certification", a.certification,
                "auth_real_info", a.auth_real_info,
                "auth_real_info_reason", a.auth_real_info_reason,
                "auth_base_info", a.auth_base_info,
                "auth_base_info_reason", a.auth_base_info_reason,
                "auth_service_category", a.auth_service_category,
                "auth_service_category_reason", a.auth_service_category_reason,
                "auth_service_area", a.auth_service_area,
                "auth_service_area_reason", a.auth_service_area_reason,
                "intro", a.intro,
                "get_orders", getOrders,
                "is_busy", Reply.obj("value", a.is_busy),
                "service_type_group", Reply.obj("group_name", a.group_name),
                "user", user);
        return Reply.obj("status", "succeed",
                "token", session.token,
                "remember_token", session.remember_token,
                "session_expire", session.session_expire,
                "token_expiration_time", session.token_expiration_time,
                "data", data);
    }

    /** Orders of the worker that reached 交易成功: the page's service count. */
    private int doneOrders(Account account) {
        int done = 0;
        for (JsonObject order : server.area(Orders.class).of(account)) {
            if ("5".equals(Orders.status(order))) {
                done++;
            }
        }
        return done;
    }

    /** name, avatar (an image URL), intro: the profile the Me page shows. */
    private Object updateInfo(Req req) {
        Account a = req.account();
        String avatar = req.param("avatar");
        // Images on the stand-in are kept as paths, so the URL keeps working on another port.
        a.avatar = avatar.startsWith(state.baseUrl + "/") ? avatar.substring(state.baseUrl.length()) : avatar;
        a.name = req.param("name");
        a.intro = req.param("intro");
        return Reply.ok();
    }

    private Object updateIntro(Req req) {
        req.account().intro = req.param("intro");
        return Reply.ok();
    }

    /**
     * Step 1 of a pay or login password change: phone and auth_code, the code sent to the worker's
     * own phone for wallet_reset (pay password) or reset (login password).
     */
    private Object checkCode(Req req) {
        Account a = req.account();
        String phone = req.param("phone");
        if (!phone.equals(a.mobile)) {
            return Reply.fail("手机号与账号不符");
        }
        String code = req.param("auth_code");
        if (!state.useCode(phone, "wallet_reset", code) && !state.useCode(phone, "reset", code)) {
            return Reply.fail("验证码错误");
        }
        codeChecked.add(a.id);
        return Reply.ok();
    }

    /** Step 2: password, six digits, after step 1. */
    private Object setPayPassword(Req req) {
        Account a = req.account();
        String password = req.param("password");
        if (!password.matches("\\d{6}")) {
            return Reply.fail("支付密码须为6位数字");
        }
        if (!codeChecked.remove(a.id)) {
            return Reply.fail("请先验证手机号");
        }
        a.pay_password = password;
        return Reply.ok();
    }

    /** Step 2 of the login password change: password, at least six characters, after step 1. */
    private Object setPassword(Req req) {
        Account a = req.account();
        String password = req.param("password");
        if (password.length() < 6) {
            return Reply.fail("密码不能少于6位");
        }
        if (!codeChecked.remove(a.id)) {
            return Reply.fail("请先验证手机号");
        }
        a.password = password;
        return Reply.ok();
    }

    /** phone, auth_code (sent to that phone for phone_reset): the worker's phone becomes it. */
    private Object changePhone(Req req) {
        Account a = req.account();
        String phone = req.param("phone");
        Account owner = state.findAccount(phone);
        if (owner != null && owner != a) {
            return Reply.fail("该手机号已被使用");
        }
        if (!state.useCode(phone, "phone_reset", req.param("auth_code"))) {
            return Reply.fail("验证码错误");
        }
        a.mobile = phone;
        return Reply.ok();
    }

    /** notify_type: "1" all day, "2" daytime only, "0" system messages only. */
    private Object setNotifyType(Req req) {
        Account a = req.account();
        String type = req.param("notify_type");
        if (!type.matches("[012]")) {
            return Reply.fail("推送设置错误");
        }
        a.notify_type = type;
        return Reply.ok();
    }

    private Object version(Req req) {
        return Reply.ok(Reply.obj("version_sn", versionSn));
    }

    /** The manual greets the signed-in worker of the token it is opened with. */
    private Object page(String key, Account reader) {
        PageText text = pages == null ? null : pages.get(key);
        if (text == null) {
            return new Reply.Page("页面不存在", new ArrayList<String>());
        }
        List<String> paragraphs = new ArrayList<>(text.paragraphs);
        if ("manual".equals(key)) {
            paragraphs.add(0, reader == null ? "请先登录后查看使用手册。" : reader.name + "师傅，您好！");
        }
        return new Reply.Page(text.title, paragraphs);
    }
}
