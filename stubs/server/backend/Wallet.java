// Stand-in for the app's backend (not available here): each worker's wallet ledger, shared by the
// areas that credit or debit it (orders, red packets, withdrawals, deposit).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Ledger lines per account (seed section "wallet": a list of lines); the balance is their sum.
 * deal_type is the app's code of the kind of line ("1".."8", see the wallet screens).
 * A seeded line gives its date as create_time (unix seconds) or relative to the start, so the
 * month bills always have recent months: "months_ago" (0 = this month), "day" of that month (a
 * day after today falls on today) and "time" ("HH:mm").
 */
public class Wallet {

    /** One line of a worker's cash flow, in the keys the flow list reads. */
    public static class Line {
        public String account_id = "";
        public String change_money = "0.00";
        public String deal_type = "";
        public String remark = "";
        /** Unix seconds. */
        public String create_time = "";
    }

    public final List<Line> lines;

    Wallet(BackendServer server) {
        List<JsonObject> seeded = server.state().seed("wallet", new TypeToken<List<JsonObject>>() { }.getType());
        lines = new ArrayList<>();
        if (seeded != null) {
            for (JsonObject item : seeded) {
                Line line = Reply.GSON.fromJson(item, Line.class);
                if (line.create_time.isEmpty() && item.has("months_ago")) {
                    line.create_time = String.valueOf(seedTime(item.get("months_ago").getAsInt(),
                            item.get("day").getAsInt(), item.get("time").getAsString()));
                }
                lines.add(line);
            }
        }
    }

    private static long seedTime(int monthsAgo, int day, String time) {
        LocalDate today = LocalDate.now();
        LocalDate month = today.minusMonths(monthsAgo).withDayOfMonth(1);
        LocalDate date = month.withDayOfMonth(Math.min(day, month.lengthOfMonth()));
        if (date.isAfter(today)) {
            date = today;
        }
        return ZonedDateTime.of(date, LocalTime.parse(time), ZoneId.systemDefault()).toEpochSecond();
    }

    /** Adds a line (money signed: "-50.00" for a debit) dated now and returns it. */
    public Line add(Account account, String money, String dealType, String remark) {
        Line line = new Line();
        line.account_id = account.id;
        line.change_money = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        line.deal_type = dealType;
        line.remark = remark;
        line.create_time = String.valueOf(Orders.now());
        lines.add(line);
        return line;
    }

    /** The account's lines, newest first (of the same time, the one added last first). */
    public List<Line> of(Account account) {
        List<Line> mine = new ArrayList<>();
        for (Line line : lines) {
            if (line.account_id.equals(account.id)) {
                mine.add(0, line);
            }
        }
        mine.sort(Comparator.comparingLong((Line line) -> Long.parseLong(line.create_time)).reversed());
        return mine;
    }

    public BigDecimal balance(Account account) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line line : of(account)) {
            sum = sum.add(new BigDecimal(line.change_money));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
