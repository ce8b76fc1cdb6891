// Stand-in for the app's backend (not available here): its good-faith deposit area — the
// overview with rules and amounts, paying with Alipay (pay orders) and refunds
// (shared/reference/api.md §1f). Alipay's own servers are not here: the payment notification they
// would send is the plain call paid(), which only tests make.
package backend;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Routes of the deposit area. The amount paid is the account's assure (also shown by my_page and
 * wallet/info); the rules and amount choices come from the seed section "deposit". Refunds go
 * back to the bound Alipay account and need the wallet's pay password.
 */
public class DepositApi {

    /** The rules and choices of the seed section "deposit". */
    static class Rules {
        String min_money = "0";
        List<String> money_list = new ArrayList<>();
        List<String> apply_article = new ArrayList<>();
        List<Map<String, String>> return_article = new ArrayList<>();
        List<String> return_reason = new ArrayList<>();
    }

    /** A payment asked of Alipay: "unpaid" until its notification arrives, then "paid". */
    public static class PayOrder {
        public String out_trade_no = "";
        public String account_id = "";
        public String money = "0.00";
        public String status = "unpaid";
        public String create_time = "";
    }

    /** A refund applied for: the money leaves the deposit at once and is paid back to Alipay. */
    public static class Refund {
        public String account_id = "";
        public String money = "0.00";
        public String reason = "";
        public String alipay_account = "";
        public String create_time = "";
    }

    private final BackendServer server;
    private final State state;
    private final Rules rules;
    public final List<PayOrder> payOrders = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();

    DepositApi(BackendServer server) {
        this.server = server;
        state = server.state();
        Rules seeded = state.seed("deposit", new TypeToken<Rules>() { }.getType());
        rules = seeded == null ? new Rules() : seeded;

        server.route("/api/artisan/assure/user_assure/version/1.0", this::overview);
        server.route("/api/artisan/assure/assure/version/1.0", this::pay);
        server.route("/api/artisan/assure/assureApply/version/1.0", this::refund);
    }

    /**
     * Alipay's payment notification for this pay order: it is paid and its money is added to the
     * deposit (a repeated notification changes nothing).
     */
    public void paid(String outTradeNo) {
        synchronized (state) {
            for (PayOrder order : payOrders) {
                if (order.out_trade_no.equals(outTradeNo)) {
                    if (order.status.equals("unpaid")) {
                        order.status = "paid";
                        Account account = account(order.account_id);
                        account.assure = deposit(account).add(new BigDecimal(order.money)).toPlainString();
                    }
                    return;
                }
            }
            throw new IllegalArgumentException("no pay order " + outTradeNo);
        }
    }

    private Object overview(Req req) {
        Account a = req.account();
        List<Object> moneyList = new ArrayList<>();
        for (String value : rules.money_list) {
            moneyList.add(Reply.obj("value", value));
        }
        List<Object> applyArticle = new ArrayList<>();
        for (String content : rules.apply_article) {
            applyArticle.add(Reply.obj("content", content));
        }
        List<Object> returnReason = new ArrayList<>();
        for (String alias : rules.return_reason) {
            returnReason.add(Reply.obj("alias", alias));
        }
        return Reply.ok(Reply.obj(
                "assure", WalletApi.money(a.assure),
                "money_list", moneyList,
                "apply_article", applyArticle,
                "return_article", rules.return_article,
                "return_reason", returnReason,
                "artisan_info", Reply.obj("isset_password", String.valueOf(!a.pay_password.isEmpty()))));
    }

    /** pay_type (1 Alipay), money → a pay order and the order string the Alipay SDK is given. */
    private Object pay(Req req) {
        Account a = req.account();
        if (!req.param("pay_type").equals("1")) {
            return Reply.fail("请选择支付方式");
        }
        BigDecimal money = WalletApi.amount(req.param("money"), "请选择缴纳金额");
        if (money.compareTo(new BigDecimal(rules.min_money)) < 0) {
            return Reply.fail("缴纳金额不得少于" + rules.min_money + "元");
        }
        PayOrder order = new PayOrder();
        order.out_trade_no = "AS" + System.currentTimeMillis() + (payOrders.size() + 1);
        order.account_id = a.id;
        order.money = money.toPlainString();
        order.create_time = String.valueOf(Orders.now());
        payOrders.add(order);
        return Reply.ok(orderString(order));
    }

    /** pay_type (the withdrawal way), password (pay password), reason, money. */
    private Object refund(Req req) {
        Account a = req.account();
        WalletApi wallet = server.area(WalletApi.class);
        wallet.checkPayPassword(a, req.param("password"));
        if (!WalletApi.ALIPAY.equals(req.param("pay_type"))) {
            return Reply.fail("请选择退款方式");
        }
        if (req.param("reason").trim().isEmpty()) {
            return Reply.fail("请选择退款原因");
        }
        BigDecimal money = WalletApi.amount(req.param("money"), "请选择退款金额");
        if (money.compareTo(deposit(a)) > 0) {
            return Reply.fail("退还金额不得大于已缴纳金额！");
        }
        a.assure = deposit(a).subtract(money).toPlainString();
        Refund refund = new Refund();
        refund.account_id = a.id;
        refund.money = money.toPlainString();
        refund.reason = req.param("reason").trim();
        refund.alipay_account = wallet.purse(a).alipay_account;
        refund.create_time = String.valueOf(Orders.now());
        refunds.add(refund);
        return Reply.ok();
    }

    /**
     * The app-payment order string the SDK reads: sorted key=value pairs, values URL-encoded, and
     * a sign. No merchant key exists here, so the sign is a digest of the rest, not an RSA one.
     */
    private static String orderString(PayOrder order) {
        String biz = Reply.GSON.toJson(Reply.obj(
                "out_trade_no", order.out_trade_no,
                "total_amount", order.money,
                "subject", "诚信保证金",
                "product_code", "QUICK_MSECURITY_PAY"));
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String unsigned = "app_id=2021000000000000"
                + "&biz_content=" + encode(biz)
                + "&charset=utf-8&format=json&method=alipay.trade.app.pay&sign_type=RSA2"
                + "&timestamp=" + encode(timestamp)
                + "&version=1.0";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(unsigned.getBytes(StandardCharsets.UTF_8));
            return unsigned + "&sign=" + encode(Base64.getEncoder().encodeToString(digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static BigDecimal deposit(Account account) {
        return new BigDecimal(WalletApi.money(account.assure)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private Account account(String id) {
        for (Account account : state.accounts) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        throw new IllegalArgumentException("no account " + id);
    }
}
