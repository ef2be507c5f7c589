/*
 * Builds random identifiers by stripping a random UUID down to lowercase alphanumerics.
 */
package com.aliyun.emas.apm.util

import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * 生成UUID
 *
 */

object UUIDUtils {

    private val ID_PATTERN = Pattern.compile("[^\\p{Alnum}]")

    /**
     * 获取uuid
     *
     * @return
     */
    fun getUUID(): String {
        val uuid = UUID.randomUUID().toString()
        // Removing the four hyphens leaves 32 hex characters.
        val id = ID_PATTERN.matcher(uuid).replaceAll("")
        // Locale.ROOT keeps the result the same whatever the device locale.
        return id.lowercase(Locale.ROOT)
    }

}
