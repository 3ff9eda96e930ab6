// Stand-in for the Bukkit API (see README): only what is called.
package org.bukkit.event;

public interface Listener {}
