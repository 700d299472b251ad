/*
 * Rounds BigDecimal amounts to fixed decimal places, formats them as plain strings, and does
 * double arithmetic through decimal values. Every rounding method except divide6ByUp and the two
 * percent methods goes through the private scale helper, which turns a null input into zero at the
 * requested scale instead of throwing.
 */
package mall.ex.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额/数量的 BigDecimal 计算与格式化。ByUp 为四舍五入（HALF_UP），Floor 为直接舍去。
 */
public class MoneyUtils {

    private MoneyUtils() {
    }

    /**
     * 保留 2 位小数，四舍五入，返回不带指数的字符串，例如 12.3 -> "12.30"
     */
    public static String format(BigDecimal value) {
        return scale(value, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 最多保留 2 位小数，四舍五入并去掉末尾的 0，例如 12.30 -> "12.3"，12.00 -> "12"
     */
    public static String format2(BigDecimal value) {
        BigDecimal result = scale(value, 2, RoundingMode.HALF_UP);
        // Zero is returned as plain "0" before stripping, so any input that rounds to 0.00, such
        // as -0.001, gives the same text.
        if (result.signum() == 0) {
            return "0";
        }
        // toPlainString matters here: stripping 120.00 leaves 12 with scale -1, which toString
        // would print as 1.2E+2, while toPlainString prints "120".
        return result.stripTrailingZeros().toPlainString();
    }

    /**
     * 保留 2 位小数，四舍五入
     */
    public static BigDecimal decimal2ByUp(BigDecimal value) {
        return scale(value, 2, RoundingMode.HALF_UP);
    }

    /**
     * 保留 2 位小数，四舍五入，返回字符串，例如 0.125 -> "0.13"
     */
    public static String decimal2ByUp2(BigDecimal value) {
        return decimal2ByUp(value).toPlainString();
    }

    /**
     * 保留 4 位小数，四舍五入
     */
    public static BigDecimal decimal4ByUp(BigDecimal value) {
        return scale(value, 4, RoundingMode.HALF_UP);
    }

    /**
     * 保留 6 位小数，四舍五入
     */
    public static BigDecimal decimal6ByUp(BigDecimal value) {
        return scale(value, 6, RoundingMode.HALF_UP);
    }

    /**
     * 保留 6 位小数，多余位数直接舍去
     */
    public static BigDecimal decimal6ByUpFloor(BigDecimal value) {
        // DOWN truncates toward zero, so 1.2345678 becomes 1.234567 and -1.2345678 becomes
        // -1.234567, never growing in magnitude.
        return scale(value, 6, RoundingMode.DOWN);
    }

    /**
     * 保留 8 位小数，四舍五入
     */
    public static BigDecimal decimal8ByUp(BigDecimal value) {
        return scale(value, 8, RoundingMode.HALF_UP);
    }

    /**
     * a / b，保留 6 位小数，四舍五入；b 为 0 时抛出 ArithmeticException
     */
    public static BigDecimal divide6ByUp(BigDecimal a, BigDecimal b) {
        // The scale of 6 is set by this call and not by the operands, so 1/3 gives 0.333333 and
        // 2/3 gives 0.666667.
        return a.divide(b, 6, RoundingMode.HALF_UP);
    }

    /**
     * 精确乘法
     */
    public static double mul(double a, double b) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 times 3 multiplies to
        // exactly 0.3 before converting back to a double.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * 精确加法
     */
    public static double add(double a, double b) {
        // 0.1 + 0.2 is summed as decimals to 0.3, where plain double addition would give
        // 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * 小数转百分比，保留 2 位小数，例如 0.05 -> "5.00%"
     */
    public static String toPercent(BigDecimal rate) {
        BigDecimal value = rate == null ? BigDecimal.ZERO : rate;
        // movePointRight(2) multiplies by 100 without rounding, and only then is the scale fixed,
        // so 0.12345 becomes 12.345 and prints as 12.35%.
        return value.movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /**
     * 小数转百分比，最多 2 位小数且去掉末尾的 0，例如 0.005 -> "0.5%"，0.1 -> "10%"
     */
    public static String toPercentNoZero(double rate) {
        BigDecimal percent = BigDecimal.valueOf(rate).movePointRight(2).setScale(2, RoundingMode.HALF_UP);
        // A rate such as 0.00004 moves to 0.004, rounds to 0.00 and prints as "0%".
        if (percent.signum() == 0) {
            return "0%";
        }
        return percent.stripTrailingZeros().toPlainString() + "%";
    }

    private static BigDecimal scale(BigDecimal value, int scale, RoundingMode mode) {
        if (value == null) {
            // setScale without a rounding mode cannot fail on zero, so format(null) returns
            // "0.00".
            return BigDecimal.ZERO.setScale(scale);
        }
        return value.setScale(scale, mode);
    }
}
