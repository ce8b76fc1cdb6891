/*
 * Validates an 18-character resident ID number in a fixed order: length, characters, birth date,
 * then the weighted check character. The first step that fails decides the code returned.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验(18 位)
 * isCorrect() 返回 0 表示有效，其它值为错误原因:
 * 1 长度不是 18 位，2 含有非法字符，3 出生日期无效，4 校验码不符
 */
public class IdCardUtil {
    /**
     * One weight for each of the first 17 digits, matched by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11; e.g. a remainder of 2 requires 'X' as the last
     * character.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private String idCard;

    public IdCardUtil(String idCard) {
        this.idCard = idCard;
    }

    public int isCorrect() {
        if (idCard == null || idCard.length() != 18) {
            return 1;
        }
        // Upper-casing lets a lowercase 'x' pass as the check character.
        String id = idCard.toUpperCase();
        for (int i = 0; i < 17; i++) {
            if (id.charAt(i) < '0' || id.charAt(i) > '9') {
                return 2;
            }
        }
        char last = id.charAt(17);
        if (!(last >= '0' && last <= '9') && last != 'X') {
            return 2;
        }
        // Zero-based characters 6 to 13 hold the birth date as yyyyMMdd.
        if (!isBirthday(id.substring(6, 14))) {
            return 3;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != last) {
            return 4;
        }
        return 0;
    }

    /**
     * yyyyMMdd 是真实存在的日期，不早于 1900 年且不晚于今天
     */
    private boolean isBirthday(String birth) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects a date such as 20180230 instead of rolling it into March.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birth);
        } catch (ParseException e) {
            return false;
        }
        return Integer.parseInt(birth.substring(0, 4)) >= 1900 && !date.after(new Date());
    }
}
