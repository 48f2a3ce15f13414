package coroutine

/**
 * 其类名用于构造协程的人工栈帧
 */
internal class CoroutineTag
