/* Stand-in of Mojang's brigadier, for running MobSpawners here: the exception of text that does not parse. */
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {

	public CommandSyntaxException(String message) {
		super(message);
	}

}
