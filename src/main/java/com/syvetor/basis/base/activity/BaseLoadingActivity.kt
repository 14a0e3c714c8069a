/*
 * Open AppCompatActivity with no behaviour of its own, for screens to extend.
 */
package com.syvetor.basis.base.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseLoadingActivity : AppCompatActivity()
