/*
 * Modulus-10 Luhn weighting: from the right, odd positions weigh 1 and even ones are doubled, with
 * doubled values above 9 reduced by 9.
 */
package commons.validator.routines.checkdigit;

public final class LuhnCheckDigit extends ModulusCheckDigit {
    public static final LuhnCheckDigit b = new LuhnCheckDigit();
    public static final int[] c = new int[]{2, 1};

    public LuhnCheckDigit() {
        super(10);
    }

    @Override
    public final int c(int charValue, int rightPos) {
        charValue *= c[rightPos % 2];
        // E.g. digit 7 in an even position: 7 × 2 = 14, and 14 − 9 = 5.
        return charValue > 9 ? charValue - 9 : charValue;
    }
}
