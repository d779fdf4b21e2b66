/*
 * Process-wide settings held in static fields, with defaults for language, table size, POS button
 * size and work mode. The sizes are stored as strings and converted to Float on each read by
 * NumberString.ToFloat. SwitchStrings picks between two text variants based on the current
 * language.
 */
package com.elrorix.Mizan_Android_Rest.Other;

import com.elrorix.Mizan_Android_Rest.classes.NumberString;

 public class localization {
    // class for all static
     private static  String  language="en";
     private static  String  Size_Table="80";
     private static  String  Size_PosButton="120";
     private static  String  Work_Mode="online";
     public localization()
     {}

     public static Float getSize_Table() {
         return NumberString.ToFloat(Size_Table)  ;
     }

     public static void setSize_Table(String size_Table) {
         Size_Table = size_Table;
     }

     public static String getLanguage() {
         return language;
     }

     public static void setLanguage(String language) {
         localization.language = language;
     }

     public static String getWork_Mode() {
         return Work_Mode;
     }

     public static void setWork_Mode(String work_Mode) {
         // A null work mode is ignored and the previous value is kept. The other setters accept
         // null.
         if(work_Mode!=null)
         Work_Mode = work_Mode;
     }

     public static Float getSize_PosButton() {
         return NumberString.ToFloat(Size_PosButton) ;
     }

     public static void setSize_PosButton(String size_PosButton) {
         Size_PosButton = size_PosButton;
     }


     public static String SwitchStrings(String nameValueA,String nameValueE)
     {
         String nameReturn=nameValueA;
         // Returns nameValueE only when the language is "en" or "tr" and nameValueE is non-empty;
         // otherwise it returns nameValueA. For example, with language "en", ("x", "") returns
         // "x".
         if((language.equals("en")||language.equals("tr"))&&nameValueE!=null&&!nameValueE.equals(""))
             nameReturn=nameValueE;
         return nameReturn;
     }
 }
