/*
 * Modulus-11 check where each digit is weighted by its position from the right, so in a
 * 10-character code the first digit weighs 10 and the last weighs 1.
 */
package commons.validator.routines.checkdigit;

public final class ISBN10CheckDigit extends ModulusCheckDigit {
    public static final ISBN10CheckDigit b = new ISBN10CheckDigit();

    public ISBN10CheckDigit() {
        super(11);
    }

    @Override
    public final int b(char c, int leftPos, int rightPos) throws CheckDigitException {
        // 'X' counts as 10 only in the rightmost position; elsewhere the base class rejects it.
        if (rightPos == 1 && c == 'X') {
            return 10;
        }
        return super.b(c, leftPos, rightPos);
    }

    @Override
    public final int c(int charValue, int rightPos) {
        return charValue * rightPos;
    }
}
