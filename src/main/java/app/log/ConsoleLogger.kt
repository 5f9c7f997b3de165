package app.log

/**
 * write is empty, so nothing is ever output whatever level passes.
 */
class ConsoleLogger : Logger(LogLevel.NONE) {
    // Discards every message.
    override fun write(level: LogLevel, msg: String) {
    }
}
