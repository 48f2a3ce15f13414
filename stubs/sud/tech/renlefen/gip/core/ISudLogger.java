// Stand-in for the game SDK's logger interface (tech.renlefen.gip.core), which no registry serves:
// what the SDK's log facade hands each line to.
package tech.renlefen.gip.core;

public interface ISudLogger {
    void setLogLevel(int level);

    void log(int level, String tag, String msg);

    void log(int level, String tag, String msg, Throwable throwable);
}
