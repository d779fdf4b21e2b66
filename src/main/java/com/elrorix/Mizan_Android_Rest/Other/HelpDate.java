/*
 * Date helpers that work with the fixed text pattern yyyy-MM-dd HH:mm:ss using English digits.
 * They also compare calendar days and format a duration in seconds. A new SimpleDateFormat is
 * created on every call because that class is not thread-safe.
 */
package com.elrorix.Mizan_Android_Rest.Other;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

    public class HelpDate
    {
        public static String getDateTime() {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = new Date();
            return dateFormat.format(date);
        }

        /**
         * A null date makes format throw, and the catch turns that into a null return.
         * serilizeTime behaves the same way.
         */
        public static String serilize(Date date) {
            String _return = null;
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                _return = dateFormat.format(date);//Date into string
            } catch (Exception e) {
            }
            return _return;
        }
        public static String serilizeTime(Date date) {
            String _return = null;
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "HH:mm:ss", Locale.ENGLISH);
                _return = dateFormat.format(date);
            } catch (Exception e) {
            }
            return _return;
        }

        /**
         * Returns null when the input is null or does not match the pattern. Callers must check
         * for null.
         */
        public static Date unserilize(String _date)  {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            Date _return = null;
            try {
                _return = dateFormat.parse(_date);
            } catch (Exception e) {
            }
            return _return;
        }

        /**
         * Compares year, month and day in the default time zone and ignores the time. A null
         * argument throws NullPointerException.
         */
        public static boolean equalsDate(Date dateVar1, Date dateVar2)
        {
            return dateVar1.getYear()==dateVar2.getYear()&&dateVar1.getMonth()==dateVar2.getMonth()&&dateVar1.getDate()==dateVar2.getDate();
        }

        /**
         * Formats a duration in seconds as [Nd ]HH:mm:ss. For example, 90061 gives 1 day with 3661
         * left, 1 hour with 61 left, 1 minute and 1 second, so the result is "1d 01:01:01". The
         * day part is left out when it is zero. Values below 10 get a leading zero, and hours stay
         * below 24 because whole days are removed first.
         */
        public static String serilizeDis(long dis)
        {
            String str=new String();
            long values = dis;
            long day=values/86400;
            values=values%86400;
            long hours=values/3600;
            values=values%3600;
            long minute=values/60;
            long seconds=values%60;
            str=day>0?str+ day+"d ":str;
            str=hours>9?str:str+"0";
            str=str+hours+":";
            str=minute>9?str:str+"0";
            str=str+minute+":";
            str=seconds>9?str:str+"0";
            return  str+seconds;
        }
    }
