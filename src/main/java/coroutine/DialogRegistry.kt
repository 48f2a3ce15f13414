/*
 * Makes synthetic stack frames. It keeps the file and line of a throwable's top frame, sets the
 * class to "_COROUTINE." plus the given name (e.g. "_COROUTINE.CoroutineTag") and sets the method
 * to "_".
 */
@file:JvmName("DialogRegistry")

package coroutine

private val COROUTINE_TAG = "_COROUTINE"

fun getStackTraceElement(
    throwable: Throwable,
    className: String
): StackTraceElement {
    return buildStackTraceElement(throwable, className)
}

private fun buildStackTraceElement(
    throwable: Throwable,
    className: String
): StackTraceElement {
    // Index 0 is the frame where the throwable was created; an empty stack trace would throw here.
    val element = throwable.stackTrace[0]
    return StackTraceElement(
        COROUTINE_TAG + "." + className, // 类名
        "_", // 方法名
        element.fileName, // 文件名
        element.lineNumber // 代码行号
    )
}
