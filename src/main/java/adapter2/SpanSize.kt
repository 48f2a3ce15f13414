/*
 * Kept at runtime so the grid span lookup can read it.
 */
package adapter2

@Retention(AnnotationRetention.RUNTIME)
annotation class SpanSize(val size: Int = 1)
