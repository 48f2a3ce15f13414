package app.marker

/**
 * RootMarker 是一个标记接口（Marker Interface），是整个标记接口体系的顶层接口。
 *
 * 其他标记接口（如 BaseMarker、SimpleMarker）都继承自它。
 * 它本身不定义任何方法或属性。
 */
interface RootMarker
