/*
 * Holds one record of four references (an invite object, a background object, a rule object and a
 * list of strings), each behind a plain getter and setter with no checks or defaults. Every field
 * reads as null until its setter runs.
 */
package bean.rob_business;

import java.io.Serializable;
import java.util.List;

public class RobBusinessData implements Serializable {

    private RobBusinessDataMyInvite my_invite;
    private RobBusinessDataBackground background;
    private RobBusinessDataInviteRule invite_rule;
    /**
     * The setter keeps the caller's list itself, not a copy. Later changes to that list therefore
     * show through getScroll.
     */
    private List<String> scroll;

    public RobBusinessDataMyInvite getMy_invite() {
        return my_invite;
    }

    public void setMy_invite(RobBusinessDataMyInvite my_invite) {
        this.my_invite = my_invite;
    }

    public RobBusinessDataBackground getBackground() {
        return background;
    }

    public void setBackground(RobBusinessDataBackground background) {
        this.background = background;
    }

    public RobBusinessDataInviteRule getInvite_rule() {
        return invite_rule;
    }

    public void setInvite_rule(RobBusinessDataInviteRule invite_rule) {
        this.invite_rule = invite_rule;
    }

    public List<String> getScroll() {
        return scroll;
    }

    public void setScroll(List<String> scroll) {
        this.scroll = scroll;
    }
}
