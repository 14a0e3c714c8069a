package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner plays its video. */
@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface VideoMode {
}
