// Stand-in for the app's backend (not available here): its team area — a worker's team of other
// workers, inviting one by phone with an SMS code, and removing one (shared/reference/api.md §1h).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Team links between accounts (seed section "team_members": link id, leader and member account
 * ids). {@link #members} is the read other areas use (the order detail's transfer to a member).
 */
public class TeamApi {

    /** One member of a leader's team; "id" is the link's id, which the team list and delete use. */
    public static class Link {
        public String id = "";
        public String leader_id = "";
        public String member_id = "";
    }

    private final State state;
    private final BackendServer server;
    private final List<Link> links;

    TeamApi(BackendServer server) {
        this.server = server;
        state = server.state();
        List<Link> seeded = state.seed("team_members", new TypeToken<List<Link>>() { }.getType());
        links = seeded == null ? new ArrayList<Link>() : seeded;

        server.route("/api/artisan/team/list/version/1.0", this::list);
        server.route("/api/artisan/team/delete/version/1.0", this::delete);
        server.route("/api/artisan/team/invite/version/1.0", this::invite);
        server.route("/api/artisan/team/validate_code/version/1.0", this::validateCode);
    }

    /** The accounts in this worker's team, in the order they joined. */
    public List<Account> members(Account leader) {
        List<Account> members = new ArrayList<>();
        for (Link link : links) {
            Account member = link.leader_id.equals(leader.id) ? byId(link.member_id) : null;
            if (member != null) {
                members.add(member);
            }
        }
        return members;
    }

    /** The member of the leader's team with this user_id (employee_user_id), or null. */
    public Account member(Account leader, String employeeUserId) {
        for (Account member : members(leader)) {
            if (member.user_id.equals(employeeUserId)) {
                return member;
            }
        }
        return null;
    }

    /** page → the team in pages: {id, employee_user_id, avatar, name, intro, total_score, mobile, service_area}. */
    private Object list(Req req) {
        Account leader = req.account();
        CertificationApi certification = server.area(CertificationApi.class);
        List<Object> rows = new ArrayList<>();
        for (Link link : links) {
            Account member = link.leader_id.equals(leader.id) ? byId(link.member_id) : null;
            if (member == null) {
                continue;
            }
            List<Object> areas = new ArrayList<>();
            for (String areaId : certification.record(member).service_area) {
                areas.add(Reply.obj("area", Reply.obj("name", certification.regionName(areaId))));
            }
            rows.add(Reply.obj("id", link.id,
                    "employee_user_id", member.user_id,
                    "avatar", member.avatar.isEmpty() ? "" : state.url(member.avatar),
                    "name", member.name,
                    "intro", member.intro,
                    "total_score", member.total_score,
                    "mobile", member.mobile,
                    "service_area", areas));
        }
        return Reply.ok(Reply.page(rows, req.page()));
    }

    /** id (the link), employee_user_id → the member leaves the team. */
    private Object delete(Req req) {
        Account leader = req.account();
        Link link = link(leader, req.param("id"));
        Account member = link == null ? null : byId(link.member_id);
        if (member == null || !member.user_id.equals(req.param("employee_user_id"))) {
            return Reply.fail("该师傅不在团队中");
        }
        links.remove(link);
        return Reply.ok();
    }

    /** mobile → sends that worker a code and answers his employee_user_id. */
    private Object invite(Req req) {
        Account leader = req.account();
        Account member = state.findAccount(req.param("mobile"));
        Object refused = refuse(leader, member);
        if (refused != null) {
            return refused;
        }
        state.sendCode(member.mobile, codeType(leader));
        return Reply.ok(Reply.obj("employee_user_id", member.user_id));
    }

    /** employee_user_id, auth_code (the code sent to that worker) → he joins the team. */
    private Object validateCode(Req req) {
        Account leader = req.account();
        Account member = null;
        for (Account account : state.accounts) {
            if (account.user_id.equals(req.param("employee_user_id"))) {
                member = account;
            }
        }
        Object refused = refuse(leader, member);
        if (refused != null) {
            return refused;
        }
        if (!state.useCode(member.mobile, codeType(leader), req.param("auth_code"))) {
            return Reply.fail("验证码错误");
        }
        long max = 0;
        for (Link other : links) {
            max = Math.max(max, Long.parseLong(other.id));
        }
        Link link = new Link();
        link.id = String.valueOf(max + 1);
        link.leader_id = leader.id;
        link.member_id = member.id;
        links.add(link);
        return Reply.ok();
    }

    /** Why this worker cannot join the leader's team, or null when he can. */
    private Object refuse(Account leader, Account member) {
        if (member == null) {
            return Reply.fail("该手机号未注册");
        }
        if (member == leader) {
            return Reply.fail("不能邀请自己");
        }
        if (members(leader).contains(member)) {
            return Reply.fail("该师傅已在团队中");
        }
        return null;
    }

    /** The SMS code type of one leader's invitations, so each inviter's code is his own. */
    private static String codeType(Account leader) {
        return "team_" + leader.id;
    }

    private Link link(Account leader, String id) {
        for (Link link : links) {
            if (link.id.equals(id) && link.leader_id.equals(leader.id)) {
                return link;
            }
        }
        return null;
    }

    private Account byId(String id) {
        for (Account account : state.accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }
}
