// Stand-in for Vault's chat API (see README): the plug-in only needs one to be registered.
package net.milkbowl.vault.chat;

public class Chat {}
