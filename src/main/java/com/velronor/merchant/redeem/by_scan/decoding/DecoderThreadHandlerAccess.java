package com.velronor.merchant.redeem.by_scan.decoding;

import android.os.Handler;

/**
 * An interface that provides access to a secondary thread decoder {@link DecoderHandler}.
 */
public interface DecoderThreadHandlerAccess {
    /**
     * A service that provides direct access to decoder thread. Use only when you know what you're doing.
     *
     * @return - a {@link DecoderHandler} for a thread that does actual scanning.
     */
    Handler getDecoder();
}
