package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner draws its image. */
@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface ImageStyle {
}
