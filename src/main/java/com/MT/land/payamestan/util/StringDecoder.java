package com.MT.land.payamestan.util;

import java.nio.charset.Charset;

/**
 * Turns a text stored in the database into the bytes its callers build a String from. The shipped
 * database holds plain texts, so these are the text's own UTF-8 bytes.
 */
public final class StringDecoder {

	public byte[] decode(String stored) {
		return stored.getBytes(Charset.forName("UTF-8"));
	}
}
