package app.marker

/**
 * BaseMarker 是一个标记接口（Marker Interface）。
 *
 * 它继承自 [RootMarker]，是整个标记接口体系中的一个中间层。
 *
 * 注意：
 * - 此接口本身没有定义任何方法或属性，仅用于类型标记。
 */
interface BaseMarker : RootMarker
