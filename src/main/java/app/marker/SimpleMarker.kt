package app.marker

/**
 * SimpleMarker 是一个标记接口。
 * <p>
 * 它继承自 [RootMarker]，表示该接口是整个标记体系中的一个顶层分支。
 *
 * 注意：
 * - 该接口本身不定义任何方法或属性，仅作为类型标记使用。
 */
interface SimpleMarker : RootMarker
