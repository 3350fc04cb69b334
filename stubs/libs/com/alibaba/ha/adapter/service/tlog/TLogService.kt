/* Stand-in for the Alibaba HA SDK's remote log (not served): keeps the level it is set to. */
package com.alibaba.ha.adapter.service.tlog

const val TLOG_LEVEL_VERBOSE = 0
const val TLOG_LEVEL_DEBUG = 1
const val TLOG_LEVEL_INFO = 2
const val TLOG_LEVEL_WARN = 3
const val TLOG_LEVEL_ERROR = 4
const val TLOG_LEVEL_NONE = 5

class TLogService private constructor() {

    class TLog {
        var level = TLOG_LEVEL_ERROR
            private set

        fun setLogLevel(level: Int) {
            this.level = level
        }
    }

    val tLog = TLog()

    companion object {
        private val instance = TLogService()

        @JvmStatic
        fun getInstance() = instance
    }
}
