package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): a frame of native ads; the placeholder loads none.
 */
public class Frame {
}
