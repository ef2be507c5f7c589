/*
 * Renders one byte as two uppercase hex digits, e.g. -1 as "FF".
 */
package com.aliyun.emas.apm.util

internal object MacByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence = "%02X".format(byte)
}
