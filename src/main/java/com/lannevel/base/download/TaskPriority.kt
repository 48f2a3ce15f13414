/*
 * Three priority levels for download tasks, from HIGH to LOW.
 */
package com.lannevel.base.download

enum class TaskPriority {
    HIGH, NORMAL, LOW
}
