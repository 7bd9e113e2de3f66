package com.mbridge.msdk.out;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): the reward of a closed ad; the placeholder gives none.
 */
public class RewardInfo {
}
