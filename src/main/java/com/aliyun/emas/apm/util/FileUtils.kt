/*
 * Deletes a file or an entire directory tree, and does nothing when the path is absent.
 */
package com.aliyun.emas.apm.util

import java.io.File

object FileUtils {

    /**
     * 文件或文件夹删除
     *
     * @param target
     */
    fun delete(target: File) {
        if (!target.exists()) {
            return
        }
        if (target.isDirectory) {
            // The bottom-up walk removes children before their parent, because a non-empty
            // directory cannot be deleted; failures are ignored.
            target.walkBottomUp().forEach {
                it.delete()
            }
        } else {
            target.delete()
        }
    }
}
