/*
 * Common contract for objects that restyle one view for a spriteId.
 */
package app.sprite2

/**
 * 电子皮肤配置接口
 */
interface SpriteApplier {

    fun apply(spriteId: String)
}
