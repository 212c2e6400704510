package com.mall.lxkj.main.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Freight (运费) of a store's delivery: the carriage of the destination tier (same city, same
 * province or out of province) covers the first baseWeight kg; every further kg or part of one
 * costs beyondWeightFee.
 */
public class PsfUtils {

    /**
     * Weight of count pieces of unitWeight kg each.
     */
    public static Double jsW(String count, String unitWeight) {
        return new BigDecimal(count.trim()).multiply(new BigDecimal(unitWeight.trim())).doubleValue();
    }

    /**
     * Freight for weight kg, as money with two decimals ("12.00").
     */
    public static String jsPsf(Double weight, double baseWeight, double beyondWeightFee, double carriage) {
        BigDecimal fee = BigDecimal.valueOf(carriage);
        BigDecimal over = BigDecimal.valueOf(weight).subtract(BigDecimal.valueOf(baseWeight));
        if (over.signum() > 0) {
            BigDecimal units = over.setScale(0, RoundingMode.CEILING);
            fee = fee.add(units.multiply(BigDecimal.valueOf(beyondWeightFee)));
        }
        return fee.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
