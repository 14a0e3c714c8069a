package unnamed

import com.syvetor.drama.datacenter.DataCenter

/** UI settings shared with the reporters: the current operate mode's code, as DataCenter reads it. */
object UIConfigStore {
    val operateModeCode: Int
        get() = DataCenter.instance.getOperateModeCode()
}
