/*
 * Enumerates nine ad source kinds, with no data attached to them.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    SPLASH, REWARD_VIDEO, FEED, INTERACTION, FULL_VIDEO, BANNER, NOTIFICATION, OTHER, ERROR;
}
