/*
 * Adds the fixed gain to the reported experience and saves it with setPageRange, raising the level
 * by at most one.
 */
package com.syvetor.drama.datacenter

/**
 * 添加用户经验
 */
class AddUserExpCallback(
    private val addExp: Long,
    private val center: DataCenter,
) : (Long, Int) -> Unit {
    override fun invoke(userExp: Long, userLevel: Int) {
        val value = userExp + addExp
        center.getExpRangeForLevel(userLevel) {
            // A null range keeps the level. For example, experience 90 plus 20 gives 110, which
            // reaches an upper bound of 100, so level 3 becomes 4.
            val isUpgrade = it != null && value >= it.second
            val level = if (isUpgrade) userLevel + 1 else userLevel
            center.setPageRange(value, level)
        }
    }

}
