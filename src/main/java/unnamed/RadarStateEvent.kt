package unnamed

/** 雷达红包扫描状态：0 暂停，1 继续 */
class RadarStateEvent(@JvmField val state: Int)
