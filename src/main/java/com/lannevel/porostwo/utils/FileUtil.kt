package com.lannevel.porostwo.utils

import java.io.File
import java.io.FileInputStream

/**
 * The file helpers of FileUtilsKt under the names callers give them as FileUtil.<name>(...).
 */
object FileUtil {

    fun ensureDir(dir: File?): File? = ensureDirectory(dir)

    fun getFileSize(path: String?): Long = getFileLength(path)

    fun deleteFile(filePath: String?) = com.lannevel.porostwo.utils.deleteFile(filePath)

    fun isFileExists(file: File?): Boolean = isFileNonEmpty(file)

    fun getFileMd5(file: File?): String? = com.lannevel.porostwo.utils.getFileMd5(file)

    fun openInputStream(file: File?, tag: String): FileInputStream? = com.lannevel.porostwo.utils.openInputStream(file, tag)
}
