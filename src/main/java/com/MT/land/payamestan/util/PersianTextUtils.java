package com.MT.land.payamestan.util;

/**
 * اتصال حروف فارسی و عربی به شکل‌های نمایشی یونیکد
 * (تنها، پایانی، آغازی، میانی) بدون وارونه کردن متن
 *
 */
public final class PersianTextUtils {

	private static final char TATWEEL = '\u0640';
	private static final char LAM = '\u0644';
	/** Alefs in the order of their lam-alef ligatures FEF5, FEF7, FEF9, FEFB. */
	private static final String ALEFS = "\u0622\u0623\u0625\u0627";

	/**
	 * Each entry is a letter followed by its isolated, final, initial and medial forms;
	 * right-joining letters have only isolated and final forms, hamza only isolated.
	 */
	private static final String[] TABLE = {
		"\u0621\uFE80",
		"\u0622\uFE81\uFE82", "\u0623\uFE83\uFE84", "\u0624\uFE85\uFE86",
		"\u0625\uFE87\uFE88", "\u0626\uFE89\uFE8A\uFE8B\uFE8C", "\u0627\uFE8D\uFE8E",
		"\u0628\uFE8F\uFE90\uFE91\uFE92", "\u0629\uFE93\uFE94",
		"\u062A\uFE95\uFE96\uFE97\uFE98", "\u062B\uFE99\uFE9A\uFE9B\uFE9C",
		"\u062C\uFE9D\uFE9E\uFE9F\uFEA0", "\u062D\uFEA1\uFEA2\uFEA3\uFEA4",
		"\u062E\uFEA5\uFEA6\uFEA7\uFEA8", "\u062F\uFEA9\uFEAA", "\u0630\uFEAB\uFEAC",
		"\u0631\uFEAD\uFEAE", "\u0632\uFEAF\uFEB0",
		"\u0633\uFEB1\uFEB2\uFEB3\uFEB4", "\u0634\uFEB5\uFEB6\uFEB7\uFEB8",
		"\u0635\uFEB9\uFEBA\uFEBB\uFEBC", "\u0636\uFEBD\uFEBE\uFEBF\uFEC0",
		"\u0637\uFEC1\uFEC2\uFEC3\uFEC4", "\u0638\uFEC5\uFEC6\uFEC7\uFEC8",
		"\u0639\uFEC9\uFECA\uFECB\uFECC", "\u063A\uFECD\uFECE\uFECF\uFED0",
		"\u0641\uFED1\uFED2\uFED3\uFED4", "\u0642\uFED5\uFED6\uFED7\uFED8",
		"\u0643\uFED9\uFEDA\uFEDB\uFEDC", "\u0644\uFEDD\uFEDE\uFEDF\uFEE0",
		"\u0645\uFEE1\uFEE2\uFEE3\uFEE4", "\u0646\uFEE5\uFEE6\uFEE7\uFEE8",
		"\u0647\uFEE9\uFEEA\uFEEB\uFEEC", "\u0648\uFEED\uFEEE", "\u0649\uFEEF\uFEF0",
		"\u064A\uFEF1\uFEF2\uFEF3\uFEF4",
		"\u067E\uFB56\uFB57\uFB58\uFB59", "\u0686\uFB7A\uFB7B\uFB7C\uFB7D",
		"\u0698\uFB8A\uFB8B", "\u06A9\uFB8E\uFB8F\uFB90\uFB91",
		"\u06AF\uFB92\uFB93\uFB94\uFB95", "\u06CC\uFBFC\uFBFD\uFBFE\uFBFF",
	};

	/** Forms of each letter indexed by {@code letter - 0x0600}, null if not shaped. */
	private static final String[] FORMS = new String[0x100];

	static {
		for (String entry : TABLE) {
			FORMS[entry.charAt(0) - 0x0600] = entry.substring(1);
		}
	}

	private PersianTextUtils() {
	}

	/**
	 * Replaces Persian and Arabic letters with their contextual presentation forms,
	 * joining lam and alef into one ligature. Other characters, including text that is
	 * already shaped, pass unchanged; the order of characters is kept.
	 *
	 * @param text text in logical order, may be null
	 * @return the shaped text, or null if text is null
	 */
	public static String reshape(String text) {
		if (text == null) {
			return null;
		}
		int n = text.length();
		StringBuilder out = new StringBuilder(n);
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			String forms = forms(c);
			if (forms == null) {
				out.append(c);
				continue;
			}
			int prev = i - 1;
			while (prev >= 0 && isHaraka(text.charAt(prev))) {
				prev--;
			}
			int next = i + 1;
			while (next < n && isHaraka(text.charAt(next))) {
				next++;
			}
			boolean before = forms.length() > 1 && prev >= 0 && joinsLeft(text.charAt(prev));
			int alef = c == LAM && next < n ? ALEFS.indexOf(text.charAt(next)) : -1;
			if (alef >= 0) {
				out.append((char) (0xFEF5 + 2 * alef + (before ? 1 : 0)));
				out.append(text, i + 1, next);
				i = next;
				continue;
			}
			boolean after = forms.length() == 4 && next < n && joinsRight(text.charAt(next));
			out.append(forms.charAt((after ? 2 : 0) + (before ? 1 : 0)));
		}
		return out.toString();
	}

	private static String forms(char c) {
		return c >= 0x0600 && c < 0x0700 ? FORMS[c - 0x0600] : null;
	}

	private static boolean isHaraka(char c) {
		return c >= '\u064B' && c <= '\u0652';
	}

	/** True if the letter after c can join to it (dual-joining letter or tatweel). */
	private static boolean joinsLeft(char c) {
		String forms = forms(c);
		return c == TATWEEL || forms != null && forms.length() == 4;
	}

	/** True if c can join to the letter before it. */
	private static boolean joinsRight(char c) {
		String forms = forms(c);
		return c == TATWEEL || forms != null && forms.length() > 1;
	}
}
