/*
 * Describes an ad failure as a numeric code and a message, with five fixed instances for common
 * cases.
 */
package com.brivatix.ads;

/**
 * Why an ad did not load or show: a code and a message.
 */
public class AdError {
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network error");
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    public static final AdError PARAMETER_ERROR = new AdError(1002, "Parameter error");
    public static final AdError SERVER_ERROR = new AdError(2000, "Server error");
    public static final AdError UN_SUPPORT_TYPE_ERROR = new AdError(2001, "Unsupported ad type");

    public final int mErrorCode;
    public final String mErrorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
    }

    /**
     * equals is not overridden, so compare failures by this code rather than against a new
     * instance with the same values.
     */
    public int getErrorCode() {
        return this.mErrorCode;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }
}
