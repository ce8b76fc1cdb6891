// Stand-in for the app's backend (not available here): its wallet area — balance and cash flow,
// month bills, the pay password (set after an SMS check), the bound Alipay account, withdrawals
// and the business analysis (shared/reference/api.md §1e).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Routes of the wallet area. The balance and the lists come from the shared {@link Wallet}
 * ledger; each worker's pay password, Alipay binding and withdrawals waiting to be paid out are
 * kept here ({@link #purse}). An order that moves to 交易成功 credits its worker's wallet.
 */
public class WalletApi {

    /** Id of the one withdrawal way, Alipay ("bind_2" is its binding). */
    public static final String ALIPAY = "2";
    /** The answer while a withdrawal waits to be paid out: the account cannot change meanwhile. */
    public static final String WITHDRAW_PENDING = "提现流程未完成,请稍后再试";

    /** A worker's own wallet settings. */
    public static class Purse {
        /** The bound Alipay account ("" when none) and the real name given with it. */
        public String alipay_account = "";
        public String alipay_name = "";
        /** Withdrawals applied for and not yet paid out (the frozen money). */
        public final List<BigDecimal> pending = new ArrayList<>();

        public BigDecimal frozen() {
            BigDecimal sum = BigDecimal.ZERO;
            for (BigDecimal money : pending) {
                sum = sum.add(money);
            }
            return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    private final BackendServer server;
    private final State state;
    private final Map<String, Purse> purses = new HashMap<>();
    /**
     * Dispatch records of the quote area for the analysis, when it gives them: the worker's
     * dispatches (orders pushed to him), each with create_time, orders_sn and offer ("" or "0"
     * while he has not quoted).
     */
    public final List<Function<Account, List<JsonObject>>> dispatchRecords = new ArrayList<>();

    WalletApi(BackendServer server) {
        this.server = server;
        state = server.state();
        server.area(Orders.class).listeners.add((order, note) -> creditOrder(order));

        server.route("/api/artisan/wallet/info/version/1.0", this::info);
        server.route("/api/artisan/wallet/flow/version/1.0", this::flow);
        server.route("/api/artisan/bills/month/version/1.0", this::months);
        server.route("/api/artisan/bills/monthBills/version/1.0", this::monthBills);
        server.route("/api/artisan/artisan/withdraw_type/version/1.0", this::withdrawTypes);
        server.route("/api/artisan/wallet/bindAli/version/1.0", this::bindAli);
        server.route("/api/artisan/wallet/unbindAli/version/1.0", this::unbindAli);
        server.route("/api/artisan/wallet/withdrawApply/version/1.0", this::withdraw);
        server.route("/api/artisan/manage/week/version/1.0", req -> analysis(req, "week"));
        server.route("/api/artisan/manage/month/version/1.0", req -> analysis(req, "month"));
        server.route("/api/artisan/manage/year/version/1.0", req -> analysis(req, "year"));
    }

    /** The worker's wallet settings (made empty on first use). */
    public Purse purse(Account account) {
        return purses.computeIfAbsent(account.id, id -> new Purse());
    }

    /** Staff pay out the worker's waiting withdrawals: the frozen money is gone. */
    public void payOut(Account account) {
        synchronized (state) {
            purse(account).pending.clear();
        }
    }

    /** Fails unless the pay password is set and is this one (withdrawal and deposit refund). */
    void checkPayPassword(Account account, String password) {
        // The pay password is the account's, set by the account area's SMS-checked chain.
        Purse purse = purse(account);
        if (account.pay_password.isEmpty()) {
            throw new Reply.Fail("请先设置支付密码");
        }
        if (!account.pay_password.equals(password)) {
            throw new Reply.Fail("支付密码错误");
        }
        if (purse.alipay_account.isEmpty()) {
            throw new Reply.Fail("请先绑定支付宝账号");
        }
    }

    /** withdraw_type's data: the ways out and the bound account (info.data null when none). */
    Map<String, Object> withdrawInfo(Account account) {
        Purse purse = purse(account);
        Object bound = purse.alipay_account.isEmpty() ? null
                : Reply.obj("bind_2", Reply.obj("account", purse.alipay_account, "real_name", purse.alipay_name));
        List<Object> types = new ArrayList<>();
        types.add(Reply.obj("id", ALIPAY, "name", "支付宝"));
        return Reply.obj("type", types, "info", Reply.obj("data", bound));
    }

    private Object info(Req req) {
        Account a = req.account();
        Purse purse = purse(a);
        return Reply.ok(Reply.obj(
                "balance", server.area(Wallet.class).balance(a).toPlainString(),
                "freeze_balance", purse.frozen().toPlainString(),
                "isset_password", String.valueOf(!a.pay_password.isEmpty()),
                "assure", money(a.assure)));
    }

    private Object flow(Req req) {
        return Reply.ok(Reply.page(server.area(Wallet.class).of(req.account()), req.page()));
    }

    /** The five months up to this one, oldest first: each tab one list of {year, month}. */
    private Object months(Req req) {
        req.account();
        List<Object> count = new ArrayList<>();
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        for (int back = 4; back >= 0; back--) {
            LocalDate tab = month.minusMonths(back);
            List<Object> one = new ArrayList<>();
            one.add(Reply.obj("year", String.valueOf(tab.getYear()), "month", String.valueOf(tab.getMonthValue())));
            count.add(one);
        }
        return Reply.ok(Reply.obj("count", count));
    }

    /** One month's lines (page, year, month) and its income (count.data[0].money). */
    private Object monthBills(Req req) {
        Account a = req.account();
        int year;
        int month;
        try {
            year = Integer.parseInt(req.param("year"));
            month = Integer.parseInt(req.param("month"));
        } catch (NumberFormatException e) {
            return Reply.fail("请选择月份");
        }
        List<Wallet.Line> lines = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        for (Wallet.Line line : server.area(Wallet.class).of(a)) {
            LocalDate day = date(line.create_time);
            if (day.getYear() == year && day.getMonthValue() == month) {
                lines.add(line);
                BigDecimal money = new BigDecimal(line.change_money);
                if (money.signum() > 0) {
                    income = income.add(money);
                }
            }
        }
        List<Object> count = new ArrayList<>();
        count.add(Reply.obj("money", income.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        return Reply.ok(Reply.obj("count", Reply.obj("data", count), "list", Reply.page(lines, req.page())));
    }

    private Object withdrawTypes(Req req) {
        return Reply.ok(withdrawInfo(req.account()));
    }

    /** name, account: binds the Alipay account (one at a time). */
    private Object bindAli(Req req) {
        Purse purse = purse(req.account());
        if (!purse.pending.isEmpty()) {
            return Reply.fail(WITHDRAW_PENDING);
        }
        if (req.param("name").trim().isEmpty() || req.param("account").trim().isEmpty()) {
            return Reply.fail("请填写真实姓名和支付宝账号");
        }
        if (!purse.alipay_account.isEmpty()) {
            return Reply.fail("已绑定支付宝账号，请先解除绑定");
        }
        purse.alipay_name = req.param("name").trim();
        purse.alipay_account = req.param("account").trim();
        return Reply.ok();
    }

    /** name, account: the bound account to unbind. */
    private Object unbindAli(Req req) {
        Purse purse = purse(req.account());
        if (!purse.pending.isEmpty()) {
            return Reply.fail(WITHDRAW_PENDING);
        }
        if (purse.alipay_account.isEmpty() || !purse.alipay_account.equals(req.param("account"))) {
            return Reply.fail("未绑定该支付宝账号");
        }
        purse.alipay_account = "";
        purse.alipay_name = "";
        return Reply.ok();
    }

    /** password, money, type: a withdrawal to the bound Alipay account, paid out later. */
    private Object withdraw(Req req) {
        Account a = req.account();
        checkPayPassword(a, req.param("password"));
        if (!ALIPAY.equals(req.param("type"))) {
            return Reply.fail("请选择提现方式");
        }
        BigDecimal money = amount(req.param("money"), "请填写提现金额");
        Wallet wallet = server.area(Wallet.class);
        if (money.compareTo(wallet.balance(a)) > 0) {
            return Reply.fail("提现金额不能大于可用余额");
        }
        Purse purse = purse(a);
        wallet.add(a, money.negate().toPlainString(), "2", "提现到支付宝 " + purse.alipay_account);
        purse.pending.add(money);
        return Reply.ok();
    }

    /**
     * push_number, offer_number, hire_number per day of this week / this month, or per month of
     * this year. A worker's order (Orders) counts as hired on its create_time; dispatch records,
     * when the quote area gives them, count as pushed and, once quoted, offered; an order without
     * a dispatch record was pushed to the worker and quoted by him as well.
     */
    private Object analysis(Req req, String period) {
        Account a = req.account();
        LocalDate today = LocalDate.now();
        List<LocalDate> firsts = new ArrayList<>();
        if (period.equals("week")) {
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) {
                firsts.add(monday.plusDays(i));
            }
        } else if (period.equals("month")) {
            for (int day = 1; day <= today.lengthOfMonth(); day++) {
                firsts.add(today.withDayOfMonth(day));
            }
        } else {
            for (int month = 1; month <= 12; month++) {
                firsts.add(LocalDate.of(today.getYear(), month, 1));
            }
        }
        boolean byMonth = period.equals("year");
        int[][] counts = new int[firsts.size()][3];
        List<String> dispatched = new ArrayList<>();
        for (Function<Account, List<JsonObject>> source : dispatchRecords) {
            for (JsonObject record : source.apply(a)) {
                dispatched.add(Orders.text(record, "orders_sn"));
                String offer = Orders.text(record, "offer");
                boolean offered = !offer.isEmpty() && new BigDecimal(offer).signum() > 0;
                count(counts, firsts, byMonth, Orders.text(record, "create_time"), true, offered, false);
            }
        }
        for (JsonObject order : server.area(Orders.class).of(a)) {
            boolean unrecorded = !dispatched.contains(Orders.text(order, "orders_sn"));
            count(counts, firsts, byMonth, Orders.text(order, "create_time"), unrecorded, unrecorded, true);
        }
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < firsts.size(); i++) {
            LocalDate first = firsts.get(i);
            Map<String, Object> row = Reply.obj("month", String.valueOf(first.getMonthValue()));
            if (!byMonth) {
                row.put("day", String.valueOf(first.getDayOfMonth()));
            }
            row.put("push_number", String.valueOf(counts[i][0]));
            row.put("offer_number", String.valueOf(counts[i][1]));
            row.put("hire_number", String.valueOf(counts[i][2]));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static void count(int[][] counts, List<LocalDate> firsts, boolean byMonth, String time,
                              boolean pushed, boolean offered, boolean hired) {
        if (time.isEmpty()) {
            return;
        }
        LocalDate day = date(time);
        for (int i = 0; i < firsts.size(); i++) {
            LocalDate first = firsts.get(i);
            boolean in = byMonth ? day.getYear() == first.getYear() && day.getMonth() == first.getMonth()
                    : day.equals(first);
            if (in) {
                counts[i][0] += pushed ? 1 : 0;
                counts[i][1] += offered ? 1 : 0;
                counts[i][2] += hired ? 1 : 0;
            }
        }
    }

    /** An order that moves to 交易成功 (5) credits its worker with the worker's price. */
    private void creditOrder(JsonObject order) {
        if (!"5".equals(Orders.status(order))) {
            return;
        }
        for (Account account : state.accounts) {
            if (account.id.equals(Orders.text(order, "artisan_id"))) {
                String price = Orders.text(order, "artisan_price");
                if (price.isEmpty() || new BigDecimal(price).signum() == 0) {
                    price = Orders.text(order, "total_price");
                }
                if (!price.isEmpty()) {
                    server.area(Wallet.class).add(account, price, "3", "订单收入：" + Orders.text(order, "orders_sn"));
                }
            }
        }
    }

    /** Money as the screens show it: "0" when none (the deposit screen tells "0" apart), else two decimals. */
    static String money(String text) {
        BigDecimal money = text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        return money.signum() == 0 ? "0" : money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A positive amount with at most two decimals from the request, else fails with this message. */
    static BigDecimal amount(String text, String message) {
        BigDecimal money;
        try {
            money = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Reply.Fail(message);
        }
        if (money.signum() <= 0 || money.stripTrailingZeros().scale() > 2) {
            throw new Reply.Fail(message);
        }
        return money.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static LocalDate date(String unixSeconds) {
        return Instant.ofEpochSecond(Long.parseLong(unixSeconds)).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
