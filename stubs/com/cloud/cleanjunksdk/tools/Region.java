package com.cloud.cleanjunksdk.tools;

/**
 * Stand-in for the junk-clean SDK's region switch (the server region of its rule data).
 */
public enum Region {
    INTL,
    CN
}
