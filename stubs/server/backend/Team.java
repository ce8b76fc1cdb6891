// Stand-in for the app's backend (not available here): which workers are on which worker's team,
// shared by the areas that read it (transfer of an order, team management).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Team links, seed section "team": {artisan_id: the owner's account id, member_id: the member's
 * account id}. A member is shown to the app by his account (employee_user_id = its user_id).
 */
public class Team {

    /** One link of a team. */
    public static class Link {
        public String artisan_id = "";
        public String member_id = "";
    }

    private final State state;
    public final List<Link> links;

    Team(BackendServer server) {
        state = server.state();
        List<Link> seeded = state.seed("team", new TypeToken<List<Link>>() { }.getType());
        links = seeded == null ? new ArrayList<Link>() : seeded;
    }

    /** The accounts on the owner's team, in the order they joined. */
    public List<Account> members(Account owner) {
        List<Account> members = new ArrayList<>();
        for (Link link : links) {
            if (link.artisan_id.equals(owner.id)) {
                for (Account account : state.accounts) {
                    if (account.id.equals(link.member_id)) {
                        members.add(account);
                    }
                }
            }
        }
        return members;
    }

    /** The member of the owner's team with this user_id (employee_user_id), or null. */
    public Account member(Account owner, String employeeUserId) {
        for (Account member : members(owner)) {
            if (member.user_id.equals(employeeUserId)) {
                return member;
            }
        }
        return null;
    }
}
