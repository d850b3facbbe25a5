/*
 * Validates a code string in stages: trim it, optionally match it against regex patterns and
 * reduce it to the captured text, check its length bounds, then check its check digit. Every
 * setting is fixed at construction. A null regex validator or a null check digit skips that stage,
 * and a negative bound disables that side of the length check. Any failed stage makes the result
 * false; no exception is thrown for bad input.
 */
package commons.validator.routines;

import commons.validator.routines.checkdigit.CheckDigit;
import commons.validator.routines.checkdigit.LuhnCheckDigit;
import commons.validator.routines.checkdigit.ModulusCheckDigit;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CodeValidator implements Serializable {
    /**
     * Regex stage; null when the second constructor gets an empty regex string, and then the input
     * is checked as trimmed.
     */
    public final RegexValidator a;
    /**
     * Minimum and maximum lengths of the reduced string; -1 means no limit on that side.
     */
    public final int b;
    public final int c;
    public final CheckDigit d;

    /**
     * Regex plus Luhn check digit, with no length limits.
     */
    public CodeValidator(RegexValidator regexValidator) {
        LuhnCheckDigit luhnCheckDigit = LuhnCheckDigit.b;
        this.a = regexValidator;
        this.b = -1;
        this.c = -1;
        this.d = luhnCheckDigit;
    }

    /**
     * The regex must not be null, since its length is read; an empty string turns off the pattern
     * stage.
     */
    public CodeValidator(String regex, int minLength, int maxLength, ModulusCheckDigit checkDigit) {
        if (regex.length() > 0) {
            this.a = new RegexValidator(regex, true);
        } else {
            this.a = null;
        }
        this.b = minLength;
        this.c = maxLength;
        this.d = checkDigit;
    }

    /**
     * Returns false for null, blank or unmatched input, a length out of range, or a failed check
     * digit.
     */
    public final boolean a(String str) {
        boolean valid = false;
        if (str != null) {
            str = str.trim();
            if (str.length() != 0) {
                RegexValidator regexValidator = this.a;
                if (regexValidator != null) {
                    int i = 0;
                    // Patterns are tried in array order and the first match wins; if none matches,
                    // str becomes null and the method returns false.
                    while (true) {
                        Pattern[] patterns = regexValidator.a;
                        if (i < patterns.length) {
                            Matcher matcher = patterns[i].matcher(str);
                            if (!matcher.matches()) {
                                i++;
                                continue;
                            } else {
                                int groupCount = matcher.groupCount();
                                // A single group replaces the input. Otherwise the non-null groups
                                // are joined, e.g. "(\d{4})-(\d{4})" on "1234-5678" gives
                                // "12345678". With no groups the result is "", which an attached
                                // modulus check then rejects.
                                if (groupCount == 1) {
                                    str = matcher.group(1);
                                } else {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (i = 0; i < groupCount; i++) {
                                        String group = matcher.group(i + 1);
                                        if (group != null) {
                                            stringBuffer.append(group);
                                        }
                                    }
                                    str = stringBuffer.toString();
                                }
                            }
                        } else {
                            str = null;
                        }
                        break;
                    }
                    if (str == null) {
                        return valid;
                    }
                }
                int minLength = this.b;
                // Bounds apply to the reduced string, not the raw input, e.g. with both bounds at
                // 13, "1234-5678" reduced to 8 digits fails.
                if (minLength < 0 || str.length() >= minLength) {
                    int maxLength = this.c;
                    if (maxLength < 0 || str.length() <= maxLength) {
                        CheckDigit checkDigit = this.d;
                        // With no check digit, passing the length check is enough.
                        if (checkDigit == null || checkDigit.a(str)) {
                            valid = true;
                        }
                    }
                }
            }
        }
        return valid;
    }
}
