// Stand-in for Bukkit's CommandSender: messages go to standard output.
package org.bukkit.command;

public interface CommandSender {
  default void sendMessage(String message) { System.out.println(message); }
}
