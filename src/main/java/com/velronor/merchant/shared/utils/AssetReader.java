/*
 * Opens files from the app's asset folder through the injected Resources.
 */
package com.velronor.merchant.shared.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    private final Resources resources;

    public AssetReader(Resources resources) {

        this.resources = resources;
    }

    /**
     * The caller owns the stream and must close it. A missing AssetManager raises IOException, and
     * AssetManager.open itself throws IOException for a missing file.
     */
    public InputStream getStreamFromAsserts(String fileName) throws IOException {
        final AssetManager assetManager = resources.getAssets();
        if (assetManager != null) {
            final InputStream stream = assetManager.open(fileName);
            return stream;
        } else {
            throw new IOException("no assets");
        }
    }
}
