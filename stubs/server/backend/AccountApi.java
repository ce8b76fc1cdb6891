// Stand-in for the app's backend (not available here): its account area — SMS codes, register,
// password reset, login, logout and the worker's own page (shared/reference/api.md §1a, §2.1).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Routes of the account area; accounts, sessions and codes live in State. */
public class AccountApi {

    private final State state;
    /** Marquee lines of the home page (my_page get_orders), seed section "get_orders". */
    private final List<String> getOrders;

    AccountApi(BackendServer server) {
        state = server.state();
        List<String> seeded = state.seed("get_orders", new TypeToken<List<String>>() { }.getType());
        getOrders = seeded == null ? new ArrayList<String>() : seeded;

        server.route("/api/artisan/mobile/version/1.0", this::sendCode);
        server.route("/api/artisan/register/version/2.0", this::register);
        server.route("/api/artisan/reset/version/2.0", this::reset);
        server.route("/api/artisan/login/version/1.0", this::login);
        server.route("/api/artisan/logout/version/1.0", this::logout);
        server.route("/api/artisan/my_page/version/1.0", this::myPage);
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
                "waybill_number", a.waybill_number,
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
}
