/*
 * Pairs a log sink with a replaceable logger that starts as the shared NoOpLogger, so calls
 * through logger do nothing until a real writer is assigned.
 */
package unnamed;

public final class LoggerHolder
{
    public static final NoOpLogger NO_OP;
    public final LogSink sink;
    public LogWriter logger;

    public LoggerHolder(final LogSink sink) {
        this.sink = sink;
        this.logger = LoggerHolder.NO_OP;
    }

    static {
        NO_OP = new LoggerHolder.NoOpLogger();
    }
    
    /**
     * Discards every message and returns null from dump.
     */
    public static final class NoOpLogger implements LogWriter
    {
        @Override
        public final String dump() {
            return null;
        }
        
        @Override
        public final void log(final long n, final String s) {
        }
        
        @Override
        public final void flushAll() {
        }
    }
}
