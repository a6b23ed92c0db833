/*
 * Swaps one of Typeface's static default typefaces, chosen by field name such as the four family
 * constants here, for a font loaded from the app's assets. Views that use that family after the
 * swap get the custom font. The field is written by reflection; a wrong name or denied access is
 * printed and ignored, leaving the family unchanged.
 */
package com.elrodex.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontOverrider {
    public static String defaultFamily = "DEFAULT";
    public static String serifFamily = "SERIF";
    public static String sansSerifFamily = "SANS_SERIF";
    public static String monospaceFamily = "MONOSPACE";

    public static void overrideFont(Context context, String typeface, String fontAssetName) {
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        setTypefaceField(typeface, customFont);
    }

    protected static void setTypefaceField(String typeface, Typeface customTypeface) {
        try {
            Field typefaceField = Typeface.class.getDeclaredField(typeface);
            typefaceField.setAccessible(true);
            typefaceField.set(null, customTypeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
