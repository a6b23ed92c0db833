package com.elrodex.validation;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringValidator {

    public StringValidator() {
        super();
    }

    /**
     * Throws NullPointerException on null; a string of only whitespace counts as blank.
     */
    public static boolean isBlank(String text) {
        return TextUtils.isEmpty(text.trim());
    }

    /**
     * Returns true when src does not fully match regx, since Pattern.matches needs the whole
     * string to match. An empty or null src, or an empty regx, counts as valid.
     */
    public static boolean isInvalid(String src, String regx) {
        if(!TextUtils.isEmpty(src) && !regx.isEmpty()) {
            if(!Pattern.matches(regx, src)) {
                return true;
            }
        }
        return false;
    }
}
