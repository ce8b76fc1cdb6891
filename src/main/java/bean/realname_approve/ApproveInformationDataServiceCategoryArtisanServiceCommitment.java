/*
 * Records an artisan's service commitments as a record id, the artisan id and five commitment
 * fields. Every value, including the ones that read like yes/no options, is a String passed
 * through unchanged, so the meaning of each value rests with the caller.
 */
package bean.realname_approve;

import java.io.Serializable;

public class ApproveInformationDataServiceCategoryArtisanServiceCommitment implements Serializable {

    /**
     * id identifies this commitment record, while artisan_id refers to the artisan it belongs to;
     * they are different keys.
     */
    private String id;
    private String artisan_id;
    /**
     * These five commitment values are not booleans, so a check such as "enabled" has to compare
     * the stored text.
     */
    private String support;
    private String empty_run;
    private String free_repair;
    private String second_door;
    private String free_move;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArtisan_id() {
        return artisan_id;
    }

    public void setArtisan_id(String artisan_id) {
        this.artisan_id = artisan_id;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getEmpty_run() {
        return empty_run;
    }

    public void setEmpty_run(String empty_run) {
        this.empty_run = empty_run;
    }

    public String getFree_repair() {
        return free_repair;
    }

    public void setFree_repair(String free_repair) {
        this.free_repair = free_repair;
    }

    public String getSecond_door() {
        return second_door;
    }

    public void setSecond_door(String second_door) {
        this.second_door = second_door;
    }

    public String getFree_move() {
        return free_move;
    }

    public void setFree_move(String free_move) {
        this.free_move = free_move;
    }

}
