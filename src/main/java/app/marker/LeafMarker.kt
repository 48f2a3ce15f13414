package app.marker

/**
 * LeafMarker 是一个标记接口，属于 [ChainMarker] 的一个子分支。
 *
 * 注意：
 * - 该接口本身不包含任何方法，仅作为类型标记使用。
 */
interface LeafMarker : ChainMarker
