/*
 * Carries the data for the deposit screens as plain fields: status codes and the minimum amount as
 * Strings, lists of articles, reasons, types and amounts, and two nested info objects. Each field
 * has a getter and setter that pass references straight through with no checks, copies or
 * conversions, and every field stays null until set. Serialization needs every nested type and
 * list held to be serializable too.
 */
package bean.realname_approve.deposit;

import java.io.Serializable;
import java.util.List;

/**
 * FileName  DepositData
 * 约工保证金列表bean DepositData类
 */
public class DepositData implements Serializable {
    /**
     * The codes are Strings, so comparisons against "0", "1" or "2" must use equals rather than
     * ==; an unset value is null, not "0".
     */
    private String assure;          //0 默认  2 立即交纳 1 委托交纳
    private String is_return;       //0 默认  1 申请退款 2 已申请退款
    private String read_me;         //YES 显示 NO 不显示 加入承包项目弹窗显示
    /**
     * Held as text, so any arithmetic needs the caller to parse it and to handle null or a
     * non-numeric value.
     */
    private String min_money;       //最小保证金
    private List<DepositDataReturnArticle> return_article; //申请退款条款
    private List<DepositDataApplyArticle> apply_article;  //申请条款
    private List<DepositDataReturnReason> return_reason; //申请退款理由列表
    private List<DepositDataType> type; //类型 1：交付保证金  2：退款申请开始条款 3：退款条款
    private List<DepositDataMoneyList> money_list; //显示的保证金列表信息 自缴
    private DepositDataInfo info;        //保证金交纳手段弹窗信息  可委托交纳
	/**
	 * Set independently of info, so either one can be null while the other is present.
	 */
	private DepositDataArtisanInfo artisan_info; //退款银行卡信息

    public String getAssure() {
		return assure;
	}

	public void setAssure(String assure) {
		this.assure = assure;
	}

	public String getIs_return() {
        return is_return;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public String getRead_me() {
        return read_me;
    }

    public void setRead_me(String read_me) {
        this.read_me = read_me;
    }

    public String getMin_money() {
        return min_money;
    }

    public void setMin_money(String min_money) {
        this.min_money = min_money;
    }

    public List<DepositDataReturnArticle> getReturn_article() {
        return return_article;
    }

    public void setReturn_article(List<DepositDataReturnArticle> return_article) {
        this.return_article = return_article;
    }

    public List<DepositDataApplyArticle> getApply_article() {
        return apply_article;
    }

    public void setApply_article(List<DepositDataApplyArticle> apply_article) {
        this.apply_article = apply_article;
    }

    public List<DepositDataReturnReason> getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(List<DepositDataReturnReason> return_reason) {
        this.return_reason = return_reason;
    }

    public List<DepositDataType> getType() {
        return type;
    }

    public void setType(List<DepositDataType> type) {
        this.type = type;
    }

    public List<DepositDataMoneyList> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(List<DepositDataMoneyList> money_list) {
        this.money_list = money_list;
    }

    /**
     * Returns the nested object as stored, which is null until setInfo runs.
     */
    public DepositDataInfo getInfo() {
        return info;
    }

    public void setInfo(DepositDataInfo info) {
        this.info = info;
    }

	public DepositDataArtisanInfo getArtisan_info() {
		return artisan_info;
	}

	public void setArtisan_info(DepositDataArtisanInfo artisan_info) {
		this.artisan_info = artisan_info;
	}
}
