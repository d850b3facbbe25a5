/*
 * Accepts a string when the sum of its weighted character values is a nonzero multiple of the
 * modulus. Subclasses supply the modulus and the weighting c, and may override b to map extra
 * characters.
 */
package commons.validator.routines.checkdigit;

import java.io.Serializable;

public abstract class ModulusCheckDigit implements CheckDigit, Serializable {
    public final int a;

    public ModulusCheckDigit(int modulus) {
        this.a = modulus;
    }

    @Override
    public final boolean a(String str) {
        // Empty input is rejected before summing.
        if (str.length() == 0) {
            return false;
        }
        int sum = 0;
        try {
            int index = 0;
            while (index < str.length()) {
                // length is the 1-based position from the right and index, after the increment,
                // the position from the left; e.g. for "123", '1' gets left 1 and right 3.
                int length = (str.length() + 0) - index;
                index++;
                sum += c(b(str.charAt(index - 1), index, length), length);
            }
            // A zero sum, e.g. "0000", is rejected even though zero divides evenly by any modulus.
            if (sum == 0) {
                throw new CheckDigitException("Invalid code, sum is zero");
            }
            if (sum % this.a == 0) {
                return true;
            }
            return false;
        } catch (CheckDigitException unused) {
            return false;
        }
    }

    /**
     * Accepts only characters that Character.isDigit reports as digits, which includes non-ASCII
     * digits, and returns their numeric value.
     */
    public int b(char c, int leftPos, int rightPos) throws CheckDigitException {
        if (Character.isDigit(c)) {
            return Character.getNumericValue(c);
        }
        throw new CheckDigitException("Invalid Character[" + leftPos + "] = '" + c + "'");
    }

    public abstract int c(int charValue, int rightPos);
}
