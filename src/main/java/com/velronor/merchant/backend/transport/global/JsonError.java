/*
 * Carries an error message, error code, sub-code and HTTP status, and NO_ERROR uses status 200.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.shared.utils.StringUtils;

public class JsonError {
    public static final JsonError NO_ERROR = new JsonError("", 0, 0, 200);
    String message;
    int errorCode;
    int subErrorCode;
    int httpCode;

    public JsonError(String message, int errorCode, int subErrorCode, int httpCode) {
        this.message = message;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.httpCode = httpCode;
    }

    @Override
    public String toString() {
        // The message and the code are joined with no separator, so "Bad" and 12 give "Bad12".
        return StringUtils.asNonNull(message) + errorCode;
    }

    /**
     * True for any status outside 200–299, so 204 is not an error while 404 or an unset 0 is.
     */
    public boolean isError() {
        return httpCode < 200 || httpCode >= 300;
    }

    public int getSubCode() {
        return subErrorCode;
    }
}
