/*
 * Returns the text after the last occurrence of a delimiter character, or a fallback string when
 * that character does not occur; a null input string or a null chosen fallback makes it throw
 * instead.
 */
package i.n;

import kotlin.jvm.internal.Intrinsics;

public class e extends d {
    public static String a(String str, char delimiter, String missingDelimiterValue, int mask) {
        // Bit 2 of mask selects the receiver itself as the fallback value.
        String result = (mask & 2) != 0 ? str : missingDelimiterValue;
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "$this$substringAfterLast");
            throw null;
        } else if (result != null) {
            int lastIndexOf = str.lastIndexOf(delimiter, str.length() - 1);
            if (lastIndexOf == -1) {
                return result;
            }
            // For "a.b.c" and '.', lastIndexOf gives 3, so this yields "c"; a delimiter at the
            // very end yields an empty string.
            String substring = str.substring(lastIndexOf + 1, str.length());
            Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            return substring;
        } else {
            Intrinsics.checkParameterIsNotNull(missingDelimiterValue, "missingDelimiterValue");
            throw null;
        }
    }
}
