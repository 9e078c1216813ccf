/*
 * Static text helpers for chat output: money and percentage formatting, capitalization, trimming a
 * plural, choosing an article, and listing command options in green and gray.
 */
package com.velronix.mcbasewars;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;

public abstract class UtilString {
	
	public static String formatMoney(double number) {
		// The dollar sign is a literal prefix, and the pattern groups by commas with at most two
		// decimals, so 1234.5 gives "$1,234.5".
		DecimalFormat df = new DecimalFormat("$###,###.##");
		return df.format(number);
	}
	
	public static String formatPercentage(double number) {
		// The % suffix multiplies the value by 100, so 0.125 gives "12.5%".
		DecimalFormat pf = new DecimalFormat("###,###.##%");
		return pf.format(number);
	}
	
	/**
	 * A leading parenthesis is kept and the letter after it is capitalized, so "(HELLO" gives
	 * "(Hello". An empty string or a lone "(" throws on substring.
	 */
	public static String capitalize(String input) {
		if (input.startsWith("(")) {
			return "(" + input.substring(1, 2).toUpperCase() + input.substring(2, input.length()).toLowerCase();
		}
		return input.substring(0, 1).toUpperCase() + input.substring(1, input.length()).toLowerCase();
	}
	
	public static String capitalizeAll(String input) {
		input = UtilString.cleanse(input);
		// Splitting on runs of spaces after trim keeps doubled spaces from producing empty words,
		// so "gold  BLOCK" gives "Gold Block".
		String[] inputArray = input.trim().split(" +");
		input = "";
		for (String inp : inputArray)
			input += capitalize(inp) + " ";
		return input.trim();
	}
	
	public static String cleanse(String input) {
		input = input.toLowerCase();
		input = input.replace('-', ' ');
		input = input.replace('_', ' ');
		return input;
	}
	
	/**
	 * Drops one trailing s in either case, so "printers" gives "printer". An empty string throws.
	 */
	public static String singularize(String input) {
		if (input.substring(input.length()-1, input.length()).equalsIgnoreCase("s"))
			return input.substring(0, input.length()-1);
		else
			return input;
	}
	
	public static String appendArticle(String input) {
		if (input.substring(0, 1).equalsIgnoreCase("a") || input.substring(0, 1).equalsIgnoreCase("e") || input.substring(0, 1).equalsIgnoreCase("i") || input.substring(0, 1).equalsIgnoreCase("o") || input.substring(0, 1).equalsIgnoreCase("u"))
			return "an " + input;
		else
			return "a " + input;
	}
	
	public static String cmdOptions(String[] options) {
		final String c1 = "" + ChatColor.GREEN, c2 = "" + ChatColor.GRAY;
		String product = c2 + "<";
		for (int i = 0; i < options.length; i++)
			product += c1 + options[i] + c2 + "/";
		// Removes the trailing slash, so {"a","b"} gives gray "<", green a, gray "/", green b,
		// gray ">".
		product = product.substring(0, product.length()-1);
		product += c2 + ">";
		return product;
	}
	
}
