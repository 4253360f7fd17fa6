/*
 * Holds precompiled patterns for form fields, plus checks that reject empty input before a full
 * match. matches() needs the whole string to fit, so each {m,n} bound is a length limit in UTF-16
 * chars. "." does not match line terminators, so any input containing a line break fails the
 * dot-based patterns.
 */
package com.zenvavik.apmanager.util;

import java.util.regex.Pattern;

public class Validator {

    /**
     * Only ASCII letters, digits and underscore, 6 to 20 of them.
     */
    public final static Pattern accountPattern = Pattern.compile("[a-zA-Z0-9_]{6,20}");

    public final static Pattern shortNamePattern = Pattern.compile(".{2,6}");

    public final static Pattern verifyCodePattern = Pattern.compile("\\d{6}");

    public final static Pattern passwordPattern = Pattern.compile(".{6,20}");

    /**
     * Exactly 11 digits, the first being 1.
     */
    public final static Pattern phonePattern = Pattern.compile("1[0-9]{10}");

    public final static Pattern namePattern = Pattern.compile(".{1,10}");

    public final static Pattern titlePattern = Pattern.compile(".{1,15}");
    
    public final static Pattern descriptionPattern = Pattern.compile(".{1,200}");
    
    public final static Pattern remarkPattern = Pattern.compile(".{1,20}");
    
    /**
     * Same rule as remarkPattern: 1 to 20 characters.
     */
    public final static Pattern contentPattern = Pattern.compile(".{1,20}");

    /**
     * Any non-empty text with no '%' or '+'; line breaks are allowed here, unlike in the dot-based
     * patterns.
     */
    public final static Pattern addressPattern = Pattern.compile("[^%+]+");

    public final static Pattern plainTextPattern = Pattern.compile("[^%+]+");

    public final static Pattern nonEmptyPattern = Pattern.compile(".+");

    /**
     * A local part of up to 256 allowed characters, '@', a label starting with a letter or digit,
     * then one or more dot-separated labels, so at least one dot is needed after '@'.
     */
    public final static Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9]"
            + "[a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");

    public static boolean isPassword(String str) {
        // The emptiness check comes first, so the pattern only sees non-empty text.
        return !StringUtil.isEmpty(str) && passwordPattern.matcher(str).matches();
    }

    public static boolean isPhone(String str) {
        return !StringUtil.isEmpty(str) && phonePattern.matcher(str).matches();
    }

    public static boolean isName(String str) {
        return !StringUtil.isEmpty(str) && namePattern.matcher(str).matches();
    }

    public static boolean isNonEmpty(String str) {
        // Fails for any text containing a line break, since ".+" must cover every character.
        return !StringUtil.isEmpty(str) && nonEmptyPattern.matcher(str).matches();
    }

    public static boolean isDescription(String str) {
        return !StringUtil.isEmpty(str) && descriptionPattern.matcher(str).matches();
    }

    public static boolean isVerifyCode(String str) {
        return !StringUtil.isEmpty(str) && verifyCodePattern.matcher(str).matches();
    }

    public static boolean isAddress(String str) {
        return !StringUtil.isEmpty(str) && addressPattern.matcher(str).matches();
    }

    public static boolean isPlainText(String str) {
        return !StringUtil.isEmpty(str) && plainTextPattern.matcher(str).matches();
    }

}
