/*
 * Holds the reply to a team invitation, as a status string plus a data object.
 */
package bean.team;

import java.io.Serializable;

/**
 * Reply of the team invitation.
 */
public class TeamInviteCode implements Serializable {
    /**
     * The status is raw text, and this class does not say which value means success.
     */
    private String status;
    /**
     * This is null when absent, so read it only after checking both the status and null.
     */
    private TeamInviteCodeData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TeamInviteCodeData getData() {
        return data;
    }

    public void setData(TeamInviteCodeData data) {
        this.data = data;
    }
}
