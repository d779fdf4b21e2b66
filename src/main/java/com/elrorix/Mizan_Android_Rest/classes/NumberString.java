/*
 * Converts between numbers and strings without letting exceptions escape. Each parser catches any
 * failure, logs the input and the message through android.util.Log, and returns zero. Formatting a
 * Double gives at most two decimals rounded toward positive infinity, and formatting an Integer
 * maps null to "0".
 */
package com.elrorix.Mizan_Android_Rest.classes;

import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberString
{
    static  public String ToString(Double pDouble)
    {
        String value;
        try {
            Locale locale = new Locale("en", "UK");
            DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(locale);
            // The "#.##" pattern has no grouping and keeps up to two fraction digits. With CEILING
            // rounding, 2.341 becomes "2.35", -2.349 becomes "-2.34" and 3.0 becomes "3".
            decimalFormat.applyPattern("#.##");
            decimalFormat.setRoundingMode(RoundingMode.CEILING);
            value = decimalFormat.format(pDouble);
        }
        catch (Exception e)
        {
            // Reached when formatting throws, for example for a null Double, which DecimalFormat
            // rejects. The result is then 0.0 formatted, which is "0".
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.CEILING);
            value = df.format(0.0);
        }
        return value;
    }
    static  public String ToString(Integer pInt)
    {
        return pInt != null ? String.valueOf(pInt) : "0";
    }

    static public Double ToDouble(String pDouble)
    {
        Double value;
        try {
            value = Double.parseDouble(pDouble);
        }
        catch (Exception e)
        {
            // Null, empty or non-numeric input such as "abc" yields 0.0, so callers cannot tell a
            // failed parse from a real zero.
            Log.e("ToDouble",String.valueOf(pDouble));
            Log.e("ToDouble",String.valueOf(e.getMessage()));
            value = 0.00;
        }
        return value;
    }

    static public Float ToFloat(String pFloat)
    {
        Float value;
        try {
            value = Float.parseFloat(pFloat);
        }
        catch (Exception e)
        {
            Log.e("ToDouble",String.valueOf(pFloat));
            Log.e("ToDouble",String.valueOf(e.getMessage()));
            value = 0.f;
        }
        return value;
    }

    static public Integer ToInt(String pInt)
    {
        Integer value;
        try {
            // parseInt rejects decimals and values outside the int range, so "3.5" and
            // "3000000000" both come back as 0.
            value = Integer.parseInt(pInt);
        }
        catch (Exception e)
        {
            Log.e("ToInt",String.valueOf(pInt));
            Log.e("ToInt",String.valueOf(e.getMessage()));
            value = 0;
        }
        return value;
    }
}
