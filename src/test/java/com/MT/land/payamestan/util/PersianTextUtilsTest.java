package com.MT.land.payamestan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * آزمون اتصال حروف فارسی در PersianTextUtils
 *
 */
public class PersianTextUtilsTest {

	@Test
	public void dualJoiningLetterTakesAllFourForms() {
		assertEquals("\uFE8F", PersianTextUtils.reshape("\u0628"));
		assertEquals("\uFE91\uFE92\uFE90", PersianTextUtils.reshape("\u0628\u0628\u0628"));
		// پیچ and گی
		assertEquals("\uFB58\uFBFF\uFB7B", PersianTextUtils.reshape("\u067E\u06CC\u0686"));
		assertEquals("\uFB94\uFBFD \uFBFC", PersianTextUtils.reshape("\u06AF\u06CC \u06CC"));
		// harakat are skipped as neighbours and kept; tatweel joins
		assertEquals("\uFE91\u064E\uFE90", PersianTextUtils.reshape("\u0628\u064E\u0628"));
		assertEquals("\uFE91\u0640", PersianTextUtils.reshape("\u0628\u0640"));
	}

	@Test
	public void rightJoiningLetterBreaksJoinAfterIt() {
		assertEquals("\uFEA9\uFE91\uFEAA", PersianTextUtils.reshape("\u062F\u0628\u062F"));
		// کتاب
		assertEquals("\uFB90\uFE98\uFE8E\uFE8F", PersianTextUtils.reshape("\u06A9\u062A\u0627\u0628"));
		// ژ after a joiner, then a letter after ژ starts anew
		assertEquals("\uFE91\uFB8B\uFE8F", PersianTextUtils.reshape("\u0628\u0698\u0628"));
		assertEquals("\uFE80\uFE8F", PersianTextUtils.reshape("\u0621\u0628"));
	}

	@Test
	public void lamAlefBecomesOneLigature() {
		assertEquals("\uFEFB", PersianTextUtils.reshape("\u0644\u0627"));
		assertEquals("\uFEF5", PersianTextUtils.reshape("\u0644\u0622"));
		// سلام: final ligature, then م stands alone
		assertEquals("\uFEB3\uFEFC\uFEE1", PersianTextUtils.reshape("\u0633\u0644\u0627\u0645"));
		assertEquals("\uFE91\uFEF8", PersianTextUtils.reshape("\u0628\u0644\u0623"));
		// after a right-joining letter the ligature stays isolated
		assertEquals("\uFEA9\uFEF9", PersianTextUtils.reshape("\u062F\u0644\u0625"));
	}

	@Test
	public void otherTextPassesAndShapingIsIdempotent() {
		assertNull(PersianTextUtils.reshape(null));
		assertEquals("", PersianTextUtils.reshape(""));
		assertEquals("SMS 1234, ok!", PersianTextUtils.reshape("SMS 1234, ok!"));
		// سلام SMS 1234, می‌شود (with ZWNJ), بَلاگـب
		String[] samples = {"\u0633\u0644\u0627\u0645 SMS 1234",
			"\u0645\u06CC\u200C\u0634\u0648\u062F", "\u0628\u064E\u0644\u0627\u06AF\u0640\u0628"};
		for (String s : samples) {
			String shaped = PersianTextUtils.reshape(s);
			assertEquals(shaped, PersianTextUtils.reshape(shaped));
		}
	}
}
