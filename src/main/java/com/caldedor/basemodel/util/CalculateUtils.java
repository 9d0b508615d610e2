package com.caldedor.basemodel.util;

import com.caldedor.basemodel.constant.AppConstant;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic. Amounts are kept in cents (分) and points (金币); shown as yuan (元).
 * AppConstant.speciesChief is the number of points worth one yuan (speciesUnit of the init
 * config). Conversions round down, so a user is never shown more than the balance is worth.
 */
public class CalculateUtils {

    /**
     * Points to yuan with two decimals: 1234 points at 1000 points a yuan give "1.23".
     */
    public static String species2Dollar(int species) {
        // A zero or negative speciesChief is taken as 1, so the division never fails.
        int unit = AppConstant.speciesChief > 0 ? AppConstant.speciesChief : 1;
        // DOWN rounds toward zero: -1234 points at 1000 a yuan give "-1.23".
        return BigDecimal.valueOf(species)
                .divide(BigDecimal.valueOf(unit), 2, RoundingMode.DOWN)
                .toPlainString();
    }

    /**
     * Cents to yuan: 1234 gives 12.34.
     */
    public static float centToDollar(float cent) {
        // Float.toString keeps 0.1f as "0.1". A new BigDecimal(float) would carry the binary error
        // 0.100000001490116….
        return new BigDecimal(Float.toString(cent))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)
                .floatValue();
    }

    /**
     * A yuan amount with exactly two decimals: 12.3 gives "12.30".
     */
    public static String twoDigits(float value) {
        // Truncates: 12.345 gives "12.34".
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Cents to yuan with exactly two decimals: 1230 gives "12.30".
     */
    public static String getTwoBalance(int cent) {
        return BigDecimal.valueOf(cent).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN)
                .toPlainString();
    }

    /**
     * Cents to yuan without trailing zeros: 1230 gives "12.3", 1200 gives "12".
     */
    public static String getBalance(int cent) {
        BigDecimal yuan = BigDecimal.valueOf(cent).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        // Zero is returned as "0" directly, and so never depends on how stripTrailingZeros treats
        // 0.00.
        return yuan.signum() == 0 ? "0" : yuan.stripTrailingZeros().toPlainString();
    }
}
