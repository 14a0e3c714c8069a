/*
 * Holds an optional exposure area ratio and a visual-debug flag, defaulting to null and false.
 */
package unnamed

data class ViewExposureConfig @JvmOverloads constructor(
    val areaRatio:Float?=null, // 曝光区域比例
    val visualDiagnosis:Boolean?=false // 是否开启可视化区域调试
){
    override fun toString(): String {
        return "ViewExposureConfig(areaRatio=$areaRatio, visualDiagnosis=$visualDiagnosis)"
    }

}
