/*
 * Subclass that adds nothing and inherits all behavior from the basis WXEntryActivity.
 */
package com.zenlalia.ydlr.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
