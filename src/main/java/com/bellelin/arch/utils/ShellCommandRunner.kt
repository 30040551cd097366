/*
 * Runs a shell command and scans its standard output line by line for the first line that contains
 * a filter string.
 */
package com.bellelin.arch.utils

import java.io.BufferedReader
import java.io.InputStreamReader

object ShellCommandRunner {

    /**
     * 执行命令，返回第一条包含过滤条件的输出行；没有匹配时返回拼接的全部输出
     * @param filter String 过滤条件
     */
    private fun callCmd(cmd: String, filter: String): String {
        var result = ""
        var line: String
        try {
            val process = Runtime.getRuntime().exec(cmd)
            val linkin = InputStreamReader(process.inputStream)
            val input = BufferedReader(linkin)
            while (input.readLine().also { line = it } != null) {
                if (line.contains(filter)) {
                    return line
                }
                // Unmatched lines are joined with no separator, so the lines "ab" and "cd" give
                // "abcd"; on an exception, the text read so far is returned.
                result += line
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
