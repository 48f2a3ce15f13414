package app.marker

/**
 * ChainMarker 是一个标记接口。
 * <p>
 * 它继承自 [BaseMarker]，表示该接口是基础标记体系中的一个分支。
 *
 * 注意：
 * - 该接口本身不定义任何方法或属性，仅作为类型标记使用。
 */
interface ChainMarker : BaseMarker {

}
