package com.solvetix.mobspawners.util;

public class MessageUtil {

	// Turns & colour codes (&e, &f...) into the § codes that the game shows
	public static String sectionSymbol(String message) {
		return message.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}

}
