package app.media;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化工具类
 *
 */
public abstract class NumberFormatUtils {

    // 定义格式：保留2位小数
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");

    static {
        new DecimalFormat("#.#").setRoundingMode(RoundingMode.HALF_UP);
        // Truncates instead of rounding: 1.9876 formats as "1.98". This shared instance holds that
        // setting.
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN); // 舍弃多余小数
    }

    /**
     * 脱敏：前三位 + **** + 第8位起的剩余部分
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Example: 13812345678 becomes "138****5678". Null values and strings under 11 characters
        // are returned unchanged.
        if (phoneNumber != null && phoneNumber.length() >= 11) {
            return phoneNumber.substring(0, 3) + "****"
                    + phoneNumber.substring(7);
        }
        return phoneNumber;
    }

    /**
     * 将 long 类型金额转换为字符串，并自动加“万”或“亿”单位
     * - 小于1万：显示完整数字
     * - 大于等于1万：除以1万，保留2位小数（舍弃），加“万”
     * - 大于等于1亿：除以1亿，保留2位小数（舍弃），加“亿”
     *
     * @param amountValue 金额数值
     * @return 格式化后的字符串
     */
    public static String formatAmount(long amountValue) {
        BigDecimal amount = new BigDecimal(amountValue);
        return formatBigAmount(amount);
    }

    /**
     * 将 BigDecimal 类型金额转换为字符串，并自动加“万”或“亿”单位，去除小数点后尾随的零
     *
     * @param amount 金额数值（{@link BigDecimal}）
     * @return 格式化后的字符串
     */
    public static String formatBigAmount(BigDecimal amount) {
        // Null amounts display as "0".
        if (amount == null) {
            return "0";
        }

        // 使用 BigDecimal 进行比较，确保精度
        BigDecimal wan = new BigDecimal(10000);
        BigDecimal yi = new BigDecimal(100000000);

        // Division truncates to two places: 123456789 gives "1.23亿", 19999 gives "1.99万" and 10000
        // gives "1万". Negative amounts fail both checks and print unscaled.
        if (amount.compareTo(yi) >= 0) {
            // 达到亿级别
            BigDecimal yiValue = amount.divide(yi, 2, RoundingMode.DOWN);
            return formatBigDecimalValue(yiValue) + "亿";
        } else if (amount.compareTo(wan) >= 0) {
            // 达到万级别
            BigDecimal wanValue = amount.divide(wan, 2, RoundingMode.DOWN);
            return formatBigDecimalValue(wanValue) + "万";
        } else {
            // 直接显示完整金额
            return amount.toString();
        }
    }

    /**
     * 格式化BigDecimal值，去除尾随零
     *
     * @param value BigDecimal值
     * @return 格式化后的字符串
     */
    private static String formatBigDecimalValue(BigDecimal value) {
        // 如果值为零（可能是 0.00），则直接返回 "0"
        if (value.signum() == 0) {
            // Built with scale 0 so it prints "0", not "0.00".
            return new BigDecimal(BigInteger.ZERO, 0).toPlainString();
        }

        // 去除尾随零
        // stripTrailingZeros() 会将 100.00 变为 1E+2 (科学计数法)
        // 20.10 变为 20.1
        // 而 5.00 会变为 5
        String stripped = value.stripTrailingZeros().toPlainString();

        // toPlainString() 会将科学计数法还原回普通数字字符串，
        // 例如 1E+2 变成 "100"
        return stripped;
    }

    /**
     * 将 long 类型金额转换为字符串，并自动加“w”或“亿”单位
     * - 小于1万：显示完整数字
     * - 大于等于1万：除以1万，保留2位小数（舍弃），加“w”
     * - 大于等于1亿：除以1亿，保留2位小数（舍弃），加“亿”
     * - 例如：19876 -> "1.98w"
     *
     * @param amountValue 金额数值
     * @return 格式化后的字符串
     */
    public static String formatAmountWan(long amountValue) {
        // 使用 BigDecimal 进行比较，确保精度
        BigDecimal amount = new BigDecimal(amountValue);
        BigDecimal wan = new BigDecimal(10000);
        BigDecimal yi = new BigDecimal(100000000);

        // Same thresholds and truncation as formatBigAmount, but the ten-thousand suffix is "w".
        if (amount.compareTo(yi) >= 0) {
            // 达到亿级别
            BigDecimal yiValue = amount.divide(yi, 2, RoundingMode.DOWN);
            return formatBigDecimalValue(yiValue) + "亿";
        } else if (amount.compareTo(wan) >= 0) {
            // 达到万级别
            BigDecimal wanValue = amount.divide(wan, 2, RoundingMode.DOWN);
            return formatBigDecimalValue(wanValue) + "w";
        } else {
            // 直接显示完整金额
            return amount.toString();
        }
    }

    /**
     * 从 long 类型数字转换为带“w”后缀的字符串
     * - 例如：19876 → "1.98w"
     * - 小于 1万 时直接返回原始数字
     * - 大于等于1万时：最多保留两位小数（舍弃） + 加“w”
     *
     * @param num 原始数字
     * @return 格式化字符串
     */
    public static String formatCount(long num) {
        // Uses double and twoDecimalFormat rather than BigDecimal. There is no 亿 step, so
        // 123456789 gives "12345.67w". Negative numbers are returned as they are.
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Example: 19876 / 10000 = 1.9876, which prints as "1.98w"; 100000 prints as "10w".
        double value = (double) num / 10000.0;
        String formatted = twoDecimalFormat.format(value);
        return formatted + "w";
    }
}
