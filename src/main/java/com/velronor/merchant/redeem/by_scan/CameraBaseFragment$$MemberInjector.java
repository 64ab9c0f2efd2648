/*
 * Assigns the six injected fields of a CameraBaseFragment by looking up each type in the given
 * Toothpick scope: the YUV luminance source factory, event bus, alerts, hardware camera, display
 * utility and permission handler. Later, the camera, display utility and factory go into the
 * CameraManager and CapturingMessagesHandler built once the camera starts.
 */
package com.velronor.merchant.redeem.by_scan;

import com.velronor.merchant.redeem.PermissionHandler;
import com.velronor.merchant.redeem.by_scan.camera.HardwareCamera;
import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.DisplayUtil;

import de.greenrobot.event.EventBus;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CameraBaseFragment$$MemberInjector implements MemberInjector<CameraBaseFragment> {
  @Override public void inject(CameraBaseFragment target, Scope scope) {
    target.planarYUVFactory = scope.getInstance(PlanarYUVLuminanceSourceFactory.class);
    target.eventBus = scope.getInstance(EventBus.class);
    target.alerts = scope.getInstance(Alerts.class);
    target.camera = scope.getInstance(HardwareCamera.class);
    target.displayUtil = scope.getInstance(DisplayUtil.class);
    target.permissionHandler = scope.getInstance(PermissionHandler.class);
  }
}
