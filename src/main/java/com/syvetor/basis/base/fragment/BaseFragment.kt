/*
 * Open Fragment with no behaviour of its own, for other fragments to extend.
 */
package com.syvetor.basis.base.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
