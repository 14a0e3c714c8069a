/*
 * Plain mutable holder of a rectangle's x, y, width and height, each starting at 0.
 */
package com.syvetor.drama.web

/**
 * 网页上报的触摸区域（dp）
 */
class DisableTouchAreaBean {
    var x: Float = 0f
    var y: Float = 0f
    var w: Float = 0f
    var h: Float = 0f
}
