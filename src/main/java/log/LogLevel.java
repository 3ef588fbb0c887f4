package log;

/**
 * 日志级别.
 */
public enum LogLevel {
    LevelDebug,     // 详细信息
    LevelInfo,      // 事件信息
    LevelWarning,   // 警告情况
    LevelError,     // 错误信息
    LevelNone,      // 不输出日志
}
