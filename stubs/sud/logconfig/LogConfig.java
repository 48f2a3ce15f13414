// Stand-in for the game SDK's log settings (tech.renlefen.logger), which no registry serves: the
// prefix of its log lines.
package logconfig;

public class LogConfig {
    public String filePrefix = "util";
}
