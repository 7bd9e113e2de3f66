package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): why a load failed.
 */
public class AdError {
    public final String code;
    public final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getFullErrorInfo() {
        return "code[" + this.code + "] desc[" + this.desc + "]";
    }
}
