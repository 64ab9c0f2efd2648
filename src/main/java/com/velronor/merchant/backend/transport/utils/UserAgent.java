/*
 * Builds a user-agent string once, at construction, and get returns that same string every time.
 * The private builder combines the application version with a parenthesized device section made of
 * device type, brand, model and OS version.
 */
package com.velronor.merchant.backend.transport.utils;

import com.velronor.merchant.shared.UiFlavors;
import com.velronor.merchant.shared.utils.DeviceInfo;

public class UserAgent {

  private final String agentString;

  public UserAgent(UiFlavors uiFlavors, DeviceInfo deviceInfo) {
    agentString = new UserAgentBuilder(uiFlavors, deviceInfo).build();
  }

  public String get() {
    return agentString;
  }

  private static class UserAgentBuilder {

    private final UiFlavors uiFlavors;
    private final DeviceInfo deviceInfo;

    private UserAgentBuilder(UiFlavors uiFlavors, DeviceInfo deviceInfo) {
      this.uiFlavors = uiFlavors;
      this.deviceInfo = deviceInfo;
    }

    private String build() {
      // Example: version 3.2 on a tablet with brand "My Brand", model "X-1" and OS 9 gives
      // android_merchant_v3.2 (tablet; My_Brand X_1; 9).
      return "android_merchant_v" + deviceInfo.getApplicationVersion() + " " + getDeviceInfoString();
    }

    private String buildDeviceInfoString() {
      final String deviceType = getDeviceTypeString(uiFlavors);
      final String deviceBrand = deviceInfo.getDeviceBrand();
      final String deviceModel = deviceInfo.getDeviceModel();
      final String osVersion = deviceInfo.getOSVersion();
      // Only the type, brand and model are cleaned; the OS version is appended exactly as
      // reported.
      return cleanup(deviceType) + "; " + cleanup(deviceBrand) + " " + cleanup(deviceModel) + "; " + osVersion;
    }

    private String cleanup(String original) {
      return original.replaceAll(" ", "_").replaceAll("-", "_");
    }

    private String getDeviceTypeString(UiFlavors uiFlavors) {
      return uiFlavors.isTabletLayout() ? "tablet" : "phone";
    }

    private String getDeviceInfoString() {
      String _deviceInfo = buildDeviceInfoString();
      // The loop is needed because one replaceAll pass can leave pairs behind: "a___b" becomes
      // "a__b" after the first pass and "a_b" after the second.
      while(_deviceInfo.contains("__")) {
        _deviceInfo = _deviceInfo.replaceAll("__", "_");
      }
      return "(" + _deviceInfo + ")";
    }
  }
}
