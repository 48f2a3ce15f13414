// Stand-in for Xiaomi's push SDK command message (com.xiaomi.mipush), which no registry serves:
// the answer to a push command such as "register".
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private List<String> commandArguments;

    public String getCommand() { return command; }

    public void setCommand(String command) { this.command = command; }

    public List<String> getCommandArguments() { return commandArguments; }

    public void setCommandArguments(List<String> arguments) { commandArguments = arguments; }
}
