package app.marker

/**
 * AltMarker 是一个标记接口，属于 [ChainMarker] 的一个子分支。
 *
 * 注意：
 * - 该接口本身不定义任何方法或属性，仅作为类型标记使用。
 */
interface AltMarker : ChainMarker
