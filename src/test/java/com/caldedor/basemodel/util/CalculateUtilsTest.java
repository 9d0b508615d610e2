/*
 * Checks the money helpers of CalculateUtils against fixed inputs. species2Dollar divides points
 * by the static AppConstant.speciesChief rate, and the cent helpers turn cents into yuan strings.
 * The first test sets that shared static rate itself before each group of calls, so each result
 * depends on which assignment came last.
 */
package com.caldedor.basemodel.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.constant.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Money rules: points to yuan by the init config's rate, cents to yuan, always rounded down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalculateUtilsTest {

    @Test
    public void pointsConvertAtTheConfiguredRateRoundingDown() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppConstant.speciesChief = 1000;
        // With a rate of 1000, 1239 points are 1.239 yuan, cut down to 1.23 rather than rounded; 9
        // points are 0.009, which cuts to 0.00.
        assertEquals("1.23", CalculateUtils.species2Dollar(1239));
        assertEquals("0.00", CalculateUtils.species2Dollar(9));
        AppConstant.speciesChief = 100;
        assertEquals("2.00", CalculateUtils.species2Dollar(200));
        // A config without a rate must not divide by zero.
        AppConstant.speciesChief = 0;
        // With a rate of 0 the expected 200.00 equals the input, so the points are taken as yuan
        // at a rate of 1.
        assertEquals("200.00", CalculateUtils.species2Dollar(200));
    }

    @Test
    public void centsShowAsYuan() {
        // 1230 cents are 12.30 yuan. getTwoBalance keeps both decimals, while getBalance below
        // drops trailing zeros, giving 12.3, 12 and 0.
        assertEquals("12.30", CalculateUtils.getTwoBalance(1230));
        assertEquals("0.09", CalculateUtils.getTwoBalance(9));
        assertEquals("12.3", CalculateUtils.getBalance(1230));
        assertEquals("12", CalculateUtils.getBalance(1200));
        assertEquals("0", CalculateUtils.getBalance(0));
        assertEquals("0.30", CalculateUtils.twoDigits(CalculateUtils.centToDollar(30f)));
        // 1234.9 cents are 12.349 yuan, which twoDigits cuts down to 12.34.
        assertEquals("12.34", CalculateUtils.twoDigits(CalculateUtils.centToDollar(1234.9f)));
    }
}
