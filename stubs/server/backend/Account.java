// Stand-in for the app's backend (not available here): a worker account as that backend keeps it.
// Loaded from the "accounts" section of seed.json (keys = these field names) or made by register.
package backend;

/**
 * One worker ("师傅") account: sign-in data and the profile fields that my_page returns. A field
 * missing from the seed keeps the value given here, which is also what a new registration gets.
 */
public class Account {

    public String id = "";
    public String user_id = "";
    /** Phone number, also the login account unless "account" says otherwise. */
    public String mobile = "";
    public String account = "";
    public String password = "";
    /** Six-digit pay password for withdrawals; "" until set by the SMS-checked flow. */
    public String pay_password = "";

    public String name = "";
    /** Image URL; a value starting with "/" (e.g. "/img/1") is on the stand-in itself. */
    public String avatar = "";
    public String intro = "";
    /** "1" all day, "2" daytime only, "0" system messages only. */
    public String notify_type = "1";
    /** "0" idle, "1" busy. */
    public String is_busy = "0";

    /** "1" certified (may grab orders); "0" not yet, "2" under review, "-1" rejected. */
    public String certification = "0";
    public String auth_real_info = "0";
    public String auth_real_info_reason = "";
    public String auth_base_info = "0";
    public String auth_base_info_reason = "";
    public String auth_service_category = "0";
    public String auth_service_category_reason = "";
    public String auth_service_area = "0";
    public String auth_service_area_reason = "";

    public String total_score = "0";
    public String quality_score = "0";
    public String attitude_score = "0";
    public String speed_score = "0";
    /** Percent without the sign, e.g. "98". */
    public String good_appraise_rate = "0";

    /** my_page service_type_group.group_name, e.g. "安装维修". */
    public String group_name = "";
    /** my_page user.city.merger_name, e.g. "广东,深圳,南山区". */
    public String merger_name = "";
    /** Deposit, my_page user.wallet.assure, e.g. "500.00". */
    public String assure = "0.00";
}
