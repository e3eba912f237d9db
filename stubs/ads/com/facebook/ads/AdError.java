/*
 * Plain stand-in for the Audience Network ad service, not the real SDK: no network, every load
 * answers "no fill".
 */
package com.facebook.ads;

public class AdError {
    /** The code and message of a request that got no ad. */
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
