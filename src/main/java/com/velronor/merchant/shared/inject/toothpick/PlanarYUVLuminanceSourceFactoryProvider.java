/*
 * Supplies the camera's luminance-source factory: each get() wraps a fresh
 * SimplePlanarYUVLuminanceSourceFactory in a RotationAwarePlanarYUVFactory that also receives the
 * DisplayUtil given at construction.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;
import com.velronor.merchant.redeem.by_scan.camera.RotationAwarePlanarYUVFactory;
import com.velronor.merchant.redeem.by_scan.camera.SimplePlanarYUVLuminanceSourceFactory;
import com.velronor.merchant.shared.utils.DisplayUtil;

import javax.inject.Provider;

public class PlanarYUVLuminanceSourceFactoryProvider implements Provider<PlanarYUVLuminanceSourceFactory> {
    private final DisplayUtil displayUtil;

    public PlanarYUVLuminanceSourceFactoryProvider(final DisplayUtil displayUtil) {
        this.displayUtil = displayUtil;
    }

    @Override
    public PlanarYUVLuminanceSourceFactory get() {
        // The one DisplayUtil is shared by every factory this provider hands out, while the inner
        // simple factory and its wrapper are new on each call.
        return new RotationAwarePlanarYUVFactory(displayUtil, new SimplePlanarYUVLuminanceSourceFactory());
    }
}
