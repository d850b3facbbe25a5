/*
 * Modulus-10 weighting: counting from the right starting at 1, odd positions, including the check
 * digit, weigh 1 and even positions weigh 3.
 */
package commons.validator.routines.checkdigit;

public final class EAN13CheckDigit extends ModulusCheckDigit {
    public static final EAN13CheckDigit b = new EAN13CheckDigit();
    public static final int[] c = new int[]{3, 1};

    public EAN13CheckDigit() {
        super(10);
    }

    @Override
    public final int c(int charValue, int rightPos) {
        return charValue * c[rightPos % 2];
    }
}
