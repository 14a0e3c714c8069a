/*
 * Subclass that adds nothing; all behavior comes from the pack module's WXEntryActivity.
 */
package com.zenlalia.ydlr.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
