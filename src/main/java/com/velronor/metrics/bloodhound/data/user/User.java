/*
 * Describes the device, app install and signed-in user as a Gson-serializable value. The context
 * constructor fills package-derived fields, builds the user agent and bumps a persisted start
 * counter. Later setters overwrite single fields; setCustomBrowserVersion is the step that
 * rebuilds userAgent.
 */
package com.velronor.metrics.bloodhound.data.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.util.Util;

import java.util.Date;

public class User {

   @SerializedName("userAgent")
   String userAgent;

   @SerializedName("platform")
   String platform = "mobile-getaways";

   /**
    * Defaults to the device serial; setBrowserId replaces it.
    */
   @SerializedName("browserId")
   String browserId = Build.SERIAL;

   @SerializedName("clientId")
   String clientId;

   @SerializedName("scid")
   String scid;

   /**
    * Paired with loggedIn, which setUserId keeps in step with this value.
    */
   @SerializedName("consumerId")
   String consumerId = "ANONYMOUS";

   @SerializedName("loggedIn")
   boolean loggedIn = false;

   @SerializedName("device")
   String device = Build.MANUFACTURER + "; " + Build.BRAND + "; " + Build.MODEL + "; " + "SDK " + Build.VERSION.SDK_INT;

   @SerializedName("osVersion")
   String osVersion = Build.VERSION.RELEASE;

   @SerializedName("os")
   String os = "android";

   @SerializedName("browser")
   String browser;

   @SerializedName("browserVersion")
   String browserVersion;

   @SerializedName("permalink")
   String permalink;

   @SerializedName("merchantId")
   String merchantId;

   @SerializedName("deviceType")
   String devicetType = "Mobile";

   @SerializedName("appStartCount")
   long appStartCount;

   @SerializedName("firstInstallTime")
   String firstInstallTime;

   @SerializedName("lastUpdateTime")
   String lastUpdateTime;

   /**
    * Leaves package fields, userAgent and appStartCount unset; only the field initializers apply.
    */
   public User(){}

   /**
    * If the package lookup throws, browser, browserVersion, both install times and userAgent stay
    * null, but the start counter is still advanced.
    */
   public User(Context context) {
      String packageName = context.getPackageName();

      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
         this.browser = packageName;
         firstInstallTime = Util.DATEFORMAT_ISO8601.format(new Date(packageInfo.firstInstallTime));
         lastUpdateTime = Util.DATEFORMAT_ISO8601.format(new Date(packageInfo.lastUpdateTime));
         String verCodeString;
         // A versionCode of exactly 1 reports versionName instead; any other code is reported as
         // its number, so code 42 gives "42".
         if (packageInfo.versionCode == 1) {
            verCodeString = packageInfo.versionName;
         }
         else {
            verCodeString = Integer.toString(packageInfo.versionCode);
         }
         // Called after browser is assigned because the user agent is built from browser and
         // browserVersion together.
         setCustomBrowserVersion(verCodeString);
      }
      catch (PackageManager.NameNotFoundException e) {
         Log.e("User", "User(context)", e);
      }

      SharedPreferences prefs = context.getSharedPreferences("bloodhound", 0);
      // Reads the stored count, defaulting to 1, and stores one more: the first construction
      // records 1 and saves 2, the next records 2.
      appStartCount = prefs.getLong("appStartCount", 1);
      prefs.edit().putLong("appStartCount", appStartCount + 1).apply();
   }

   /**
    * Null or empty marks the user as logged out; anything else as logged in.
    */
   public void setUserId(String consumerId){
      this.consumerId =consumerId;
      if(TextUtils.isEmpty(consumerId))
         loggedIn = false;
      else
         loggedIn = true;
   }

   public void setMerchantId(String merchantId) {
      this.merchantId = merchantId;
   }

   public void setPlatform( String platform ){
      this.platform = platform;
   }

   public void setBrowserId(String browserId){
      this.browserId = browserId;
   }

   public void setPermanentLink(String permalink){
      this.permalink = permalink;
   }

   public void setCustomBrowserVersion( String browserVersion ) {
      this.browserVersion = browserVersion;
      triggerBrowserVersionUpdated();
   }

   private void triggerBrowserVersionUpdated() {
      // device is already set by its initializer, so a package "a.b" at version "42" gives
      // "a.b/42(Android <release>; <device>)".
      this.userAgent = this.browser + "/" + this.browserVersion + "(Android " + Build.VERSION.RELEASE + "; " + this.device + ")";
   }

   public void setClientId(String clientId) {
      // scid always mirrors the client ID; no other method sets it.
      this.clientId = clientId;
      this.scid = clientId;
   }
}
