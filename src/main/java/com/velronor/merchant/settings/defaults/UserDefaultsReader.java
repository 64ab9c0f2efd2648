/*
 * Loads UserDefaults.json from the app's assets and parses it with Gson into JsonUserDefaults.
 * read opens the asset stream and passes it to the parsing overload. The stream is closed in a
 * finally block, and any IOException is logged and turns into a null result, so callers must check
 * for null.
 */
package com.velronor.merchant.settings.defaults;

import com.google.gson.Gson;
import com.velronor.merchant.shared.utils.AssetReader;
import com.velronor.merchant.shared.utils.Closeables;

import de.jodamob.android.logging.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class UserDefaultsReader {

    private final AssetReader assetReader;
    private final Gson gson = new Gson();

    public UserDefaultsReader(AssetReader assetReader) {
        this.assetReader = assetReader;
    }

    public JsonUserDefaults read() {
        try {
            return tryRead();
        } catch (IOException e) {
            Log.e("error loading userdefaults", e);
        }

        return null;
    }

    private JsonUserDefaults tryRead() throws IOException {
        final InputStream is = assetReader.getStreamFromAsserts(getUserDefaultsFile());

        try {
            return tryRead(is);
        } finally {
            Closeables.closeQuietly(is);
        }
    }

    /**
     * Parses any stream as UTF-8 without closing it; the caller owns the stream.
     */
    JsonUserDefaults tryRead(InputStream inputStream) throws UnsupportedEncodingException {
        final Reader reader = new InputStreamReader(inputStream, "UTF-8");
        return gson.fromJson(reader, JsonUserDefaults.class);
    }

    /**
     * Subclasses can override this to load a different asset name.
     */
    protected String getUserDefaultsFile() {
        return "UserDefaults.json";
    }
}
