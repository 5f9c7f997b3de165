/*
 * Leveled logging base: the named helpers route through log, which compares against the configured
 * threshold and passes only enabled messages to the subclass's write.
 */
package app.log

abstract class Logger(private var level: LogLevel) {

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun error(msg: String) {
        log(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    // True when lvl is at or above the configured level.
    fun isEnabled(lvl: LogLevel): Boolean {
        return lvl >= level
    }

    /**
     * Builds the message only when the level is enabled, so disabled calls never run the lambda.
     */
    fun logLazy(
        lvl: LogLevel,
        msg: () -> String
    ) {
        if (isEnabled(lvl)) write(lvl, msg.invoke())
    }

    fun log(
        lvl: LogLevel,
        msg: String
    ) {
        if (isEnabled(lvl)) write(lvl, msg)
    }

    fun warn(msg: String) {
        log(LogLevel.WARNING, msg)
    }

    abstract fun write(
        level: LogLevel,
        msg: String
    )
}
