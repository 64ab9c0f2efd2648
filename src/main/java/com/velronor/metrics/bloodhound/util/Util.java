/*
 * Shared date formats and a Gson-based deep copy for the metrics code.
 */
package com.velronor.metrics.bloodhound.util;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Util {
   private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

   private static final Gson GSON = new Gson();

   public final static DateFormat DATEFORMAT_UTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
   public final static DateFormat DATEFORMAT_ISO8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", Locale.ENGLISH);

   static {
      // Makes the literal 'Z' in DATEFORMAT_UTC true; DATEFORMAT_ISO8601 keeps the default zone
      // and prints its offset.
      DATEFORMAT_UTC.setTimeZone(TimeZone.getTimeZone("UTC"));
   }

   /**
    * Copies by serializing to JSON and reading back as obj's runtime class, so fields Gson skips
    * are not copied; a null obj throws NullPointerException at getClass.
    */
   public static <T> T cloneThroughJson(T obj) {
      return (T)GSON.fromJson(GSON.toJson(obj), obj.getClass());
   }
}
