/*
 * Renders a comma-separated coupon spec as display text, with "--" when nothing matches.
 */
package com.zenvavik.apmanager.util;

public class CouponText {

    public static String formatCouponText(String coupon) {
        String couponText = null;
        if (coupon != null) {
            // Field 0 selects the type: for "0,100,20,50" the text reads 满减券，满100减20，最高减50; type 1
            // takes the integer part, decimal part and cap of the discount; type 2 takes one item
            // name. Too few fields throw ArrayIndexOutOfBoundsException.
            String[] array = coupon.split(",");
            if ("0".equals(array[0])) {
                couponText = String.format("满减券，满%s减%s，最高减%s", array[1], array[2], array[3]);
            } else if ("1".equals(array[0])) {
                couponText = String.format("打折券，%s.%s折，最高减%s", array[1], array[2], array[3]);
            } else if ("2".equals(array[0])) {
                couponText = String.format("免费券，%s商品免费", array[1]);
            }

        }
        // Null input or an unknown type leaves couponText null at this point, before the "--"
        // fallback.
        couponText = StringUtil.valueOrDefault(couponText, "--");
        return couponText;
    }

}
